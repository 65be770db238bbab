/*
 * Shows either a loading indicator or an error or empty state, choosing the message, an action
 * button and a Lottie animation from a network status code. The view's tag holds a Boolean
 * finished flag: startLoading clears it, the endLoading methods set it, and isLoading reads it.
 * onFinishInflate must run first, because it resolves the child views and sets the flag. The error
 * code given to endLoading is stored, so the setting button's click can open network settings or
 * the Wi-Fi login.
 */
package com.platform.account.webview.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.webpro.theme.H5ThemeHelper;
import com.oplus.anim.EffectiveAnimationView;
import com.platform.account.webview.R;
import com.platform.account.webview.util.AccountLogUtil;
import com.platform.account.webview.util.DisplayUtil;
import com.platform.account.webview.util.NoNetworkUtil;
import com.platform.account.webview.util.UCOSVersionUtil;

public class NetStatusErrorView extends RelativeLayout {
    private static final String TAG = "NetStatusErrorView";


    /**
     * Status codes passed to endLoading; apart from NETWORK_CONNECT_OK_STR (-1),
     * NoNetworkUtil.getNetStatusMessage turns them into the shown text.
     */
    public static final int NETWORK_CONNECT_OK_STR = -1;
    public static final int AIRPLANE_MODE_ON_STR = 0;
    public static final int MOBILE_AND_WLAN_NETWORK_NOT_CONNECT_STR = 1;
    public static final int WLAN_NEED_LOGIN_STR = 2;
    public static final int NO_NETWORK_CONNECT_STR = 3;
    public static final int MOBILE_SSL_DATE_INVALID = 4;
    public static final int SERVER_ERROR_STR = 5;

    private final Context mContext;
    private TextView mSettingBtn;
    private LottieAnimationView mStatusImg;
    private LinearLayout mErrorLayout;
    private TextView mErrorOperate;
    private LinearLayout mLoadingLayout;
    private EffectiveAnimationView mLoadingImgAnim;
    /**
     * Last code shown by the error path, after airplane-mode remapping; the setting button's click
     * handler reads it.
     */
    private int mErrorCode;

    public NetStatusErrorView(Context context) {
        super(context);
        this.mContext = context;
    }

