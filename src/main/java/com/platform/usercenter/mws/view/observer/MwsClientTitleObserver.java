/*
 * Drives a web page's title bar and system bars from a fragment's views and from title events sent
 * by the page. The constructor copies the fragment's toolbar, app bar, divider, web view and
 * flags, then initToolBarType lays out the bar for one of the toolbar types and ties web-view
 * scrolling to the divider and the app-bar alpha. setClientTitleEvent passes an event to
 * updateActionBar, which sets title, back button, menu items, layout type, divider, status bar and
 * navigation bar in that order. Status-bar styling is held in lastStatusBarEvent while the
 * fragment is hidden, until setLastStatusBarEvent applies it. After onDestroy the fragment
 * reference is dropped and setClientTitleEvent ignores events.
 */
package com.platform.usercenter.mws.view.observer;

import android.annotation.SuppressLint;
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
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.garberex.appcompat.contextutil.COUIContextUtil;
import com.garberex.appcompat.tintimageview.COUITintUtil;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.heytap.webpro.theme.H5ThemeHelper;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.ui.McDisplayUtil;
import com.platform.usercenter.mws.R;
import com.platform.usercenter.mws.util.UwsNavigationUtils;
import com.platform.usercenter.mws.view.MwsJSSetClientTitleEvent;
import com.platform.usercenter.mws.view.MwsWebExtFragment;
import com.platform.usercenter.mws.view.MwsWebView;
import com.platform.usercenter.support.util.TranslucentBarUtil;

import java.lang.ref.SoftReference;

public class MwsClientTitleObserver extends MwsBaseObserver {

    /**
     * Log tag for every McLogUtil call in this class.
     */
    private static final String  TAG         = "UwsClientTitleObserver";

    private final        Activity              mActivity;
    /**
     * Copied once from the fragment; when false the navigation icon is removed at init and again
     * by every title event in setMenu.
     */
    private final        boolean               mCanGoBack;
    private final        boolean               mHideStatusBarHeight;
    /**
     * Layout mode read by setToolBarType(boolean) and by the scroll listener: 0 leaves the layout
     * untouched, 1 hides the app bar, 2 shows it and pads the content below it, 3 overlays it with
     * a scroll-driven alpha, 4 overlays it with a transparent background. A title event with
     * toolbarType 0 keeps the current value.
     */
    public               int                   mToolBarType        = 2;
    private final        AppBarLayout          mColorAppBarLayout;
    private final        COUIToolbar           mToolbar;
    private final        View                  mToolbarDivider;
    private final        MwsWebView            mWebView;
    /**
     * Navigation icon the toolbar had before init could clear it, so setBack can restore it after
     * a close icon or a null icon was set.
     */
    private              Drawable              mOriginBackArrow;
    /**
     * Event whose status-bar styling arrived while the fragment was hidden; applied and cleared by
     * setLastStatusBarEvent.
     */
    private              MwsJSSetClientTitleEvent lastStatusBarEvent;
    /**
     * Title taken from the fragment at construction; when non-empty it wins over any event title
     * and is written to the toolbar after the first layout.
     */
    private              String                mUrlHtTitle;
    /**
     * Toolbar背景色透明度
     */
    private              int                   mNewToolbarAlpha;
    /**
     * Set to null in onDestroy, so each use after that point checks it first.
     */
    public MwsWebExtFragment mFragment;

    /**
     * 构造
     */
    @SuppressLint("RestrictedApi")
    public MwsClientTitleObserver(MwsWebExtFragment fragment, int toolbarType) {
        // The fragment's views and flags are copied into fields before initToolBarType runs,
        // because that call and the listeners it installs read those fields.
        mFragment = fragment;
        mFragment.addLifecycleObserver(this);

        mActivity = mFragment.getActivity();
        mToolbar = mFragment.mToolbar;
        mColorAppBarLayout = mFragment.mColorAppBarLayout;
        mWebView = mFragment.mWebView;
        mCanGoBack = mFragment.mCanGoBack;
        mHideStatusBarHeight = mFragment.mHideStatusBarHeight;
        mUrlHtTitle = mFragment.mUrlHtTitle;
        mToolbarDivider = mFragment.mToolbarDivider;
        initToolBarType(toolbarType);
    }

