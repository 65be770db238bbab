/*
 * Base fragment that always creates a ToolbarObserver in onCreate. When supportBaseToolBar() is
 * true, onCreateView inflates the shared toolbar layout, inflates the subclass's
 * getContentLayout() into its container and binds the observer to the result. It also keeps a
 * tag-keyed registry of lifecycle observers that it attaches to the fragment's lifecycle.
 */
package com.platform.usercenter.support.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.support.base.interfaces.IToolbarPage;
import com.platform.usercenter.support.base.observer.ToolbarObserver;
import com.platform.usercenter.ui.R;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description // 基本 Fragment
 **/
public abstract class BaseFragment extends Fragment implements IToolbarPage {

    /**
     * Maps a tag to the last observer added with it, so it can be looked up again later.
     */
    private final Map<String, LifecycleObserver> observerMap = new HashMap<>();

    protected View mRootView;
    protected ToolbarObserver mToolbarObserver;
    protected BaseActivity mActivity;
    protected ConstraintLayout mContentLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        McLogUtil.i(getFragmentTag(), "onCreate");
        // The cast requires the host activity to be a BaseActivity, otherwise a ClassCastException
        // is thrown here.
        mActivity = (BaseActivity) getActivity();
        // Created even without toolbar support, and its constructor registers it on this
        // fragment's lifecycle.
        mToolbarObserver = new ToolbarObserver(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (supportBaseToolBar()) {
            mRootView = inflater.inflate(R.layout.usercenter_ui_activity_fragment_toolbar, container, false);
            mContentLayout = mRootView.findViewById(R.id.container);
            // A layout ID of 0 means there is no page content, and any other ID is inflated
            // straight into the container.
            if (getContentLayout() != 0) {
                inflater.inflate(getContentLayout(), mContentLayout);
            }
            mToolbarObserver.initView(mRootView);
            return mRootView;
        }
        // Without toolbar support, the Fragment default applies: it inflates a layout passed to
        // the Fragment constructor, or returns null.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected int getContentLayout() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        McLogUtil.i(getFragmentTag(), "onResume");
    }

    /**
     * add LifecycleObserver
     *
     * @param tag      LifecycleObserver Tag
     * @param observer LifecycleObserver {@link LifecycleObserver}
     */
    public void addLifecycleObserver(@Nullable String tag, @Nullable LifecycleObserver observer) {
        // An empty tag or a null observer is ignored. Reusing a tag replaces the map entry, but
        // the earlier observer stays attached to the lifecycle.
        if (!TextUtils.isEmpty(tag) && observer != null) {
            getLifecycle().addObserver(observer);
            observerMap.put(tag, observer);
        }
    }

    /**
     * Get LifecycleObserver
     *
     * @param tag LifecycleObserver Tag
     * @return LifecycleObserver {@link LifecycleObserver}
     */
    @Nullable
    public LifecycleObserver getLifecycleObserver(@Nullable String tag) {
        // An empty or null tag, or an unknown tag, returns null.
        return TextUtils.isEmpty(tag) ? null : observerMap.get(tag);
    }

    /**
     * 子类回调的toolabr布局加载工具
     */
    @Override
    public boolean supportBaseToolBar() {
        return false;
    }

    @Override
    public String getPageTitle() {
        return "";
    }

    /**
     * 获取Tag
     */
    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

}
