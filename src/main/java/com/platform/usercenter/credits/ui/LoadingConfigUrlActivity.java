/*
 * Shows a rotating loading dialog and requests the server config. On a non-empty success, it looks
 * up a cached URL by the caller's url_type extra and deep-links to it along with the incoming
 * extras. Error and empty-success results instead show a toast or log, and every result except
 * loading dismisses the dialog and finishes the activity. openActivity is the entry point that
 * places url_type in the intent.
 */
package com.platform.usercenter.credits.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.platform.usercenter.credits.R;
import com.platform.usercenter.credits.sdk.CreditConstant;
import com.platform.usercenter.credits.sdk.CreditNetWrapper;
import com.platform.usercenter.credits.util.CreditJumpHelper;
import com.platform.usercenter.credits.util.CreditSpHelper;
import com.platform.usercenter.credits.util.CreditToast;
import com.platform.usercenter.mcbasic.mvvm.Resource;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.support.dialog.RotatingDialogHelper;
import com.platform.usercenter.tech_support.visit.annotation.VisitPage;

/**
 * 请求服务端配置后，按url_type读取缓存地址并跳转
 */
@VisitPage(ignore = true)
public class LoadingConfigUrlActivity extends AppCompatActivity {
    private static final String TAG = "LoadingConfigUrlActivity";

    /**
     * Extra key that selects which cached config URL to open.
     */
    private static final String URL_TYPE = "url_type";
    private AlertDialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestCreditHistoryUrl();
    }

    /**
     * Returns silently when there is no url_type. Otherwise it runs only after the config request
     * has succeeded and reads the URL for that type from the config cache.
     */
    private void jumpToUrl() {
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra(URL_TYPE))) {
            return;
        }
        String urlDescType = getIntent().getStringExtra(URL_TYPE);

        String url = CreditSpHelper.getConfigCacheUrl(LoadingConfigUrlActivity.this, urlDescType);
        if (TextUtils.isEmpty(url)) {
            // An empty cache entry shows a toast containing the ERROR_SDK_NO_CONFIG_URL code, and
            // no jump is made.
            CreditToast.showToast(this, getString(R.string.credit_sdk_error_tip, String.valueOf(CreditConstant.ERROR_SDK_NO_CONFIG_URL)));
            McLogUtil.e(TAG, "url is null, rulType:" + urlDescType);
        } else {
            Bundle bundle = new Bundle();
            if (getIntent() != null && getIntent().getExtras() != null) {
                bundle.putAll(getIntent().getExtras());
            }
            // The cached URL is put after the incoming extras, so it overrides any "url" the
            // caller passed.
            bundle.putString("url", url);
            CreditJumpHelper.deeplinkUserCentMarker(this, bundle);
        }
    }

    /**
     * 启动当前页面，传入地址类型URL_TYPE
     *
     * @param activity
     * @param urlDescType
     * @param bundle
     */
    public static void openActivity(Context activity, String urlDescType, Bundle bundle) {
        // url_type is set before the bundle is merged, so a bundle that carries its own url_type
        // replaces the argument.
        Intent intent = new Intent();
        intent.putExtra(URL_TYPE, urlDescType);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClass(activity, LoadingConfigUrlActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 显示加载框并请求服务端配置
     */
    private void requestCreditHistoryUrl() {
        // The dialog is shown before the request, and each terminal branch below dismisses it.
        mDialog = new COUIAlertDialogBuilder(this, R.style.COUIAlertDialog_Rotating).show();
        RotatingDialogHelper.setRotatingDialog(mDialog, getString(R.string.credit_sdk_loading));

        // A success with empty data closes the dialog and finishes the activity without jumping.
        new CreditNetWrapper().getServerConfig().observe(this, resourceState -> {
            // Loading states leave the dialog on screen and do nothing else.
            if (Resource.isLoading(resourceState.status)) {
            } else if (Resource.isSuccessed(resourceState.status) && !TextUtils.isEmpty(resourceState.data)) {
                mDialog.dismiss();
                jumpToUrl();
                finish();
            } else if (Resource.isError(resourceState.status)) {
                // An error logs the code and message, then shows the server message as a toast.
                McLogUtil.e("UcCreditSdk", "getConfigUrl:" + resourceState.code + " ," + resourceState.message);
                mDialog.dismiss();
                CreditToast.showToast(this, resourceState.message);
                finish();
            } else if (Resource.isSuccessed(resourceState.status)) {
                McLogUtil.e(TAG, "getConfigUrl: empty data");
                mDialog.dismiss();
                finish();
            }
        });
    }
}
