package com.platform.usercenter.credits;

import android.content.Context;

import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * Implemented by the host and registered via registExternalDispatcher; while none is registered,
 * the manager answers with "" or false.
 */
@Keep
public interface UcExternalInfoDispatcher {
    boolean isExp(Context context);

    /**
     * 业务系统
     *
     * @param context context
     * @return 业务系统
     */
    String getBusinessSystem(Context context);

    /**
     * 物理设备类型
     *
     * @param context context
     * @return 类型
     */
    DeviceType getDeviceType(Context context);

    /**
     * 获取设置的地区
     *
     * @param context context
     * @return region
     */
    String getSettingRegion(Context context);

    /**
     * 是否三方设备：true：三方，默认为自身
     *
     * @param context context
     * @return 是否三方
     */
    boolean isExternalDevice(Context context);

    /**
     * Each constant carries the string sent onward; the casing differs between values ("Mobile",
     * "tv", "foldPhone"), so compare them exactly.
     */
    @Keep
    enum DeviceType {
        /**
         * 手机
         */
        DEVICE_TYPE_MOBILE("Mobile"),
        /**
         * 手表
         */
        DEVICE_TYPE_WATCH("Watch"),

        /**
         * tv
         */

        DEVICE_TYPE_TV("tv"),
        /**
         * pc
         */
        DEVICE_TYPE_PC("pc"),
        /**
         * pad
         */
        DEVICE_TYPE_PAD("pad"),
        /**
         * 折叠手机
         */
        DEVICE_TYPE_FOLDPHONE("foldPhone");


        private String type;

        DeviceType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
