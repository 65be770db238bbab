/*
 * Declares the handles for an article image row (the image, a motion-photo marker and liSymbol)
 * and two bindable variables, the item model and the click handler. Static inflate and bind
 * methods return a concrete binding for the image layout. Callers then supply the data and the
 * handler through the abstract setters, and the subclass uses them to show or hide the marker and
 * to route image clicks.
 */
package com.oplus.community.shorts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.widget.ArticleImageItem;
import com.oplus.community.common.ui.widget.LiSymbolView;
import com.oplus.community.shorts.R;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

public abstract class ThreadsDetailsItemImageBinding extends ViewDataBinding {

    /**
     * The subclass reads this when a click happens, so the handler receives whichever model was
     * set last.
     */
    @Bindable
    protected ThreadDetailsItemUiModel mData;

    /**
     * Read when a click happens rather than at bind time; null means image clicks do nothing.
     */
    @Bindable
    protected RichArticleItemHandler mHandler;
    @NonNull
    public final ImageView flagMotionPhoto;
    @NonNull
    public final ArticleImageItem image;
    @NonNull
    public final LiSymbolView liSymbol;

    /**
     * Binds a view tree from the image layout that already exists, using the given binding
     * component.
     */
    @Deprecated
    public static ThreadsDetailsItemImageBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ThreadsDetailsItemImageBinding) ViewDataBinding.bind(obj, view, R.layout.threads_details_item_image);
    }

    @Deprecated
    @NonNull
    public static ThreadsDetailsItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object obj) {
        return (ThreadsDetailsItemImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_image, root, attachToRoot, obj);
    }

    @Deprecated
    @NonNull
    public static ThreadsDetailsItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        return (ThreadsDetailsItemImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.threads_details_item_image, null, false, obj);
    }

    /**
     * Parameter order is marker, image, liSymbol; the subclass passes its looked-up views in
     * exactly this order.
     */
    protected ThreadsDetailsItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView flagMotionPhoto, ArticleImageItem image, LiSymbolView liSymbol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flagMotionPhoto = flagMotionPhoto;
        this.image = image;
        this.liSymbol = liSymbol;
    }

    @Nullable
    public ThreadDetailsItemUiModel getData() {
        return this.mData;
    }

    /**
     * Implementations mark the model as changed and request a rebind, which recomputes the
     * marker's visibility.
     */
    public abstract void setData(@Nullable ThreadDetailsItemUiModel data);

    @Nullable
    public RichArticleItemHandler getHandler() {
        return this.mHandler;
    }

    /**
     * Implementations store the handler so that later clicks can use it.
     */
    public abstract void setHandler(@Nullable RichArticleItemHandler handler);

    /**
     * These overloads pass the default binding component to the deprecated variants above.
     */
    @NonNull
    public static ThreadsDetailsItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThreadsDetailsItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ThreadsDetailsItemImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
