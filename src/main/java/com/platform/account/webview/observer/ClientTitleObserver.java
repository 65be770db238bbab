/*
 * Styles the toolbar, status bar and navigation bar of a web page hosted in a fragment, driven by
 * title events sent by the page's script. A Builder collects the views and flags. The constructor
 * registers the object on the fragment lifecycle and runs initToolBarType, which hooks web view
 * scrolling to the divider fade and the immersive background fade, then lays out the bar.
 * setClientTitleEvent sends each event through updateActionBar, which either applies status bar
 * colors at once or stores the event for setLastStatusBarEvent. After onDestroy, events are
 * ignored.
 */
package com.platform.account.webview.observer;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.garberex.appcompat.contextutil.COUIContextUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.heytap.webpro.theme.H5ThemeHelper;
import com.platform.account.webview.R;
import com.platform.account.webview.event.JSSetClientTitleEvent;
import com.platform.account.webview.util.AccountLogUtil;
import com.platform.account.webview.util.NavigationUtils;
import com.platform.account.webview.util.ReflectUtil;
import com.platform.account.webview.util.TintUtil;
import com.platform.account.webview.util.TranslucentBarUtil;
import com.platform.account.webview.webview.AccountWebView;

import java.lang.ref.SoftReference;

/**
 * 动态更新 ToolBar
 */


public class ClientTitleObserver extends BaseObserver {

    private static final String TAG = "ClientTitleObserver";

    /**
     * Callbacks for the navigation icon: onClose is bound while the close icon shows, and onBack
     * is bound when the original back arrow is restored.
     */
    public interface IClientTitleAction {

        void onClose();

        void onBack();
    }


    /**
     * Set only when updateActionBar defers the status bar settings; setLastStatusBarEvent applies
     * it once and then clears it.
     */
    private JSSetClientTitleEvent lastStatusBarEvent; // 缓存上一次脚本设置状态栏颜色的数据

    private final Toolbar mToolbar;
    private final Activity mActivity;
    private final AppBarLayout mColorAppBarLayout;
    private Fragment mFragment;
    private final boolean mCanGoBack;
    private final View mToolbarDivider;
    private ViewGroup mContentLayout;
    private IClientTitleAction mClientTitleAction;
    /**
     * Layout mode: 0 leaves the bar untouched, 1 hides it, 2 is a normal bar with content below
     * it, 3 is immersive with a scroll-driven background, and 4 is transparent immersive. An event
     * with a nonzero toolbarType replaces it.
     */
    private int mToolBarType = 2;
    /**
     * Navigation icon the toolbar had at setup, kept so that setBack can restore it after a close
     * icon or a null icon was set.
     */
    private Drawable mOriginBackArrow;
    /**
     * Title given to the builder. When it is non-empty it is set on the first global layout, and
     * it stops script titles from being used in setTitleText.
     */
    private String mUrlHtTitle;
    /**
     * Last alpha, from 0 to 255, computed from scrolling in mode 3; setToolBarType reuses it when
     * it reapplies mode 3.
     */
    private int mNewToolbarAlpha;
    private final AccountWebView mWebView;
    private boolean mIsPanel;

    /**
     * Registration comes first so that onDestroy is delivered. The fragment must already be
     * attached, because its activity is read here once and initToolBarType uses its window right
     * away.
     */
    private ClientTitleObserver(Builder builder) {
        this.mFragment = builder.mFragment;
        mFragment.getLifecycle().addObserver(this);
        mActivity = mFragment.getActivity();
        this.mToolbar = builder.mToolbar;
        this.mColorAppBarLayout = builder.mColorAppBarLayout;
        this.mWebView = builder.mWebView;
        this.mCanGoBack = builder.mCanGoBack;
        this.mUrlHtTitle = builder.mUrlHtTitle;
        this.mToolbarDivider = builder.mToolBarDivider;
        this.mIsPanel = builder.mIsPanel;
        this.mToolBarType = builder.mToolBarType;
        this.mContentLayout = builder.mContentLayout;
        this.mClientTitleAction = builder.mClientTitleAction;
        initToolBarType();
    }


