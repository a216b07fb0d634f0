/*
 * Lets an implementer receive an RxJava PublishSubject typed to a ManagerIntent subtype.
 */
package com.kf.universal.pay.onecar.manager

import io.reactivex.subjects.PublishSubject

interface PublishSubjectSetter<T: ManagerIntent> {
    fun setPublishSubject(subject: PublishSubject<T>)
}
