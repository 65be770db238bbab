/*
 * Base activity that sets up the window's system bars, theme overlays and orientation in onCreate,
 * and can wrap each page in a shared toolbar layout. When supportBaseToolBar() returns true,
 * onCreate creates the ToolbarObserver. setContentView then inflates the toolbar layout, adds the
 * page view into its container and gives the coordinator view to that observer, so a subclass must
 * call setContentView only after super.onCreate. finish() hides the keyboard and, when
 * supportCommonBack() is true, lets a hook helper decide whether the activity really closes.
 * Subclasses tune the behaviour by overriding the boolean switches and the three color getters.
 */
package com.platform.usercenter.support.base;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.garberex.appcompat.contextutil.COUIContextUtil;
import com.garberex.appcompat.theme.COUIThemeOverlay;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.os.Version;
import com.platform.usercenter.mctools.ui.KeyboardUtils;
import com.platform.usercenter.mctools.ui.McDisplayUtil;
import com.platform.usercenter.support.base.interfaces.IToolbarPage;
import com.platform.usercenter.support.base.observer.ToolbarObserver;
import com.platform.usercenter.support.util.CommonUiHookHelper;
import com.platform.usercenter.support.util.McScreenCompatUtil;
import com.platform.usercenter.support.util.NavigationCommonUtils;
import com.platform.usercenter.support.util.TranslucentBarUtil;
import com.platform.usercenter.ui.R;

/**
 * @Description // 基本 Activity
 **/
public abstract class BaseActivity extends AppCompatActivity implements IToolbarPage {

    /**
     * Set only in onCreate and only when supportBaseToolBar() returns true, otherwise it stays
     * null.
     */
    protected ToolbarObserver mToolbarObserver;
    /**
     * Created lazily on the first finish() that goes through the common back handling, then
     * reused.
     */
    private CommonUiHookHelper mUiHookHelper;

    /**
     * 状态颜色
     */
    protected int mStatusBarBkgColor = 0;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        McLogUtil.i(getActivityTag(), "onCreate");
        if (Version.hasL_MR1()) {
            // This flag lets the window draw the system bar backgrounds, which the status and
            // navigation bar colors set below depend on.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        // Registers the insets handling before any content view exists, so it is already in place
        // when the first insets are dispatched.
        initTaskBarAndNavigation();
        if (isTransparentStatusBar()) {
            TranslucentBarUtil.generateTranslucentBar(this);
        } else {
            TranslucentBarUtil.generateTintBar(this, mStatusBarBkgColor);
        }
        // Start this method before setContentView
        COUIThemeOverlay.getInstance().applyThemeOverlays(this);
        if (supportBaseToolBar()) {
            mToolbarObserver = new ToolbarObserver(this);
        }
        // The orientation mode is passed as a plain number to the screen helper.
        McScreenCompatUtil.setOrientation(this, 3);
        /** 统一状态栏 */
        TranslucentBarUtil.generateTintBar(this, getStatusBarColor());
        boolean isDarkMode = McDisplayUtil.getDarkLightStatus(this);
        // The status bar text color follows the current dark or light display state, so it stays
        // readable against the bar.
        TranslucentBarUtil.setStatusBarTextColor(getWindow(), isDarkMode);
        getWindow().setNavigationBarColor(getNavigationBarColor());
    }

    /**
     * The page view fills the container with MATCH_PARENT in both directions, and nothing happens
     * if the inflated layout has no container.
     */
    private void addContentView(View contentView) {
        ConstraintLayout container = findViewById(R.id.container);
        if (container != null) {
            container.addView(contentView, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void initTaskBarAndNavigation() {
        // 导航栏
        View decorView = getWindow().getDecorView();
        if (Version.hasS()) {
            // On Android S and above the listener passes the navigation bar insets, measured even
            // while the bars are hidden, to the taskbar adapter together with
            // getDecorViewBgColor().
            decorView.setOnApplyWindowInsetsListener((v, insets) -> {
                if (isNavigationBarAdapter()) {
                    NavigationCommonUtils.taskbarAdapter(BaseActivity.this, insets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars()), getDecorViewBgColor(), v);
                }
                // The insets are consumed whether or not the adapter ran, so the decor view's
                // children receive none.
                return WindowInsets.CONSUMED;
            });
        } else {
            // Below Android S there is no listener, and the helper applies status bar padding to
            // the decor view once.
            NavigationCommonUtils.scrollPageNeedStatusBarPadding(this, decorView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        McLogUtil.i(getActivityTag(), "onDestroy");
    }

    @Override
    protected void onResume() {
        super.onResume();
        McLogUtil.i(getActivityTag(), "onResume");
    }

    @Override
    public void finish() {
        // The keyboard is hidden before any exit decision, even when the hook then keeps the
        // activity open.
        KeyboardUtils.hideSoftInput(this);
        if (supportCommonBack()) {
            if (null == mUiHookHelper) {
                mUiHookHelper = new CommonUiHookHelper();
            }
            // When the hook returns false, super.finish() is skipped and the activity stays open.
            boolean canFinish = mUiHookHelper.hookFinish(this, getIntent());
            if (canFinish) {
                super.finish();
            }
            return;
        }
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow calls finish(), and the item is still passed to the
            // superclass, whose result is returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflates without a parent and sends the view through setContentView(View), so layout IDs
        // also get the toolbar wrapping.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        if (supportBaseToolBar()) {
            // 兼容toolbar布局，loading和error页面
            super.setContentView(R.layout.usercenter_ui_activity_fragment_toolbar);
            addContentView(view);
            // This relies on mToolbarObserver from onCreate, so supportBaseToolBar() must give the
            // same answer both times.
            mToolbarObserver.initView(findViewById(R.id.coordinator));
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public Resources getResources() {
        return McDisplayUtil.getFontNoScaleResource(this, super.getResources());
    }

    /**
     * 是否适配导航栏
     */
    public boolean isNavigationBarAdapter() {
        return true;
    }

    /**
     * 是否支持全局Back键处理效果
     */
    public boolean supportCommonBack() {
        return true;
    }

    /**
     * 子类回调的toolabr布局加载工具
     */
    @Override
    public boolean supportBaseToolBar() {
        return false;
    }

    /**
     * Is transparent status bar boolean
     */
    public boolean isTransparentStatusBar() {
        return false;
    }

    /**
     * 获取Tag
     */
    public String getActivityTag() {
        return getClass().getSimpleName();
    }

    @Override
    public String getPageTitle() {
        final CharSequence title = getTitle();
        // A null or empty title gives "" instead of null.
        return TextUtils.isEmpty(title) ? "" : title.toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty result array is replaced by one PERMISSION_DENIED element, so code reading
        // grantResults[0] does not throw.
        if (grantResults.length <= 0) {
            // Copy of an existing comment kept on the replacement line: an empty grant array
            // becomes a single PERMISSION_DENIED entry.
            grantResults = new int[]{PackageManager.PERMISSION_DENIED};
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * All three color getters read the same theme attribute, so a subclass can override each one
     * on its own.
     */
    public int getDecorViewBgColor() {
        return COUIContextUtil.getAttrColor(this, R.attr.couiColorBackgroundWithCard);
    }

    @ColorInt
    public int getNavigationBarColor() {
        return COUIContextUtil.getAttrColor(this, R.attr.couiColorBackgroundWithCard);
    }

    @ColorInt
    public int getStatusBarColor() {
        return COUIContextUtil.getAttrColor(this, R.attr.couiColorBackgroundWithCard);
    }
}
