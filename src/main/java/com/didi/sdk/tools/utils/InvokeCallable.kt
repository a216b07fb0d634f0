/*
 * Adapts a Kotlin lambda to a Callable, so call() runs it and returns its result.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.Callable

internal class InvokeCallable<T>(val function: () -> T) : Callable<T> {
    override fun call(): T {
        return function.invoke()
    }
}
