package com.peltelin.driver.home.main

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.peltelin.driver.R

/**
 * The launcher: a title bar with the app's name over the home list.
 */
class MainActivity : AppCompatActivity() {

    lateinit var homeList: RecyclerView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val title = TextView(this).apply {
            setText(R.string.app_name)
            textSize = 18f
            setPadding(32, 32, 32, 32)
        }
        homeList = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = HHHomeListAdapter().apply { setItems(emptyList()) }
        }
        root.addView(title, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        root.addView(homeList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(root)
    }
}