    /**
     * Only stores the mode; setToolBarType(boolean) must be called to apply it to the views.
     */
    public void setToolBarType(int toolBarType) {
        this.mToolBarType = toolBarType;
    }

    /**
     * 状态栏沉浸式
     *
     * @param isHideStatusBarHeight 是否传了hideStatusBarHeight
     */
    public void setToolBarType(boolean isHideStatusBarHeight) {
        // A missing app bar or mode 0 leaves padding, visibility and bar styling as they are.
        if (mColorAppBarLayout == null || mToolBarType == 0) {
            return;
        }
        if (mToolBarType == 1) {
            mColorAppBarLayout.setVisibility(View.GONE);
            setContainerPadding(false);
            // The status-bar text state is read before going fullscreen and, if the check returned
            // true, set back to true afterwards, so mode 1 keeps the text colour the window had.
            boolean isStatusbarTextBlack = TranslucentBarUtil.isStatusBarTextColorLight(mActivity.getWindow());
            TranslucentBarUtil.generateTranslucentBarFullscreen(mActivity);
            if (isStatusbarTextBlack) {
                TranslucentBarUtil.setStatusBarTextColor(mActivity.getWindow(), true);
            }
        } else if (mToolBarType == 2) {
            TranslucentBarUtil.generateTranslucentBarFullscreen(mActivity);
            boolean isStatusbarTextBlack = H5ThemeHelper.getDarkLightStatus(mActivity);
            TranslucentBarUtil.setStatusBarTextColor(mActivity.getWindow(), isStatusbarTextBlack);
            // With hideStatusBarHeight the bar gets a fixed 16dp top padding instead of the
            // status-bar height.
            int topPadding = isHideStatusBarHeight ? McDisplayUtil.dip2px(mActivity, 16) :
                    TranslucentBarUtil.getStatusBarHeight(mActivity);
            mColorAppBarLayout.setPadding(0, topPadding, 0, 0);
            mColorAppBarLayout.setVisibility(View.VISIBLE);
            // Only mode 2 pads the content; the other modes let the page run under the app bar.
            setContainerPadding(true);
        } else if (mToolBarType == 3) {
            TranslucentBarUtil.generateTranslucentBarFullscreen(mActivity);
            mColorAppBarLayout.setVisibility(View.VISIBLE);
            int topPadding = TranslucentBarUtil.getStatusBarHeight(mActivity);
            mColorAppBarLayout.setPadding(0, topPadding, 0, 0);
            // Requires the app-bar background to be a ColorDrawable, as set in initToolBarType;
            // the colour's RGB is kept and only the alpha is replaced by the last scroll-derived
            // value.
            ColorDrawable colorDrawable = (ColorDrawable) mColorAppBarLayout.getBackground();
            int color = colorDrawable.getColor();
            mColorAppBarLayout.setBackgroundColor(Color.argb(mNewToolbarAlpha, Color.red(color), Color.green(color),
                    Color.blue(color)));
            setContainerPadding(false);
        } else if (mToolBarType == 4) {
            TranslucentBarUtil.generateTranslucentBarFullscreen(mActivity);
            mColorAppBarLayout.setVisibility(View.VISIBLE);
            int topPadding = isHideStatusBarHeight ? McDisplayUtil.dip2px(mActivity, 16) :
                    TranslucentBarUtil.getStatusBarHeight(mActivity);
            mColorAppBarLayout.setPadding(0, topPadding, 0, 0);
            // Colour 0 has alpha 0, so the bar draws no background over the page.
            mColorAppBarLayout.setBackgroundColor(0);

            setContainerPadding(false);
        }
    }

    /**
     * The app bar is measured with unspecified specs so its height is known even before a layout
     * pass; for example a measured height of 200px gives the content a 200px top padding.
     */
    public void setContainerPadding(boolean needPadding) {
        View contentLayout = mFragment.mContentLayout;
        if (needPadding) {
            mColorAppBarLayout.measure(0, 0);
            contentLayout.setPadding(0, mColorAppBarLayout.getMeasuredHeight(), 0, 0);
        } else {
            contentLayout.setPadding(0, 0, 0, 0);
        }
    }

