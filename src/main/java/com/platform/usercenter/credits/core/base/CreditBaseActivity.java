/*
 * Base activity for the credits screens. onCreate runs CreditAppStarter.init before the
 * superclass, colours the status and navigation bars, and shows the window over the lock screen
 * when CreditPkgUtil says so. On Android R and later it also pads the decor root by the
 * navigation-bar inset. Subclasses call setToolBar after setting a layout that holds the tb
 * toolbar and the abl app bar, and choose whether the bar overlays the content or pushes it down
 * with padding. finish is routed through CommonUiHookHelper, getResources returns a font-no-scale
 * resource set, and mIsForeGround lets subclasses check that the page is alive and not finishing.
 */
package com.platform.usercenter.credits.core.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.garberex.appcompat.contextutil.COUIContextUtil;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.garberex.appcompat.uiutil.UIUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.heytap.webpro.theme.H5ThemeHelper;
import com.platform.usercenter.credits.CreditAppStarter;
import com.platform.usercenter.credits.util.CreditPkgUtil;
import com.platform.usercenter.mctools.os.Version;
import com.platform.usercenter.mctools.ui.McDisplayUtil;
import com.platform.usercenter.mctools.ui.NavigationUtils;
import com.platform.usercenter.mws.util.UwsNavigationUtils;
import com.platform.usercenter.support.base.OnBackPressedDispatcherHelper;
import com.platform.usercenter.support.util.CommonUiHookHelper;
import com.platform.usercenter.support.util.TranslucentBarUtil;

public class CreditBaseActivity extends AppCompatActivity {

    /**
     * Bound from the tb and abl ids by setToolBar, and null until it runs, so subclass code that
     * touches these fields needs setToolBar called first.
     */
    protected COUIToolbar mToolbar;
    protected AppBarLayout mColorAppBarLayout;

    /**
     * Created lazily on the first finish call and reused on later calls.
     */
    private CommonUiHookHelper mUiHookHelper;
    public OnBackPressedDispatcherHelper pressedDispatcherHelper;
    /**
     * Set true at the end of onCreate and false in onDestroy; isForeGround also checks
     * isFinishing.
     */
    private boolean mIsForeGround;

    /**
     * Read only inside onCreate, so a subclass must set it true before super.onCreate runs, for
     * example in a field initializer, to get the translucent bar instead of the tint bar.
     */
    protected boolean mIsNeedRedrawTranslucentBar = false;

    /**
     * Uses the same container both for the top padding and for nested scrolling.
     */
    protected void setToolBar(boolean isInsideContent, ViewGroup viewContainer) {
        setToolBar(isInsideContent, viewContainer, viewContainer);
    }

    /***
     * toolbar 与 appbar 距顶部 padding 设置
     * @param isInsideContent 是否显示盖在内容区域内
     * @param viewContainer 内容容器
     */
    protected void setToolBar(boolean isInsideContent, final ViewGroup viewContainer, View view) {
        // setContentView must already have run with a layout containing both ids, or these lookups
        // return null and the calls below fail.
        mToolbar = findViewById(com.platform.usercenter.credits.R.id.tb);
        mColorAppBarLayout = findViewById(com.platform.usercenter.credits.R.id.abl);
        // Registering the toolbar as the action bar makes its home arrow deliver android.R.id.home
        // to onOptionsItemSelected.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Window window = getWindow();
        // In overlay mode the layout extends under a transparent status bar, which is why the app
        // bar later gets extra status-bar height and padding.
        if (Version.hasL() && isInsideContent) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Flags are OR-ed into the current visibility value, so flags set earlier, such as the
        // fullscreen layout flag above, are kept.
        if (Version.hasM()) {
            View localView = getWindow().getDecorView();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Version.hasM()) {
                localView.setSystemUiVisibility(localView.getSystemUiVisibility() | 8192);
            } else {
                localView.setSystemUiVisibility(localView.getSystemUiVisibility() | 16);
            }
        }
        // Status-bar text colour follows the current dark/light state, and onConfigurationChanged
        // repeats this when the theme changes.
        boolean isNightMode = McDisplayUtil.getDarkLightStatus(this);
        TranslucentBarUtil.setStatusBarTextColor(getWindow(), isNightMode);

