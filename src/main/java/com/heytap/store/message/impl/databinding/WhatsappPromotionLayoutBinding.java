/*
 * Abstract binding for a promotion layout that has no data variables. It exposes nine views of
 * that layout, including two ConstraintLayout containers, a ShapeableImageView and four text
 * views. Each static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal
 * with R.layout.whatsapp_promotion_layout. The overloads without a component argument fill it in
 * from DataBindingUtil.getDefaultComponent(). The concrete subclass maps the views and passes them
 * to the protected constructor.
 */
package com.heytap.store.message.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.store.message.impl.R;

public abstract class WhatsappPromotionLayoutBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and never changes afterwards.
     */
    @NonNull
    public final ConstraintLayout clBt;

    @NonNull
    public final AppCompatImageView ivJoinNow;

    @NonNull
    public final ShapeableImageView ivLogo;

    /**
     * The subclass passes the layout's root view, from slot 0, into this field.
     */
    @NonNull
    public final LinearLayout llPromotion;

    @NonNull
    public final AppCompatTextView promotionTitle;

    @NonNull
    public final ConstraintLayout spreadContainer;

    @NonNull
    public final AppCompatTextView tvButton;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    public static com.heytap.store.message.impl.databinding.WhatsappPromotionLayoutBinding bind(@NonNull View view) {
        // Uses the app-wide default component, which is null unless one has been set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.heytap.store.message.impl.databinding.WhatsappPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.heytap.store.message.impl.databinding.WhatsappPromotionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from this layout. The cast holds only
        // for views from that layout.
        return (com.heytap.store.message.impl.databinding.WhatsappPromotionLayoutBinding) bind(component, view, R.layout.whatsapp_promotion_layout);
    }

    @Deprecated
    @NonNull
    public static com.heytap.store.message.impl.databinding.WhatsappPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. When attachToRoot is true,
        // the new view is also added to root.
        return (com.heytap.store.message.impl.databinding.WhatsappPromotionLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.whatsapp_promotion_layout, root, attachToRoot, component);
    }

    @NonNull
    public static com.heytap.store.message.impl.databinding.WhatsappPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload below with no parent, so the result comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.heytap.store.message.impl.databinding.WhatsappPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach set to false, the layout params are not resolved against
        // any container.
        return (com.heytap.store.message.impl.databinding.WhatsappPromotionLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.whatsapp_promotion_layout, null, false, component);
    }

    protected WhatsappPromotionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBt, AppCompatImageView ivJoinNow, ShapeableImageView ivLogo, LinearLayout llPromotion, AppCompatTextView promotionTitle, ConstraintLayout spreadContainer, AppCompatTextView tvButton, AppCompatTextView tvContent, AppCompatTextView tvTitle) {
        // The subclass passes 0 for _localFieldCount, since the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.clBt = clBt;
        this.ivJoinNow = ivJoinNow;
        this.ivLogo = ivLogo;
        this.llPromotion = llPromotion;
        this.promotionTitle = promotionTitle;
        this.spreadContainer = spreadContainer;
        this.tvButton = tvButton;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
