/*
 * Shows whether notifications are enabled and lets a tap on the title text call
 * NotificationHelper.openNotificationSettings. actionStart launches the screen from any context.
 * onCreate builds the layout and the click listener. onStart reads the notification state again
 * and refreshes the status and description texts.
 */
package com.peltelin.driver.gsui.more.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.MessageManager
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.NotificationHelper
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

class NotificationSettingsActivity : BaseRawActivity(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun actionStart(context: Context?) {
            // Fall back to the application context when no caller context is given
            val ctx = context ?: ContextProviderService.getInstance().appContext
            val intent = Intent(ctx, NotificationSettingsActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application context; without the flag,
            // startActivity throws.
            if (ctx !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config = BaseRawActivity.Config.Builder().setStatusBarEnabled(true).build()
        setContentView(R.layout.activity_notification_settings)
        titleBar.setTitleHasBack(getString(R.string.notification_msg), BackClickListener(this))
        // onClick ignores its view argument, so every view registered with this listener triggers
        // the same action.
        findViewById<KfTextView>(R.id.titleView).setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Running this in onStart rather than onCreate updates the texts each time the screen
        // becomes visible again, for example after returning from the settings page.
        refreshView(NotificationHelper.isNotificationEnabled())
    }

    /**
     * True selects the opened texts and false the closed texts; both views are looked up again on
     * each call.
     */
    private fun refreshView(isAllow: Boolean) {
        if (isAllow) {
            findViewById<KfTextView>(R.id.statusView).setText(R.string.opened_already)
            findViewById<KfTextView>(R.id.descView).setText(R.string.notification_allow_tips)
        } else {
            findViewById<KfTextView>(R.id.statusView).setText(R.string.closed_already)
            findViewById<KfTextView>(R.id.descView).setText(R.string.notification_disallow_tips)
        }
    }

    override fun onClick(v: View?) {
        // The callback runs only in the case NotificationHelper reports, and it shows the
        // notification title as a message instead of opening settings.
        NotificationHelper.openNotificationSettings(this) {
            MessageManager.getInstance().show(this, getString(R.string.notification_msg))
        }
    }
}
