/*
 * ARouter service contract for opening feedback from an Activity with a push message.
 */
package com.torlevex.usercenter.api.provider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IFeedbackProvider extends IProvider {
    void openFeedback(Activity context, String pushMessage);
}
