/*
 * Declares one callback that receives a view intent of type T.
 */
package com.kf.universal.pay.onecar.manager

interface ViewIntentHandler<T> {
  fun handleViewIntent(intent: T)
}
