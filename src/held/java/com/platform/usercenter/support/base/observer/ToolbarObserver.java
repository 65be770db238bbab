/*
 * Lifecycle observer that binds the views of the shared toolbar layout for an IToolbarPage and
 * installs its toolbar as the activity's support action bar. The constructor registers it on the
 * page's lifecycle. initView must run before any getter is useful, because every lookup searches
 * the root view it stores. After the app bar has been laid out, the content container gets top
 * padding equal to the bar's height, and activities that are not in flexible mode also get a
 * transparent status bar spacer.
 */
package com.platform.usercenter.support.base.observer;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.platform.usercenter.mctools.McApkInfoHelper;
import com.platform.usercenter.mctools.os.Version;
import com.platform.usercenter.support.base.BaseActivity;
import com.platform.usercenter.support.base.BaseObserver;
import com.platform.usercenter.support.base.interfaces.IToolbarPage;
import com.platform.usercenter.support.util.FlexibleActivityUtil;
import com.platform.usercenter.support.util.TranslucentBarUtil;
import com.platform.usercenter.ui.R;

public class ToolbarObserver extends BaseObserver {
    private COUIToolbar mToolbar;
    private AppBarLayout mColorAppBarLayout;
    protected ConstraintLayout mContentLayout;
    public View mNetErrorView;
    /**
     * Must be set true before initView. It then pads the app bar top by the standard status bar
     * height on L_MR1 and above.
     */
    public boolean mIsNeedRedrawTranslucentBar = false;

    private BaseActivity mActivity;
    private View mRootView;
    private View statusBar;

    IToolbarPage mToolbarPage;

    public ToolbarObserver(IToolbarPage toolbarPage) {
        mToolbarPage = toolbarPage;
        // The page's getActivity() must return a BaseActivity, otherwise the cast throws.
        mActivity = (BaseActivity) toolbarPage.getActivity();
        toolbarPage.getLifecycle().addObserver(this);
    }

    public void initView(View view) {
        mRootView = view;
        // The root view is stored before this check, so the lookup helper still works for pages
        // without toolbar support.
        if (!mToolbarPage.supportBaseToolBar()){
            return;
        }
        mToolbar = findViewById(R.id.toolbar);
        mContentLayout = findViewById(R.id.container);
        TextView titleView = findViewById(R.id.toolbar_title);
        if (titleView != null) {
            // The title view shows the application name, while the toolbar's own title is set to
            // the page title below.
            titleView.setText(McApkInfoHelper.getAppName(mActivity, mActivity.getPackageName()));
        }
        mColorAppBarLayout = findViewById(R.id.abl);
        mNetErrorView = findViewById(R.id.error_loading_view);
        // once the app bar is measured, pad the content below it
        if (mColorAppBarLayout != null) {
            // Posting the work defers it until after layout, when the measured height is real. For
            // example, a 200px app bar gives the content 200px of top padding, and with clipping
            // off, content can still draw into that padded area.
            mColorAppBarLayout.post(() -> {
                int realLayoutHeight = mColorAppBarLayout.getMeasuredHeight();
                mContentLayout.setPadding(0, realLayoutHeight, 0, 0);
                mContentLayout.setClipToPadding(false);
            });
        }
        mActivity.setSupportActionBar(mToolbar);
        // With the up arrow shown, tapping it reaches BaseActivity.onOptionsItemSelected, which
        // calls finish().
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setTitle(mToolbarPage.getPageTitle());

        if (mIsNeedRedrawTranslucentBar && Version.hasL_MR1()) {
            mColorAppBarLayout.setPadding(0, TranslucentBarUtil.getStatusBarStandardHeight(mActivity), 0, 0);
        }
        initStatusBar();
    }

    private void initStatusBar() {
        Configuration configuration = mActivity.getResources().getConfiguration();
        // Only activity pages that are not in flexible mode get the spacer, so fragment pages skip
        // it.
        if (mToolbarPage instanceof BaseActivity && !FlexibleActivityUtil.isFlexibleActivity(configuration)) {
            statusBar = findViewById(R.id.status_bar);
            statusBar.setVisibility(View.VISIBLE);
            int standardStatusBarHeight = TranslucentBarUtil.getStatusBarStandardHeight(mActivity);
            // The spacer is exactly the standard status bar height and transparent, so whatever
            // lies behind it shows through.
            AppBarLayout.LayoutParams statusParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, standardStatusBarHeight);
            statusBar.setLayoutParams(statusParams);
            statusBar.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * The search covers only the stored root view, so it throws if called before initView has set
     * that view.
     */
    private <T extends View> T findViewById(int resId) {
        return mRootView.findViewById(resId);
    }

    public COUIToolbar getToolbar() {
        return mToolbar;
    }

    public AppBarLayout getColorAppBarLayout() {
        return mColorAppBarLayout;
    }

    public View getErrorView() {
        return mNetErrorView;
    }
}
