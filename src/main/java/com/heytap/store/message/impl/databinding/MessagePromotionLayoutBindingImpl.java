/*
 * Fills the promotion message layout from a NotificationIEntity. It maps eight views from the
 * inflated layout, then on each rebind copies the title, the content, the image URL and the
 * date-visibility flag from mData into the views. Fonts are applied only on a full invalidation.
 * mDirtyFlags connects the methods: bit 0x1 means the data changed (set by setData), and bit 0x2
 * means everything is stale (set by invalidateAll). executeBindings takes a snapshot of both bits
 * and clears them, then runs only the blocks whose bits were set.
 */
package com.heytap.store.message.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter;
import com.heytap.store.base.core.widget.databinding.ViewBindingAdapter;
import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.store.message.component.message.Image;
import com.heytap.store.message.component.message.NotificationIEntity;
import com.heytap.store.message.impl.BR;
import com.heytap.store.message.impl.R;

public class MessagePromotionLayoutBindingImpl extends MessagePromotionLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cl_cover and iv_more_line carry no binding expressions, so they are found by id into
        // slots 6 and 7. Slots 1 to 5 are the bound views and slot 0 is the root LinearLayout,
        // which gives the 8 slots passed to mapBindings.
        sViewsWithIds.put(R.id.cl_cover, 6);
        sViewsWithIds.put(R.id.iv_more_line, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so both the data block and the font block run on the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public MessagePromotionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MessagePromotionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[6]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
        );
        this.ivCover.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvDec.setTag(null);
        this.tvMore.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks everything. Because the data block tests the mask 0x3, this bit also makes
            // the next pass read mData again.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.data is accepted. Any other id returns false, which tells the caller this layout
        // has no such variable.
        if (BR.data == variableId) {
            setData((NotificationIEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable NotificationIEntity Data) {
        this.mData = Data;
        synchronized (this) {
            // The OR keeps 0x2 set if a full invalidation is still pending, so the fonts are not
            // skipped.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding's BR.data property are told before the view update is
        // scheduled.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataShowData = false;
        java.lang.String dataImageUrl = null;
        Image dataImage = null;
        java.lang.String dataContent = null;
        java.lang.String dataTitle = null;
        // Reads the field once into a local, so the whole pass uses a single entity reference.
        NotificationIEntity data = mData;

        // After setData alone the flags are 0x1: 0x1 & 0x3 is nonzero, so this block runs, and 0x1
        // & 0x2 is zero, so the font block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null data every local keeps its default: null texts, a null image URL, and
            // false for the date visibility.
            if (data != null) {
                // read data.image
                dataImage = data.getImage();
                // read data.title
                dataTitle = data.getTitle();
                // read data.content
                dataContent = data.getContent();
                // read data.showData
                dataShowData = data.isShowData();
            }


            // Checked on its own because an entity can exist with no image, which leaves the URL
            // null.
            if (dataImage != null) {
                // read data.image.imageUrl
                dataImageUrl = dataImage.getImageUrl();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder color resource is turned into a drawable twice, once for each
            // drawable argument, and the last two arguments are null.
            ImageBindingAdapter.bindSquareUrl(ivCover, dataImageUrl,
                    Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(ivCover, R.color.color_imaeg_placeholder)),
                    Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(ivCover, R.color.color_imaeg_placeholder)),
                    null, null);
            ViewBindingAdapter.bindVisibleOrGone(tvDate, dataShowData);
            TextViewBindingAdapter.setText(this.tvDec, dataContent);
            TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
        // The fonts do not depend on any data, so only invalidateAll or the initial -1 reaches
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {
            FontBindingAdapter.bindOppoFont(this.tvDate, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvDec, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvMore, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvTitle, OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
}