    /**
     * Fades the divider in over roughly the first 500 pixels of scroll. The percent is scrollY
     * times 0.2, so scrollY 250 gives 50 and an alpha of 0.5. Values outside 0 to 100 are skipped,
     * so negative or large scrolls leave the last alpha in place.
     */
    private void changeDivide(int scrollY) {
        int toolbarDivideAlpha = (int) (scrollY * 0.2);
        if (toolbarDivideAlpha < 0 || toolbarDivideAlpha > 100) {
            return;
        }
        mToolbarDivider.setAlpha(toolbarDivideAlpha / 100f);
    }

    private void changeToolbarByScroll(int toolBarType, int scrollY) {
        // 仅沉浸式(3)随滚动改变背景透明度
        if (toolBarType != 3) {
            return;
        }
        // Alpha is scrollY clamped to 0..height, taken as a fraction of the app bar height and
        // scaled to 255. With height 200 and scrollY 100 it is 127, and any scroll of 200 or more
        // gives full opacity.
        int toolbarHeight = mColorAppBarLayout.getMeasuredHeight();
        mNewToolbarAlpha = (int) ((Math.min(Math.max(scrollY, 0), toolbarHeight) / (float) toolbarHeight) * 255);
        // The background must be a ColorDrawable for this cast; its RGB is kept and only the alpha
        // is replaced.
        int currentColor = ((ColorDrawable) mColorAppBarLayout.getBackground()).getColor();
        mColorAppBarLayout.setBackgroundColor(Color.argb(mNewToolbarAlpha, Color.red(currentColor), Color.green(currentColor), Color.blue(currentColor)));
    }


