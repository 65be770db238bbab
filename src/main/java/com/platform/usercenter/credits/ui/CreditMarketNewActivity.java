/*
 * Hosts the credit market fragment in a single container, behind a CTA status check and a
 * cross-domain user check. onCreate reads the origin info, adds lock-screen window flags when the
 * origin type calls for it, and pushes the activity onto a static stack shared by all instances.
 * It then either waits for the CTA view's result or calls passCta at once; passCta registers the
 * account-login receiver and calls crossUserInterceptor(true), which adds the fragment. A later
 * login broadcast calls crossUserInterceptor(false), which rebuilds the fragment only for a
 * cross-domain user. Activity results are forwarded to the attached fragments, and the setters
 * near the end write flags onto the fragment once it exists.
 */
package com.platform.usercenter.credits.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garberex.appcompat.contextutil.COUIContextUtil;
import com.heytap.usercenter.accountsdk.helper.Constants;
import com.heytap.usercenter.accountsdk.utils.UCAccountXor8Provider;
import com.heytap.webpro.theme.H5ThemeHelper;
import com.nearme.aidl.UserEntity;
import com.platform.usercenter.credits.CreditAppStarter;
import com.platform.usercenter.credits.R;
import com.platform.usercenter.credits.UcCreditDispatcherManager;
import com.platform.usercenter.credits.core.base.CreditBaseActivity;
import com.platform.usercenter.credits.sdk.CreditConstant;
import com.platform.usercenter.credits.ui.vm.ConfigViewModel;
import com.platform.usercenter.credits.util.CreditFromHelper;
import com.platform.usercenter.credits.util.CreditPkgUtil;
import com.platform.usercenter.credits.util.ScreenUtil;
import com.platform.usercenter.mctools.algorithm.Base64Helper;
import com.platform.usercenter.mctools.os.Version;
import com.platform.usercenter.mctools.ui.KeyboardUtils;
import com.platform.usercenter.tech_support.visit.UcVisitAgent;
import com.platform.usercenter.tech_support.visit.UcVisitConstant;
import com.platform.usercenter.tech_support.visit.annotation.VisitPage;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

@VisitPage(ignore = true)
public class CreditMarketNewActivity extends CreditBaseActivity {
    private static final String TAG = "CreditMarketNewActivity";
    public static int CREDIT_MARKET_REQUEST_CODE = 100;

    /**
     * Shared by every instance: each activity pushes itself in onCreate and removes itself in
     * onDestroy. It stays null until the first onCreate calls newActivityStack, and clearStack
     * only empties it without finishing any activity.
     */
    public static Stack<CreditMarketNewActivity> activityStack;
    public static void clearStack() {
        if (activityStack == null) {
            return;
        }
        activityStack.clear();
    }
    /** 来源信息 */
    protected HashMap<String, String> mFromInfo;
    /**
     * Null until firstLoadFragment runs, so setLoadHomePage and setNeedResumeRefresh do nothing
     * before then.
     */
    CreditMarketFragment marketFragment = null;
    public ConfigViewModel mConfigViewModel;
    private AccountChangedReceiver mAccountChangedReceiver;

    /**
     * A cross-domain user has any attached fragment removed and is shown the cross-domain view,
     * and any value that view emits reloads the fragment. Otherwise the fragment is loaded only
     * when isLoadFirst is true, so a login broadcast, which passes false, changes nothing for
     * other users.
     */
    private void crossUserInterceptor(boolean isLoadFirst) {
        if (UcCreditDispatcherManager.getInstance().isCrossDomainUser()) {
            if (marketFragment != null && marketFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(marketFragment).commitAllowingStateLoss();
            }
            // mFromInfo is set in onCreate before passCta can reach this method. isSameUser is
            // true only when the origin package equals this app's own package.
            boolean isSameUser = TextUtils.equals(getPackageName(), mFromInfo.get("KEY_FROM_PKG"));
            UcCreditDispatcherManager.getInstance().showCrossDomainUser(this, isSameUser)
                    .observe(this, integer -> firstLoadFragment());
        } else if (isLoadFirst) {
            firstLoadFragment();
        }
    }

