/*
 * Shows a bare text page titled with the message box title, and can be started from any kind of
 * context.
 */
package com.peltelin.driver.msg.msgbox

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R

/**
 * The message box: the page that `home/message` opens (its list is not in the tree).
 */
class MsgBoxActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this))
        titleBar.setTitle(getString(R.string.msg_box_title))
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, MsgBoxActivity::class.java)
            // A context that is not an activity has no task to join, so FLAG_ACTIVITY_NEW_TASK is
            // added. Without it, startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
