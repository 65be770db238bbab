/*
 * Host contract for the cross-user check: a direct boolean query, and a LiveData<Boolean> answer
 * from a step the host runs on the given activity with an isChina flag.
 */
package com.platform.usercenter.credits;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * 跨多用户接口
 */
@Keep
public interface UcCreditCrossUserDispatcher {
    boolean isCrossDomainUser();

    LiveData<Boolean> showCrossDomainUser(FragmentActivity activity, boolean isChina);
}
