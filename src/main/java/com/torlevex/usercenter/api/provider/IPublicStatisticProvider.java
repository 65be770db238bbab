package com.torlevex.usercenter.api.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torlevex.usercenter.api.entity.UcDcsConfig;
import com.torlevex.usercenter.api.entity.UcTrackConfig;

import java.util.Map;

/**
 * Statistics provider with two separate pipelines; each track API requires its matching init call
 * first.
 */
public interface IPublicStatisticProvider extends IProvider {

    /**
     * 初始化DCS的埋点
     *
     * @param config 配置
     * @return 初始化是否成功
     */
    boolean initUcDcsStatistics(UcDcsConfig config);

    /**
     * 初始化UCSDK的埋点
     * 注意：适用于阿拉丁
     *
     * @param config 配置
     */
    boolean initUcTrack(UcTrackConfig config);

    /**
     * 获取 DcsTrackApi 对象, 需要调用 initUcDcsStatistics 初始化
     * 注意：适用于非区域VIP
     */
    IDcsTrackApi ucDcsTrackApi(int appVersionCode);

    /**
     * 获取 TrackApi 对象, 需要调用 initUcTrack 初始化
     * 注意：适用于阿拉丁体系
     */
    IUcTrackApi ucTraceApi(long appVersionCode);

    /**
     * 统一的ITrack
     */
    interface ITrack {

        /* *
         * 设置用户id
         * @param userId
         */
        void setUserId(String userId);

        /* *
         * 获取用户id
         */
        String getUserId();

        /* *
         * 清除用户id
         */
        void clearUserId();

        /* *
         * CTA
         */
        void cta(boolean cta);

        /**
         * 是否开启网络上传
         */
        void enableNetRequest(boolean enable);
    }

    /**
     * DCS pipeline: obtained through ucDcsTrackApi after initUcDcsStatistics.
     */
    interface IDcsTrackApi extends ITrack {

        /**
         * 公共打点信息
         *
         * @param logPrefix    日志头
         * @param eventId      事件Id
         * @param logExtrasObj 携带参数
         */
        void onCommon(String logPrefix, String eventId, Map<String, String> logExtrasObj);

    }

    /**
     * UC track pipeline: obtained through ucTraceApi after initUcTrack; the app version is given
     * as a long here, while the DCS path takes an int.
     */
    interface IUcTrackApi extends ITrack {
        /**
         * @param eventType 事件类型
         * @param action    动作
         * @param keyValue  携带参数
         */
        void track(String eventType, String action, Map<String, String> keyValue);

        /**
         * 设置客户端ID
         *
         * @param clientId
         */
        void setCustomClientId(String clientId);

        /**
         * 获取事先设置好的客户端ID
         */
        String getCustomClientId();

        /**
         * 清楚客户端ID
         */
        void clearCustomClientId();
    }
}
