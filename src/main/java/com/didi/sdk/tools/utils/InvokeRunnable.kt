/*
 * Adapts a Kotlin lambda to a Runnable, so run() invokes it and drops any return value.
 */
package com.didi.sdk.tools.utils

class InvokeRunnable(val function: () -> Any?) : Runnable {
    override fun run() {
        function.invoke()
    }
}
