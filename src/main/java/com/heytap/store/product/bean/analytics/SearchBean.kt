/*
 * Holds the context of one search interaction and reports it as a search click or expose event
 * through TrackApi. That context is the searched word, whichever of input, suggestion or history
 * word led to it, the position, search, experiment and scene ids, and the item and SKU. Callers
 * fill the fields, then call reportClick or reportExpose. Each builds a JSONObject with the
 * event's type id mapped to its event id plus every field, and tracks it. clone lets one shared
 * bean be copied per report, and the three word setters keep at most one word source set at a
 * time.
 */
package com.heytap.store.product.bean.analytics

import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

/**
 * 曝光和点击事件共用对象实体实现clone功能
 */

public class SearchBean : Cloneable {
    /**
     * These key names match the literal keys that both report methods write into the event JSON.
     */
    companion object {

        const val SUG_WORD_KEY = "sug_words"
        const val SEARCH_WORD_KEY = "search_words"
        const val HISTORY_WORD_KEY = "history_words"
        const val INPUT_WORD_KEY = "input_words"
        const val POSITION_ID_KEY = "position_id"
        const val SEARCH_ID_KEY = "search_id"
        const val EXPERIMENT_ID_KEY = "experiment_id"
        const val SCENE_ID_KEY = "scene_id"

        const val EXPOSE_TIME_KEY = "expose_time"
        const val ITEM_ID_KEY = "item_id"
        const val SKU_ID_KEY = "sku_id"
    }

    //搜索关键字
    var searchWord: String? = null

    //输入词
    private var inputWord: String? = null

    //SUG词
    private var sugWord: String? = null

    //历史词
    private var historyWord: String? = null

    //搜索关键位置
    var positionId: String? = null

    //搜索结果id
    var searchId: String? = null

    //AB实验Id
    var experimentId: List<String>? = null

    //场景id
    var sceneId: String? = null

    //商品ID
    var itemId: String? = null

    //SKU id
    var skuId: String? = null


    /**
     * Object.clone makes a shallow copy, so the copy shares the experimentId list with this bean;
     * if the result is not a SearchBean, a new empty bean is returned instead.
     */
    public override fun clone(): SearchBean {
        val o: Any? = super.clone()
        var obj: SearchBean? = null
        if (o is SearchBean) {
            obj = o
        }
        return obj ?: SearchBean()
    }

    fun cloneSearchBean(): SearchBean {
        return clone()
    }

    fun reportClick() {
        val eventObj = JSONObject()
        eventObj.put(NearxAnalytics.SEARCH_CLICK.typeId, NearxAnalytics.SEARCH_CLICK.eventId)

        eventObj.put("search_words", searchWord)
        eventObj.put("input_words", inputWord)
        eventObj.put("sug_words", sugWord)
        eventObj.put("history_words", historyWord)
        eventObj.put("position_id", positionId)
        eventObj.put("search_id", searchId)
        eventObj.put("experiment_id", experimentId)
        eventObj.put("scene_id", sceneId)
        eventObj.put("item_id", itemId)
        eventObj.put("sku_id", skuId)

        // 埋点应用id
        TrackApi.getInstance(20330L)
            .track(
                NearxAnalytics.SEARCH_CLICK.typeId,
                NearxAnalytics.SEARCH_CLICK.eventId,
                eventObj
            )
        // Cleared after each click so a later click from the same bean does not repeat this search
        // id unless it is set again; reportExpose leaves it unchanged.
        searchId = ""
    }

    fun reportExpose() {
        val eventObj = JSONObject()

        eventObj.put(NearxAnalytics.SEARCH_EXPOSE.typeId, NearxAnalytics.SEARCH_EXPOSE.eventId)


        eventObj.put("search_words", searchWord)
        eventObj.put("input_words", inputWord)
        eventObj.put("sug_words", sugWord)
        eventObj.put("history_words", historyWord)
        eventObj.put("search_id", searchId)
        eventObj.put("experiment_id", experimentId)
        eventObj.put("scene_id", sceneId)
        eventObj.put("item_id", itemId)
        eventObj.put("sku_id", skuId)
        eventObj.put("position_id", positionId)

        TrackApi.getInstance(20330L)
            .track(
                NearxAnalytics.SEARCH_EXPOSE.typeId,
                NearxAnalytics.SEARCH_EXPOSE.eventId,
                eventObj
            )
    }

    /**
     * Each word setter records one source and clears the other two, so a report carries only the
     * latest of the history, input or suggestion word.
     */
    fun setHistoryWord(word: String) {
        this.historyWord = word
        sugWord = null
        inputWord = null
    }

    fun setInputWord(word: String) {
        this.inputWord = word
        sugWord = null
        historyWord = null
    }

    fun setSugWord(word: String) {
        this.sugWord = word
        inputWord = null
        historyWord = null
    }

    override fun toString(): String {
        return "SearchBean(searchWord=$searchWord, inputWord=$inputWord, sugWord=$sugWord, historyWord=$historyWord, positionId=$positionId, searchId=$searchId, experimentIds=$experimentId, sceneId=$sceneId, itemId=$itemId, skuId=$skuId)"
    }


}
