/*
 * Serves the "getCaptcha" call from a web page. handleJsApi fetches captcha HTML for the page's
 * processToken through a view model, and startCaptcha attaches a view-less VerifyCaptchaFragment
 * that runs the captcha. The fragment's result comes back through a fragment result listener into
 * handleCaptchaResult, which turns it into a JSON payload for the page's callback. All of this
 * needs the injection component to have been set up: the constructor fills mFactoryProvider only
 * in that case, and handleJsApi reports failure when it is not.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.jsapi.IJsApiCallback;
import com.heytap.webpro.jsapi.IJsApiFragment;
import com.heytap.webpro.jsapi.JsApiObject;
import com.heytap.webpro.score.SecurityExecutor;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.sdk.verifysystembasic.data.request.GetCaptchaHtml;
import com.platform.usercenter.sdk.verifysystembasic.di.VerifySystemAppInject;
import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent;
import com.platform.usercenter.sdk.verifysystembasic.observer.VerifyCaptchaObserver;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel;
import com.platform.usercenter.tools.log.UCLogUtil;

import javax.inject.Inject;
import javax.inject.Provider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers this executor under the method name "getCaptcha" for the "verify_sys" product.
 */
@JsApi(method = "getCaptcha", product = "verify_sys")
@SecurityExecutor(permissionType = 3, score = 20)
public class GetCaptchaExecutor extends BaseJsApiExecutor {

    private static final String TAG = "GetCaptchaExecutor";
    /**
     * The captcha fragment is added and looked up under this tag, so a new request can replace a
     * fragment left over from an earlier one.
     */
    private static final String VERIFY_CAPTCHA_FRAGMENT_TAG = "VERIFY_CAPTCHA_FRAGMENT_TAG";

    /**
     * Built in the constructor only when injection has been set up; its inject(this) call fills
     * mFactoryProvider.
     */
    VerifySystemBasicComponent mVerifySystemBasicComponent;
    /**
     * Supplies the factory for VerifySysBasicViewModel, and stays null if the constructor skipped
     * injection.
     */
    @Inject
    Provider<ViewModelProvider.Factory> mFactoryProvider;
    static final String GUARDER_VERIFICATION = "0";
    static final String GUARDER_BIND = "1";

    public GetCaptchaExecutor() {
        if (VerifySystemAppInject.Companion.getMHasInit()) {
            UCLogUtil.i(TAG, "mHastInit = false");
            mVerifySystemBasicComponent = VerifySystemAppInject.Companion.getInstance().provideVerifySystemBasicComponentFactory().create();
            mVerifySystemBasicComponent.inject(this);
        }
    }

    /**
     * Reads processToken and type from the call's JSON and observes the view model's captcha HTML
     * request. Statuses other than success and error are ignored, so the callback fires only when
     * the request reaches one of those two.
     */
    @Override
    protected void handleJsApi(IJsApiFragment iJsApiFragment, JsApiObject jsApiObject, IJsApiCallback iJsApiCallback) throws IllegalArgumentException {
        if (!VerifySystemAppInject.Companion.getMHasInit()) {
            invokeFailed(iJsApiCallback);
            return;
        }
        FragmentActivity fragmentActivity = iJsApiFragment.getActivity();
        // optString returns "" for a missing key, so a call without processToken sends an empty
        // token.
        JSONObject jSONObject = jsApiObject.asObject();
        String processToken = jSONObject.optString("processToken");
        // Scoped to the activity, so every call made from the same activity gets the same view
        // model instance.
        VerifySysBasicViewModel verifySysViewModel = ViewModelProviders.of(fragmentActivity, mFactoryProvider.get()).get(VerifySysBasicViewModel.class);
        String type = jSONObject.optString("type");
        // The activity is the lifecycle owner, so updates stop being delivered once it is
        // destroyed.
        verifySysViewModel.getCaptchaHtml(processToken).observe(fragmentActivity, captchaHtmlResource -> {
            if (Resource.isSuccessed(captchaHtmlResource.status)) {
                GetCaptchaHtml.Result captchaHtml = captchaHtmlResource.data;
                if (captchaHtml != null) {
                    startCaptcha(fragmentActivity, captchaHtml, iJsApiCallback, type);
                } else {
                    invokeFailed(iJsApiCallback);
                }
            } else if (Resource.isError(captchaHtmlResource.status)) {
                try {
                    JSONObject mInnerVerifyResultJson = new JSONObject();
                    mInnerVerifyResultJson.put("code", captchaHtmlResource.code);
                    mInnerVerifyResultJson.put("message", captchaHtmlResource.message);
                    invokeSuccess(iJsApiCallback, mInnerVerifyResultJson);
                } catch (JSONException exception) {
                    invokeFailed(iJsApiCallback);
                }
            }
        });
    }

