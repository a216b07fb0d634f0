/*
 * Declares an empty dialog delegate type with no members to implement.
 */
package com.didi.casper.core.dialog

interface CACasperDialogDelegate {
}
