/*
 * Builds a header and a card list in code, starts a detection through StateDetectViewModel and
 * redraws from three LiveData values: the status, the detection data and the common data. A push
 * listener registered with ApiServiceProxy hands incoming messages to the ViewModel. Each value
 * change calls render, which rebuilds the whole card list. The listener is removed in onDestroy.
 */
package com.didi.sdk.business.core.statedetection

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.push.ApiServiceProxy
import com.didi.sdk.business.api.push.CommonPushListener
import com.didi.sdk.business.core.statedetection.cards.HeadLayoutBinding
import com.didi.sdk.business.core.statedetection.data.CommonHeadIconBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonCyborgOrderViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHeadIconViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHotMapRecommendViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.fiftyeightypuryqwx.StrongButtonViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.limit.DriverListenStatusLimitViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.network.NetWorkBlockViewBinder
import com.didi.sdk.business.core.statedetection.viewmodel.StateDetectViewModel
import com.drakeet.multitype.MultiTypeAdapter

/**
 * The state-detection screen: runs the check, waits for its result push and shows the findings and
 * the recommendations as cards.
 */
class StateDetectionActivity : FragmentActivity() {

    companion object {
        const val EXTRA_SCENE = "scene"
        const val PUSH_MSG_TYPE = 1001
        private const val TAG = "StateDetectionActivity"
    }

    private lateinit var viewModel: StateDetectViewModel
    private lateinit var headBinding: HeadLayoutBinding
    private val adapter = MultiTypeAdapter()

    private val pushListener = object : CommonPushListener {
        override fun onReceived(msg: String?) {
            // A null message is dropped. viewModel is assigned before this listener is registered,
            // so the lateinit is set by the time a push arrives.
            msg?.let { viewModel.handlePush(it) }
        }

        override fun getTargetMsgType() = PUSH_MSG_TYPE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.hh_state_detection_title)
        // The scene extra is only logged here, and it defaults to 3 when the intent has none.
        BusinessLogger.getLogger().debug(TAG, "scene:${intent.getIntExtra(EXTRA_SCENE, 3)}")

        headBinding = HeadLayoutBinding.inflate(layoutInflater)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        content.addView(headBinding.root)
        content.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(content)

        // StrongInfo rows go to one of two binders by the linker's index. An item with a button
        // uses StrongButtonViewBinder (index 0), and one without uses
        // DriverListenStatusLimitViewBinder (index 1).
        adapter.register(StateDetectBean.StrongInfo::class.java)
            .to(StrongButtonViewBinder(), DriverListenStatusLimitViewBinder())
            .withLinker { _, item -> if (item.button != null) 0 else 1 }
        adapter.register(StateDetectNoNet::class.java, NetWorkBlockViewBinder())
        adapter.register(CommonHeadIconBean::class.java, CommonHeadIconViewBinder())
        adapter.register(StateDetectSelectorOrderListResponse.Data::class.java, CommonCyborgOrderViewBinder(this))
        adapter.register(
            StateDetectHotMapRecommendResponse.RecommendData::class.java,
            CommonHotMapRecommendViewBinder(this) { navInfo, type ->
                BusinessLogger.getLogger().debug(TAG, "recommend navInfo:$navInfo type:$type")
            })
        // Retry reruns the same loading-then-detect sequence as the first start.
        headBinding.retryText.setOnClickListener { startCheck() }
        headBinding.finishText.setOnClickListener { finish() }

        viewModel = ViewModelProvider(this).get(StateDetectViewModel::class.java)
        // Registered after viewModel is assigned and before startCheck, so the listener can reach
        // the ViewModel and is already in place when the detection's push comes back.
        ApiServiceProxy.getInstance().addCallback(pushListener)
        // LiveData calls these observers only while the activity is at least started, and also
        // delivers a value it already holds when observing begins.
        viewModel.stateDetectStatus.observe(this) { render() }
        viewModel.stateDetectData.observe(this) {
            // Each new detection value asks for the cyborg order and hot-map recommendation again,
            // with true as the argument.
            viewModel.requestCyborgOrderAndHotMapRecommend(true)
            render()
        }
        viewModel.stateDetectCommonData.observe(this) { render() }
        startCheck()
    }

    private fun startCheck() {
        viewModel.startLoading()
        viewModel.startDetect()
    }

    /** Rebuilds the header and the list from the ViewModel's three values. */
    private fun render() {
        // render reads all three values itself rather than only the changed one, so every observer
        // can call it and get the same screen.
        val status = viewModel.stateDetectStatus.value
        // A null or Loading status shows the checking text; Success, Failed and Timeout each have
        // their own text.
        headBinding.summaryText.setText(
            when (status) {
                StatusResult.Success -> R.string.hh_state_detection_finished
                StatusResult.Failed -> R.string.hh_state_detection_failed
                StatusResult.Timeout -> R.string.hh_state_detection_timeout
                else -> R.string.hh_state_detection_checking
            }
        )
        // Retry is hidden while loading or before any status exists, and shown once the check has
        // an outcome.
        headBinding.retryText.visibility =
            if (status == StatusResult.Loading || status == null) View.GONE else View.VISIBLE
        val items = ArrayList<Any>()
        // Only a successful check shows result cards: the strong list in its own order, then the
        // order list if it has orders, then the recommendation if items() is not empty.
        if (status == StatusResult.Success) {
            viewModel.stateDetectData.value?.strongList?.let { items.addAll(it) }
            val common = viewModel.stateDetectCommonData.value
            common?.orderList?.takeUnless { it.orders.isNullOrEmpty() }?.let { items.add(it) }
            common?.hotMapRecommend?.takeUnless { it.items().isNullOrEmpty() }?.let { items.add(it) }
        } else if ((status == StatusResult.Failed || status == StatusResult.Timeout) && !isNetworkConnected()) {
            // Failed or Timeout while offline gives a single no-network card, while Failed or
            // Timeout with a connection leaves the list empty. Example: a timeout while offline
            // shows the timeout text, the retry button and this one card.
            items.add(
                StateDetectNoNet(
                    getString(R.string.hh_state_detection_no_net_title),
                    getString(R.string.hh_state_detection_no_net_content)
                )
            )
        }
        // The list is replaced and fully rebound on each render.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    @Suppress("DEPRECATION")
    private fun isNetworkConnected(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null, which counts as not connected.
        return manager.activeNetworkInfo?.isConnected == true
    }

    override fun onDestroy() {
        // The listener object refers to this activity, so it is removed here; otherwise it would
        // keep receiving pushes for a destroyed screen.
        ApiServiceProxy.getInstance().removeCallback(pushListener)
        super.onDestroy()
    }
}