    /**
     * Maps the fragment's string result to a payload. "captcha_fail" gives {"code":-999} and the
     * cancel marker gives {"code":-998}. Anything else must parse as a JSON object, which is kept
     * and extended with code 0, nextProcessToken from the HTML response, and captchaCode holding
     * the raw string. For example, the default "{}" yields code 0, the next token and captchaCode
     * "{}". A non-JSON result throws in the constructor and ends in invokeFailed.
     */
    private void handleCaptchaResult(GetCaptchaHtml.Result captchaHtml, IJsApiCallback iJsApiCallback, String type, String captchaResult, String scene, String packageName) {
        try {
            JSONObject mInnerVerifyResultJson = null;
            if ("captcha_fail".equals(captchaResult)) {
                mInnerVerifyResultJson = new JSONObject();
                mInnerVerifyResultJson.put("code", -999);
            } else if ("CAPTCHA_VERIFY_FAIL_REASON_CANCLE".equals(captchaResult)) {
                mInnerVerifyResultJson = new JSONObject();
                mInnerVerifyResultJson.put("code", -998);
            } else {
                mInnerVerifyResultJson = new JSONObject(captchaResult);
                mInnerVerifyResultJson.put("code", 0);
                mInnerVerifyResultJson.put("nextProcessToken", captchaHtml.getNextProcessToken());
                mInnerVerifyResultJson.put("captchaCode", captchaResult);
            }
            invokeSuccess(iJsApiCallback, mInnerVerifyResultJson);
        } catch (Exception exception) {
            invokeFailed(iJsApiCallback);
        }
    }

    private void startCaptcha(FragmentActivity fragmentActivity, GetCaptchaHtml.Result captchaHtml, IJsApiCallback iJsApiCallback, String type) {
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        Fragment fragmentTemp = fragmentManager.findFragmentByTag(VERIFY_CAPTCHA_FRAGMENT_TAG);
        // Removing the old fragment and adding the new one in a single transaction means the two
        // never both sit under the tag.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragmentTemp != null) {
            fragmentTransaction.remove(fragmentTemp);
        }
        Fragment verifyCaptchaFragment = VerifyCaptchaFragment.create(captchaHtml.getCaptchaHtml(), type);
        // The fragment is added without a container, so it has no view; the observer it creates in
        // onCreate starts the captcha.
        fragmentTransaction.add(verifyCaptchaFragment, VERIFY_CAPTCHA_FRAGMENT_TAG);
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state, but the change is not kept if that state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
        // The listener is bound to the new fragment as lifecycle owner, so it is dropped once that
        // fragment is destroyed.
        fragmentManager.setFragmentResultListener("verify_captcha_result", verifyCaptchaFragment, (requestKey, result) -> {
            // Falls back to "{}" when the bundle lacks the key; handleCaptchaResult then reports
            // success with code 0.
            String captchaResult = result.getString("verify_captcha_result", "{}");
            String scene = "";
            String packageName = "";
            Intent intent = fragmentActivity.getIntent();
            // Scene and package name come from the hosting activity's launch intent. Null or empty
            // extras become "", and with no intent both stay "".
            if (intent != null) {
                scene = fragmentActivity.getIntent().getStringExtra("KEY_SCENE_PARAM");
                if (TextUtils.isEmpty(scene)) {
                    scene = "";
                }
                packageName = fragmentActivity.getIntent().getStringExtra("KEY_PACKAGE_PARAM");
                if (TextUtils.isEmpty(packageName)) {
                    packageName = "";
                }
            }
            handleCaptchaResult(captchaHtml, iJsApiCallback, type, captchaResult, scene, packageName);
            // Removes the finished fragment so it does not stay attached to the activity.
            fragmentActivity.getSupportFragmentManager().beginTransaction().remove(verifyCaptchaFragment).commitAllowingStateLoss();
        });
    }

    /**
     * View-less fragment whose lifecycle hosts a VerifyCaptchaObserver; the HTML and type sit in
     * its arguments, which survive fragment recreation.
     */
    public static class VerifyCaptchaFragment extends Fragment {

        private static final String CAPTCHA_HTML = "CAPTCHA_HTML";
        private static final String CAPTCHA_TYPE = "CAPTCHA_TYPE";

        public static VerifyCaptchaFragment create(String captchaHtml, String type) {
            Bundle bundle = new Bundle();
            bundle.putString(CAPTCHA_HTML, captchaHtml);
            bundle.putString(CAPTCHA_TYPE, type);
            VerifyCaptchaFragment verifyCaptchaFragment = new VerifyCaptchaFragment();
            verifyCaptchaFragment.setArguments(bundle);
            return verifyCaptchaFragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Needs the arguments set by create; without them getArguments() returns null and this
            // line throws.
            String captchaHtml = getArguments().getString(CAPTCHA_HTML);
            VerifyCaptchaObserver verifyCaptchaObserver = new VerifyCaptchaObserver(this);
            // Adding the observer during onCreate lets it receive the lifecycle events that
            // follow, such as start and destroy.
            getLifecycle().addObserver(verifyCaptchaObserver);
            verifyCaptchaObserver.startCaptcha(captchaHtml);
        }
    }
}
