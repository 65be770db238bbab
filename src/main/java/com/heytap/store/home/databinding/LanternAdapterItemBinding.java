/*
 * Connects the lantern_adapter_item layout to a LanternModel and exposes two ConstraintLayouts, an
 * image view, a LinearLayout and three text views as final fields. Every static bind or inflate
 * overload ends in ViewDataBinding's bind or inflateInternal with that layout resource. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The model is
 * written by a subclass's setData and read back through getData.
 */
package com.heytap.store.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.R;
import com.heytap.store.home.component.lantern.LanternModel;

public abstract class LanternAdapterItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clMain;
    @NonNull
    public final ConstraintLayout clRowTwo;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final LinearLayout llRowFour;
    @NonNull
    public final AppCompatTextView tvDesc;
    @NonNull
    public final AppCompatTextView tvRowTwoTitle;
    @NonNull
    public final AppCompatTextView tvTitle;
    @Bindable
    protected LanternModel mData;

    /**
     * Stores the seven views as given; _localFieldCount tells the base class how many observable
     * slots the subclass registers.
     */
    protected LanternAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clMain, ConstraintLayout clRowTwo, AppCompatImageView image, LinearLayout llRowFour, AppCompatTextView tvDesc, AppCompatTextView tvRowTwoTitle, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMain = clMain;
        this.clRowTwo = clRowTwo;
        this.image = image;
        this.llRowFour = llRowFour;
        this.tvDesc = tvDesc;
        this.tvRowTwoTitle = tvRowTwoTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations must store the value in mData, since getData returns only that field and may
     * return null.
     */
    public abstract void setData(@Nullable LanternModel data);

    @Nullable
    public LanternModel getData() {
        return this.mData;
    }

    /**
     * <p>This method will invoke
     * {@link DataBindingUtil#getDefaultComponent()} for the default
     * binding component.</p>
     */
    public static LanternAdapterItemBinding bind(@NonNull View view) {
        // Expects a view already inflated from lantern_adapter_item; for any other layout the cast
        // in the two-argument bind cannot hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LanternAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanternAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding class by the lantern_adapter_item layout id and casts the result to
        // this type.
        return (LanternAdapterItemBinding)bind(component, view, R.layout.lantern_adapter_item);
    }

    @NonNull
    public static LanternAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LanternAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout parameters are
        // applied to the root.
        return (LanternAdapterItemBinding)inflateInternal(inflater, R.layout.lantern_adapter_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LanternAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the item is added to root, and the binding is still built from
        // the item's own views.
        return (LanternAdapterItemBinding)inflateInternal(inflater, R.layout.lantern_adapter_item, root, attachToRoot, component);
    }
}
