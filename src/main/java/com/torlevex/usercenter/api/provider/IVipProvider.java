package com.torlevex.usercenter.api.provider;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

/**
 * @Description 区域VIP向外提供的接口
 */
public interface IVipProvider extends IProvider {

    /**
     * Key under which the tab id is passed between screens.
     */
    String TAB_ID = "KEY_TAB_ID";

    /**
     * 启动区域VIP 主Activity
     *
     * @param context
     * @param tabId
     */
    @Deprecated
    boolean startVipFragment(Context context, String tabId);

    /*
     *  启动区域VIP 主Activity，带参数
     *
     * @param context
     * @param tabId
     * @param bundle
     */
    default boolean startUcVipFragment(Context context, String tabId, Bundle bundle) {
        // The default reports that nothing was started; only providers that override this method
        // can launch the screen.
        return false;
    }

    /**
     * 区域VIP 跨区跳转
     *
     * @param context
     */
    void nativePay(Context context, JSONObject params);

    /**
     * Firebase push上报给区域VIP
     *
     * @param registerId 推送ID
     */
    void reportFirebaseFcm(String registerId);

    /**
     * 自动升级
     *
     * @param activity MainActivity
     */
    @Deprecated
    void autoCheckUpgrade(AppCompatActivity activity);

    /**
     * 绑定HeytapPush推送
     *
     * @param context
     */
    void bindPushId(Context context);

    /**
     * 展示跨区对话框
     */
    LiveData<Boolean> showCrossDomainUser(FragmentManager fm, boolean isSystemAuth);

    /**
     * 监听 是否跨区用户 目前只用于首页的判断
     */
    LiveData<Boolean> isCrossDomainUserLiveData();
}
