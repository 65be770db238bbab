/*
 * Binds one joined-circle row: the circle's avatar image, its name, an owner badge shown only to
 * owners, a formatted new-thread count, and a click on the whole row. The setters store the
 * handler, position or data, set a dirty bit and ask for a rebind. executeBindings then reads and
 * clears those bits under the lock and updates only the views that depend on them. The circle info
 * read from data is watched as local field 0, so a whole-object change notification on it also
 * marks the row dirty. A click on the row goes through mCallback28 to _internalCallbackOnClick.
 */
package com.oplus.community.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.generated.callback.OnClickListener;

public class LayoutMyCircleFollowingCircleLayoutBindingImpl extends LayoutMyCircleFollowingCircleLayoutBinding implements com.oplus.community.common.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback28;
    /**
     * Dirty bits are 0x1 for the circle info, 0x2 for the handler, 0x4 for the position, 0x8 for
     * the data and 0x10 for a full invalidate. The value starts at -1, so every bit is set until
     * invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public LayoutMyCircleFollowingCircleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 5 bound views into an array indexed the way the private
        // constructor casts them: 0 is the root ConstraintLayout, 1 to 4 are the child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMyCircleFollowingCircleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single slot 0 used for the
        // circle info.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The views were located through their tags, so once their references are held the tags
        // are cleared.
        this.cbOwner.setTag(null);
        this.ifvCirclePicture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNewThreadCount.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes every mask tested in executeBindings (0x1b, 0x19 and 0x10), so a
                // full invalidate redoes all views and reattaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so a caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.oplus.community.common.ui.view.IMyCircleJoinedHandler) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.data == variableId) {
            setData((com.oplus.community.common.entity.CircleJoinedData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.oplus.community.common.ui.view.IMyCircleJoinedHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0x1b, so a new handler reformats the thread count but
            // does not redo the name, avatar or badge, which use mask 0x19.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 appears in none of executeBindings' masks. Position is read only at click
            // time, so this marks bindings as pending without changing any view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.oplus.community.common.entity.CircleJoinedData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1b, so new data refreshes the name, avatar, badge and
            // thread count.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered. Any other id returns false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCircleJoinedDTO((com.oplus.community.common.entity.CircleInfoDTO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCircleJoinedDTO(com.oplus.community.common.entity.CircleInfoDTO DataCircleJoinedDTO, int fieldId) {
        // Only whole-object notifications mark the row dirty. A change reported for a single named
        // property returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A setter that runs during binding
            // then sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.community.common.ui.view.IMyCircleJoinedHandler handler = mHandler;
        java.lang.String dataCircleJoinedDTONameJavaLangString = null;
        com.oplus.community.model.entity.AttachmentInfoDTO uiUtilKtCircleImageCircleJoinedDataCircleJoinedDTOAvatar = null;
        int dataCircleJoinedDTOOwnerViewVISIBLEViewGONE = 0;
        java.lang.String handleNewThreadNum = null;
        com.oplus.community.common.entity.CircleJoinedData data = mData;
        com.oplus.community.common.entity.CircleInfoDTO dataCircleJoinedDTO = null;
        boolean dataCircleJoinedDTOOwner = false;
        int dataCircleJoinedDTONum = 0;
        java.lang.String dataCircleJoinedDTOAvatar = null;

        // Mask 0x1b covers the circle info, handler, data and full invalidate bits. Each of these
        // needs the circle info read again.
        if ((dirtyFlags & 0x1bL) != 0) {


            if (data != null) {
                // read data.circleJoinedDTO
                dataCircleJoinedDTO = data.getCircleJoinedDTO();
            }
            // Re-registering slot 0 with the current object moves observation onto new circle info
            // when the data changes. When data is null, it registers null.
            updateRegistration(0, dataCircleJoinedDTO);


            // Mask 0x19 leaves out the handler bit. For example, if only setHandler ran, the flags
            // are 0x2, and 0x2 & 0x19 is 0, so the name, avatar and badge are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (dataCircleJoinedDTO != null) {
                        // read data.circleJoinedDTO.owner
                        dataCircleJoinedDTOOwner = dataCircleJoinedDTO.isOwner();
                        // read data.circleJoinedDTO.name
                        dataCircleJoinedDTONameJavaLangString = dataCircleJoinedDTO.getName();
                        // read data.circleJoinedDTO.avatar
                        dataCircleJoinedDTOAvatar = dataCircleJoinedDTO.getAvatar();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(dataCircleJoinedDTOOwner) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read data.circleJoinedDTO.owner ? View.VISIBLE : View.GONE
                    dataCircleJoinedDTOOwnerViewVISIBLEViewGONE = ((dataCircleJoinedDTOOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read AttachmentInfoDTO.circleImage(data.circleJoinedDTO.avatar)
                    uiUtilKtCircleImageCircleJoinedDataCircleJoinedDTOAvatar = com.oplus.community.model.entity.AttachmentInfoDTO.circleImage(dataCircleJoinedDTOAvatar);
            }

                // When the circle info is null the count stays 0, so convertCountFormat still
                // receives a number.
                if (dataCircleJoinedDTO != null) {
                    // read data.circleJoinedDTO.num
                    dataCircleJoinedDTONum = dataCircleJoinedDTO.getNum();
                }

            // With no handler, handleNewThreadNum stays null and tvNewThreadCount is given null
            // text.
            if (handler != null) {
                // read handler.convertCountFormat(data.circleJoinedDTO.num)
                handleNewThreadNum = handler.convertCountFormat(dataCircleJoinedDTONum);
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {

            this.cbOwner.setVisibility(dataCircleJoinedDTOOwnerViewVISIBLEViewGONE);
            com.oplus.community.common.ui.utils.ViewBindingAdaptersKt.loadImage(this.ifvCirclePicture, uiUtilKtCircleImageCircleJoinedDataCircleJoinedDTOAvatar, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, dataCircleJoinedDTONameJavaLangString);
        }
        // mCallback28 is final, so attaching it once on a full invalidate is enough.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback28);
        }
        // The thread count uses the wider mask 0x1b, so unlike the name and badge it also updates
        // when only the handler changes.
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewThreadCount, handleNewThreadNum);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.oplus.community.common.ui.view.IMyCircleJoinedHandler handler = mHandler;
        // position
        java.lang.Integer position = mPosition;
        // data
        com.oplus.community.common.entity.CircleJoinedData data = mData;
        // handler.jumpToCirclePlazaPage(data.circleJoinedDTO, position)
        boolean handlerJavaLangObjectNull = false;
        // handler != null

        handlerJavaLangObjectNull = (handler) != (null);
        // Fields are copied to locals first so one click uses a single consistent set of values.
        // Nothing happens unless both handler and data are non-null. Position may still be null
        // and is passed as is.
        if (handlerJavaLangObjectNull) {


            handlerJavaLangObjectNull = (data) != (null);
            if (handlerJavaLangObjectNull) {


                handler.jumpToCirclePlazaPage(data.getCircleJoinedDTO(), position);
            }
        }
    }
}
