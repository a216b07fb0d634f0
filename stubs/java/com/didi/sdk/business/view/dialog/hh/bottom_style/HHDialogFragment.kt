// Stand-in for the UI kit's bottom-style dialog base: an icon above a title, built in code from the DialogInfo.
package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

open class HHDialogFragment(private val dialogInfo: DialogServiceProvider.DialogInfo) : DialogFragment() {
    private var titleView: KfTextView? = null
    private var mainIconView: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val icon = NetImageView(context).apply { loadImage(dialogInfo.icon) }
        val title = KfTextView(context).apply { text = dialogInfo.title }
        mainIconView = icon
        titleView = title
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(icon, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(title)
        }
    }

    /** Asks the (possibly overridden) getters once the views are attached, so a subclass's changes apply. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getTitleView()
        getMainIconView()
    }

    open fun getTitleView(): KfTextView? = titleView

    open fun getMainIconView(): ImageView? = mainIconView
}
