/*
 * Concrete binding for the notification row: it maps the layout's ten views into an array, keeps
 * three that lack public fields in private fields, and copies a NotificationIEntity into the
 * views. Two dirty bits drive updates: 0x1 is set by setData and 0x2 by invalidateAll.
 * executeBindings snapshots and clears both bits under the lock; either bit rereads the entity and
 * updates the cover image, title, content and three visibility toggles, while only 0x2 reapplies
 * fonts. A later setData on its own therefore leaves the fonts from the first pass in place.
 */
package com.heytap.store.message.impl.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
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

public class MessageNotificationLayoutBindingImpl extends MessageNotificationLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only cv_cover and iv_dot are listed by id, at slots 8 and 9; slots 0 to 7 hold the root and
    // the views this class writes to, read by position in the constructor.
    sViewsWithIds.put(R.id.cv_cover, 8);
    sViewsWithIds.put(R.id.iv_dot, 9);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * mboundView3 is toggled by the order-or-refund condition and mboundView5 by the refund
   * condition alone.
   */
  @NonNull
  private final ImageView mboundView3;
  @NonNull
  private final ImageView mboundView5;

  public MessageNotificationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10 is the size of the bindings array and must cover indices 0 to 9 read in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private MessageNotificationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[8]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[9]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[6]
        );
    this.ivCover.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.tvCount.setTag(null);
    this.tvDate.setTag(null);
    this.tvDec.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Bit 0x2 passes the 0x3 mask, so the first pass runs both branches; with mData still null it
    // clears title and content, sets all three toggles to false and applies the fonts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwriting a pending 0x1 loses nothing, because 0x2 alone still passes the 0x3 mask and
      // the data is reread.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.data is accepted; any other id returns false and leaves the binding unchanged, and a
    // BR.data value that is not a NotificationIEntity fails the cast.
    if (BR.data == variableId) {
      setData((NotificationIEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable NotificationIEntity Data) {
    this.mData = Data;
    synchronized(this) {
      // OR keeps any pending 0x2, so a setData arriving after invalidateAll does not cancel the
      // font pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The entity is read after the lock is released; a setData racing with this pass sets 0x1
    // again and so triggers another pass.
    NotificationIEntity data = mData;
    Image dataImage = null;
    String imageImageUrl = null;
    String dataTitle = null;
    String dataContent = null;
    boolean dataIsShowOrderOrShowRefund = false;
    ColorDrawable placeholderDrawable = null;
    boolean dataIsShowRefund = false;
    boolean dataIsShowOrder = false;
    int colorImaegPlaceholder = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null entity every local keeps its default: null texts and image, and false for
        // all three flags.
        if (data != null) {
          // read data.image
          dataImage = data.getImage();
          // read data.title
          dataTitle = data.getTitle();
          // read data.isShowOrder
          dataIsShowOrder = data.isShowOrder();
          // read data.isShowRefund
          dataIsShowRefund = data.isShowRefund();
          // read data.content
          dataContent = data.getContent();
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(dataIsShowOrder) {
                  dirtyFlags |= 0x8L;
          }
          else {
                  dirtyFlags |= 0x4L;
          }
        }

        // A null image leaves the url null, which is passed on to the image adapter together with
        // the placeholder.
        if (dataImage != null) {
          // read data.image.imageUrl
          imageImageUrl = dataImage.getImageUrl();
        }

        // The placeholder colour is resolved from ivCover's resources on every data pass, even
        // when there is no image url.
        colorImaegPlaceholder = ViewDataBinding.getColorFromResource(ivCover, R.color.color_imaeg_placeholder);
      if((dirtyFlags & 0x3L) != 0) {
          // the icon is shown when either an order or a refund applies
          dataIsShowOrderOrShowRefund = dataIsShowOrder ? true : dataIsShowRefund;
          placeholderDrawable = Converters.convertColorToDrawable(colorImaegPlaceholder);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ImageBindingAdapter.bindSquareUrl(this.ivCover, imageImageUrl, null, placeholderDrawable, null, null);
        // Example: isShowOrder true and isShowRefund false give true here, false for mboundView5
        // and true for tvCount; both false give false for all three.
        ViewBindingAdapter.bindVisibleOrGone(this.mboundView3, dataIsShowOrderOrShowRefund);
        ViewBindingAdapter.bindVisibleOrGone(this.mboundView5, dataIsShowRefund);
        ViewBindingAdapter.bindVisibleOrGone(this.tvCount, dataIsShowOrder);
        TextViewBindingAdapter.setText(this.tvDec, dataContent);
        TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
    }
    // Fonts depend only on 0x2, so they are applied on the first pass and after each
    // invalidateAll, never from setData alone.
    if ((dirtyFlags & 0x2L) != 0) {
        FontBindingAdapter.bindOppoFont(this.tvDate, OppoFont.SANS_TEXT_REGULAR_NORMAL);
        FontBindingAdapter.bindOppoFont(this.tvDec, OppoFont.SANS_TEXT_REGULAR_NORMAL);
        FontBindingAdapter.bindOppoFont(this.tvTitle, OppoFont.SANS_TEXT_REGULAR_NORMAL);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