    public void setLastStatusBarEvent() {
        // Applies the cached event only when fragment, activity and toolbar all still exist, then
        // clears it so the same event is not applied twice.
        if (mFragment != null && mFragment.getActivity() != null && mFragment.mToolbar != null &&
                lastStatusBarEvent != null) {
            setStatusBarColor((AppCompatActivity) mFragment.getActivity(), lastStatusBarEvent);
            lastStatusBarEvent = null;
        }
    }

    @SuppressLint("RestrictedApi")
    private void changeDivide(int y) {
        // Maps scroll offset to divider alpha at one percent per 5px: scrollY 250 gives index 50
        // and alpha 0.5. Past 500px, or for negative offsets, the index leaves 0..100 and the
        // divider keeps its last alpha.
        int index = (int) (y * 0.2);
        if (index >= 0 && index <= 100) {
            mToolbarDivider.setAlpha(index / 100.0f);
        }
    }

    /**
     * 根据滚动距离设置toolbar透明度
     *
     * @param scrollY 滚动距离
     */
    public void changeToolbarByScroll(int toolbarType, int scrollY) {
        // Only mode 3 reacts to scrolling; the other modes keep the background set by
        // setToolBarType.
        switch (toolbarType) {
            case 1:
            case 2:
            case 4:
                break;
            case 3:
                // Alpha grows linearly over the app-bar height: with a height of 200px, scrollY 50
                // gives 50/200*255 = 63, and scrollY 300 is clamped to 200 and gives 255. A height
                // of 0 makes the division NaN, which casts to 0.
                int mTransparentHeight = mColorAppBarLayout.getMeasuredHeight();
                int alphaValue = Math.max(scrollY, 0); // 平滑渐变
                alphaValue = Math.min(alphaValue, mTransparentHeight); // 限定最大值为toolbar区域的高度
                // Stored so that setToolBarType(boolean) in mode 3 reuses the same alpha after a
                // title event.
                mNewToolbarAlpha = (int) (alphaValue / (float) mTransparentHeight * 255);
                ColorDrawable colorDrawable = (ColorDrawable) mColorAppBarLayout.getBackground();
                int color = colorDrawable.getColor();
                mColorAppBarLayout.setBackgroundColor(Color.argb(mNewToolbarAlpha, Color.red(color), Color
                        .green(color), Color.blue(color)));
                break;
            default:
                break;
        }
    }

    public int getToolBarType() {
        return mToolBarType;
    }

    public void initToolBarType(int toolbarType) {
        // Sets the status-bar text colour from the page theme first; later steps and title events
        // may override it.
        boolean isStatusbarTextBlack = H5ThemeHelper.getDarkLightStatus(mActivity);
        TranslucentBarUtil.setStatusBarTextColor(mActivity.getWindow(), isStatusbarTextBlack);
        setToolBarType(toolbarType);
        if (mToolbar != null) {
            // The icon is captured before it may be cleared on the next lines, so setBack can
            // restore it.
            mOriginBackArrow = mToolbar.getNavigationIcon();
            if (mActivity instanceof AppCompatActivity) {
                if (!mCanGoBack) {
                    mToolbar.setNavigationIcon(null);
                }

                // Listener, background colour and title listener are installed only for an
                // AppCompatActivity; the layout pass below runs in either case.
                setScrollListener();
                mColorAppBarLayout.setBackgroundColor(
                        COUIContextUtil.getAttrColor(mActivity, R.attr.couiColorBackgroundWithCard));
                // Defers writing the URL title until the app bar has been laid out once; the
                // listener removes itself on that first call.
                mColorAppBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new TitleGlobalLayoutListener(this));
            } else {
                McLogUtil.e(TAG, "UcWebExtFragment's container mActivity must be AppCompatActivity");
            }
            // Applies the mode stored above, with the fragment's hideStatusBarHeight flag.
            setToolBarType(mHideStatusBarHeight);
            UwsNavigationUtils.scrollPageNoNeedPadding(mActivity);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Detaches the lambda that captures this observer before the fragment reference is
        // dropped.
        mWebView.setOnScrollChangeListener(null);
        super.onDestroy(owner);
        mFragment = null;
    }

