/*
 * Shows the sign-in rules page. After the same CTA status gate used by the market activity,
 * loadData requests the rule text for the origin package and renders it as HTML. The loading/error
 * view shows progress while the request runs, keeps the error code on failure, and reloads when
 * tapped.
 */
package com.platform.usercenter.credits.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.platform.usercenter.credits.CreditAppStarter;
import com.platform.usercenter.credits.R;
import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.credits.UcCreditDispatcherManager;
import com.platform.usercenter.credits.core.base.CreditBaseActivity;
import com.platform.usercenter.credits.data.request.GetSignRuleRequest;
import com.platform.usercenter.credits.respository.CreditRepository;
import com.platform.usercenter.credits.respository.ICreditRepository;
import com.platform.usercenter.credits.sdk.CreditConstant;
import com.platform.usercenter.credits.util.CreditToast;
import com.platform.usercenter.credits.util.ScreenUtil;
import com.platform.usercenter.mcbasic.mvvm.Resource;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.ui.Views;
import com.platform.usercenter.support.widget.MwsLoadingErrorView;
import com.platform.usercenter.tech_support.visit.UcVisitAgent;
import com.platform.usercenter.tech_support.visit.UcVisitConstant;
import com.platform.usercenter.tech_support.visit.annotation.VisitPage;

@VisitPage(desc = "签到规则页", pid = "credit_sign_rule")
public class SignRuleActivity extends CreditBaseActivity {
    private MwsLoadingErrorView mErrorView;
    private TextView mRules;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SignRuleActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UcVisitAgent.getInstance().setNextFromEventId(UcVisitConstant.KEY_BACK_EVENT);
    }

    /**
     * Created in onCreate before any path can reach loadData.
     */
    ICreditRepository creditRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sign_rule);

        ViewGroup scrollView = findViewById(R.id.scrollview);
        setToolBar(true, scrollView, scrollView);
        creditRepository = new CreditRepository();

        ViewCompat.setNestedScrollingEnabled(Views.findViewById(this, R.id.scrollview), true);
        mToolbar.setTitle(getString(R.string.credit_sign_rules));
        mRules = (TextView) Views.findViewById(this, R.id.rule);
        mErrorView = (MwsLoadingErrorView) Views.findViewById(this, R.id.error_view);
        // Tapping the error view repeats the request, which gives the user a retry after a
        // failure.
        mErrorView.setOnClickListener(v -> loadData());
        ScreenUtil.setContentViewWidthByGrid(this, Views.findViewById(this, R.id.scrollview));
        // A CTA status of 0 shows the CTA view. A result of 0 finishes the page, and any other
        // value loads the rules.
        if (UcCreditDispatcherManager.getInstance().getCtaStatus(this) == 0) {
            UcCreditDispatcherManager.getInstance().showCtaView(this).observe(this, integer -> {
                if (integer == 0) {
                    finish();
                } else {
                    onCreatePassCta();
                }
            });

        } else {
            onCreatePassCta();
        }
    }

    /**
     * Initialises the post-CTA state before the first request is made.
     */
    public void onCreatePassCta() {
        CreditAppStarter.initPassCta();
        loadData();
    }

    private void loadData() {
        // Loading starts before the request. Success hides the view, while an error ends loading
        // with the result code and leaves the view shown so it can be tapped.
        mErrorView.startLoading();
        String pkgName = ServiceManager.getInstance().getFromPkgName();
        GetSignRuleRequest signRequest = new GetSignRuleRequest(pkgName, "");
        creditRepository.getSignRule(signRequest).observe(this, resourceState -> {
            if (Resource.isSuccessed(resourceState.status)) {
                mErrorView.endLoading();
                mErrorView.setVisibility(View.GONE);
                // The rule text from the server is treated as HTML and converted into styled text.
                mRules.setText(Html.fromHtml(resourceState.data));
            } else if (Resource.isError(resourceState.status)) {
                McLogUtil.w("UcCreditSdk", "getSignRule error code:" + resourceState.code + "  " + resourceState.message);
                mErrorView.endLoading(resourceState.code);
                // A failed connection gets a local message instead of the server message.
                if (resourceState.code == CreditConstant.RESULT_NET_CONNECT_ERROR) {
                    CreditToast.showToast(this, getString(R.string.credit_conncet_failed));
                } else {
                    CreditToast.showToast(this, resourceState.message);
                }
            }
        });
    }
}
