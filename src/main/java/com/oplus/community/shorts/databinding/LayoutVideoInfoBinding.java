/*
 * Gives typed access to the video info overlay layout: the author avatar, nickname, intro text,
 * follow and unfollow buttons, and view-detail link. It also holds two bindable variables, the
 * short-form page and the fullscreen view model. Callers get an instance from inflate or bind,
 * which resolve R.layout.layout_video_info. Values then go in through the abstract setters, so the
 * subclass can record what changed and schedule a rebind. The getters only read the protected
 * fields that those setters write.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.button.COUIButton;
import com.oplus.community.shorts.R;
import com.oplus.community.shorts.model.ShortformPage;
import com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel;

/**
 * The view fields are final and set once by the constructor, so they point at the same inflated
 * views for the whole life of the binding.
 */
public abstract class LayoutVideoInfoBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final COUIButton buttonFollow;

    @NonNull
    public final COUIButton buttonUnfollow;

    @NonNull
    public final TextView introduce;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final ImageFilterView userAvatar;

    @NonNull
    public final TextView viewDetail;

    /**
     * Written only by the subclass setter. It stays null until a page is supplied, and the getter
     * returns it unchanged.
     */
    @Bindable
    protected ShortformPage mShortformPage;

    /**
     * Holds the view model that click handling calls into. It is kept as a field rather than
     * pushed into views, so replacing it changes behavior at the next click.
     */
    @Bindable
    protected ArenaFullscreenViewModel mViewModel;

    /**
     * The local field count tells the base class how many observable values this binding may
     * watch, and the view references arrive already resolved from the inflated tree.
     */
    protected LayoutVideoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, COUIButton buttonFollow, COUIButton buttonUnfollow, TextView introduce,
            TextView nickname, ImageFilterView userAvatar, TextView viewDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.buttonFollow = buttonFollow;
        this.buttonUnfollow = buttonUnfollow;
        this.introduce = introduce;
        this.nickname = nickname;
        this.userAvatar = userAvatar;
        this.viewDetail = viewDetail;
    }

    /**
     * Abstract so that the subclass can mark the page as changed and request a rebind, instead of
     * only storing the value.
     */
    public abstract void setShortformPage(@Nullable ShortformPage shortformPage);

    @Nullable
    public ShortformPage getShortformPage() {
        return mShortformPage;
    }

    public abstract void setViewModel(@Nullable ArenaFullscreenViewModel viewModel);

    @Nullable
    public ArenaFullscreenViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root. When it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<LayoutVideoInfoBinding>inflateInternal(inflater, R.layout.layout_video_info, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view's layout parameters are not resolved against
        // any container until the caller adds it somewhere.
        return ViewDataBinding.<LayoutVideoInfoBinding>inflateInternal(inflater, R.layout.layout_video_info, null, false, component);
    }

    public static LayoutVideoInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutVideoInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view that is already the root of this layout, and casts the base result to
        // this type.
        return (LayoutVideoInfoBinding)bind(component, view, R.layout.layout_video_info);
    }
}
