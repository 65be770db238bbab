/*
 * Host contract for privacy consent: a status that is read at once, and a LiveData answer from the
 * host's own prompt on the given activity.
 */
package com.platform.usercenter.credits;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * Host's privacy (CTA) interface: status 0 means not yet agreed, and the page asks through
 * showCtaView, whose value 1 lets it go on.
 */
@Keep
public interface UcCreditCtaDispatcher {
    int getCtaStatus(Context context);

    /**
     * Callers observe the returned LiveData; the host decides when a value arrives.
     */
    LiveData<Integer> showCtaView(FragmentActivity activity);
}
