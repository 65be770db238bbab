/*
 * Applies the remote config's event blacklist to one TrackBean before upload. blackListEventFilter
 * fetches the rule map for the appId, and filterEventBlackInternal looks up the rule for the
 * event's group and id. dealBlackEvent then decides whether the whole event is dropped. Where the
 * rule lists field names instead, deleteKey strips them from event_info and the event is kept. The
 * bean is changed in place, and a null result tells the caller to discard the event.
 */
package com.oplus.nearx.track.internal.record

import android.text.TextUtils
import com.oplus.nearx.track.TrackApi
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.EventBlackEntity
import com.oplus.nearx.track.internal.utils.PhoneMsgUtil
import com.oplus.nearx.track.internal.utils.getStackMsg
import com.oplus.nearx.track.internal.utils.logger
import org.json.JSONException
import org.json.JSONObject

/**
 * 事件黑名单过滤
 */
object BlackEventRuleService {

    fun blackListEventFilter(trackBean: TrackBean, appId: Long): TrackBean?  {
        val cacheEventRuleMap =
            TrackApi.getInstance(appId).remoteConfigManager.blackEventRuleConfig
        //事件过滤(黑名单)根据event_groupe + event_id
        return filterEventBlackInternal(appId, trackBean, cacheEventRuleMap)

    }

   fun filterEventBlackInternal(
      appId: Long,
      trackBean: TrackBean,
      filterMap: Map<String, EventBlackEntity>
   ): TrackBean?{
       // Rule keys join group and id with an underscore, so group "app" with id "launch" looks up
       // "app_launch".
       val eventBlackEntity = filterMap[trackBean.event_group + "_" + trackBean.event_id]
       //判断是否命中事件过滤数据
       if (eventBlackEntity != null
           && dealBlackEvent(
               appId,
               eventBlackEntity,
               PhoneMsgUtil.getOperation(),trackBean
           )) {
           logger.d(
               "DataFilterBlackList",
               "appId=[" + appId + "] " + "EventFilter: blackList is open , [eventType=" + trackBean.event_group + "]_[eventId=" + trackBean.event_id + "] is in the whiteList range,can't upload"
           )
           // Null means the whole event is blocked.
           return null
       }
       return trackBean
    }


    /**
     * 黑名单字段过滤
     */
    private fun dealBlackEvent(
        appId: Long,
        entity: EventBlackEntity,
        operation: String?,
        trackBean: TrackBean
    ): Boolean {
        try {
            // A null blackKey counts as empty, and trimming lets " [] " count as the empty list.
            val key = entity.blackKey?.trim() ?: ""
            val isHit = key.isNotEmpty() && !TextUtils.equals(key, "[]")
            val operationBlacklist = entity.operationBlackList
            // With no operation list, the rule applies to every operation: strip the listed fields
            // if there are any, otherwise block the whole event.
            if (operationBlacklist.isNullOrEmpty() || TextUtils.equals(
                    operationBlacklist.trim(),
                    "[]"
                )
            ) { //黑名单上下架为空
                if (isHit) {
                    deleteKey(key, trackBean)
                    return false
                } else { //过滤列表为空
                    return true
                }
            }
            logger.d(
                "DataFilterBlackList",
                "appId=[$appId] EventFilter: is contains operation = [${operationBlacklist.contains(operation
                    ?: "")}]"
            )
            // contains here is a substring test on the raw list text, so an operation matches
            // whenever its text appears anywhere in operationBlackList.
            if (!operation.isNullOrEmpty() && operationBlacklist.contains(operation)) {
                //当前命中黑名单 需要过滤字段
                if (isHit) {
                    deleteKey(key, trackBean)
                    return false
                } else { //过滤列表为空 直接拦截整条事件
                    return true
                }
            } else {
                // An empty operation, or one not in the list, leaves the event untouched.
                return false
            }
        } catch (e: JSONException) {
            logger.e(
                "DataFilterBlackList",
                "appId=[$appId] EventFilter: generate cacheEventRuleMap error=[" + e.getStackMsg() + "]"
            )
            // On a JSON error the event is kept rather than dropped.
            return false
        }
    }

    /**
     * 删除黑名单字段
     */
    private fun deleteKey(blackKeys: String, trackBean: TrackBean) {
        // Callers pass only a non-empty key, which keeps the first-character check below from
        // indexing into an empty string.
        var blackKey = blackKeys
        //去除 [ ]
        if (TextUtils.equals("[", blackKey[0].toString() + "") && TextUtils.equals(
                "]",
                blackKey[blackKey.length - 1].toString() + ""
            )
        ) {
            blackKey = blackKey.trim().substring(1, blackKey.length - 1)
        }

        if (blackKey.isNotEmpty()) {
            // "[a,b]" becomes "a,b" and then ["a","b"]; parts are not trimmed, so a key must match
            // an event_info field name exactly.
            val keys = blackKey.split(",")
            for (key in keys) {
                try {
                    // event_info is reparsed for each key, and each removal is written back. A
                    // parse failure is ignored and leaves event_info unchanged.
                    val jsonObj = JSONObject(trackBean.event_info)
                    if (jsonObj.has(key)) {
                        jsonObj.remove(key)
                        trackBean.event_info = jsonObj.toString()
                    }
                } catch (e: Exception) {

                }

            }
        }
    }

}
