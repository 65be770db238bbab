/*
 * Forwards to the credit market: builds a bundle whose url is the instructions URL, merges the
 * incoming extras into it, opens the market activity and finishes at once. Because putAll runs
 * after putString, an incoming "url" extra replaces the instructions URL.
 */
package com.platform.usercenter.credits.ui;

import android.os.Bundle;

import com.platform.usercenter.credits.UCCreditAgent;
import com.platform.usercenter.credits.core.base.CreditBaseActivity;
import com.platform.usercenter.credits.util.CreditFromHelper;
import com.platform.usercenter.credits.util.CreditJumpHelper;

/**
 * 积分说明页
 */
@Deprecated
public class CreditsInstructionsActivity extends CreditBaseActivity {
    private static final String TAG = "CreditsInstructionsActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreditFromHelper.getFromInfoAndRemoveOtherAppStack(this);

        String instructionsUrl = CreditJumpHelper.getInstructionsUrl(this);
        Bundle bundle = new Bundle();
        bundle.putString("url", instructionsUrl);
        if (getIntent() != null && getIntent().getExtras() != null) {
            bundle.putAll(getIntent().getExtras());
        }
        UCCreditAgent.startCreditMarketActivity(this, bundle);
        finish();
    }
}
