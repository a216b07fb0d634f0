/*
 * Shows whether the app may post notifications and lets the user go change it. Each time the
 * screen becomes visible, onStart reads the current permission and refreshView sets the status and
 * description texts to match. Tapping the title view calls
 * NotificationHelper.openNotificationSettings, passing a lambda that opens the in-app settings
 * page.
 */
package com.peltelin.driver.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.SettingsPageService
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.NotificationHelper
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

class NotificationSettingsActivity : BaseRawActivity(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun actionStart(context: Context?) {
            // Without a caller context, fall back to the application context
            val ctx = context ?: ContextProviderService.getInstance().appContext
            val intent = Intent(ctx, NotificationSettingsActivity::class.java)
            // A non-Activity context, such as the application context, has no task of its own, so
            // Android needs NEW_TASK to start an activity from it.
            if (ctx !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityConfig = BaseRawActivity.ActivityConfig.Builder()
            .titleBarEnabled(true).build()
        setContentView(R.layout.activity_notification_settings)
        titleBar.setTitleHasBack(getString(R.string.notification_msg), View.OnClickListener {
            finish()
        })
        // Only this view is registered, so onClick serves just the title view and ignores v.
        findViewById<KfTextView>(R.id.titleView).setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, not onCreate, so the texts are read again when the user comes back
        // from the settings screen.
        refreshView(NotificationHelper.isNotificationEnabled())
    }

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
        NotificationHelper.openNotificationSettings(this) {
            SettingsPageService.getInstance().open(
                this,
                getString(R.string.notification_msg)
            )
        }
    }
}
