/*
 * Intercepts WebView chrome callbacks so that an H5 face-verification page, as recognised by
 * WBH5FaceVerifySDK, gets camera access through the hosting fragment's permission flow.
 * onShowFileChooser, openFileChooser and onPermissionRequest store the callback, params or
 * permission request in fields and ask the fragment for camera permission. enterOldModeFaceVerify
 * and enterTrtcFaceVerify then read those stored fields, so they only do useful work after the
 * matching callback has run. On API 21 and above, choosers that are not recognised go to the
 * parent client; below API 21 they are ignored. JavaScript confirm dialogs are accepted without
 * being shown.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysBasicWebExtFragment;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.uws.view.UwsWebExtFragment;
import com.platform.usercenter.uws.view.web_client.UwsWebViewChromeClient;

public class H5FaceVerifyWebChromeClient extends UwsWebViewChromeClient {
    private VerifySysBasicWebExtFragment fragment;
    private static final String TAG = "H5FaceWebChromeClient";
    /**
     * 腾讯 API 21以下
     */
    private ValueCallback<Uri> uploadMsg;

    private String acceptType;
    /**
     * 腾讯 API 21及以上
     */
    private ValueCallback<Uri[]> filePathCallback;
    private WebView webView;
    private FileChooserParams fileChooserParams;
    /**
     * 腾讯 h5刷脸相机授权
     */
    private PermissionRequest request;

    public H5FaceVerifyWebChromeClient(@NonNull UwsWebExtFragment fragment) {
        super(fragment);
        // The cast requires the fragment to be a VerifySysBasicWebExtFragment; any other
        // UwsWebExtFragment throws ClassCastException here.
        this.fragment = (VerifySysBasicWebExtFragment) fragment;
    }

    /**
     * 腾讯h5刷脸回调
     * 启动wb h5刷脸相机
     */
    public boolean enterOldModeFaceVerify(boolean granted) {
        UCLogUtil.d(TAG, "enterOldFaceVerify");
        // A true flag selects the pre-API 21 path, using uploadMsg and acceptType from
        // openFileChooser. False selects the path using webView, filePathCallback and
        // fileChooserParams from onShowFileChooser. Either way, false is returned when the SDK
        // call reports that it did not start recording.
        if (granted) {
            // API 21以下的处理
            if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg, acceptType,
                    fragment.requireActivity())) {
                return true;
            }
        } else {
            // API 21及以上的处理
            if (WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView, filePathCallback,
                    fragment.requireActivity(), fileChooserParams)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 腾讯h5 trtc刷脸事件回调
     */
    public void enterTrtcFaceVerify() {
        UCLogUtil.d(TAG, "enterTrtcFaceVerify");
        // There are three cases. A stored request with an origin is granted only when the SDK
        // recognises that origin. A null request means no permission request was captured, so the
        // page steps back in history if it can. A request with a null origin does nothing.
        if (request != null && request.getOrigin() != null) {
            UCLogUtil.d(TAG, "enterTrtcFaceVerify getOrigin()!=null");
            // 相机授权成功
            if (WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(request.getOrigin().toString())) {
                UCLogUtil.d(TAG, "enterTrtcFaceVerify 授权成功");
                // Grants every resource the page asked for, not a subset.
                request.grant(request.getResources());
                request.getOrigin();
            } else {
                UCLogUtil.d(TAG, "enterTrtcFaceVerify 授权成识别");
            }
        } else if (request == null) {
            UCLogUtil.d(TAG, "enterTrtcFaceVerify request==null");
            // 相机授权取消，返回上一级
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            }
        }
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        // Confirms at once without showing any dialog; returning true tells WebView that the
        // dialog was handled.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // 需要系统授权
        // 腾讯h5刷脸回调
        if (request != null && request.getOrigin() != null && WBH5FaceVerifySDK.getInstance()
                .isTencentH5FaceVerify(request.getOrigin().toString())) {
            UCLogUtil.d(TAG, "onPermissionRequest 发起腾讯 h5 刷脸的相机授权");
            this.request = request;
            if (fragment != null) {
                fragment.requestCameraPermission(true, false);
            }
        }
    }

    /**
     * 腾讯h5刷脸回调 sdk21以上
     * 启动wb h5刷脸相机
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // fileChooserParams 可判断是打开系统相机文件还是三方h5刷脸css
        if (fileChooserParams == null || fileChooserParams.getAcceptTypes() == null || fileChooserParams.getAcceptTypes().length <=
                0) {
            UCLogUtil.d(TAG, "onShowFileChooser-------acceptType=" + null);
        } else {
            UCLogUtil.d(TAG, "onShowFileChooser-------acceptType=" + fileChooserParams.getAcceptTypes()[0]);
        }
        // Params are kept only for recognised face-verify choosers. Other choosers are handed to
        // the parent client.
        if (WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(webView, fileChooserParams, null)) {
            // 腾讯h5刷脸 API 21及以上使用
            this.webView=webView;
            this.filePathCallback = filePathCallback;
            this.fileChooserParams = fileChooserParams;
            WBH5FaceVerifySDK.getInstance().setUploadCallbackAboveL(filePathCallback);
            // 腾讯 h5 刷脸 摄像头权限
            if (fragment != null) {
                fragment.requestCameraPermission(false, false);
            }
            // Returning true keeps WebView waiting on filePathCallback, which is now stored in
            // this client and handed to the SDK.
            return true;
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /**
     * 腾讯h5刷脸回调 API 21以下
     * 腾讯会传过来一个参数acceptType
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        UCLogUtil.d(TAG, "openFileChooser-------acceptType=" + acceptType);
        // Passing only acceptType lets the SDK decide from it alone. When it is not recognised,
        // nothing is stored and uploadMsg is left untouched.
        if (WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(null, null, acceptType)) {
            this.uploadMsg = uploadMsg;
            this.acceptType = acceptType;
            // 腾讯h5刷脸 API 21以下使用
            WBH5FaceVerifySDK.getInstance().setUploadMessage(uploadMsg);
            // 腾讯 h5 刷脸 摄像头权限
            if (fragment != null) {
                fragment.requestCameraPermission(false, true);
            }
        }
    }
}