    private void initToolBarType() {
        // Status bar text follows the theme even when there is no toolbar; everything after this
        // line needs the toolbar.
        TranslucentBarUtil.setStatusBarTextColor(mActivity.getWindow(), H5ThemeHelper.getDarkLightStatus(mActivity));
        if (mToolbar == null) {
            return;
        }
        // Captured before any icon change so that setBack can bring it back.
        mOriginBackArrow = mToolbar.getNavigationIcon();
        if (mActivity instanceof AppCompatActivity) {
            // Pages that cannot go back start without a navigation icon.
            if (!mCanGoBack) {
                mToolbar.setNavigationIcon(null);
            }
            // Every web view scroll drives the divider fade and, only in mode 3, the background
            // fade.
            mWebView.setOnScrollListener((x, y, oldx, oldy) -> {
                changeDivide(y);
                changeToolbarByScroll(mToolBarType, y);
            });
            // The listener removes itself after the first layout and sets mUrlHtTitle then.
            mColorAppBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new TitleGlobalLayoutListener(this));
        } else {
            AccountLogUtil.e(TAG, "UcWebExtFragment's container mActivity must be AppCompatActivity");
        }
        // Runs even outside an AppCompatActivity, laying out the bar for the builder's type.
        setToolBarType();
        NavigationUtils.scrollPageNoNeedPadding(mActivity);
    }


    /**
     * With isCloseIcon set, the close drawable is shown and bound to onClose. Otherwise the saved
     * back arrow comes back, tinted with the theme's primary label color and bound to onBack. If
     * neither case applies, the current icon and listener stay.
     */
    private void setBack(JSSetClientTitleEvent statusBarEvent) {
        if (statusBarEvent.isCloseIcon) {
            mToolbar.setNavigationIcon(R.drawable.ac_back_close);
            mToolbar.setNavigationOnClickListener(v -> {
                if (mClientTitleAction != null) {
                    mClientTitleAction.onClose();
                }
            });
        } else if (mOriginBackArrow != null) {
            mOriginBackArrow.setTint(COUIContextUtil.getAttrColor(mFragment.requireContext(), R.attr.couiColorLabelPrimary));
            mToolbar.setNavigationIcon(mOriginBackArrow);
            mToolbar.setNavigationOnClickListener(v -> {
                if (mClientTitleAction != null) {
                    mClientTitleAction.onBack();
                }
            });
        }
        // A leading '#' is added when missing, which rewrites the event field in place, before the
        // color is parsed. A bad color is only logged, so the later steps still run.
        if (!TextUtils.isEmpty(statusBarEvent.backColor)) {
            if (!statusBarEvent.backColor.startsWith("#")) {
                statusBarEvent.backColor = "#" + statusBarEvent.backColor;
            }
            try {
                TintUtil.tintDrawable(mToolbar.getNavigationIcon(), Color.parseColor(statusBarEvent.backColor));
            } catch (Exception e) {
                AccountLogUtil.e(TAG, "setBack backColor error! " + e.getMessage());
            }
        }
        // This paints the app bar. In mode 3 it is also the color whose RGB the scroll fade keeps.
        if (!TextUtils.isEmpty(statusBarEvent.toolBarBackColor)) {
            if (!statusBarEvent.toolBarBackColor.startsWith("#")) {
                statusBarEvent.toolBarBackColor = "#" + statusBarEvent.toolBarBackColor;
            }
            try {
                mColorAppBarLayout.setBackgroundColor(Color.parseColor(statusBarEvent.toolBarBackColor));
            } catch (Exception e) {
                AccountLogUtil.e(TAG, "setBack error! " + e.getMessage());

            }
        }

    }

    /**
     * The window's navigation bar color changes only when the event names one.
     */
    private void setBottomNavigateBarColor(JSSetClientTitleEvent statusBarEvent, AppCompatActivity context) {
        if (!TextUtils.isEmpty(statusBarEvent.navigationBarColor)) {
            if (!statusBarEvent.navigationBarColor.startsWith("#")) {
                statusBarEvent.navigationBarColor = "#" + statusBarEvent.navigationBarColor;
            }
            try {
                context.getWindow().setNavigationBarColor(Color.parseColor(statusBarEvent.navigationBarColor));
            } catch (Exception e) {
                AccountLogUtil.e(TAG, "setBottomNavigateBarColor failed! " + e.getMessage());
            }

        }
    }


    /**
     * With padding, the app bar is measured with unspecified specs (0, 0) so that its height is
     * known even before layout, and the content is pushed down by that height. Without padding,
     * the content starts at the top, behind the bar.
     */
    private void setContainerPadding(boolean needPadding) {
        if (needPadding) {
            int statusBarHeight;
            mColorAppBarLayout.measure(0, 0);
            statusBarHeight = mColorAppBarLayout.getMeasuredHeight();
            mContentLayout.setPadding(0, statusBarHeight, 0, 0);
        } else {
            mContentLayout.setPadding(0, 0, 0, 0);
        }
    }


    /**
     * Runs after setBack, so it can remove the icon setBack just set. The icon goes when the page
     * asks for none or the web view cannot go back. The text back item shows only when the icon is
     * not requested.
     */
    private void setMenu(JSSetClientTitleEvent clientTitleEvent, MenuItem menuBack, MenuItem menuNext, Menu menu) {
        if (!clientTitleEvent.isNeedBackIcon || !mCanGoBack) {
            mToolbar.setNavigationIcon(null);
        }
        if (menuBack != null) {
            menuBack.setVisible(!clientTitleEvent.isNeedBackIcon);
            menuBack.setTitle(clientTitleEvent.backText);
        }
        setMenuItemNext(clientTitleEvent, menuNext, menu);
    }

    /**
     * The right item is always made visible first. rightIconID gives an icon tinted with
     * rightIconColor. Otherwise setMenuRightIcon picks an icon keyed by nextText, or falls back to
     * text.
     */
    private void setMenuItemNext(JSSetClientTitleEvent clientTitleEvent, MenuItem menuNext, Menu menu) {
        if (menuNext == null) {
            return;
        }
        menuNext.setVisible(true);
        if (!TextUtils.isEmpty(clientTitleEvent.rightIconID)) {
            menuNext.setIcon(JSSetClientTitleEvent.getRightIconResId(clientTitleEvent.rightIconID));
            if (TextUtils.isEmpty(clientTitleEvent.rightIconColor)) {
                return;
            }
            if (!clientTitleEvent.rightIconColor.startsWith("#")) {
                clientTitleEvent.rightIconColor = "#" + clientTitleEvent.rightIconColor;
            }
            try {
                TintUtil.tintDrawable(menuNext.getIcon(), Color.parseColor(clientTitleEvent.rightIconColor));
            } catch (Exception e) {
                AccountLogUtil.e(TAG, "setMenuItemNext error! " + e.getMessage());
            }
        } else {
            setMenuRightIcon(clientTitleEvent, menuNext, menu);
        }
    }

    private void setMenuRightIcon(JSSetClientTitleEvent statusBarEvent, MenuItem menuNext, Menu menu) {
        // With isNeedRightIcon set, nextText is used as the icon key rather than as a label.
        if (statusBarEvent.isNeedRightIcon) {
            menuNext.setIcon(JSSetClientTitleEvent.getRightIconResId(statusBarEvent.nextText));
            if (!TextUtils.isEmpty(statusBarEvent.rightIconColor)) {
                if (!statusBarEvent.rightIconColor.startsWith("#")) {
                    statusBarEvent.rightIconColor = "#" + statusBarEvent.rightIconColor;
                }
                try {
                    TintUtil.tintDrawable(menuNext.getIcon(), Color.parseColor(statusBarEvent.rightIconColor));
                } catch (Exception e) {
                    AccountLogUtil.e(TAG, "setMenuRightIcon error! " + e.getMessage());
                }
            }
        } else {
            setMenuTextColor(statusBarEvent, menuNext, menu);
        }
    }

    /**
     * menuTextColor wins over nextTextColor and gets "#" added when missing. The icon is always
     * cleared at the end so that the text shows.
     */
    private void setMenuTextColor(JSSetClientTitleEvent statusBarEvent, MenuItem menuNext, Menu menu) {
        if (!TextUtils.isEmpty(statusBarEvent.menuTextColor)) {
            // This branch titles the item found by R.id.menu_next in the given menu, not menuNext.
            MenuItem clickMenuNext = menu.findItem(R.id.menu_next);
            if (!statusBarEvent.menuTextColor.startsWith("#")) {
                statusBarEvent.menuTextColor = "#" + statusBarEvent.menuTextColor;
            }
            SpannableString s = new SpannableString(statusBarEvent.nextText);
            //设置菜单栏文字颜色
            s.setSpan(new ForegroundColorSpan(
                    Color.parseColor(statusBarEvent.menuTextColor)), 0, s.length(), 0);
            clickMenuNext.setTitle(s);
        } else if (TextUtils.isEmpty(statusBarEvent.nextTextColor)) {
            if (!TextUtils.isEmpty(statusBarEvent.nextText)) {
                menuNext.setTitle(statusBarEvent.nextText);
            } else {
                menuNext.setVisible(false);
            }

        } else {
            if (!statusBarEvent.nextTextColor.startsWith("#")) {
                statusBarEvent.nextTextColor = "#" + statusBarEvent.nextTextColor;
            }
            try {
                int color = Color.parseColor(statusBarEvent.nextTextColor);
                SpannableString s = new SpannableString(statusBarEvent.nextText);
                //设置菜单栏文字颜色
                s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
                menuNext.setTitle(s);
            } catch (Exception e) {
                AccountLogUtil.e(TAG, "setMenuTextColor error! " + e.getMessage());
            }
        }
        menuNext.setIcon(null);
    }

    /**
     * When titleColor is absent the title color falls back to the resource default, so an event
     * without it undoes an earlier custom color.
     */
    private void setStatusBarColor(AppCompatActivity activity, JSSetClientTitleEvent clientTitleEvent) {
        if (!TextUtils.isEmpty(clientTitleEvent.titleColor)) {
            if (!clientTitleEvent.titleColor.startsWith("#")) {
                clientTitleEvent.titleColor = "#" + clientTitleEvent.titleColor;
            }
            try {
                mToolbar.setTitleTextColor(Color.parseColor(clientTitleEvent.titleColor));
            } catch (Exception e) {
                AccountLogUtil.e(TAG, "setTitleTextColor failed! " + e.getMessage());
            }
        } else {
            mToolbar.setTitleTextColor(activity.getResources().getColor(R.color.ac_uws_toolbar_title_text_color));
        }
        // statusbarTint is checked for dark first; a value that matches neither leaves the text
        // color as it is.
        if (JSSetClientTitleEvent.statusbarToDark(clientTitleEvent.statusbarTint)) {
            TranslucentBarUtil.setStatusBarTextColor(activity.getWindow(), false);
        } else if (JSSetClientTitleEvent.statusbarToLight(clientTitleEvent.statusbarTint)) {
            TranslucentBarUtil.setStatusBarTextColor(activity.getWindow(), true);
        }
        // Any statusBarModel other than "light", including none, asks for dark mode, which
        // setStatusBarModel may still override.
        if (TextUtils.equals("light", clientTitleEvent.statusBarModel)) {
            setStatusBarModel(activity, true);
        } else {
            setStatusBarModel(activity, false);
        }
        // The status bar background changes only when a color is given; a color that fails to
        // parse is logged and skipped.
        if (!TextUtils.isEmpty(clientTitleEvent.statusBarBackColor)) {
            if (!clientTitleEvent.statusBarBackColor.startsWith("#")) {
                clientTitleEvent.statusBarBackColor = "#" + clientTitleEvent.statusBarBackColor;
            }
            try {
                activity.getWindow().setStatusBarColor(Color.parseColor(clientTitleEvent.statusBarBackColor));
            } catch (Exception e) {
                AccountLogUtil.e(TAG, "setStatusBarColor failed! " + e.getMessage());
            }
        }

    }

    /**
     * When the theme helper reports false, the status bar is made light whatever the page asks.
     * Only when it reports true does useLightMode choose between light and dark.
     */
    private void setStatusBarModel(AppCompatActivity scriptActivity, boolean useLightMode) {
        boolean darkLightStatus = H5ThemeHelper.getDarkLightStatus(scriptActivity);
        Window window = scriptActivity.getWindow();
        if (!darkLightStatus) {
            TranslucentBarUtil.toStatusbarLight(window);
        } else if (useLightMode) {
            TranslucentBarUtil.toStatusbarLight(window);
        } else {
            TranslucentBarUtil.toStatusbarDark(window);
        }
    }


    /**
     * Starts from the current title. The script title is used only when no builder title was
     * given, and hideToolbarTitle clears the title in every case. titleSize is parsed as a float,
     * so "18" gives 18.0, and passed by reflection to setTitleTextSize; a failure is only logged.
     */
    private void setTitleText(JSSetClientTitleEvent clientTitleEvent) {
        String title = mToolbar.getTitle().toString();
        if (TextUtils.isEmpty(mUrlHtTitle)
                && !TextUtils.isEmpty(clientTitleEvent.title)) {
            title = clientTitleEvent.title;
        }
        if (clientTitleEvent.hideToolbarTitle) {
            title = "";
        }
        mToolbar.setTitle(title);
        if (!TextUtils.isEmpty(clientTitleEvent.titleSize)) {
            try {
                float titleSize = Float.parseFloat(clientTitleEvent.titleSize);
                ReflectUtil.invokeMethod(mToolbar, "setTitleTextSize", new Class[]{Float.class}, new Object[]{titleSize});
            } catch (Exception e) {
                AccountLogUtil.e(TAG, "setTitleText failed! " + e.getMessage());
            }
        }
    }

    /**
     * Order matters here: setBack runs, then setMenu, which may remove its icon, then
     * setToolBarType for a possibly new mode. A nonzero type lasts for later calls; for example,
     * type 3 makes scrolling fade the bar. Status bar colors are stored instead of applied when
     * the caller asks for that or the fragment is gone. The navigation bar color is applied in
     * both cases.
     */
    private void updateActionBar(AppCompatActivity scriptActivity, JSSetClientTitleEvent clientTitleEvent, MenuItem menuBack, MenuItem menuNext, Menu menu, boolean notApplyStatusBarSetting) {
        // 0 表示沿用当前类型
        if (clientTitleEvent.toolbarType != 0) {
            mToolBarType = clientTitleEvent.toolbarType;
        }
        setTitleText(clientTitleEvent);
        setBack(clientTitleEvent);
        setMenu(clientTitleEvent, menuBack, menuNext, menu);
        setToolBarType();
        mToolbarDivider.setBackgroundColor(ContextCompat.getColor(scriptActivity, R.color.coui_color_divider));
        // Reruns the same NavigationUtils call that initToolBarType makes.
        if (clientTitleEvent.isImmerseNavigation) {
            NavigationUtils.scrollPageNoNeedPadding(scriptActivity);
        }
        if (mFragment == null || notApplyStatusBarSetting) {
            lastStatusBarEvent = clientTitleEvent;
        } else {
            setStatusBarColor(scriptActivity, clientTitleEvent);
        }
        setBottomNavigateBarColor(clientTitleEvent, scriptActivity);
    }

    /**
     * Clearing the scroll listener stops the web view calling into this object. Nulling mFragment
     * makes later setClientTitleEvent and setLastStatusBarEvent calls return early.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        mWebView.setOnScrollListener(null);
        super.onDestroy(owner);
        mFragment = null;
    }

    /**
     * Entry point for each script title event. It does nothing for a null event, after onDestroy,
     * outside an AppCompatActivity, or without a toolbar.
     */
    public void setClientTitleEvent(JSSetClientTitleEvent event, Menu menu, MenuItem menuBack, MenuItem menuNext, boolean notApplyStatusBarSetting) {
        if (event == null) {
            return;
        }
        if (mFragment == null) {
            return;
        }
        if (!(mFragment.getActivity() instanceof AppCompatActivity)) {
            AccountLogUtil.e(TAG, "activity of web must be AppCompatActivity");
            return;
        }
        AppCompatActivity scriptActivity = (AppCompatActivity) mFragment.getActivity();
        if (mToolbar == null) {
            return;
        }
        updateActionBar(scriptActivity, event, menuBack, menuNext, menu, notApplyStatusBarSetting);
    }

    /**
     * Applies the deferred status bar settings once and clears them, so a second call does nothing
     * until another event is deferred. The toolbar argument is only checked for null.
     */
    public void setLastStatusBarEvent(Toolbar toolbar) {
        if (mFragment == null) {
            return;
        }
        if (mFragment.getActivity() != null) {
            if (toolbar == null) {
                return;
            }
            if (lastStatusBarEvent != null) {
                setStatusBarColor((AppCompatActivity) mFragment.getActivity(), lastStatusBarEvent);
                lastStatusBarEvent = null;
            }
        }
    }

    /**
     * Mode 0 and unknown values change nothing. Only mode 2 pads the content below the bar; modes
     * 1, 3 and 4 leave the content at the top. Visible modes pad the bar by the status bar height,
     * except a panel in mode 2, which uses the uc_10_dp dimension.
     */
    public void setToolBarType() {
        if (mColorAppBarLayout == null) {
            return;
        }
        if (0 == mToolBarType) {
            return;
        }

        if (1 == mToolBarType) {
            // 隐藏标题栏
            mColorAppBarLayout.setVisibility(View.GONE);
            setContainerPadding(false);
            // Records whether the status bar text was light before generateTranslucentBar, and
            // restores light text afterwards if it was.
            boolean lastTextColor = TranslucentBarUtil.isStatusBarTextColorLight(mActivity.getWindow());
            TranslucentBarUtil.generateTranslucentBar(mActivity);
            if (lastTextColor) {
                TranslucentBarUtil.setStatusBarTextColor(mActivity.getWindow(), true);
            }
        } else if (2 == mToolBarType) {
            // 普通标题栏，内容区下移
            TranslucentBarUtil.generateTranslucentBar(mActivity);
            boolean darkLightStatus = H5ThemeHelper.getDarkLightStatus(mActivity);
            TranslucentBarUtil.setStatusBarTextColor(mActivity.getWindow(), darkLightStatus);
            int statusBarHeight = TranslucentBarUtil.getStatusBarHeight(mActivity);
            if (mIsPanel) {
                mColorAppBarLayout.setPadding(0, (int) mActivity.getResources().
                        getDimension(R.dimen.uc_10_dp), 0, 0);
            } else {
                mColorAppBarLayout.setPadding(0, statusBarHeight, 0, 0);
            }
            mColorAppBarLayout.setVisibility(View.VISIBLE);
            setContainerPadding(true);

        } else if (3 == mToolBarType) {
            // 沉浸式，背景透明度随滚动变化
            TranslucentBarUtil.generateTranslucentBar(mActivity);
            mColorAppBarLayout.setVisibility(View.VISIBLE);
            int statusBarHeight = TranslucentBarUtil.getStatusBarHeight(mActivity);
            mColorAppBarLayout.setPadding(0, statusBarHeight, 0, 0);
            // Reapplies the last scroll alpha, so switching to mode 3 keeps the fade level reached
            // so far; before any scroll this is 0, which is fully transparent.
            int currentColor = ((ColorDrawable) mColorAppBarLayout.getBackground()).getColor();
            //根据透明度设置颜色
            mColorAppBarLayout.setBackgroundColor(Color.argb(mNewToolbarAlpha, Color.red(currentColor), Color.green(currentColor), Color.blue(currentColor)));
            setContainerPadding(false);
        } else if (4 == mToolBarType) {
            // 透明沉浸属性，不上移内容展示区
            TranslucentBarUtil.generateTranslucentBar(mActivity);
            mColorAppBarLayout.setVisibility(View.VISIBLE);
            int statusBarHeight = TranslucentBarUtil.getStatusBarHeight(mActivity);
            mColorAppBarLayout.setPadding(0, statusBarHeight, 0, 0);
            mColorAppBarLayout.setBackgroundColor(mActivity.getResources().getColor(android.R.color.transparent));
            setContainerPadding(false);
        }
    }

    /**
     * Static and holding only a soft reference, so the pending listener does not keep the observer
     * strongly reachable. Once the reference is cleared, callbacks return without doing anything.
     */
    private static class TitleGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        SoftReference<ClientTitleObserver> mSoftReference;

        public TitleGlobalLayoutListener(ClientTitleObserver observer) {
            mSoftReference = new SoftReference<>(observer);
        }

        @Override
        public void onGlobalLayout() {
            if (mSoftReference == null || mSoftReference.get() == null) {
                return;
            }

            // Removed on the first callback, so the builder title is set only once and later
            // script titles are not overwritten by it.
            mSoftReference.get().mColorAppBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            if (!TextUtils.isEmpty(mSoftReference.get().mUrlHtTitle)) {
                mSoftReference.get().mToolbar.setTitle(mSoftReference.get().mUrlHtTitle);
            }
        }
    }

    /**
     * build registers the observer and lays out the bar at once, so the views it uses must be set
     * before then. The toolbar type defaults to 2, the normal bar.
     */
    public static class Builder {
        private Fragment mFragment;
        private Toolbar mToolbar;
        private AppBarLayout mColorAppBarLayout;
        private AccountWebView mWebView;
        private boolean mCanGoBack;
        private View mToolBarDivider;
        private ViewGroup mContentLayout;
        private IClientTitleAction mClientTitleAction;
        private String mUrlHtTitle;
        private int mToolBarType = 2;
        private boolean mIsPanel;

        public Builder(Fragment fragment) {
            mFragment = fragment;
        }

        public ClientTitleObserver build() {
            return new ClientTitleObserver(this);
        }

        public Builder setCanGoBack(boolean canGoBack) {
            mCanGoBack = canGoBack;
            return this;
        }

        public Builder setClientTitleAction(IClientTitleAction clientTitleAction) {
            mClientTitleAction = clientTitleAction;
            return this;
        }


        public Builder setColorAppBarLayout(AppBarLayout colorAppBarLayout) {
            mColorAppBarLayout = colorAppBarLayout;
            return this;
        }

        public Builder setContentLayout(ViewGroup contentLayout) {
            mContentLayout = contentLayout;
            return this;
        }

        public Builder setIsPanel(boolean isPanel) {
            mIsPanel = isPanel;
            return this;
        }

        public Builder setToolBar(Toolbar toolBar) {
            mToolbar = toolBar;
            return this;
        }

        public Builder setToolBarDivider(View toolBarDivider) {
            mToolBarDivider = toolBarDivider;
            return this;
        }

        public Builder setToolBarType(int toolBarType) {
            mToolBarType = toolBarType;
            return this;
        }

        public Builder setUrlHtTitle(String urlHtTitle) {
            mUrlHtTitle = urlHtTitle;
            return this;
        }

        public Builder setWebView(AccountWebView webView) {
            mWebView = webView;
            return this;
        }

    }

}
