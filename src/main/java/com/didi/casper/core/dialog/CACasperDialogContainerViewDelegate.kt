/*
 * Gives hosts an optional hook to supply their own dialog container layout.
 */
package com.didi.casper.core.dialog

import androidx.constraintlayout.widget.ConstraintLayout

interface CACasperDialogContainerViewDelegate {
    fun createDialogContainer(): ConstraintLayout? {
        return null
    }

}
