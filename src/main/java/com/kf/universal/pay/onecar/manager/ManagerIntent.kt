/*
 * Marker interface with no members that bounds the intent type PublishSubjectSetter accepts.
 */
package com.kf.universal.pay.onecar.manager

interface ManagerIntent
