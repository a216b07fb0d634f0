/*
 * Null-safe TextView extensions that set the text only when the given string has non-whitespace
 * content. They differ in what they do with text or visibility otherwise, and a null receiver
 * makes every one a no-op.
 */
package com.kf.universal.pay.onecar.util

import android.view.View
import android.widget.TextView

/**
 * Returns true and shows the view when str has content; for example, "  " hides it with GONE and
 * returns false.
 */
fun TextView?.notNullOrBlankToVisible(str: CharSequence?, predicate: ((tv:TextView, str: CharSequence) -> Boolean)? = null): Boolean {
    if (this == null) {
        return false
    }
    if  (!str.isNullOrBlank()) {
        // When the predicate is absent or returns false, str is assigned directly, and visibility
        // becomes VISIBLE either way.
        if (predicate != null && predicate(this, str)) {
            // the predicate has already handled the text
        } else {
            this.text = str
        }
        visibility = View.VISIBLE
        return true
    } else {
        visibility = View.GONE
        return false
    }
}
/**
 * Leaves the existing text and visibility untouched on blank input; the return value reports
 * whether the text was replaced.
 */
fun TextView?.setNotNullOrBlank(str: CharSequence?): Boolean {
    if (this == null) {
        return false
    }
    return if  (str.isNullOrBlank().not()) {
        this.text = str
        true
    } else {
        false
    }
}
/**
 * def is used for null, empty or whitespace-only str.
 */
fun TextView?.setTextOrDefault(str: CharSequence?, def: CharSequence) {
    if (this == null) {
        return
    }
    if  (str.isNullOrBlank().not()) {
        this.text = str
    } else{
        this.text = def
    }
}
fun TextView?.visibleOrInvisible(str: CharSequence?) {
    if (this == null) {
        return
    }
    if  (str.isNullOrBlank().not()) {
        this.text = str
        this.visibility = View.VISIBLE
    } else{
        // INVISIBLE keeps the view's layout space, unlike GONE above, and the old text stays in
        // place.
        this.visibility = View.INVISIBLE
    }

}