    /**
     * Looks up the fragment under its tag first, so a fragment the FragmentManager restored after
     * recreation is reused rather than added a second time. commitAllowingStateLoss lets this run
     * from observer callbacks that may fire after the state has been saved.
     */
    private void firstLoadFragment() {
        marketFragment = (CreditMarketFragment) getSupportFragmentManager().findFragmentByTag("CreditMarketFragment");
        if(marketFragment == null) {
            marketFragment = CreditMarketFragment.newInstance(getIntent().getExtras());
        }
        if (!marketFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, marketFragment, "CreditMarketFragment").commitAllowingStateLoss();
        }
    }

    private static void newActivityStack() {
        if(activityStack == null) {
            activityStack = new Stack<>();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Hands the result to each non-null fragment the manager holds before the default
        // handling, so fragments receive results for requests that went through this activity.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling and records the back event as the source of the
        // next visited page.
        UcVisitAgent.getInstance().setNextFromEventId(UcVisitConstant.KEY_BACK_EVENT);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration to the H5 theme helper so that web content can follow theme
        // changes.
        H5ThemeHelper.notifyThemeChanged(this, newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The rotation setting is applied before super.onCreate so that it is in place before the
        // window is set up.
        ScreenUtil.setScreenRotate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        mConfigViewModel = new ViewModelProvider(this).get(ConfigViewModel.class);
        // mFromInfo supplies KEY_FROM_TYPE here and KEY_FROM_PKG later in crossUserInterceptor.
        mFromInfo = CreditFromHelper.getFromInfoAndRemoveOtherAppStack(this);

        boolean isLockScreen = CreditPkgUtil.isLockScreen(mFromInfo.get("KEY_FROM_TYPE"));
        if (isLockScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        newActivityStack();
        activityStack.push(this);
        // A CTA status of 0 means the CTA view must be shown first. If that view emits 0 the
        // activity finishes, and any other value continues through passCta.
        if (UcCreditDispatcherManager.getInstance().getCtaStatus(this) == 0) {
            UcCreditDispatcherManager.getInstance().showCtaView(this).observe(this, integer -> {
                if (integer == 0) {
                    finish();
                } else {
                    passCta();
                }
            });
        } else {
            passCta();
        }
        // Runs once, when the main queue first goes idle, and returning false removes the handler.
        // Background colour, the keyboard fix and the whitelist sync therefore wait until the
        // startup work is done.
        Looper.myQueue().addIdleHandler(() -> {
            getWindow().setBackgroundDrawable(new ColorDrawable(COUIContextUtil.getAttrColor(this, R.attr.couiColorBackgroundWithCard)));
            KeyboardUtils.fixAndroidBug5497(this);
            mConfigViewModel.syncWhiteList();
            return false;
        });
    }

    /**
     * Order matters: initPassCta runs first, then the receiver is registered before the fragment
     * loads, so a login arriving during the load still reaches crossUserInterceptor.
     */
    private void passCta() {
        CreditAppStarter.initPassCta();
        //注册监听帐号登录的广播
        registerAccountBroadcast();
        crossUserInterceptor(true);
    }


    @Override
    public void onDestroy() {
        if (activityStack != null) {
            activityStack.remove(this);
        }
        // The receiver may never have been registered, either because the CTA view finished the
        // activity or because registerAccountBroadcast returned early. The null check avoids
        // unregistering something that was never registered.
        if (mAccountChangedReceiver != null) {
            unregisterReceiver(mAccountChangedReceiver);
        }
        super.onDestroy();
    }



    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Holds the activity through a SoftReference, so the receiver does not keep it strongly
     * reachable. If the reference has been cleared, the broadcast is ignored.
     */
    static class AccountChangedReceiver extends BroadcastReceiver {
        private SoftReference<CreditMarketNewActivity> mReference;
        public AccountChangedReceiver(CreditMarketNewActivity activity) {
            mReference = new SoftReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Accepts the same two actions that registerAccountBroadcast puts in its filter.
            if (TextUtils.equals(intent.getAction(), "com.veldatia.action.receiver.account_login")
                    || TextUtils.equals(intent.getAction(), UCAccountXor8Provider.getProviderUsercenterAccountLoginComponentSafeXor8())) {

                String data = intent.getStringExtra(Constants.EXTRA_NAME_BROADCAST_ACTION_USERENTITY);
                // The user entity extra is Base64-encoded JSON. A decoded entity whose result
                // equals 30001004 ends handling, while a missing or empty extra goes on to the
                // fragment rebuild.
                if (!TextUtils.isEmpty(data)) {
                    String json = Base64Helper.base64Decode(data);
                    UserEntity fromUserEntity = UserEntity.fromGson(json);
                    if (fromUserEntity != null && fromUserEntity.getResult() == 30001004) {
                        return;
                    }
                }
                if (mReference != null && mReference.get() != null) {
                    // 帐号登录后，跨域时会重建fragment
                    mReference.get().crossUserInterceptor(false);
                }
            }
        }
    }

    public void setLoadHomePage(boolean mIsLoadHomePage) {
        if (null != marketFragment) {
            marketFragment.mIsLoadHomePage = mIsLoadHomePage;
        }
    }

    public void setNeedResumeRefresh(boolean needResumeRefresh) {
        if (null != marketFragment) {
            marketFragment.mNeedResumeRefresh = needResumeRefresh;
        }
    }

    /**
     * Returns without registering when the cross-user dispatcher is null, which leaves
     * mAccountChangedReceiver null for onDestroy. The permission from
     * CreditConstant.getComponentSafe restricts delivery to senders that hold it. When
     * Version.hasT() is true, the overload taking RECEIVER_EXPORTED is used.
     */
    private void registerAccountBroadcast() {
        if (UcCreditDispatcherManager.getInstance().mCrossUserDispatcher == null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.veldatia.action.receiver.account_login");
        filter.addAction(UCAccountXor8Provider.getProviderUsercenterAccountLoginComponentSafeXor8());
        mAccountChangedReceiver = new AccountChangedReceiver(this);
        if (Version.hasT()) {
            registerReceiver(mAccountChangedReceiver, filter, CreditConstant.getComponentSafe(), null, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mAccountChangedReceiver, filter, CreditConstant.getComponentSafe(), null);
        }
    }

}