    /**
     * Ignores null events, calls after onDestroy, hosts that are not an AppCompatActivity, and a
     * missing toolbar.
     */
    public void setClientTitleEvent(MwsJSSetClientTitleEvent event) {
        if (event != null) {
            Fragment fragment = mFragment;
            if (fragment != null) {
                if (!(fragment.getActivity() instanceof AppCompatActivity)) {
                    McLogUtil.e(TAG, "activity of web must be AppCompatActivity");
                    return;
                }
                AppCompatActivity activity = (AppCompatActivity) fragment.getActivity();
                // Menu items and menu are read from the fragment on every event, so updates reach
                // whatever menu the fragment holds at that moment.
                MenuItem menuItemBack = mFragment.mMenuItemBack;
                MenuItem menuItemNext = mFragment.mMenuItemNext;
                Menu menu = mFragment.mMenu;
                if (mToolbar != null) {
                    updateActionBar(activity, event, menuItemBack, menuItemNext, menu);
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private void setScrollListener() {
        // Each web-view scroll updates the divider alpha and, in mode 3, the app-bar alpha using
        // the current mode.
        mWebView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            changeDivide(scrollY);
            changeToolbarByScroll(mToolBarType, scrollY);
        });
    }

    /**
     * The parameter shadows the lastStatusBarEvent field; this.lastStatusBarEvent is written only
     * when the fragment is hidden.
     */
    public void updateActionBar(AppCompatActivity activity, MwsJSSetClientTitleEvent lastStatusBarEvent,
            MenuItem menuItemBack, MenuItem menuItemNext, Menu menu) {
        ActionBar actionbar = activity.getSupportActionBar();

        // A non-zero toolbarType replaces the mode before setToolBarType runs below, so the new
        // layout takes effect in this same call.
        int tempToolBarType = lastStatusBarEvent.toolbarType;
        if (tempToolBarType != 0) {
            mToolBarType = tempToolBarType;
        }
        setTitleText(lastStatusBarEvent);
        setBack(lastStatusBarEvent, actionbar, activity);
        setMenu(lastStatusBarEvent, menuItemBack, menuItemNext, menu, actionbar);

        // 添加底部及顶部沉浸式
        setToolBarType(lastStatusBarEvent.isHideStatusBarHeight);
        mToolbarDivider.setBackgroundColor(COUIContextUtil.getAttrColor(activity, R.attr.couiColorDivider));

        // 添加全屏沉浸式
        if (lastStatusBarEvent.isImmerseNavigation) {
            UwsNavigationUtils.scrollPageNoNeedPadding(activity);
        }

        // A null fragment or a hidden one caches the event instead; setLastStatusBarEvent later
        // applies it.
        if (mFragment != null && !mFragment.isFragmentHide) {
            setStatusBarColor(activity, lastStatusBarEvent);
        } else {
            // 页面隐藏时缓存，等待之后再应用
            this.lastStatusBarEvent = lastStatusBarEvent;
        }
        // The navigation-bar colour is applied at once, even when status-bar styling was cached.
        setBottomNavigateBarColor(lastStatusBarEvent, activity);
    }

    /**
     * Colour strings missing a leading '#' get one written back into the event, so "FF0000"
     * becomes "#FF0000" and a cached event already holds the prefixed value. A value
     * Color.parseColor rejects is logged and skipped.
     */
    public void setStatusBarColor(AppCompatActivity activity, MwsJSSetClientTitleEvent event) {
        mToolbar.setIsTitleCenterStyle(event.isTitleCenter);
        if (!TextUtils.isEmpty(event.titleColor)) {
            if (!event.titleColor.startsWith("#")) {
                event.titleColor = "#" + event.titleColor;
            }
            try {
                mToolbar.setTitleTextColor(Color.parseColor(event.titleColor));
            } catch (Exception e) {
                McLogUtil.e(TAG, "setTitleTextColor failed! " + e.getMessage());
            }
        } else {
            mToolbar.setTitleTextColor(COUIContextUtil.getAttrColor(activity, R.attr.couiColorLabelPrimary));
        }

        // Dark is checked before light; a tint that matches neither leaves the text colour as it
        // was.
        if (MwsJSSetClientTitleEvent.statusbarToDark(event.statusbarTint)) {
            TranslucentBarUtil.setStatusBarTextColor(activity.getWindow(), false);
        } else if (MwsJSSetClientTitleEvent.statusbarToLight(event.statusbarTint)) {
            TranslucentBarUtil.setStatusBarTextColor(activity.getWindow(), true);
        }

        // The match is case-sensitive: only exactly "light" selects the light model, and anything
        // else, including null, selects dark.
        if (TextUtils.equals("light", event.statusBarModel)) {
            setStatusBarModel(activity, true);
        } else {
            setStatusBarModel(activity, false);
        }

        if (!TextUtils.isEmpty(event.statusBarBackColor)) {
            if (!event.statusBarBackColor.startsWith("#")) {
                event.statusBarBackColor = "#" + event.statusBarBackColor;
            }
            try {
                activity.getWindow().setStatusBarColor(Color.parseColor(event.statusBarBackColor));
            } catch (Exception e) {
                McLogUtil.e(TAG, "setStatusBarColor failed! " + e.getMessage());
            }
        }
    }

    private void setTitleText(MwsJSSetClientTitleEvent event) {
        // The event title is used only when no URL title exists, so a URL title set at
        // construction is never overwritten here.
        if (TextUtils.isEmpty(mUrlHtTitle) && !TextUtils.isEmpty(event.title)) {
            mToolbar.setTitle(event.title);
        }

        if (!TextUtils.isEmpty(event.titleSize)) {
            try {
                // titleSize must be an integer string; "16.5" or "abc" throws, is logged, and
                // leaves the size unchanged.
                int textSize = Integer.parseInt(event.titleSize);
                mToolbar.setTitleTextSize(textSize);
            } catch (Exception e) {
                McLogUtil.e(TAG, "setTitleText failed! " + e.getMessage());
            }
        }
    }

    /**
     * 设置深色或亮色状态栏
     *
     * @param isLightTheme 是否主题需要亮色状态栏
     */
    private void setStatusBarModel(AppCompatActivity activity, boolean isLightTheme) {
        // When getDarkLightStatus returns true the requested model decides; otherwise the status
        // bar always goes light whatever was requested.
        boolean isBlackTheme = H5ThemeHelper.getDarkLightStatus(activity);
        Window window = activity.getWindow();
        if (isBlackTheme) {
            if (isLightTheme) {
                TranslucentBarUtil.toStatusbarLight(window);
            } else {
                TranslucentBarUtil.toStatusbarDark(window);
            }
        } else {
            TranslucentBarUtil.toStatusbarLight(window);
        }
    }

    private void setBack(MwsJSSetClientTitleEvent event, ActionBar actionBar,
            AppCompatActivity activity) {
        // With home-as-up off and no support action bar yet, the toolbar is installed as the
        // action bar so the flag below has something to apply to.
        if (!event.isDisplayHomeAsUpEnabled && actionBar == null) {
            activity.setSupportActionBar(mToolbar);
            actionBar = activity.getSupportActionBar();
        }
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(event.isDisplayHomeAsUpEnabled);
        }

        // Returning here skips the indicator, close icon, back tint and toolBarBackColor, so those
        // fields take effect only when home-as-up is enabled.
        if (!event.isDisplayHomeAsUpEnabled) {
            McLogUtil.i(TAG, "isDisplayHomeAsUpEnabled:   " + event.isDisplayHomeAsUpEnabled);
            return;
        }

        if (actionBar != null && MwsJSSetClientTitleEvent.needResetHomeAsUpIndicator(event.homeAsUpIndicator)) {
            actionBar.setHomeAsUpIndicator(MwsJSSetClientTitleEvent.getHomeAsUpIndicator(event.homeAsUpIndicator));
        }
        // The close icon replaces the navigation icon; otherwise the icon captured at init is
        // restored.
        if (event.isCloseIcon) {
            mToolbar.setNavigationIcon(R.drawable.uws_ic_back_close);
        } else if (mOriginBackArrow != null) {
            mToolbar.setNavigationIcon(mOriginBackArrow);
        }

        // 设置大标题页面back的颜色
        if (!TextUtils.isEmpty(event.backColor)) {
            if (!event.backColor.startsWith("#")) {
                event.backColor = "#" + event.backColor;
            }
            try {
                // Tints whichever navigation icon was just set above.
                COUITintUtil.tintDrawable(mToolbar.getNavigationIcon(), Color.parseColor(event.backColor));
            } catch (Exception e) {
                McLogUtil.e(TAG, "setBack backColor error! " + e.getMessage());
            }
        }

        // 设置大标题页面背景色
        if (!TextUtils.isEmpty(event.toolBarBackColor)) {
            if (!event.toolBarBackColor.startsWith("#")) {
                event.toolBarBackColor = "#" + event.toolBarBackColor;
            }
            try {
                mColorAppBarLayout.setBackgroundColor(Color.parseColor(event.toolBarBackColor));
            } catch (Exception e) {
                McLogUtil.e(TAG, "setBack error! " + e.getMessage());
            }
        }
    }

    private void setMenu(MwsJSSetClientTitleEvent event, MenuItem itemBack, MenuItem itemNext, Menu menu,
            ActionBar actionBar) {
        // The navigation icon is removed when the event asks for no back icon or the page cannot
        // go back; setBack runs earlier, so this removal wins.
        if (!event.isNeedBackIcon || !mCanGoBack) {
            mToolbar.setNavigationIcon(null);
        }
        if (itemBack != null) {
            // The back menu item shows exactly when the navigation back icon is not requested, so
            // one of the two stands in for the other.
            itemBack.setVisible(!event.isNeedBackIcon);
            itemBack.setTitle(event.backText);
        }
        setMenuItemNext(event, itemNext, menu);
    }

    private void setMenuItemNext(MwsJSSetClientTitleEvent event, MenuItem itemNext, Menu menu) {
        if (itemNext != null) {
            // The item is shown first; setMenuTextColor may hide it again when it has neither
            // colour nor text.
            itemNext.setVisible(true);
            // A rightIconID takes precedence; without one, setMenuRightIcon decides between icon
            // and text.
            if (TextUtils.isEmpty(event.rightIconID)) {
                setMenuRightIcon(event, itemNext, menu);
            } else {
                itemNext.setIcon(MwsJSSetClientTitleEvent.getRightIconResId(event.rightIconID));
                if (!TextUtils.isEmpty(event.rightIconColor)) {
                    if (!event.rightIconColor.startsWith("#")) {
                        event.rightIconColor = "#" + event.rightIconColor;
                    }
                    try {
                        COUITintUtil.tintDrawable(itemNext.getIcon(), Color.parseColor(event.rightIconColor));
                    } catch (Exception e) {
                        McLogUtil.e(TAG, "setMenuItemNext error! " + e.getMessage());
                    }
                }
            }
        }
    }

    private void setMenuRightIcon(MwsJSSetClientTitleEvent event, MenuItem itemNext, Menu menu) {
        if (event.isNeedRightIcon) {
            // In icon mode nextText is used as the icon key passed to getRightIconResId, not as a
            // title.
            itemNext.setIcon(MwsJSSetClientTitleEvent.getRightIconResId(event.nextText));
            if (!TextUtils.isEmpty(event.rightIconColor)) {
                if (!event.rightIconColor.startsWith("#")) {
                    event.rightIconColor = "#" + event.rightIconColor;
                }
                try {
                    COUITintUtil.tintDrawable(itemNext.getIcon(), Color.parseColor(event.rightIconColor));
                } catch (Exception e) {
                    McLogUtil.e(TAG, "setMenuRightIcon error! " + e.getMessage());
                }
            }
        } else {
            setMenuTextColor(event, itemNext, menu);
        }
    }

    private void setMenuTextColor(MwsJSSetClientTitleEvent event, MenuItem itemNext, Menu menu) {
        // menuTextColor takes precedence over nextTextColor and styles the item found by
        // R.id.menu_next in the menu rather than the itemNext argument.
        if (!TextUtils.isEmpty(event.menuTextColor)) {
            MenuItem item = menu.findItem(R.id.menu_next);
            SpannableString ss = new SpannableString(event.nextText);
            // menuTextColor is given a "#" prefix here only when it lacks one.
            String menuTextColor = event.menuTextColor.startsWith("#") ? event.menuTextColor
                    : "#" + event.menuTextColor;
            ss.setSpan(new ForegroundColorSpan(Color.parseColor(menuTextColor)), 0, ss.length(), 0);
            item.setTitle(ss);
        } else if (!TextUtils.isEmpty(event.nextTextColor)) {
            if (!event.nextTextColor.startsWith("#")) {
                event.nextTextColor = "#" + event.nextTextColor;
            }
            try {
                int textColor = Color.parseColor(event.nextTextColor);
                SpannableString ss = new SpannableString(event.nextText);
                ss.setSpan(new ForegroundColorSpan(textColor), 0, ss.length(), 0);
                itemNext.setTitle(ss);
            } catch (Exception e) {
                McLogUtil.e(TAG, "setMenuTextColor error! " + e.getMessage());
            }
        } else {
            // With neither colour set, an empty nextText hides the item and any other value
            // becomes a plain title.
            if (TextUtils.isEmpty(event.nextText)) {
                itemNext.setVisible(false);
            } else {
                itemNext.setTitle(event.nextText);
            }
        }
        // The icon is cleared on every branch so the item shows as text.
        itemNext.setIcon(null);
    }

    /**
     * 设置底部导航栏颜色
     */
    private void setBottomNavigateBarColor(MwsJSSetClientTitleEvent event, AppCompatActivity activity) {
        // An empty colour leaves the navigation bar unchanged; a value missing its '#' is prefixed
        // and written back into the event.
        if (!TextUtils.isEmpty(event.navigationBarColor)) {
            if (!event.navigationBarColor.startsWith("#")) {
                event.navigationBarColor = "#" + event.navigationBarColor;
            }
            try {
                activity.getWindow().setNavigationBarColor(Color.parseColor(event.navigationBarColor));
            } catch (Exception e) {
                McLogUtil.e(TAG, "setBottomNavigateBarColor failed! " + e.getMessage());
            }
        }
    }

    /**
     * Holds the observer through a SoftReference, so this listener, registered on the view tree,
     * does not keep the observer strongly reachable.
     */
    private static class TitleGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        SoftReference<MwsClientTitleObserver> mSoftReference;

        public TitleGlobalLayoutListener(MwsClientTitleObserver titleObserver) {
            mSoftReference = new SoftReference<>(titleObserver);
        }

        @SuppressLint("RestrictedApi")
        @Override
        public void onGlobalLayout() {
            if (mSoftReference != null && mSoftReference.get() != null) {
                // Removing itself on the first callback means the URL title is written once, after
                // the first layout pass.
                getColorAppBarLayout(mSoftReference.get()).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!TextUtils.isEmpty(getUrlHtTitle(mSoftReference.get()))) {
                    getToolbar(mSoftReference.get()).setTitle(getUrlHtTitle(mSoftReference.get()));
                }
            }
        }
    }

    /**
     * Static accessors the nested listener uses to read the observer's fields.
     */
    static AppBarLayout getColorAppBarLayout(MwsClientTitleObserver observer) {
        return observer.mColorAppBarLayout;
    }

    static COUIToolbar getToolbar(MwsClientTitleObserver observer) {
        return observer.mToolbar;
    }

    static String getUrlHtTitle(MwsClientTitleObserver observer) {
        return observer.mUrlHtTitle;
    }
}
