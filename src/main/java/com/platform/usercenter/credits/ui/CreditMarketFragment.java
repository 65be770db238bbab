/*
 * Web fragment for the market page, built on CreditWebExtFragment. dealParam picks the start URL
 * and records it, and onResume reloads only when the host has asked for it. The first resume after
 * a first-load start is skipped because the page has just loaded. The host's two flags are
 * one-shot: each is cleared as soon as it is acted on.
 */
package com.platform.usercenter.credits.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.platform.usercenter.credits.core.base.CreditWebExtFragment;
import com.platform.usercenter.credits.sdk.CreditConstant;
import com.platform.usercenter.credits.util.CreditJumpHelper;
import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * 积分商城: the Duiba market page, with its "duiba_app" JS interface. Without a url it opens the
 * market's home through the auto-login address, so the page knows the signed-in user.
 */
@Keep
public class CreditMarketFragment extends CreditWebExtFragment {
    /**
     * Set by the host activity: the next refresh goes back to the page first opened.
     */
    public boolean mIsLoadHomePage = false;
    /**
     * Set by the host activity: the page reloads when it comes back to the front.
     */
    public boolean mNeedResumeRefresh = false;
    private boolean mIsFirstLoad = false;

    public static CreditMarketFragment newInstance(Bundle bundle) {
        CreditMarketFragment fragment = new CreditMarketFragment();
        // A null bundle becomes an empty one, so dealParam always finds arguments when the
        // fragment is built this way.
        fragment.setArguments(bundle == null ? new Bundle() : bundle);
        return fragment;
    }

    @Override
    protected void dealParam() {
        super.dealParam();
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mIsFirstLoad = bundle.getBoolean(CreditConstant.EXTRA_KEY_IS_MARKET_FIRST_LOAD, false);
        // A non-empty mUrlString is kept. Only an empty one is replaced, and mOriUrl is then set
        // to match, so a later home-page refresh comes back to this address.
        if (TextUtils.isEmpty(mUrlString)) {
            mUrlString = CreditJumpHelper.getCreditsAutoLogin(requireContext(),
                    CreditJumpHelper.getCreditsMarketIndex(requireContext()));
            mOriUrl = mUrlString;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This resume follows the first load, so it only clears the flag. A pending refresh
        // request is left for the next resume.
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            return;
        }
        if (mNeedResumeRefresh && mWebView != null) {
            mNeedResumeRefresh = false;
            // With no original URL, the page is reloaded instead, and mIsLoadHomePage stays set
            // for a later resume.
            if (mIsLoadHomePage && !TextUtils.isEmpty(mOriUrl)) {
                mIsLoadHomePage = false;
                mWebView.loadUrl(mOriUrl);
            } else {
                mWebView.reload();
            }
        }
    }
}
