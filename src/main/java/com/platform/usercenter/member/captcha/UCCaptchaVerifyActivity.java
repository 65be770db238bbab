/*
 * Full-screen captcha page: it takes the caller's messenger and captcha html from the intent,
 * shows the view UCVerifyCaptcha builds, and reports one outcome (success with the verify result,
 * check failure, cancel or bad parameters) before finishing. Every exit goes through sendResult,
 * whose flag keeps a later back press or home key from reporting again.
 */
package com.platform.usercenter.member.captcha;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AppCompatActivity;

import com.platform.usercenter.sdk.captcha.UCVerifyCaptcha;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Captcha page: shows the captcha html that UCVerifyCaptcha hands over and sends the result back
 * through the caller's messenger (what = MSG_WHAT_UC_CAPTCHA_CALLBACK, obj = UCCaptchaVerifyResult), once.
 * This class shows the page full screen; UCCaptchaDialogActivity3 shows it in a dialog.
 */
public class UCCaptchaVerifyActivity extends AppCompatActivity implements UCVerifyCaptcha.UCCaptchaVerifyLisenter {

    private static final String TAG = "UCCaptchaVerifyActivity";

    @IntDef({0, 1})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CaptchaDialogType {
    }

    private Messenger mMessenger;
    /**
     * Set before the message goes out, so even a failed send counts and nothing is reported twice.
     */
    private boolean mResultSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMessenger = getIntent().getParcelableExtra(UCCaptchaConstants.KEY_EXTRA_CALLBACK_MESSENGER);
        String html = getIntent().getStringExtra(UCCaptchaConstants.KEY_EXTRA_CAPTCHA_HTML);
        // Without a messenger the failure cannot be delivered; sendResult then only finishes the
        // page.
        if (mMessenger == null || TextUtils.isEmpty(html)) {
            sendResult(false, UCCaptchaConstants.KEY_CAPTCHA_VERIFY_FAIL_REASON_PARAM_ERROR, null);
            return;
        }
        // a bottom sheet on a portrait screen, a centred dialog otherwise
        boolean portrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        initView(html, portrait ? 1 : 0);
    }

    protected void initView(String html, @CaptchaDialogType int dialogType) {
        // UCVerifyCaptcha calls back onVerifySuccess or onVerifyFail on this activity; a null view
        // is reported as a check failure and ends the page.
        View view = UCVerifyCaptcha.getVerifyCaptcha().getCaptchaView(this, html, ViewGroup.LayoutParams.MATCH_PARENT, this);
        if (view == null) {
            sendFailResult();
        } else {
            setContentView(view);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving by home or recents cancels only when the caller asked for it; otherwise the page
        // stays open in the background.
        if (getIntent().getBooleanExtra(UCCaptchaConstants.KEY_EXTRA_CAPTCHA_HOMEKEY_2_FINISH, false)) {
            sendCancelResult();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called; sendResult finishes the page itself after reporting the cancel.
        sendCancelResult();
    }

    @Override
    public void onVerifySuccess(String result) {
        sendSuccessResult(result);
    }

    @Override
    public void onVerifyFail() {
        sendFailResult();
    }

    public void sendSuccessResult(String result) {
        sendResult(true, null, result);
    }

    public void sendFailResult() {
        sendResult(false, UCCaptchaConstants.KEY_CAPTCHA_VERIFY_FAIL_REASON_CHECK_ERROR, null);
    }

    public void sendCancelResult() {
        sendResult(false, UCCaptchaConstants.KEY_CAPTCHA_VERIFY_FAIL_REASON_CANCLE, null);
    }

    /**
     * The result goes into a fresh Message; a RemoteException, e.g. when the caller's process has
     * died, is only logged. The page finishes on every call, even after a result has already been
     * sent.
     */
    private void sendResult(boolean success, String failReason, String result) {
        if (!mResultSent && mMessenger != null) {
            mResultSent = true;
            UCVerifyCaptcha.UCCaptchaVerifyResult verifyResult = new UCVerifyCaptcha.UCCaptchaVerifyResult();
            verifyResult.success = success;
            verifyResult.failReson = failReason;
            verifyResult.result = result;
            Message message = Message.obtain();
            message.what = UCVerifyCaptcha.MSG_WHAT_UC_CAPTCHA_CALLBACK;
            message.obj = verifyResult;
            try {
                mMessenger.send(message);
            } catch (RemoteException e) {
                Log.e(TAG, "send result failed " + e.getMessage());
            }
        }
        if (!isFinishing()) {
            finish();
        }
    }
}
