/*
 * Overlays a page with either a loading indicator or an error screen, switching between a built-in
 * loading layout, an optional custom loading fragment, a progress bar and an error panel with a
 * retry button. Callers bracket work with startLoading or startH5Loading and then one of the
 * endLoading overloads. A Boolean held in the view's own tag records whether loading has finished,
 * and it stops a second start call from running. The integer endLoading maps a raw code to an
 * AnimaType and message. The typed endLoading then picks the image, text and retry button, but
 * replaces all of them with a no-connection screen whenever the device is offline.
 */
package com.platform.usercenter.support.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garberex.appcompat.contextutil.COUIContextUtil;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.ui.Views;
import com.platform.usercenter.support.util.UcNetworkUtil;
import com.platform.usercenter.ui.R;

public class MwsLoadingErrorView extends RelativeLayout {

    private static final String TAG = "UwsLoadingErrorView";
    /**
     * Kept for the string lookups in the endLoading overloads.
     */
    private final Context mContext;
    private LinearLayout mErrorLayout;
    private TextView mErrorOperate;
    private TextView mSettingBtn;
    private ViewGroup mLoadingLayout;
    /**
     * Cached copy of the listener given to setOnClickListener; endLoading wires it to the retry
     * button each time an error screen with that button is shown.
     */
    private OnClickListener mRefreshListener;
    private FlashProgressBar mProgressBar;
    private ImageView mStatusImg;
    private FrameLayout mCustomLodingFrameLayout;
    /**
     * True only after a setCustomLoadingFragment call with both arguments non-null; start calls
     * then show the custom container instead of the built-in loading layout.
     */
    private boolean bCustomLoadingFragment = false;
    /**
     * Set true once the plain endLoading sees a connected network and never set back to false in
     * this class, so later calls skip the connectivity test and report success.
     */
    private boolean isLoadSuccess = false;
    /**
     * When false, the plain endLoading reports success without checking connectivity.
     */
    private boolean isUseNetUnConnectCheck = false;

    /**
     * Sentinel codes for the integer endLoading; they lie far below the network, SSL and HTTP
     * ranges, so they cannot collide with a raw code.
     */
    public static final int ERROR_OK = -9860001;
    public static final int ERROR_NET = -9860002;
    public static final int ERROR_CONTENT = -9860003;
    public static final int ERROR_OTHER = -9860004;

    /**
     * HTTP错误码
     */
    private static final int ERROR_CODE_HTTP_MIN = 400;
    /**
     * Both bounds are inclusive in endLoading, so 400 and 600 both count as HTTP errors.
     */
    private static final int ERROR_CODE_HTTP_MAX = 600;

    /**
     * SSL错误码范围, WebViewClient#onReceivedSslError
     */
    private static final int ERROR_CODE_SSL_MIN = 0;
    /**
     * Inclusive, so codes 0 through 5 are handled as SSL errors; only code 4 gets the system-time
     * message.
     */
    private static final int ERROR_CODE_SSL_MAX = 5;
    /** 系统时间不正确导致的ssl 错误 */
    private static final int ERROR_CODE_SSL_DATE_INVALID = 4;

    /**
     * 网络错误码范围【-1010，-1000】
     */
    private static final int ERROR_CODE_NET_MIN = -1010;
    /**
     * Codes from -1010 to -1000 inclusive are shown as network failures.
     */
    private static final int ERROR_CODE_NET_MAX = -1000;


    public MwsLoadingErrorView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public MwsLoadingErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        // The background colour is resolved from the current theme attribute, not fixed.
        int backgroundColor = COUIContextUtil.getAttrColor(context, R.attr.couiColorBackgroundWithCard);
        setBackgroundColor(backgroundColor);
        // Inflates with this view as the parent, so the returned view is this layout and the
        // lookups below search its children.
        View view = inflate(context, R.layout.mws_widget_loading_error, this);
        mErrorOperate = (TextView) view.findViewById(R.id.error_operate);
        mErrorLayout = (LinearLayout) view.findViewById(R.id.empty_layout);
        mLoadingLayout = (ViewGroup) view.findViewById(R.id.error_loading_Layout);
        mStatusImg = (ImageView) Views.findViewById(mErrorLayout, R.id.status_img);
        View tmp = view.findViewById(R.id.uws_loading_frame_container);
        mCustomLodingFrameLayout = (FrameLayout) tmp;

