package com.peltelin.driver.order_serving.tripend.view

import android.os.Bundle
import android.widget.TextView
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R

/**
 * The trip-end page of an order: shows the scene and order id it was opened with.
 */
class TripEndActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 when the extra is absent; a missing oid shows as "null" in the text.
        val scene = intent.getIntExtra("params_scene", -1)
        val oid = intent.getStringExtra("params_oid")
        setContentView(TextView(this).apply { text = "scene: $scene, oid: $oid" })
        titleBar.setTitle(getString(R.string.trip_end_title))
    }
}