    public NetStatusErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mErrorOperate = (TextView) findViewById(R.id.error_operate);
        mErrorLayout = (LinearLayout) findViewById(R.id.empty_layout);
        mLoadingLayout = findViewById(R.id.error_loading_view);
        mStatusImg = mErrorLayout.findViewById(R.id.status_img);
        View mLoadingImg = mLoadingLayout.findViewById(R.id.error_loading_progress);
        mLoadingImgAnim = mLoadingLayout.findViewById(R.id.error_loading_progress_anim);
        mSettingBtn = findViewById(R.id.empty_setting_btn);
        // Codes 0, 1 and 3 open network settings, and code 2 opens the Wi-Fi login; other codes
        // make the button do nothing.
        mSettingBtn.setOnClickListener(v -> {
            // 网络设置界面
            if (mErrorCode == NO_NETWORK_CONNECT_STR ||
                    mErrorCode == MOBILE_AND_WLAN_NETWORK_NOT_CONNECT_STR ||
                    mErrorCode == AIRPLANE_MODE_ON_STR) {
                NoNetworkUtil.onNetworkingSetClickBtn(mContext);
            } else if (mErrorCode == WLAN_NEED_LOGIN_STR) {
                NoNetworkUtil.onClickLoginBtn(mContext);
            }
        });
        mStatusImg.setVisibility(View.VISIBLE);
        // On newer OS versions the animated loader replaces the plain progress view, with a
        // night-mode animation when the configuration is in night mode.
        if (isAboveOs12()) {
            mLoadingImg.setVisibility(GONE);
            mLoadingImgAnim.setVisibility(VISIBLE);
            if (H5ThemeHelper.isNightMode(getContext().getResources().getConfiguration())) {
                mLoadingImgAnim.setAnimation(R.raw.nx_loading_night);
            } else {
                mLoadingImgAnim.setAnimation(R.raw.nx_loading);
            }
        } else {
            mLoadingImg.setVisibility(VISIBLE);
            mLoadingImgAnim.setVisibility(GONE);
        }
        // Starts in the finished state, so isLoading is false and the first startLoading call is
        // not skipped.
        setFinishTag(true);
    }

    private void setFinishTag(Boolean isFinish) {
        setTag(isFinish);
    }

    public Boolean getFinishTag() {
        return (Boolean) this.getTag();
    }

    public boolean isLoading() {
        return !getFinishTag();
    }

    /**
     * Repeated calls while loading are ignored, so the animation is not restarted.
     */
    public void startLoading() {
        if(isLoading()) {
            return;
        }
        setVisibility(VISIBLE);
        setFinishTag(false);
        // The view is made non-clickable while loading, so taps cannot trigger a retry until
        // endLoadingInner makes it clickable again.
        setClickable(false);
        mErrorLayout.setVisibility(GONE);
        mLoadingLayout.setVisibility(VISIBLE);
        if (isAboveOs12()) {
            mLoadingImgAnim.playAnimation();
        }
    }

    public void endLoading() {
        endLoading(true, NETWORK_CONNECT_OK_STR);
    }

    /**
     * endLoading(true, ...) first hides the view; the empty layout then makes it visible again,
     * but only for a positive resource id.
     */
    public void endLoadingWithShowEmpty(int stringRes) {
        endLoading(true, NETWORK_CONNECT_OK_STR);
        if (stringRes > 0) {
            showEmptyLayout(mContext.getString(stringRes));
        }
    }

    public void endLoadingWithShowEmpty(String content) {
        endLoading(true, NETWORK_CONNECT_OK_STR);
        showEmptyLayout(content);
    }

    public void endLoading(boolean show, int errorCode) {
        endLoading(show, errorCode, "");
    }

    /**
     * Passes show=false with code -1, so no button text is changed and the given message is shown
     * as an error.
     */
    public void endLoading(String errorMsg) {
        endLoading(false, NETWORK_CONNECT_OK_STR, errorMsg);
    }

    /**
     * When show is true the view is only hidden and marked finished; the stored error code and the
     * texts are left as they were.
     */
    private void endLoading(boolean show, int errorCode, String errorMsg) {
        if (show) {
            setClickable(false);
            setVisibility(GONE);
        } else {
            setBackgroundResource(R.color.ac_uws_net_status_bg);
            // Both no-network codes are narrowed by airplane mode: for example, code 1 with
            // airplane mode off becomes 3 and later gets the no-network animation, while with
            // airplane mode on it becomes 0 and gets the no-content animation.
            if (errorCode == NO_NETWORK_CONNECT_STR ||
                    errorCode == MOBILE_AND_WLAN_NETWORK_NOT_CONNECT_STR) {
                if (NoNetworkUtil.isAirplaneMode(mContext)) {
                    errorCode = AIRPLANE_MODE_ON_STR;
                } else {
                    errorCode = NO_NETWORK_CONNECT_STR;
                }
                mSettingBtn.setText(R.string.no_network_error_set);
                mSettingBtn.setVisibility(VISIBLE);
            } else if (errorCode == WLAN_NEED_LOGIN_STR) {
                mSettingBtn.setText(R.string.network_status_tips_authenticate);
                mSettingBtn.setVisibility(VISIBLE);
                // For a login-required Wi-Fi, the login flow is started right away, not only when
                // the button is clicked.
                NoNetworkUtil.onClickLoginBtn(mContext);
            }
            mErrorCode = errorCode;
            endLoadingInner(errorCode, errorMsg);
        }
        setFinishTag(true);
    }

    private void endLoadingInner(int errorCode, String message) {
        // An explicit message wins; otherwise the code's message is used, and if that is empty
        // too, a generic no-connection text is shown.
        if (TextUtils.isEmpty(message)) {
            message = NoNetworkUtil.getNetStatusMessage(getContext(), errorCode);
        }
        if (!TextUtils.isEmpty(message)) {
            mErrorOperate.setText(message);
        } else {
            mErrorOperate.setText(R.string.network_status_tips_no_connect);
        }
        // Making the error state clickable lets the wrapped listener from setOnClickListener start
        // a retry.
        setClickable(true);
        setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.VISIBLE);
        mLoadingLayout.setVisibility(View.GONE);
        if (isAboveOs12()) {
            mLoadingImgAnim.cancelAnimation();
        }
        // 显示错误图片
        showErrorImg(errorCode);
    }

    /**
     * True when the OS version code from UCOSVersionUtil is at least 23; this gates every use of
     * the animated loader.
     */
    private boolean isAboveOs12() {
        return UCOSVersionUtil.getOSVersionCode() >= 23;
    }

    private void showEmptyLayout(String content) {
        // An empty content string does nothing, so after the hide from endLoadingWithShowEmpty the
        // view stays gone.
        if (!TextUtils.isEmpty(content)) {
            mErrorOperate.setText(content);
            setVisibility(View.VISIBLE);
            mSettingBtn.setVisibility(View.GONE);
            mLoadingLayout.setVisibility(View.GONE);
            if (isAboveOs12()) {
                mLoadingImgAnim.cancelAnimation();
            }
            mErrorLayout.setVisibility(VISIBLE);
            AccountLogUtil.d(TAG,"mStatusImgAnim.playAnimation() showEmptyLayout");
            clearAnimation();
            // The light-named file is chosen when getDarkLightStatus returns true, the dark-named
            // one otherwise.
            String darkName = DisplayUtil.getDarkLightStatus(mContext) ? "nx_no_content_light.json" : "nx_no_content_dark.json";
            mStatusImg.setAnimation(darkName);
            mStatusImg.playAnimation();
        }
    }

    /**
     * 根据错误码显示错误图片
     * @param errorCode 错误码
     */
    private void showErrorImg(int errorCode) {
        // Only codes 3 and 1 get the no-network animation; every other code, including 0 after
        // remapping, gets the no-content animation.
        if(errorCode == NO_NETWORK_CONNECT_STR || errorCode == MOBILE_AND_WLAN_NETWORK_NOT_CONNECT_STR) {
            showNetErrorImg();
        } else {
            AccountLogUtil.d(TAG,"mStatusImgAnim.playAnimation() NO_CONTENT");
            clearAnimation();
            String darkName = DisplayUtil.getDarkLightStatus(mContext) ? "nx_no_content_light.json" : "nx_no_content_dark.json";
            mStatusImg.setAnimation(darkName);
            mStatusImg.playAnimation();
        }
    }

    private void showNetErrorImg() {
        AccountLogUtil.d(TAG,"mStatusImgAnim.playAnimation() NO_NETWORK_CONNECT >R");
        clearAnimation();
        String darkName = DisplayUtil.getDarkLightStatus(mContext) ? "nx_no_network_light.json" : "nx_no_network_dark.json";
        mStatusImg.setAnimation(darkName);
        mStatusImg.playAnimation();
    }

    /**
     * Unlike View.clearAnimation, this only stops the status animation, and only while it is
     * running; super is not called.
     */
    @Override
    public void clearAnimation() {
        if (mStatusImg.isAnimating()) {
            mStatusImg.clearAnimation();
        }
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // Wraps the listener so that a tap while loading is ignored, and a tap otherwise switches
        // to loading before the callback runs.
        super.setOnClickListener(v -> {
            if (l != null) {
                if (!isLoading()) {
                    startLoading();
                    l.onClick(v);
                }
            }
        });
    }

    /**
     * 设置错误内容
     */
    public void setErrorContent(String content){
        if (!TextUtils.isEmpty(content)){
            mErrorOperate.setText(content);
        }
    }

    public void setErrorOperate(int id) {
        mErrorOperate.setText(id);
    }

    /**
     * Only the top padding is new; left, right and bottom come from this view's own padding and
     * are copied to both child layouts.
     */
    public void setPaddingTop(int paddingTop) {
        mErrorLayout.setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), getPaddingBottom());
        mLoadingLayout.setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), getPaddingBottom());
    }
}
