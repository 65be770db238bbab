/*
 * Drives a daily sign-in screen: it builds a month calendar grid, loads sign info through
 * SignViewModel and lets the user sign for the day. onCreate binds the views and, once the consent
 * check passes (at once or through the observed CTA LiveData), onCreatePassCta runs initData,
 * which shows cached sign info for a logged-in user and then requests fresh data. A tap on the
 * sign button goes through reqSign to sign. The sign result either updates the balance, calendar,
 * button and activity result, or sends the error to a captcha page, a dialog, a new sign-in or a
 * toast. A passed captcha comes back through MyHandler, which stores the captcha result and calls
 * reqSign again. The fields mCurDate, mCurUserName and its MD5 tie the network calls to the sign
 * records cached by CreditSpHelper.
 */
package com.platform.usercenter.credits.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.button.SingleButtonWrap;
import com.garberex.appcompat.contextutil.COUIContextUtil;
import com.garberex.appcompat.darkmode.COUIDarkModeUtil;
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.google.gson.Gson;
import com.platform.usercenter.credits.CreditAppStarter;
import com.platform.usercenter.credits.R;
import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.credits.UcCreditDispatcherManager;
import com.platform.usercenter.credits.core.base.CreditBaseActivity;
import com.platform.usercenter.credits.data.response.GetDailySignInfoData;
import com.platform.usercenter.credits.data.response.GetFlipDialogData;
import com.platform.usercenter.credits.data.response.LinkDataCredit;
import com.platform.usercenter.credits.data.response.UserSignData;
import com.platform.usercenter.credits.sdk.CreditConstant;
import com.platform.usercenter.credits.ui.adapter.CreditsSignGuideAdapter;
import com.platform.usercenter.credits.ui.adapter.RecyclerViewGridAdapter;
import com.platform.usercenter.credits.ui.vm.SignViewModel;
import com.platform.usercenter.credits.util.AccountHelper;
import com.platform.usercenter.credits.util.CreditLayoutGridUtil;
import com.platform.usercenter.credits.util.CreditSpHelper;
import com.platform.usercenter.credits.util.CreditToast;
import com.platform.usercenter.credits.util.CreditsHelper;
import com.platform.usercenter.credits.util.StatisticsHelper;
import com.platform.usercenter.credits.widget.CustomGridView;
import com.platform.usercenter.credits.widget.HeadZoomScrollView;
import com.platform.usercenter.mcbasic.mvvm.Resource;
import com.platform.usercenter.mctools.algorithm.MD5Util;
import com.platform.usercenter.mctools.datastructure.CollectionsUtils;
import com.platform.usercenter.mctools.handler.McWeakHandler;
import com.platform.usercenter.mctools.handler.WeakHandlerHelper;
import com.platform.usercenter.mctools.json.JsonUtil;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.net.NetInfoHelper;
import com.platform.usercenter.mctools.thread.BackgroundExecutor;
import com.platform.usercenter.mctools.ui.CustomToast;
import com.platform.usercenter.member.captcha.CaptchaPageResponse;
import com.platform.usercenter.sdk.captcha.UCVerifyCaptcha;
import com.platform.usercenter.support.util.TranslucentBarUtil;
import com.platform.usercenter.support.widget.MwsLoadingErrorView;
import com.platform.usercenter.tech_support.visit.annotation.VisitPage;
import com.platform.usercenter.ucrouter.LinkInfo;
import com.platform.usercenter.ucrouter.LinkInfoHelp;
import com.platform.usercenter.ucrouter.proxy.LinkDataAccount;

import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 积分签到页面
 */
@VisitPage(desc = "sdk签到页", pid = "credit_sdk_sign_page")
public class CreditSignMainActivity extends CreditBaseActivity implements View.OnClickListener {
    /**
     * Log tag used by the flip-dialog path; other log lines use their own tags.
     */
    private static final String TAG = "CreditSignMainActivity";

    private COUIRecyclerView mNearRecyclerView;
    private MwsLoadingErrorView mErrorLoadingView;
    private RecyclerViewGridAdapter mRecyclerGridAdapter;
    /**
     * Cells of the calendar grid in display order: weekday headers, then leading blanks, then one
     * cell per day of the month. initCalendar rebuilds it in place, and the same list is handed to
     * the grid adapter when the adapter is built.
     */
    private List<SignEntity> mCreditList = new ArrayList<>();
    /**
     * Credit of the next sign, copied from the last refreshView. setActivityResult reports it
     * whenever the result code is not 0.
     */
    private int mCurSignCredit = 0;
    private COUIButton mSignBtn;
    private TextView mSignTipTV;
    private TextView mSignStatus;
    private TextView mCurDateTV;
    private HeadZoomScrollView mContent;
    private TextView mSignTotal;
    private TextView mSignTotalText;
    /**
     * Day of month of the date last used by initCalendar. The adapter receives it only when it is
     * built in initData.
     */
    private int mCurDay;
    private TextView mSignAnim;
    /**
     * Last code passed to setActivityResult: 0 at start, 1 after a sign succeeds here, and 2 when
     * the server says today is already signed and no result was set before.
     */
    private int mSignResult = 0;
    private MenuItem mRightMenu;
    private CustomGridView mCreditsGuideView;
    private TextView mMoreReward;
    private AlertDialog mLoadingDialog;
    /**
     * Account name of the current user, or empty when none is known. When it is empty,
     * saveSignInfo and saveSignStatus write nothing.
     */
    private String mCurUserName = "";
    /**
     * MD5 of the user name. It is the key of the cached sign records read and written through
     * CreditSpHelper.
     */
    private String mCurUserNameMd5 = "";
    /**
     * Captcha verification result sent with the next userSign call, null otherwise. It is set by
     * MyHandler and cleared when that call answers.
     */
    private String mProviderResult = null;
    /**
     * Millisecond time of mCurDate, taken when a sign starts. It stays 0 when no server date is
     * known, and saveSignStatus then skips the cache update.
     */
    private long mCurTime = 0;
    /**
     * Server time from the last refreshView, null until the first data arrives. The info and sign
     * requests use it, and send 0 while it is null.
     */
    private Date mCurDate;
    /**
     * Handler given to the captcha dialog so that its result reaches MyHandler, which receives
     * this activity as its outer argument.
     */
    private McWeakHandler<CreditSignMainActivity> mWeakHandler = WeakHandlerHelper.getWeakHandler(this, new MyHandler());
    /**
     * Set once a valid flip-dialog payload arrives, so this activity instance never asks for it
     * again, whether or not the dialog was shown.
     */
    private boolean misShowFlipDialog = false;
    private SignViewModel signViewModel;