        mProgressBar = (FlashProgressBar) view.findViewById(R.id.progress_bar);
        mSettingBtn = (TextView) view.findViewById(R.id.empty_setting_btn);
        mStatusImg.setVisibility(View.VISIBLE);
        // Starts in the finished state; without this the tag would be null, and the first
        // startLoading could not read it as a Boolean.
        setFinishTag(true);
    }

    /**
     * Reads the finished flag from the view tag, so the tag must stay a Boolean and other code
     * must not reuse setTag on this view.
     */
    public Boolean getFinishTag() {
        Object data = getTag();
        return (Boolean) data;
    }

    /**
     * Display categories chosen by endLoading: OK hides the overlay, and each other value selects
     * the image, the message and whether a retry button appears.
     */
    public enum AnimaType {
        OK,
        ERROR_NET,
        CONTENT_ERROR,
        CONTENT_NO,
        ERROR_SYSTEM_TIME; // 系统时间错误，需要和其他错误区分
    }

    /**
     * Only ERROR_NET has its own drawable; system-time, content and any other type, including OK,
     * share the net-error image.
     */
    private void setStatusImage(AnimaType tp) {
        switch (tp) {
            case ERROR_NET:
                mStatusImg.setImageResource(R.drawable.ucvip_error_icon_not_net);
                break;
            case ERROR_SYSTEM_TIME:
                mStatusImg.setImageResource(R.drawable.ucvip_error_icon_net_error);
                break;
            case CONTENT_NO:
            case CONTENT_ERROR: // 和 CONTENT_NO 一样的图
            default: {
                mStatusImg.setImageResource(R.drawable.ucvip_error_icon_net_error);
            }
            break;
        }
    }

    /**
     * Puts the fragment into the custom loading container through the parent's child fragment
     * manager; commitAllowingStateLoss lets this run even after state has been saved. If either
     * argument is null the flag turns false and startLoading falls back to the built-in layout,
     * but a fragment added earlier stays in the container.
     */
    public void setCustomLoadingFragment(Fragment oFrg, Fragment oParentFragment) {
        boolean bSetCustomFragment = true;
        if (oFrg != null && oParentFragment != null) {
            oParentFragment.getChildFragmentManager().beginTransaction()
                    .replace(R.id.uws_loading_frame_container, oFrg).commitAllowingStateLoss();
        } else {
            bSetCustomFragment = false;
            McLogUtil.w(TAG, "setCustomLoadingFragment false");
        }
        bCustomLoadingFragment = bSetCustomFragment;
    }

    /**
     * Same as the Fragment overload, but goes through the activity's support fragment manager.
     */
    public void setCustomLoadingFragment(Fragment oFrg, FragmentActivity oParentFragment) {
        boolean bSetCustomFragment = true;
        if (oFrg != null && oParentFragment != null) {
            oParentFragment.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.uws_loading_frame_container, oFrg).commitAllowingStateLoss();
        } else {
            bSetCustomFragment = false;
            McLogUtil.w(TAG, "setCustomLoadingFragment false");
        }
        bCustomLoadingFragment = bSetCustomFragment;
    }

    /**
     * Only the cached listener is dropped; error screens shown afterwards wire a null listener to
     * the retry button.
     */
    public void onDestroy() {
        mRefreshListener = null;
    }

    /**
     * Does not call super, so the overlay itself gets no listener; the listener goes to the error
     * panel and is cached for the retry button.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener refreshListener) {
        mRefreshListener = refreshListener;
        mErrorLayout.setOnClickListener(refreshListener);
    }


    /**
     * Loading means the finish flag is false, i.e. a start call has run and no endLoading has run
     * since.
     */
    public boolean isLoading() {
        return getFinishTag() == false;
    }


    /**
     * 错误错误码处理逻辑
     *
     * @param error 错误码
     */
    public void endLoading(int error) {
        McLogUtil.i(TAG, "errorCode:" + error);
        AnimaType tp;
        String msg = null;
        // Traced examples: -1005 falls in the network range and gives ERROR_NET; 404 gives
        // CONTENT_NO with the load-error text; 4 gives ERROR_SYSTEM_TIME; 2, 200 or any other
        // unmatched code gives CONTENT_ERROR.
        if (error == ERROR_OK) {//无错误
            tp = AnimaType.OK;
        } else if (error == ERROR_CONTENT) { // 没有内容
            // The message stays null here, so the typed endLoading uses its default no-content
            // string.
            tp = AnimaType.CONTENT_NO;
        } else if (error == ERROR_NET) { // 网络问题
            tp = AnimaType.ERROR_NET;
            msg = mContext.getString(R.string.member_uws_error_net_connect_error);
        } else if (error >= ERROR_CODE_NET_MIN && error <= ERROR_CODE_NET_MAX) {
            // 网络错误
            tp = AnimaType.ERROR_NET;
            msg = mContext.getString(R.string.member_uws_error_net_connect_error);
        } else if (error >= ERROR_CODE_HTTP_MIN && error <= ERROR_CODE_HTTP_MAX) {
            tp = AnimaType.CONTENT_NO;
            msg = mContext.getString(R.string.member_uws_error_net_load_error);
        } else if (error >= ERROR_CODE_SSL_MIN && error <= ERROR_CODE_SSL_MAX) {
            // ssl异常
            if (error == ERROR_CODE_SSL_DATE_INVALID) { // 日期错误
                tp = AnimaType.ERROR_SYSTEM_TIME;
                msg = mContext.getString(R.string.member_uws_error_net_time_error);
            } else {
                tp = AnimaType.CONTENT_ERROR;
                msg = mContext.getString(R.string.member_uws_error_net_load_error);
            }
        } else {
            tp = AnimaType.CONTENT_ERROR;
            msg = mContext.getString(R.string.member_uws_error_net_load_error);
        }
        endLoading(tp, msg);
    }

    /**
     * Decides success from connectivity instead of a code. If the check is off, or an earlier call
     * already saw a connected network, it reports OK. Otherwise it reports OK and remembers the
     * success when the network is up, or shows ERROR_NET when it is down.
     */
    public void endLoading() {
        if (!isUseNetUnConnectCheck) {
            McLogUtil.i(TAG, "endLoading. isUseNetUnConnectCheck false");
            endLoading(AnimaType.OK, null);
            return;
        }

        if (isLoadSuccess) { // 本次已经有加载成功的资源
            McLogUtil.i(TAG, "endLoading. isLoadSuccess true");
            endLoading(AnimaType.OK, null);
            return;
        }
        if (UcNetworkUtil.isConnectNet()) {
            McLogUtil.i(TAG, "endLoading. The network connection is normal");
            endLoading(AnimaType.OK, null);
            // Remembered so that later calls skip the connectivity test.
            isLoadSuccess = true;
            return;
        }
        McLogUtil.i(TAG, "endLoading. The network can't connect");
        endLoading(AnimaType.ERROR_NET, mContext.getString(R.string.member_uws_error_net_connect_error));
    }

    /**
     * 停止加载，呼出错误页
     *
     * @param tp 错误类型
     */
    public void endLoading(AnimaType tp, String strOperation) {
        // Each call marks loading as finished, so the next start call is no longer skipped.
        setFinishTag(true);//只要用到endloading就为真
        if (tp == AnimaType.OK) {
            setClickable(false);
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // The error panel replaces every loading indicator, including the custom fragment
            // container.
            mErrorLayout.setVisibility(View.VISIBLE);
            mLoadingLayout.setVisibility(GONE);
            mProgressBar.setVisibility(GONE);
            mCustomLodingFrameLayout.setVisibility(View.GONE);

            // Being offline overrides the requested type and message: the no-connection text, the
            // retry button and the net image are shown, and strOperation is ignored.
            if (!UcNetworkUtil.isConnectNet()) {
                McLogUtil.i(TAG, "net no connect");
                mErrorOperate.setText(R.string.member_uws_error_net_no_connect);
                mSettingBtn.setVisibility(View.VISIBLE);
                mSettingBtn.setText(R.string.member_uws_error_net_btn_reflash);
                mSettingBtn.setOnClickListener(mRefreshListener);
                setStatusImage(AnimaType.ERROR_NET);
                return;
            }
            // In each branch below, a null or empty strOperation falls back to a default string
            // for that type.
            setStatusImage(tp);
            switch (tp) {
                case CONTENT_NO:
                    if (TextUtils.isEmpty(strOperation)) {
                        mErrorOperate.setText(R.string.member_uws_error_no_context);
                    } else {
                        mErrorOperate.setText(strOperation);
                    }
                    // No-content is the only error screen without a retry button.
                    mSettingBtn.setVisibility(GONE);
                    break;
                case ERROR_NET:
                    if (TextUtils.isEmpty(strOperation)) {
                        mErrorOperate.setText(R.string.member_uws_error_net_connect_error);
                    } else {
                        mErrorOperate.setText(strOperation);
                    }
                    mSettingBtn.setVisibility(View.VISIBLE);
                    mSettingBtn.setText(R.string.member_uws_error_net_btn_reflash);
                    mSettingBtn.setOnClickListener(mRefreshListener);
                    break;
                default:
                    if (TextUtils.isEmpty(strOperation)) {
                        mErrorOperate.setText(R.string.member_uws_error_net_load_error);
                    } else {
                        mErrorOperate.setText(strOperation);
                    }
                    mSettingBtn.setVisibility(View.VISIBLE);
                    mSettingBtn.setText(R.string.member_uws_error_net_btn_reflash);
                    mSettingBtn.setOnClickListener(mRefreshListener);
                    break;
            }
        }
    }

    /**
     * Ignored while already loading, so repeated calls do not reset the layout; the progress bar
     * is not touched here.
     */
    public void startLoading() {
        if (isLoading()) {
            return;
        }
        setVisibility(VISIBLE);
        setFinishTag(false);
        setClickable(false);//设置正在加载的时候，不可点击
        if (bCustomLoadingFragment) {
            mCustomLodingFrameLayout.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(GONE);
            mLoadingLayout.setVisibility(GONE);
        } else {
            mCustomLodingFrameLayout.setVisibility(View.GONE);
            mErrorLayout.setVisibility(GONE);
            mLoadingLayout.setVisibility(VISIBLE);
        }

    }

    /**
     * Variant for web pages: it shows the progress bar instead of the built-in loading layout, and
     * setProgressWithAnim then advances the bar.
     */
    public void startH5Loading() {
        if (isLoading()) {
            return;
        }
        setVisibility(VISIBLE);
        setFinishTag(false);
        setClickable(false);//设置正在加载的时候，不可点击
        if (bCustomLoadingFragment) {
            mCustomLodingFrameLayout.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(GONE);
            mProgressBar.setVisibility(GONE);
            mLoadingLayout.setVisibility(GONE);
        } else {
            mCustomLodingFrameLayout.setVisibility(View.GONE);
            mErrorLayout.setVisibility(GONE);
            mLoadingLayout.setVisibility(GONE);
            mProgressBar.setVisibility(VISIBLE);
        }
    }

    /**
     * The finish flag lives in the view tag, not in a field.
     */
    private void setFinishTag(Boolean tag) {
        setTag(tag);
    }

    /**
     * 设置应用内进度条
     *
     * @param processValue 进度值
     */
    public void setProgressWithAnim(int processValue) {
        // Any progress update switches from the built-in loading layout to the progress bar.
        if (mLoadingLayout.getVisibility() == View.VISIBLE) {
            mLoadingLayout.setVisibility(View.GONE);
        }
        if (mProgressBar.getVisibility() == View.GONE) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        // Values below 10 are raised to 10, so for example 3 is drawn as 10.
        if (processValue < 10) {
            processValue = 10;
        }
        // Only a value of exactly 100 hides the bar, and the progress is still applied afterwards;
        // values above 100 leave the bar visible.
        if (processValue == 100) {
            mProgressBar.setVisibility(View.GONE);
        }
        mProgressBar.setProgress(processValue, true);
    }

    /**
     * Turns on the connectivity-based success check in the plain endLoading.
     */
    public void setUseNetUnConnectCheck(boolean useNetUnConnectCheck) {
        isUseNetUnConnectCheck = useNetUnConnectCheck;
    }
}
