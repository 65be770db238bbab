/*
 * Exposes ReactPullToRefreshView to JavaScript as a FrameLayout wrapping a SmartRefreshLayout.
 * JavaScript children are inserted into the inner layout. User refresh and load-more gestures are
 * sent as onNativeRefresh and onNativeLoadMore events, which reach JavaScript as the onRefresh and
 * onLoadMore props. Boolean props start and finish refresh or load-more and set the no-more-data
 * state. eventEmitter and smartRefresh are overwritten on each createViewInstance, so they refer
 * to the newest view.
 */
package com.ixlalor.store.react.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.bridge.Arguments
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PullToRefreshNativeViewManager : ViewGroupManager<FrameLayout>() {

    val REACT_CLASS = "ReactPullToRefreshView"

    /**
     * Shared by every view this manager creates; each event is routed by the emitting
     * FrameLayout's id.
     */
    var eventEmitter: RCTEventEmitter? = null
    /**
     * Read by HomeNativeModule to restyle the header; it is null until the first view is created.
     */
    var smartRefresh: SmartRefreshLayout? = null
    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(reactContext: ThemedReactContext): FrameLayout {
        eventEmitter = reactContext.getJSModule(RCTEventEmitter::class.java)
        val frameLayout = FrameLayout(reactContext)
        frameLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Load-more starts disabled and is turned on only through the enableLoadMore prop.
        smartRefresh = SmartRefreshLayout(reactContext).apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setEnableLoadMoreWhenContentNotFull(false)
            setEnableOverScrollDrag(false)
            setEnableOverScrollBounce(false)
            // Disables the content while a refresh or load is in progress.
            setDisableContentWhenRefresh(true)
            setDisableContentWhenLoading(true)
            // frameLayout.id is read when the listener fires, not when it is registered.
            setOnRefreshListener {
                eventEmitter?.receiveEvent(
                    frameLayout.id,
                    "onNativeRefresh", Arguments.createMap()
                )
            }
            setOnLoadMoreListener {
                eventEmitter?.receiveEvent(
                    frameLayout.id,
                    "onNativeLoadMore", Arguments.createMap()
                )
            }
        }

        // The SmartRefreshLayout must be child 0, since getSmartRefreshLayout looks only at that
        // index.
        frameLayout.addView(
            smartRefresh, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return frameLayout
    }

    /**
     * Children go into the SmartRefreshLayout at the given index and become its refreshable
     * content. If no inner layout is found, the child is not added.
     */
    override fun addView(parent: FrameLayout, child: View, index: Int) {
        getSmartRefreshLayout(parent)?.addView(child, index)
    }

    /**
     * Returns null for a non-ViewGroup, an empty group, or a first child that is not a
     * SmartRefreshLayout.
     */
    private fun getSmartRefreshLayout(view: View): SmartRefreshLayout? {
        val viewGroup = view as? ViewGroup
        // Elvis binds tighter than >, so a null group counts as 0 children and fails the check.
        if (viewGroup?.childCount ?: 0 > 0) {
            val childAt = viewGroup?.getChildAt(0)
            if (childAt is SmartRefreshLayout) {
                return (childAt)
            }
        }
        return null
    }

    /**
     * Maps each native event name to the JavaScript prop that handles its bubbled phase, for
     * example onNativeRefresh to onRefresh.
     */
    @Suppress("RedundantNullableReturnType")
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any>? {
        val builder = MapBuilder.builder<String, Any>()
        builder.put(
            "onNativeRefresh", MapBuilder.of(
                "phasedRegistrationNames",
                MapBuilder.of("bubbled", "onRefresh")
            )
        )
        builder.put(
            "onNativeLoadMore", MapBuilder.of(
                "phasedRegistrationNames",
                MapBuilder.of("bubbled", "onLoadMore")
            )
        )
        return builder.build()
    }

    /**
     * A null prop is treated as false and disables load-more.
     */
    @ReactProp(name = "enableLoadMore")
    fun setIsLoadMore(view: View, enableLoadMore: Boolean?) {
        getSmartRefreshLayout(view)?.setEnableLoadMore(enableLoadMore == true)
    }

    /**
     * False or null is ignored; only true calls finishRefresh. The same pattern applies to the
     * start and finish props below.
     */
    @ReactProp(name = "finishRefresh")
    fun setFinishRefresh(view: View, finishRefresh: Boolean?) {
        if (finishRefresh == true) {
            getSmartRefreshLayout(view)?.finishRefresh()
        }
    }

    @ReactProp(name = "startRefresh")
    fun setStartRefresh(view: View, start: Boolean?) {
        if (start == true) {
            getSmartRefreshLayout(view)?.autoRefresh()
        }
    }

    @ReactProp(name = "finishLoadMore")
    fun setFinishLoadMore(view: View, finishLoadMore: Boolean?) {
        if (finishLoadMore == true) {
            getSmartRefreshLayout(view)?.finishLoadMore()
        }
    }

    @ReactProp(name = "startLoadMore")
    fun setStartLoadMore(view: View, startLoadMore: Boolean?) {
        if (startLoadMore == true) {
            getSmartRefreshLayout(view)?.autoLoadMore()
        }
    }

    /**
     * A null prop is treated as false, which clears the no-more-data state.
     */
    @ReactProp(name = "setNoMoreData")
    fun setNoMoreData(view: View, setNoMoreData: Boolean?) {
        getSmartRefreshLayout(view)?.setNoMoreData(setNoMoreData == true)
    }

    @ReactProp(name = "disableContentWhenLoading")
    fun setDisableContentWhenLoading(view: View, disableContentWhenLoading: Boolean?) {
        getSmartRefreshLayout(view)?.setDisableContentWhenLoading(disableContentWhenLoading == true)
    }
}
