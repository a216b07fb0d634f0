/*
 * Declares one callback that receives a result intent of type T.
 */
package com.kf.universal.pay.onecar.manager

interface ResultIntentHandler<T> {
    fun handleResultIntent(intent: T)
}
