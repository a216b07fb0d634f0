package com.peltelin.driver.home.main

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R
import com.peltelin.driver.SchemeJumper

/**
 * The launcher: a title bar with the app's name over the home list. A deep link (VIEW with data)
 * that starts it or reaches it again goes to SchemeJumper.
 */
class MainActivity : BaseRawActivity() {

    lateinit var homeList: RecyclerView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeList = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            // Starts empty; nothing in this class fills the list later.
            adapter = HHHomeListAdapter().apply { setItems(emptyList()) }
        }
        setContentView(homeList)
        titleBar.setTitle(getString(R.string.app_name))
        // The launching intent is routed too, so a deep link that starts the activity is handled,
        // not only one that arrives later.
        route(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() returning the newest intent rather than the one that first started the
        // activity.
        setIntent(intent)
        route(intent)
    }

    private fun route(intent: Intent?) {
        // An intent without data, or one whose action is not VIEW, is ignored.
        val data = intent?.data ?: return
        if (Intent.ACTION_VIEW == intent.action) {
            SchemeJumper.getInstance().processUri(this, data)
        }
    }
}
