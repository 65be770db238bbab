/*
 * Abstract data binding for the layout_user_comment_item layout. It holds eleven view references
 * and three bindable variables: a UserComment, a DateFormats and an IThreadsActionHandler.
 * Subclasses implement the setters, and the getters return the protected fields those setters
 * write. Every inflate and bind overload resolves through ViewDataBinding with this layout id and,
 * unless one is passed, the default binding component.
 */
package com.oplus.community.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.cardview.COUICardView;
import com.oplus.community.common.localization.DateFormats;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.common.ui.widget.AvatarLayout;
import com.oplus.community.common.ui.widget.SquareNineView;
import com.oplus.community.model.entity.UserComment;

public abstract class LayoutUserCommentItemBinding extends ViewDataBinding {

        @NonNull
        public final TextView content;
        @NonNull
        public final SquareNineView contentImage;
        @NonNull
        public final COUICardView original;
        @NonNull
        public final TextView originalContent;
        @NonNull
        public final ImageView originalImage;
        @NonNull
        public final FrameLayout squareNineContainer;
        @NonNull
        public final TextView time;
        @NonNull
        public final TextView tvFeatured;
        @NonNull
        public final TextView tvMerged;
        @NonNull
        public final AvatarLayout userAvatar;
        @NonNull
        public final TextView userName;

        /**
         * Parameters arrive in the order the subclass passes them and are stored unchanged. The
         * fields are final, so each view reference stays fixed for the life of the binding.
         */
        protected LayoutUserCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView content, SquareNineView contentImage, COUICardView original
            , TextView originalContent, ImageView originalImage, FrameLayout squareNineContainer
            , TextView time, TextView tvFeatured, TextView tvMerged, AvatarLayout userAvatar
            , TextView userName
        ) {
            // _localFieldCount tells the base class how many observable fields the subclass will
            // track.
            super(_bindingComponent, _root, _localFieldCount);
                this.content = content;
                this.contentImage = contentImage;
                this.original = original;
                this.originalContent = originalContent;
                this.originalImage = originalImage;
                this.squareNineContainer = squareNineContainer;
                this.time = time;
                this.tvFeatured = tvFeatured;
                this.tvMerged = tvMerged;
                this.userAvatar = userAvatar;
                this.userName = userName;
        }

    //variables
        @Bindable
        protected UserComment mData;
        /**
         * Like mData, the formatter and the handler are protected so a subclass setter can write
         * them directly.
         */
        @Bindable
        protected DateFormats mDateFormats;
        @Bindable
        protected IThreadsActionHandler mHandler;

        /**
         * Left to the subclass, which decides how storing the comment affects the views; getData
         * only returns the stored field.
         */
        public abstract void setData(@Nullable UserComment Data);
        /**
         * Returns whatever was last stored, which may be null because the setter accepts null.
         */
        @Nullable
        public UserComment getData() {
            return mData;
        }
        /**
         * Implemented by the subclass. The value it stores is what getDateFormats returns.
         */
        public abstract void setDateFormats(@Nullable DateFormats DateFormats);
        @Nullable
        public DateFormats getDateFormats() {
            return mDateFormats;
        }
        /**
         * Implemented by the subclass. The value it stores is what getHandler returns.
         */
        public abstract void setHandler(@Nullable IThreadsActionHandler Handler);
        @Nullable
        public IThreadsActionHandler getHandler() {
            return mHandler;
        }

        @NonNull
        public static LayoutUserCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
            // Uses the default binding component and no parent.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static LayoutUserCommentItemBinding inflate(@NonNull LayoutInflater inflater
                , @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        @NonNull
        public static LayoutUserCommentItemBinding inflate(@NonNull LayoutInflater inflater
                , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            // Every inflate overload funnels here or into the no-parent variant below, so the
            // layout id is fixed in one place per case.
            return ViewDataBinding.inflateInternal(inflater, R.layout.layout_user_comment_item, root, attachToRoot, component);
        }

        @Deprecated
        @NonNull
        public static LayoutUserCommentItemBinding inflate(@NonNull LayoutInflater inflater
                , @Nullable Object component) {
            // Passes null and false, so the root is created detached.
            return ViewDataBinding.inflateInternal(inflater, R.layout.layout_user_comment_item, null, false, component);
        }
        public static LayoutUserCommentItemBinding bind(@NonNull View view) {
            // Delegates with the default component.
            return bind(view, DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static LayoutUserCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
            // The cast expects the view to come from layout_user_comment_item.
            return (LayoutUserCommentItemBinding)bind(component, view, R.layout.layout_user_comment_item);
        }
    
}
