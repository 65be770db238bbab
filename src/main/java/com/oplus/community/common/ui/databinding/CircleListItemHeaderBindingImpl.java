/*
 * Binds one article into a list-row header: the author avatar and nickname, an optional user tag,
 * a pin icon, a feature icon and a relative publish time, and opens the author's profile when the
 * nickname is tapped. The setters store a value, set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings takes a copy of those bits, clears them under the lock, and updates only the
 * view groups whose inputs changed. Taps reach _internalCallbackOnClick through the single
 * listener built in the constructor, and that method reads the item current at tap time.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oplus.community.common.entity.UserInfo;
import com.oplus.community.common.localization.DateFormats;
import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.DatabindingAdapterKt;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.common.ui.generated.callback.OnClickListener;
import com.oplus.community.common.ui.utils.ViewBindingAdaptersKt;
import com.oplus.community.common.ui.widget.AvatarLayout;
import com.oplus.community.common.utils.ExtensionsKt;
import com.oplus.community.model.entity.CircleArticle;

public class CircleListItemHeaderBindingImpl extends CircleListItemHeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root ConstraintLayout of the row, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Pending-change bits: 0x1 item, 0x2 handler, 0x4 dateFormats, 0x8 full refresh. Every read
     * and write is inside synchronized(this). The constructor's invalidateAll replaces the initial
     * -1 with 0x8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback25;

    public CircleListItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root and its six bound views into a 7-slot array, which the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private CircleListItemHeaderBindingImpl(DataBindingComponent bindingComponent,
                                            View root, Object[] bindings) {
        // Slot order: 1 avatar, 2 name, 3 publish time, 4 tag, 5 pin, 6 feature icon. The local
        // field count of 0 means no observable fields are watched, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (AvatarLayout) bindings[1]
                , (TextView) bindings[2]
        );
        // Clears the tags that mapBindings used to find these views.
        this.ivFeature.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.publishTime.setTag(null);
        this.pushPin.setTag(null);
        this.tvTag.setTag(null);
        this.userAvatar.setTag(null);
        this.userName.setTag(null);
        // Stores this binding on the root view so the binding can be looked up later from that
        // view.
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        // Runs after mCallback25 is set, because the first full pass attaches that listener to
        // userName.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the 0x8 bit. Every mask in executeBindings (0xd, 0x9, 0x8) includes it, so
            // the next pass rebinds all views.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A variable id this layout does not use returns false, so the caller can try it
        // elsewhere. A value of the wrong type fails at the cast.
        if (BR.item == variableId) {
            setItem((CircleArticle) variable);
        } else if (BR.handler == variableId) {
            setHandler((IThreadsActionHandler) variable);
        } else if (BR.dateFormats == variableId) {
            setDateFormats((DateFormats) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CircleArticle Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setDateFormats(@Nullable DateFormats DateFormats) {
        this.mDateFormats = DateFormats;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dateFormats);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable IThreadsActionHandler Handler) {
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // item = mItem
        final CircleArticle Item = mItem;
        // Item != null
        boolean ItemJavaLangObjectNull = false;
        // item.userInfo
        UserInfo ItemUserInfo = null;
        // item.userInfo.id
        long ItemUserInfoId = 0;


        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {
            ItemUserInfo = Item.getUserInfo();


            if (ItemUserInfo != null) {
                // read item.userInfo.id
                ItemUserInfoId = ItemUserInfo.getId();


                ExtensionsKt.viewUserProfile(getRoot().getContext(),
                        ItemUserInfoId,
                        "Circle_CircleDetails",
                        "CircleDetails_CardPublishUserArea");
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy of the bits and zeroing them under the lock means a setter that runs
        // during this pass sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleArticle item = mItem;
        String itemTagTextTrueString = null;
        DateFormats dateFormats = mDateFormats;
        CharSequence dateFormatsFormatRelativeDateTime = null;
        boolean itemIsShowTagTrue = false;
        String itemNickname = null;
        UserInfo itemUserInfo = null;
        int tvTagVISIBLEViewGONE = 0;
        int itemIsShowFeatureLabelViewGONE = 0;
        boolean itemStick = false;
        boolean itemIsShowFeatureLabel = false;
        int itemStickViewGONE = 0;
        long itemDateline = 0;


        // Mask 0xd means item, dateFormats or a full refresh. A handler-only bit (0x2) alone
        // changes nothing here.
        if ((dirtyFlags & 0xdL) != 0) {
            // Mask 0x9 means item or a full refresh. A dateFormats-only change skips recomputing
            // the user and label values.
            if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    itemUserInfo = item.getUserInfo();
                    itemStick = item.getStick();
                    itemIsShowFeatureLabel = item.isShowFeatureLabel();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (itemStick) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (itemIsShowFeatureLabel) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // Example: getStick() true gives VISIBLE for the pin. A false value, or a null
                // item, gives GONE.
                itemStickViewGONE = ((itemStick) ? (View.VISIBLE) : (View.GONE));
                itemIsShowFeatureLabelViewGONE = ((itemIsShowFeatureLabel) ? (View.VISIBLE) : (View.GONE));


                // With null userInfo, the tag text and nickname stay null and the tag stays
                // hidden.
                if ((itemUserInfo) != (null)) {
                    // read item.userInfo.tagText(true)
                    itemTagTextTrueString = itemUserInfo.getTagText(true);
                    // read item.userInfo.nickname
                    itemNickname = itemUserInfo.getNickname();
                    itemIsShowTagTrue = itemUserInfo.isShowTag(true);
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (itemIsShowTagTrue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                tvTagVISIBLEViewGONE = ((itemIsShowTagTrue) ? (View.VISIBLE) : (View.GONE));
            }

            // With a null item, dateline stays 0 and is still passed to the formatter.
            if (item != null) {
                // read item.dateline
                itemDateline = item.getDateline();
            }


            // With no formatter set, publishTime is given null text even when the item is valid.
            if (dateFormats != null) {
                dateFormatsFormatRelativeDateTime = dateFormats.formatRelativeDateTime(getRoot().getContext(), itemDateline);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.ivFeature.setVisibility(itemIsShowFeatureLabelViewGONE);
            this.pushPin.setVisibility(itemStickViewGONE);
            TextViewBindingAdapter.setText(this.tvTag, itemTagTextTrueString);
            this.tvTag.setVisibility(tvTagVISIBLEViewGONE);
            // The avatar and name adapters get userInfo even when it is null, so they must handle
            // a missing user.
            ViewBindingAdaptersKt.viewUserProfile(this.userAvatar, itemUserInfo, null, null, null);
            TextViewBindingAdapter.setText(this.userName, itemNickname);
            DatabindingAdapterKt.onNameClick(this.userName, itemUserInfo, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.publishTime, dateFormatsFormatRelativeDateTime);
        }
        // Attached only on a full pass, such as the first bind or invalidateAll. Item updates do
        // not reattach it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.userName.setOnClickListener(mCallback25);
        }
    }
    /* flag mapping
            flag 0 (0x1L): item
            flag 1 (0x2L): handler
            flag 2 (0x4L): dateFormats
            flag 3 (0x8L): null
        flag mapping end*/
}
