/*
 * Binds a CircleArticle's author, its pin, feature and tag state, and its creation time onto the
 * thread header views, and opens the author's profile when the name is tapped. Each setter stores
 * its variable, sets a dirty bit and requests a rebind. executeBindings then takes the bits under
 * the lock, clears them, and refreshes only the views whose inputs changed. Bit 0x2 marks data,
 * 0x4 handler, 0x8 dateFormats and 0x10 a full invalidation, while position sets no bit. The click
 * listener is attached on a full pass and reads the current data and handler when the click
 * happens.
 */
package com.oplus.community.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;

public class LayoutCommonCircleThreadHeaderBindingImpl extends LayoutCommonCircleThreadHeaderBinding implements com.oplus.community.common.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier has no binding expression but still needs a field, so it is looked up by id
        // into slot 7, after the views found for slots 0 to 6.
        sViewsWithIds.put(R.id.barrier, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutCommonCircleThreadHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: slots 0 to 6 for the bound views and slot 7 for the
        // barrier named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutCommonCircleThreadHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange just returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.oplus.community.common.ui.widget.AvatarLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ifvUserAvatar.setTag(null);
        this.ivFeature.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pushPin.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvTag.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.oplus.community.common.ui.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which is also the pass that attaches mCallback27.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone enters every branch of executeBindings, because the masks 0x12 and
                // 0x1a both contain it.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that none of the branches match returns false, so the caller can tell that this
        // layout has no such variable.
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.data == variableId) {
            setData((com.oplus.community.model.entity.CircleArticle) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.oplus.community.common.ui.circle.IThreadsActionHandler) variable);
        }
        else if (BR.dateFormats == variableId) {
            setDateFormats((com.oplus.community.common.localization.DateFormats) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // No dirty bit and no notifyPropertyChanged: executeBindings never reads position, so
        // changing it triggers no rebind.
        this.mPosition = Position;
    }
    @Override
    public void setData(@Nullable com.oplus.community.model.entity.CircleArticle Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 feeds every view update in executeBindings except the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setDateFormats(@Nullable com.oplus.community.common.localization.DateFormats DateFormats) {
        this.mDateFormats = DateFormats;
        synchronized(this) {
            // 0x8 appears only in mask 0x1a, so a dateFormats change alone recomputes just the
            // creation time text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dateFormats);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.oplus.community.common.ui.circle.IThreadsActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // None of executeBindings' masks contain 0x4, so the rebind requested here updates no
            // view; the handler is only read when the name is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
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
            // The bits are copied and cleared together under the lock, so a setter that runs
            // during this pass marks a new rebind and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagTextValue = null;
        int ivFeatureVisibility = 0;
        boolean dataShowFeatureLabel = false;
        boolean dataHasDisplayTag = false;
        java.lang.String dataNickname = null;
        com.oplus.community.common.entity.UserInfo dataUserInfo = null;
        int pushPinVisibility = 0;
        int tvTagVisibility = 0;
        java.lang.String dataGetTimeAndDeviceNameMDateFormats = null;
        boolean dataShowPinned = false;
        com.oplus.community.model.entity.CircleArticle data = mData;
        com.oplus.community.common.localization.DateFormats dateFormats = mDateFormats;

        // 0x1a covers data, dateFormats or a full pass. For example, setDateFormats alone gives
        // 0x8, which enters here, skips the 0x12 block, and recomputes only the time text.
        if ((dirtyFlags & 0x1aL) != 0) {

            if ((dirtyFlags & 0x12L) != 0) {

                // With null data every flag stays false, so the pin, feature and tag views become
                // GONE and the user-derived texts stay null.
                if (data != null) {
                    // read data.showPinned
                    dataShowPinned = data.isShowPinned();
                    // read data.showFeatureLabel
                    dataShowFeatureLabel = data.isShowFeatureLabel();
                    // read data.hasDisplayTag(true)
                    dataHasDisplayTag = data.hasDisplayTag(true);
                    // read data.dataUserInfo
                    dataUserInfo = data.getUserInfo();
                }

                // Bits 0x20 through 0x400 record which branch each flag took; they change only the
                // local copy and never reach mDirtyFlags.
                if((dirtyFlags & 0x12L) != 0) {
                    if(dataShowPinned) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(dataShowFeatureLabel) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(dataHasDisplayTag) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // GONE rather than INVISIBLE, so a hidden pin takes no space. For example,
                // showPinned true gives VISIBLE and false gives GONE.
                pushPinVisibility = dataShowPinned ? android.view.View.VISIBLE : android.view.View.GONE;
                ivFeatureVisibility = dataShowFeatureLabel ? android.view.View.VISIBLE : android.view.View.GONE;
                tvTagVisibility = dataHasDisplayTag ? android.view.View.VISIBLE : android.view.View.GONE;
                // Nickname and tag text both come from the user, so a missing user leaves both
                // null and the text views show nothing.
                if (dataUserInfo != null) {
                    // read data.dataUserInfo.nickname
                    dataNickname = dataUserInfo.getNickname();
                    // read data.dataUserInfo.tagText(true)
                    tagTextValue= dataUserInfo.getTagText(true);
                }
            }
            // read data.getTimeAndDeviceName(context, dateFormats)
            if (data != null) {
                // Formatting uses the root view's context; dateFormats is passed on even when it
                // is null.
                dataGetTimeAndDeviceNameMDateFormats = data.getTimeAndDeviceName(getRoot().getContext(), dateFormats);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The avatar and the name's click wiring both get the same user info, which may be
            // null.
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.viewUserProfile(this.ifvUserAvatar, dataUserInfo, null, null, null);
            this.ivFeature.setVisibility(ivFeatureVisibility);
            this.pushPin.setVisibility(pushPinVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, tagTextValue);
            this.tvTag.setVisibility(tvTagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, dataNickname);
            com.oplus.community.common.ui.DatabindingAdapterKt.onNameClick(this.tvUserName, dataUserInfo, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // This also runs for a change to dateFormats alone; with null data it sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, dataGetTimeAndDeviceNameMDateFormats);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full invalidation attaches the listener, so data changes do not reattach it.
            this.tvUserName.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fields are read at click time rather than taken from the last bind, so the latest
        // handler and data are the ones used.
        com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;
        com.oplus.community.model.entity.CircleArticle data = mData;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // data.dataUserInfo
        com.oplus.community.common.entity.UserInfo dataUserInfo = null;
        // data.dataUserInfo.id
        long dataUserInfoId = 0L;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data.dataUserInfo != null
        boolean dataUserInfoJavaLangObjectNull = false;

        // The profile opens only when data, its user and the handler are all non-null; otherwise
        // the click does nothing. sourceId is not checked because this layout has one callback.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {

            dataUserInfo = data.getUserInfo();

            dataUserInfoJavaLangObjectNull = (dataUserInfo) != (null);
            if (dataUserInfoJavaLangObjectNull) {

                dataUserInfoId = dataUserInfo.getId();

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    com.oplus.community.common.utils.ExtensionsKt.viewUserProfile(getRoot().getContext(), dataUserInfoId, handler.getAnalyticsScreenName());
                }
            }
        }
    }
}