        ViewCompat.setNestedScrollingEnabled(view, true);
        //避免AppBar遮挡内容容器
        mColorAppBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isInsideContent && Version.hasJellyBean()) {
                    // Example: a 168 px app bar gives the container 168 px of top padding, and
                    // setClipToPadding(false) lets scrolled content still draw behind the bar.
                    int height = mColorAppBarLayout.getMeasuredHeight();
                    // The container's left, right and bottom padding are overwritten with 0.
                    viewContainer.setPadding(0, height, 0, 0);
                    viewContainer.setClipToPadding(false);
                }
            }
        });
        if (isInsideContent) {
            // A transparent background lets the content show through the overlaid bar.
            mColorAppBarLayout.setBackgroundColor(0);
        }
        if (isInsideContent) {
            ViewGroup.LayoutParams layoutParams = mColorAppBarLayout.getLayoutParams();
            // Height and top padding grow by the same status-bar height, so the toolbar sits below
            // the status bar. For example, a 56 px bar with a 24 px status bar becomes 80 px with
            // 24 px of extra top padding. A second setToolBar call adds the amount again.
            layoutParams.height += UIUtil.getStatusBarHeight(this);
            mColorAppBarLayout.setPadding(mColorAppBarLayout.getPaddingLeft(), mColorAppBarLayout.getPaddingTop() + UIUtil.getStatusBarHeight(this), mColorAppBarLayout.getPaddingRight(), mColorAppBarLayout.getPaddingBottom());
            mColorAppBarLayout.setLayoutParams(layoutParams);
        }
    }


    /**
     * 窗口 insets 处理完成后调用，子类可覆盖
     */
    protected void afterApplyWindowInsetsListener() {
    }

    @Override
    public void finish() {
        // super.finish runs only when hookFinish returns true; otherwise the activity stays open.
        if (mUiHookHelper == null) {
            mUiHookHelper = new CommonUiHookHelper();
        }
        if (mUiHookHelper.hookFinish(this, getIntent())) {
            super.finish();
        }
    }

    /**
     * On R and later, this colour paints the navigation bar and the decor when a tall navigation
     * bar is present; subclasses may override it.
     */
    protected int getDecorViewBgColor() {
        return COUIContextUtil.getAttrColor(this,
                com.platform.usercenter.credits.R.attr.couiColorBackgroundWithCard);
    }

    @Override
    public Resources getResources() {
        // Every resource lookup from this activity goes through
        // McDisplayUtil.getFontNoScaleResource, including layouts inflated here.
        return McDisplayUtil.getFontNoScaleResource(this, super.getResources());
    }

    protected Activity getSelfContext() {
        return this;
    }

    protected boolean isForeGround() {
        return mIsForeGround && !isFinishing();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        H5ThemeHelper.notifyThemeChanged(this, newConfig);
        //状态栏字体颜色
        boolean isNightMode = McDisplayUtil.getDarkLightStatus(this);
        TranslucentBarUtil.setStatusBarTextColor(getWindow(), isNightMode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so initialisation is done before any fragment restored by
        // the superclass attaches. CreditBaseInjectFragment makes the same call in onAttach.
        CreditAppStarter.init();
        super.onCreate(savedInstanceState);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Window window = getWindow();
        window.setNavigationBarColor(COUIContextUtil.getAttrColor(this, com.platform.usercenter.credits.R.attr.couiColorBackgroundWithCard));

        if (CreditPkgUtil.isLockScreen(this.getPackageName())) {
            //锁屏场景下显示在锁屏之上
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }

        if (mIsNeedRedrawTranslucentBar) {
            TranslucentBarUtil.generateTranslucentBar(this);
        } else {
            TranslucentBarUtil.generateTintBar(this, COUIContextUtil.getAttrColor(this, com.platform.usercenter.credits.R.attr.couiColorBackgroundWithCard));
        }

        if (Version.hasR()) {
            // The listener returns CONSUMED, so child views never receive these insets, and the
            // decor root padding takes the place of per-view inset handling.
            window.getDecorView().setOnApplyWindowInsetsListener((v, insets) -> {
                Insets navigationBarInsets = insets.getInsetsIgnoringVisibility(
                        WindowInsets.Type.navigationBars());

                View decorView = window.getDecorView();
                // Insets taller than 20 dp count as a button bar. A 48 dp bar pads the root by its
                // pixel height and paints the bar and decor with getDecorViewBgColor, while a thin
                // gesture handle resets the padding to 0. Hidden bars are measured too, since
                // visibility is ignored.
                if (navigationBarInsets.bottom > McDisplayUtil.dip2px(this, 20F)) {
                    window.setNavigationBarColor(getDecorViewBgColor());
                    decorView.setBackgroundColor(getDecorViewBgColor());
                    decorView.getRootView().setPadding(0, 0, 0, navigationBarInsets.bottom);
                } else {
                    //gesture navigation
                    decorView.getRootView().setPadding(0, 0, 0, 0);
                }

                UwsNavigationUtils.scrollPageNoNeedPadding(CreditBaseActivity.this);

                // Hook for subclasses, called on every insets dispatch after the padding is set.
                afterApplyWindowInsetsListener();

                return WindowInsets.CONSUMED;
            });
        } else {
            // Before R the navigation bar is only tinted, with no padding logic.
            NavigationUtils.tintNavigationColor(this, COUIContextUtil.getAttrColor(this, com.platform.usercenter.credits.R.attr.couiColorBackgroundWithCard));
        }
        boolean isNightMode = McDisplayUtil.getDarkLightStatus(this);
        TranslucentBarUtil.setStatusBarTextColor(getWindow(), isNightMode);
        mIsForeGround = true;
        // Public so other code can reach it; the callback given here always returns false.
        pressedDispatcherHelper = OnBackPressedDispatcherHelper.injected(this, false, backCallback->{ return false; });
    }

    @Override
    protected void onDestroy() {
        mIsForeGround = false;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow maps to a back press, and the superclass call still runs afterwards for
        // every item.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * mColorAppBarLayout is bound in setToolBar, so that must run first.
     */
    public void setToolBarColor(int color) {
        mColorAppBarLayout.setBackgroundColor(color);
    }
}