    /**
     * True when the region-changed dialog was shown in onCreate. The logged-in path of initData
     * then skips the flip dialog, so the two dialogs are not stacked.
     */
    public boolean misShowRegionChanged = false;

    /**
     * 日历中每一格的数据。
     */
    public static class SignEntity {
        /**
         * Cell text: a weekday name for header cells, an empty string for leading blanks, or the
         * day number as a string.
         */
        private String date = "";
        /**
         * 1 when the day is among the signed days given to initCalendar, otherwise 0.
         */
        private int isSigned = 0;

        public String getDate() {
            return date;
        }

        public int getIsSigned() {
            return isSigned;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setIsSigned(int isSigned) {
            this.isSigned = isSigned;
        }
    }

    /**
     * Static, so it holds no reference to the activity. The activity arrives as outer, and a null
     * outer means it is gone, so the message is dropped.
     */
    private static class MyHandler implements WeakHandlerHelper.IHandler<CreditSignMainActivity> {

        @Override
        public void handleMessage(Message msg, CreditSignMainActivity outer) {
            if (outer == null) {
                return;
            }

            // The captcha dialog's message is the only one this handler accepts. Any other id is
            // ignored, and a failed check does nothing.
            if (msg.what == UCVerifyCaptcha.MSG_WHAT_UC_CAPTCHA_CALLBACK) {
                UCVerifyCaptcha.UCCaptchaVerifyResult verifyResult = (UCVerifyCaptcha.UCCaptchaVerifyResult) msg.obj;
                if (verifyResult != null) {
                    if (verifyResult.success) {
                        // The captcha result is stored before reqSign, so the sign request that
                        // follows carries it.
                        outer.mProviderResult = verifyResult.result;
                        outer.reqSign();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base-class flag is set before super.onCreate so it is already in place during base
        // creation. The scroll listener reads it again later.
        super.mIsNeedRedrawTranslucentBar = true;
        super.onCreate(savedInstanceState);
        // Runs before initData so that misShowRegionChanged is known when initData decides whether
        // to fetch the flip dialog.
        showRegionChangedReminder();
        signViewModel = new ViewModelProvider(this).get(SignViewModel.class);
        McLogUtil.i("credit 2.3.4.0", "CreditSignMainActivity onCreate");
        setContentView(R.layout.credits_activity_credits_sign);
        // Views are bound here because initData, reached later through onCreatePassCta, writes to
        // them straight away.
        initView();
        RelativeLayout layout = findViewById(R.id.container);
        super.setToolBar(true, layout, layout);
        mToolbar.setTitle(getString(R.string.credit_signin_label));
        mToolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.credits_actionbar_back_white);
        mErrorLoadingView = findViewById(R.id.credits_error_loading_view);
        mToolbar.getNavigationIcon().setTint(ContextCompat.getColor(this, android.R.color.white));
        // A CTA status of 0 means consent is still pending. The observed dialog result then
        // decides: 0 finishes the activity and any other value continues. Any other status
        // continues directly.
        if (UcCreditDispatcherManager.getInstance().getCtaStatus(this) == 0){
            UcCreditDispatcherManager.getInstance().showCtaView(this).observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer o) {
                    if (o==0){
                        finish();
                    }else {
                        onCreatePassCta();
                    }
                }
            });
        }else {
            onCreatePassCta();
        }
    }
    /**
     * Continues creation after consent: it initialises the starter, loads the page data and logs
     * the page event. Nothing here runs if consent is refused.
     */
    public void onCreatePassCta(){
        CreditAppStarter.initPassCta();
        initData();
        StatisticsHelper.onEvent(StatisticsHelper.CODE_53101, getSelfContext());
    }
    private void SetContentScrollListener() {
        // Converts the scroll offset into a fraction of the app bar height. The totals hide past
        // half, and the toolbar turns opaque past 0.9.
        mContent.setOnScrollListener(new HeadZoomScrollView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                if (!mIsNeedRedrawTranslucentBar) {
                    return;
                }
                int height = mColorAppBarLayout.getMeasuredHeight();
                // The offset is clamped to 0..height, so overscroll cannot go negative or past 1.
                // For example, with a height of 200 and t = 150 the percent is 0.75: the totals
                // are hidden but the toolbar stays transparent.
                float percent = (float) Math.min(Math.max(t, 0), height) / height;

                if (percent > 0.5) {
                    mSignTotal.setVisibility(View.INVISIBLE);
                    mSignTotalText.setVisibility(View.INVISIBLE);
                } else {
                    mSignTotal.setVisibility(View.VISIBLE);
                    mSignTotalText.setVisibility(View.VISIBLE);
                }
                setToolbarScroll(percent);
            }
        });
    }

    /**
     * Above 0.9 the app bar takes the card background. In day mode the status bar, back icon,
     * title and history icon also turn dark; in night mode they keep their colours. At or below
     * 0.9 every change is undone: the bar is transparent, the icons and title are white and the
     * status bar is light.
     */
    private void setToolbarScroll(float percent) {
        Window window = getWindow();
        if (percent > 0.9) {
            mColorAppBarLayout.setBackgroundColor(COUIContextUtil.getAttrColor(this, R.attr.couiColorBackgroundWithCard));
            if (!COUIDarkModeUtil.isNightMode(getSelfContext())) {
                TranslucentBarUtil.toStatusbarDark(window);
                mToolbar.getNavigationIcon().setTint(Color.BLACK);
                mToolbar.setTitleTextColor(Color.BLACK);
                if (mRightMenu != null && mRightMenu.getIcon() != null) {
                    mRightMenu.getIcon().setTint(Color.BLACK);
                }
            }
        } else {
            mColorAppBarLayout.setBackgroundColor(Color.TRANSPARENT);
            mToolbar.getNavigationIcon().setTint(Color.WHITE);
            mToolbar.setTitleTextColor(Color.WHITE);
            if (mRightMenu != null && mRightMenu.getIcon() != null) {
                mRightMenu.getIcon().setTint(Color.WHITE);
            }
            TranslucentBarUtil.toStatusbarLight(window);
        }
    }

    @Override
    protected void afterApplyWindowInsetsListener() {
        super.afterApplyWindowInsetsListener();
        TranslucentBarUtil.setStatusBarTextColor(getWindow(), false);
    }

    private void setContentPadding() {
        // Only horizontal padding comes from the layout grid; the top and bottom stay 0 so the
        // header image can reach the top.
        int padding = CreditLayoutGridUtil.getDefaultMarginPx(this);
        mContent.setPadding(padding, 0, padding, 0);
    }

    private void initView() {
        mSignBtn = findViewById(R.id.activity_credit_main_sign_btn);
        // The wrapper is built for its effect on the button, and no reference to it is kept.
        new SingleButtonWrap(mSignBtn, 0);
        mSignBtn.setOnClickListener(this);
        mSignBtn.setDrawableColor(COUIContextUtil.getAttrColor(this, R.attr.couiColorPrimary));
        mSignTipTV = findViewById(R.id.credits_sign_status_tips);
        mSignStatus = findViewById(R.id.credits_sign_status);

        mCurDateTV = findViewById(R.id.activity_credit_main_current_month);
        mContent = findViewById(R.id.activity_credit_main_content);
        mSignTotal = findViewById(R.id.credits_score);
        mSignTotalText = findViewById(R.id.credits_score_text);
        mSignAnim = findViewById(R.id.credites_add_anim);
        mCreditsGuideView = findViewById(R.id.credits_sign_guide);
        mMoreReward = findViewById(R.id.credit_more_reward);
        // One loading dialog is shared by reqSignInfo and sign. Cancelling it, for example with
        // back, finishes the activity, while a touch outside does not cancel it.
        mLoadingDialog = new COUIAlertDialogBuilder(this, R.style.COUIAlertDialog_Rotating).create();
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setTitle(R.string.credit_sdk_loading);
        mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });

        ImageView imageView = findViewById(R.id.image_header);
        // The header image is the view that the scroll view zooms on overscroll.
        mContent.setZoomView(imageView);

        setContentPadding();
        SetContentScrollListener();
    }

    private void initData() {
        // A result of 0 is set first, so the caller gets SIGN_RESULT 0 and SIGN_CREDIT 0 even if
        // the user leaves before anything loads.
        setActivityResult(0);
        // With a null date the grid shows the device's current month and no signed days, until
        // server data rebuilds it.
        initCalendar(null, null);
        mNearRecyclerView = findViewById(R.id.activity_credit_main_calendar);
        // Seven columns match the seven weekday headers, so each row holds one week.
        LinearLayoutManager mlayoutManager = new GridLayoutManager(this, 7);
        mlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mNearRecyclerView.setLayoutManager(mlayoutManager);
        mRecyclerGridAdapter = new RecyclerViewGridAdapter(this, mCreditList, mCurDay);
        mNearRecyclerView.setAdapter(mRecyclerGridAdapter);
        mNearRecyclerView.setOverScrollEnable(false);
        mNearRecyclerView.setNestedScrollingEnabled(false);
        // Posted so the scroll to the top runs after layout, when the content height is known.
        mContent.post(new Runnable() {
            @Override
            public void run() {
                mContent.fullScroll(View.FOCUS_UP);
            }
        });

        //是否已经登陆,如果已登陆,保存数据,否则拉取新数据
        if (AccountHelper.isLogin(this)) {
            // Cached sign info for this user is shown first; the network request at the end of
            // initData then refreshes it.
            AccountHelper.getAccountEntity(this, accountEntity -> {
                if (accountEntity != null && !TextUtils.isEmpty(accountEntity.userName)) {
                    mCurUserName = accountEntity.userName;
                    mCurUserNameMd5 = MD5Util.md5Hex(mCurUserName);
                }
                GetDailySignInfoData signInfoData = CreditSpHelper.getSignInfoResult(CreditSignMainActivity.this, mCurUserNameMd5);
                if (signInfoData != null) {
                    refreshView(signInfoData);
                }
                if (!misShowRegionChanged) {
                    getFlipDialogInfor();
                }
            });
        } else {
            // Logged-out state: placeholder balance, no status, the logged-out tip, the signed
            // image and only the guide part of older cached data.
            mSignTotal.setText("--");
            mSignTotalText.setText(getResources().getQuantityString(R.plurals.credit_balance_uint, 1, 1));
            mSignStatus.setText(null);
            mSignTipTV.setText(R.string.credit_sign_tips_unlogin);
            findViewById(R.id.credits_signed_img).setVisibility(View.VISIBLE);
            GetDailySignInfoData signInfoData = CreditSpHelper.getOldSignGuide(this);
            if (signInfoData != null) {
                refreshGuide(signInfoData);
            }
        }
        // Runs in both branches. reqSignInfo returns early without a token, so a logged-out user
        // sees only the placeholder state.
        reqSignInfo();
    }

    /**
     * Signs at once when a login and a token exist. Otherwise it asks for an account sign-in, and
     * on success it only reloads sign info and the flip dialog; the sign itself needs another tap.
     */
    @SuppressLint("HandlerLeak")
    private void reqSign() {
        if (AccountHelper.isLogin(this)) {
            String token = CreditsHelper.getToken(this);
            if (!TextUtils.isEmpty(token)) {
                sign(token);
                return;
            }
        }
        AccountHelper.reqSignInAccount(getSelfContext(), signinInfo -> {
            if (signinInfo != null && !TextUtils.isEmpty(signinInfo.authToken)) {
                mCurUserName = signinInfo.userName;
                if (mCurUserName != null) {
                    mCurUserNameMd5 = MD5Util.md5Hex(mCurUserName);
                }
                reqSignInfo();
                getFlipDialogInfor();
            }
        });
    }


    /**
     * Checks network, then token, before showing the loading dialog. A missing network gives a
     * toast, and a missing token returns silently. The dialog is shown only while the activity is
     * alive and is dismissed by the getDailySignInfoData observer.
     */
    private void reqSignInfo() {
        if (!NetInfoHelper.isConnectNet(this)) {
            Toast.makeText(this, R.string.credit_none_net, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(CreditsHelper.getToken(this))) {
            return;
        }
        if (getSelfContext() != null && !isFinishing()) {
            mLoadingDialog.show();
        }
        getDailySignInfoData();
    }


    /**
     * 生成日历数据: 一行星期名称, 第一行前面的空格, 然后是本月每一天。
     */
    private void initCalendar(Date curDate, List<Integer> days) {
        mCreditList.clear();
        Calendar mycal = Calendar.getInstance();
        // A null date keeps the Calendar at the device's current time.
        if (curDate != null) {
            mycal.setTime(curDate);
        }
        int daysInMonth = mycal.getActualMaximum(Calendar.DAY_OF_MONTH);
        mCurDay = mycal.get(Calendar.DAY_OF_MONTH);

        DateFormat format = new SimpleDateFormat("yyyy/MM", Locale.getDefault());
        mCurDateTV.setText(format.format(mycal.getTime()));
        // Moved to day 1 to learn which weekday the month starts on.
        mycal.set(Calendar.DAY_OF_MONTH, 1);
        int dayOfWeek = mycal.get(Calendar.DAY_OF_WEEK);
        int month = mycal.get(Calendar.MONTH);
        McLogUtil.i("UcCreditSdk", "dayOfWeek = " + dayOfWeek + ", month = " + (month + 1) + " . days = " + daysInMonth + ". mCurDay = " + mCurDay);

        String[] weekdays = getResources().getStringArray(R.array.week_simple);
        for (int i = 0; i < weekdays.length; i++) {
            SignEntity entity = new SignEntity();
            entity.setDate(weekdays[i]);
            mCreditList.add(entity);
        }
        // Calendar numbers Sunday as 1, so a month starting on a Wednesday (4) gets 3 blanks. With
        // 31 days the list then holds 7 + 3 + 31 = 41 cells.
        for (int i = 1; i < dayOfWeek; i++) {//第一排无日期的天
            SignEntity entity = new SignEntity();
            entity.setDate("");
            mCreditList.add(entity);
        }
        for (int i = 1; i <= daysInMonth; i++) {
            SignEntity entity = new SignEntity();
            entity.setDate(String.valueOf(i));
            if (days != null) {
                for (int j = 0; j < days.size(); j++) {
                    // The Integer is unboxed for the comparison. Duplicate days only set the flag
                    // again, and days outside 1..daysInMonth match no cell.
                    if (days.get(j) == i) {
                        entity.setIsSigned(1);
                    }
                }
            }
            mCreditList.add(entity);
        }
    }

    /**
     * A null input changes nothing. An empty signDesc hides the more-reward text. The rule grid
     * gets one column per rule, so all rules share a single row, and it is hidden when there are
     * no rules.
     */
    private void refreshGuide(GetDailySignInfoData data) {
        if (data == null) {
            return;
        }
        if (TextUtils.isEmpty(data.signDesc)) {
            mMoreReward.setVisibility(View.GONE);
        } else {
            mMoreReward.setVisibility(View.VISIBLE);
            mMoreReward.setText(data.signDesc);
        }

        List<GetDailySignInfoData.RuleEntity> list = data.ruleList;
        if (CollectionsUtils.isNullOrEmpty(list)) {
            mCreditsGuideView.setVisibility(View.GONE);
        } else {
            mCreditsGuideView.setVisibility(View.VISIBLE);
            mCreditsGuideView.setNumColumns(list.size());
            mCreditsGuideView.setAdapter(new CreditsSignGuideAdapter(this, list));
        }
    }

    /**
     * todayStatus 1 shows the signed state: an HTML tip with nextRoundCredit as both plural
     * quantity and argument, the signed image, "+N" primed for the animation and a disabled
     * button. Any other value shows the unsigned state with an enabled sign button.
     */
    private void refreshSignBtnStatus(int todayStatus, int signDays, int nextRoundCredit) {
        if (todayStatus == 1) {
            String value = getResources().getQuantityString(R.plurals.credit_sign_tip_signed, nextRoundCredit, nextRoundCredit);
            mSignTipTV.setText(Html.fromHtml(value));
            mSignStatus.setText(null);
            findViewById(R.id.credits_signed_img).setVisibility(View.VISIBLE);
            mSignAnim.setText("+" + nextRoundCredit);
            mSignBtn.setText(R.string.credit_signed_text);
            mSignBtn.setEnabled(false);
        } else {
            // The status tip picks its plural form from nextRoundCredit, and the number itself is
            // shown separately in mSignStatus.
            mSignTipTV.setText(getResources().getQuantityString(R.plurals.credit_sign_status_tip, nextRoundCredit));
            mSignStatus.setText(String.valueOf(nextRoundCredit));
            findViewById(R.id.credits_signed_img).setVisibility(View.INVISIBLE);
            mSignBtn.setText(R.string.credit_sign_in_text);
            mSignBtn.setEnabled(true);
            mSignBtn.setDrawableColor(COUIContextUtil.getAttrColor(this, R.attr.couiColorPrimary));
        }
    }

    //根据获取的数据刷新view
    private void refreshView(GetDailySignInfoData data) {
        if (data != null) {
            refreshGuide(data);
            mSignTotal.setText(String.valueOf(data.amount));
            // The balance is cast to int only to choose the plural form of the unit text.
            mSignTotalText.setText(getResources().getQuantityString(R.plurals.credit_balance_uint, (int) data.amount));
            mCurSignCredit = data.nextRoundCredit;
            // A 2 is reported only while no result was set, so a sign made in this session (result
            // 1) is not overwritten.
            if (data.todayStatus == 1 && mSignResult == 0) {
                setActivityResult(2);
            }
            // This server time becomes the reference date for later sign and info requests.
            mCurDate = new Date(data.currentTime);
            refreshSignBtnStatus(data.todayStatus, data.continuousTimes, data.nextRoundCredit);
            McLogUtil.i("UcCreditSdk", "cur date :" + mCurDate.toString());
            List<Long> dates = data.continuousDate;
            // The calendar is rebuilt only when signed dates exist; otherwise the grid keeps its
            // earlier cells. Only the day of month of each timestamp is kept, read in the device's
            // default time zone, so timestamps falling on the 3rd and 4th give days [3, 4].
            if (dates != null && dates.size() > 0) {
                Date date = new Date(dates.get(0).longValue());
                Calendar calendar = Calendar.getInstance();
                List<Integer> days = new ArrayList<>();
                for (int i = 0; i < dates.size(); i++) {
                    date.setTime(dates.get(i).longValue());
                    calendar.setTime(date);
                    days.add(calendar.get(Calendar.DATE));
                }
                // mCurDate, not the device clock, chooses the month shown.
                initCalendar(mCurDate, days);
                if (mCreditList.size() > 0) {
                    mRecyclerGridAdapter.updateAll(mCreditList, days);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The network is checked before the clicked view, so any click while offline only gives a
        // toast and a warning.
        if (!NetInfoHelper.isConnectNet(getSelfContext())) {
            CreditToast.showToast(this, R.string.credit_none_net);
            McLogUtil.w("UcCreditSdk", "CreditSignMainActivity onClick not ConnectNet");
            return;
        }
        if (v.getId() == R.id.activity_credit_main_sign_btn) {
            reqSign();
        }
    }

    /**
     * 签到逻辑
     * @param token
     */
    private void sign(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The server date is taken now, so saveSignStatus marks the day that was current when the
        // sign started; it is 0 if no server data arrived yet.
        mCurTime = mCurDate != null ? mCurDate.getTime() : 0;
        if (getSelfContext() != null && !isFinishing()) {
            mLoadingDialog.show();
        }
        // The title is switched after show because the same dialog first carries the loading title
        // from initView.
        mLoadingDialog.setTitle(R.string.credit_sign_in_loading);
        // The captcha result is null unless MyHandler stored one just before.
        LiveData<Resource<UserSignData>> result = signViewModel.userSign(mProviderResult);
        result.observe(this, new Observer<Resource<UserSignData>>() {
            @Override
            public void onChanged(Resource<UserSignData> userSignDataResource) {
                // mProviderResult is cleared so a captcha result is sent at most once. The local
                // sign status is written only for a successful sign.
                mProviderResult = null;
                if (Resource.isSuccessed(userSignDataResource.status) && userSignDataResource.data != null) {//成功,刷新数据
                    // The cache is updated before the views, so a reopened page shows today as
                    // signed even before fresh data arrives.
                    saveSignStatus(CreditSignMainActivity.this);
                    mSignTotal.setText(String.valueOf((userSignDataResource.data).creditBalance));
                    mSignTotalText.setText(getResources().getQuantityString(R.plurals.credit_balance_uint, (int) (userSignDataResource.data).creditBalance));
                    startAnim();
                    // Reports 1 together with mCurSignCredit, the credit from the last
                    // refreshView.
                    setActivityResult(1);
                    mRecyclerGridAdapter.signed();
                    refreshSignBtnStatus(1, (userSignDataResource.data).getContinuousTimes(), (userSignDataResource.data).getNextRoundCredit());
                    StatisticsHelper.onEvent(StatisticsHelper.CODE_53102, getSelfContext());
                } else if (Resource.isError(userSignDataResource.status)) {//签到失败
                    McLogUtil.w("UcCreditSdk", "userSign: error code:" + userSignDataResource.code + "  " + userSignDataResource.message);
                    int errorCode = userSignDataResource.code;
                    // On the sign limit the page is reloaded and the method returns at once; the
                    // reload's own observer dismisses the loading dialog.
                    if (errorCode == CreditConstant.RESULT_ERROR_SIGN_LIMIT) {
                        reqSignInfo();
                        return;
                    }
                    if (errorCode == CreditConstant.RESULT_ERROR_SIGN_CAPTCHA) {
                        UserSignData userSignData = userSignDataResource.data;
                        // The captcha page opens only when the response carries captcha HTML; the
                        // outcome returns to MyHandler.
                        if (userSignData != null && !TextUtils.isEmpty(userSignData.getCaptchaHtml())) {
                            CaptchaPageResponse response = userSignDataResource.data.getCaptchaResponse();
                            showVerifyCodePage(response);
                        }
                    } else if (errorCode == CreditConstant.RESULT_ERROR_SIGN_REGION_LIMITED || errorCode == CreditConstant.RESULT_ERROR_SIGN_TOTAL_REGION_LIMITED) {
                        showSignErrorDialog(userSignDataResource.message);
                    } else {
                        dealNetError(errorCode, userSignDataResource.message);
                    }
                }
                // Dismissing is skipped once the activity is destroyed, since the observer can
                // still fire then.
                if (!isDestroyed()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * The three account codes trigger a new sign-in, and a successful one reloads sign info on the
     * UI thread without retrying the sign. Any other code just shows the server message as a
     * toast.
     */
    protected void dealNetError(int errorCode, String msg) {
        if (errorCode == CreditConstant.SSO_USERID_NOT_EXISTS || errorCode == CreditConstant.SSO_TOKEN_NOT_EXIST || errorCode == CreditConstant.RESULT_ERROR_TOKEN_ERROR) {
            AccountHelper.reqSignInAccount(this, signinInfo -> {
                if (signinInfo != null && !TextUtils.isEmpty(signinInfo.authToken)) {
                    BackgroundExecutor.runOnUiThread(() -> reqSignInfo());
                }
            });
        } else {
            CreditToast.showToast(this, msg);
        }
    }

    private void getFlipDialogInfor() {
        // Once a valid payload has been seen, later calls return at once, for example when
        // reqSign's sign-in path calls this again.
        if (misShowFlipDialog) {
            return;
        }
        LiveData<Resource<GetFlipDialogData>> flipDialogDataResult = signViewModel.getSignPageFlipDialogData();
        flipDialogDataResult.observe(this,
                new Observer<Resource<GetFlipDialogData>>() {
                    @Override
                    public void onChanged(Resource<GetFlipDialogData> flipDialogDataResource) {
                        if (Resource.isSuccessed(flipDialogDataResource.status)) {//成功
                            final GetFlipDialogData signFlipDialogData;
                            try {
                                // The data is copied by a JSON round trip into a separate
                                // GetFlipDialogData. The same JSON text is what gets logged when
                                // the payload is invalid.
                                String errorJson = JsonUtil.toJson(flipDialogDataResource.data);
                                signFlipDialogData = JsonUtil.stringToClass(errorJson, GetFlipDialogData.class);
                                if (signFlipDialogData != null && !TextUtils.isEmpty(signFlipDialogData.ssoid) && !TextUtils.isEmpty(signFlipDialogData.id)) {
                                    // Set before the frequency check, so a payload that is not
                                    // shown still blocks further requests.
                                    misShowFlipDialog = true;
                                    String ssoid = signFlipDialogData.ssoid;
                                    String id = signFlipDialogData.id;
                                    int fixedPreDay = signFlipDialogData.fixedPreDay;
                                    int fixedTimes = signFlipDialogData.fixedTimes;
                                    long serverTime = signFlipDialogData.serverTime;
                                    long startTime = signFlipDialogData.startTime;
                                    long endTime = signFlipDialogData.endTime;
                                    String frequencyType = signFlipDialogData.frequencyType;
                                    // CreditSpHelper decides from the frequency fields and server
                                    // time whether this dialog is due, and records the showing;
                                    // the dialog opens only when it returns true.
                                    if (CreditSpHelper.isFlipDialogAndSaveTimes(CreditSignMainActivity.this, ssoid, id, fixedPreDay, fixedTimes, serverTime, startTime, endTime, frequencyType)) {
                                        showFlipDialog(signFlipDialogData.content, signFlipDialogData.buttonContent, signFlipDialogData.linkInfo);
                                    }
                                    // 清理旧的弹框标记数据
                                    BackgroundExecutor.runOnWorkThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs whether or not the dialog was shown, using the
                                            // payload's server time.
                                            CreditSpHelper.clearFlipDialog(getApplicationContext(), signFlipDialogData.serverTime);
                                        }
                                    });

                                } else {
                                    // A payload without ssoid or id is logged and reported, and
                                    // nothing is shown.
                                    McLogUtil.w(TAG, errorJson);
                                    StatisticsHelper.onFlipDialogError(errorJson);
                                }
                            } catch (Exception e) {
                                // Any failure while parsing or deciding is only logged.
                                McLogUtil.e(TAG, e);
                            }
                        } else if (Resource.isError(flipDialogDataResource.status)) {//失败
                            McLogUtil.w("UcCreditSdk", "getSignPageFlipDialogData: error code:" + flipDialogDataResource.code + "  " + flipDialogDataResource.message);
                        }
                    }
                });
    }

    /**
     * 去获取签到页信息
     */
    private void getDailySignInfoData() {
        // Sends 0 until a server date has been received.
        long date = mCurDate != null ? mCurDate.getTime() : 0;
        LiveData<Resource<GetDailySignInfoData>> result = signViewModel.getDailySignInfoData(date, mCurUserName);
        result.observe(this,
                new Observer<Resource<GetDailySignInfoData>>() {
                    @Override
                    public void onChanged(Resource<GetDailySignInfoData> getDailySignInfoDataResource) {
                        if (Resource.isSuccessed(getDailySignInfoDataResource.status)) {//成功,刷新数据
                            // The data is cached as Gson JSON before the views refresh.
                            saveSignInfo(getDailySignInfoDataResource.data, new Gson().toJson(getDailySignInfoDataResource.data), CreditSignMainActivity.this);
                            refreshView(getDailySignInfoDataResource.data);
                        } else if (Resource.isError(getDailySignInfoDataResource.status)) {//获取失败
                            McLogUtil.w("UcCreditSdk", "getDailySignInfoData: error code:" + getDailySignInfoDataResource.code + "  " + getDailySignInfoDataResource.message);
                            // On the package error the content is replaced by the error view. The
                            // toolbar turns dark to stay readable on it, and the history menu is
                            // hidden.
                            if (getDailySignInfoDataResource.code == CreditConstant.RESULT_ERROR_PKG_ERROR) {
                                mToolbar.setTitleTextColor(Color.BLACK);
                                mToolbar.getNavigationIcon().setTint(Color.BLACK);
                                mErrorLoadingView.endLoading(MwsLoadingErrorView.AnimaType.CONTENT_NO, getDailySignInfoDataResource.message);
                                mContent.setVisibility(View.GONE);
                                if (mRightMenu != null) {
                                    mRightMenu.setVisible(false);
                                }
                            } else {
                                // For any other error a toast appears only when the server sent a
                                // message.
                                if (!TextUtils.isEmpty(getDailySignInfoDataResource.message)) {
                                    CustomToast.showToast(CreditSignMainActivity.this, getDailySignInfoDataResource.message);
                                }
                            }
                        }
                        // Called on every emission, whatever its status.
                        mLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Writes nothing without a user name or data. When today is signed the day is also marked as
     * signed, and the JSON is always stored under the name's MD5 and the server time.
     */
    private void saveSignInfo(GetDailySignInfoData data, String jsonStr, Context context) {
        if (TextUtils.isEmpty(mCurUserName) || data == null) {
            return;
        }
        if (data.todayStatus == 1) {
            CreditSpHelper.setCurDateUserSignedStatus(context, data.currentTime, mCurUserNameMd5);
        }
        CreditSpHelper.setSignInfoResult(context, jsonStr, mCurUserNameMd5, data.currentTime);
    }

    /**
     * Patches the cached record after a sign: it marks the day, sets todayStatus to 1 and adds the
     * cached currentTime to continuousDate. It skips when there is no user name or mCurTime is 0,
     * and any exception is caught and logged so the view update in sign still runs.
     */
    private void saveSignStatus(Context context) {
        if (TextUtils.isEmpty(mCurUserName) || mCurTime == 0) {
            return;
        }
        try {
            CreditSpHelper.setCurDateUserSignedStatus(context, mCurTime, mCurUserNameMd5);
            GetDailySignInfoData signInfoResult = CreditSpHelper.getSignInfoResult(context, mCurUserNameMd5);
            if (signInfoResult != null) {
                signInfoResult.todayStatus = 1;
                signInfoResult.continuousDate.add(signInfoResult.currentTime);
                Gson gson = new Gson();
                CreditSpHelper.setSignInfoResult(context, gson.toJson(signInfoResult), mCurUserNameMd5, mCurTime);
            }
        } catch (Exception e) {
            McLogUtil.e("UcCreditSdk", e);
        }
    }

    /**
     * Codes: 0 nothing yet, 1 signed here, 2 already signed. SIGN_CREDIT is 0 for code 0 and
     * mCurSignCredit otherwise, so a sign with nextRoundCredit 5 reports SIGN_RESULT 1 and
     * SIGN_CREDIT 5.
     */
    private void setActivityResult(int result) {
        mSignResult = result;
        Intent resultIntent = new Intent();
        resultIntent.putExtra("SIGN_RESULT", result);
        resultIntent.putExtra("SIGN_CREDIT", result == 0 ? 0 : mCurSignCredit);
        setResult(RESULT_OK, resultIntent);
    }

    /**
     * Plays the "+N" text set by refreshSignBtnStatus, keeping it visible only while the fade-in
     * runs.
     */
    private void startAnim() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.credits_fade_in_fast);
        mSignAnim.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mSignAnim.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSignAnim.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Nothing is shown while finishing. The cancel button is always present, and the action button
     * only when buttonContent is non-empty. The message is prefixed with a line break.
     */
    private void showFlipDialog(String content, String buttonContent, final LinkDataCredit linkInfo) {
        if (!isFinishing()) {
            StatisticsHelper.FlipDialogView(this);
            COUIAlertDialogBuilder builder = (COUIAlertDialogBuilder) new COUIAlertDialogBuilder(this)
                    .setMessage("\n" + content)
                    .setNegativeButton(R.string.credit_tips_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            StatisticsHelper.FlipDialogCloseClick(CreditSignMainActivity.this);
                        }
                    });
            if (!TextUtils.isEmpty(buttonContent)) {
                builder.setPositiveButton(buttonContent, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        StatisticsHelper.FlipDialogBtnClick(CreditSignMainActivity.this);
                        LinkDataAccount linkDataAccount = LinkDataCredit.Credit2AccountData(linkInfo);
                        // This local LinkInfo shadows the parameter of the same name, which is
                        // used on the line before. The link opens only when it resolves.
                        LinkInfo linkInfo = LinkInfoHelp.getLinkInfoFromAccount(CreditSignMainActivity.this, linkDataAccount);
                        if (linkInfo != null) {
                            linkInfo.open(CreditSignMainActivity.this);
                        }
                    }
                });
            }
            builder.create().show();
        }
    }

    /**
     * 签到异常码  10104、10105
     */
    private void showSignErrorDialog(String message) {
        // An empty message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            Dialog signErrorDialog = new COUIAlertDialogBuilder(getSelfContext())
                    .setTitle(R.string.credit_abnormal_behavior)
                    .setMessage(message)
                    .setPositiveButton(R.string.credit_get_it, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            // The dialog is always built but shown only while the page is in the foreground.
            if (isForeGround()) {
                signErrorDialog.show();
            }
        }
    }

    /**
     * 弹出图形验证码
     */
    private void showVerifyCodePage(CaptchaPageResponse response) {
        // Needs a response with HTML. The dialog's result is posted to mWeakHandler.
        if (response != null && !TextUtils.isEmpty(response.html)) {
            UCVerifyCaptcha.getVerifyCaptcha().startCaptchaDialogActivity(this, mWeakHandler, response.dialogSize, response.html, true);
        }
    }

    /**
     * On the first run the current region is stored and nothing is shown. On a later run with a
     * different region the reminder is built, and the stored region changes only when the user
     * confirms, so the reminder shows again on each opening until then.
     */
    private void showRegionChangedReminder() {
        String cachedRegion = CreditSpHelper.getCurrentRegion(getSelfContext());
        String currRegion = ServiceManager.getInstance().getBuzRegion();
        if (TextUtils.isEmpty(cachedRegion)) {
            CreditSpHelper.setCurrentRegion(getSelfContext(), currRegion);
            return;
        }
        if (!TextUtils.equals(cachedRegion, currRegion)) {
            McLogUtil.i("UcCreditSdk", "cachedRegion:" + cachedRegion + "currRegion:" + currRegion);
            Dialog multiRegionDialog = new COUIAlertDialogBuilder(getSelfContext())
                    .setTitle(R.string.credit_changed_reminder)
                    .setMessage(R.string.credit_changed_reminder_msg)
                    .setPositiveButton(R.string.credit_get_it, (dialog, which) -> {
                        dialog.dismiss();
                        CreditSpHelper.setCurrentRegion(getSelfContext(), currRegion);
                        McLogUtil.i("UcCreditSdk", "save RegionChanged:" + currRegion);
                    }).create();
            if (isForeGround()) {
                // The flag is set only when the dialog actually shows, which is what makes
                // initData skip the flip dialog.
                misShowRegionChanged = true;
                multiRegionDialog.show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.credits_menu_credits_sign, menu);
        mRightMenu = menu.findItem(R.id.credits_history_menu);
        if (mRightMenu != null && mRightMenu.getIcon() != null) {
            // Tinted white to match the transparent header; setToolbarScroll recolours it while
            // scrolling.
            mRightMenu.getIcon().setTint(ContextCompat.getColor(this, android.R.color.white));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The history item opens SignRuleActivity, and home finishes the page. Both return false;
        // other items go to the base class.
        if (R.id.credits_history_menu == id) {
            SignRuleActivity.start(this);
            return false;
        } else if (android.R.id.home == id) {
            finish();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
