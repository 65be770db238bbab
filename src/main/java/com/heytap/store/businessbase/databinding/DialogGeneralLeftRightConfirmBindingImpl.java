/*
 * Binds a DialogGeneralLeftRightConfirmVModel to the confirmation dialog's views and routes its
 * three clicks back to the model. Title and content are observable fields watched as local fields
 * 0 and 1. The button texts and the close-icon flag are plain getters, read only when a new model
 * is set or all bindings are invalidated. Each change ORs a bit into mDirtyFlags and requests a
 * rebind; executeBindings takes and clears the bits and updates only the views they cover. The
 * click listeners carry ids that _internalCallbackOnClick maps to model actions.
 */
package com.heytap.store.businessbase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.binaryfork.spanny.Spanny;
import com.heytap.store.base.core.util.Strings;
import com.heytap.store.base.core.widget.databinding.ViewBindingAdapter;
import com.heytap.store.businessbase.BR;
import com.heytap.store.businessbase.R;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.store.businessbase.generated.callback.OnClickListener;
import com.heytap.store.businessbase.viewmodel.DialogGeneralLeftRightConfirmVModel;

public class DialogGeneralLeftRightConfirmBindingImpl extends DialogGeneralLeftRightConfirmBinding  implements OnClickListener.Listener {

    // Views
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The scroll view is only referenced, not bound, so it is placed by id in slot 6 of the
        // seven-slot array.
        sViewsWithIds.put(R.id.sl_content, 6);
    }

    // Dirty
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Each listener carries a source id that _internalCallbackOnClick uses to pick the action: 1
     * for close, 2 for left and 3 for right.
     */
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;

    public DialogGeneralLeftRightConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
        );
    }

    private DialogGeneralLeftRightConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 for the root FrameLayout, 1 close icon, 2 title, 3 content, 4 left button, 5
        // right button and 6 scroll view. The 2 is the count of observed fields.
        super(bindingComponent, root, 2,
                (AppCompatButton) bindings[4],
                (AppCompatButton) bindings[5],
                (AppCompatImageView) bindings[1],
                (ScrollView) bindings[6],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]
        );

        btnLeft.setTag(null);
        btnRight.setTag(null);
        ivClose.setTag(null);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        tvContent.setTag(null);
        tvTitle.setTag(null);
        setRootTag(root);

        // The listeners are built once here and attached in the first binding pass, so they stay
        // in place when the model changes.
        mCallback7 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        DialogGeneralLeftRightConfirmVModel data = mData;

        ObservableField<Spanny> dataContentObservableField = null;
        boolean btnLeftVisible = false;
        boolean ivCloseVisible = false;

        String btnLeftText = null;
        String dataTitleGet = null;
        String btnRightText = null;
        ObservableField<String> dataTitle = null;
        Spanny dataContentGet = null;

        if ((dirtyFlags & 0x0fL) != 0) {
            if ((dirtyFlags & 0x0dL) != 0) {
                if (data != null)
                    dataTitle = data.getTitle();
                updateRegistration(0, dataTitle);
                if (dataTitle != null)
                    dataTitleGet = dataTitle.get();
            }
            // These getters are not observed, so changing the button texts or the close flag on
            // the same model shows only after setData or invalidateAll.
            if ((dirtyFlags & 0x0cL) != 0) {
                if (data != null) {
                    btnRightText = data.getRightBtnText();
                    ivCloseVisible = data.isCloseBtnVisible();
                    btnLeftText = data.getLeftBtnText();
                }
                // With data null, btnLeftText stays null and ivCloseVisible stays false, so the
                // close icon is gone. The left button is shown only when Strings.isNotEmpty
                // accepts its text.
                btnLeftVisible = Strings.isNotEmpty(btnLeftText);
            }
            if ((dirtyFlags & 0x0eL) != 0) {
                if (data != null)
                    dataContentObservableField = data.getContent();
                updateRegistration(1, dataContentObservableField);

                if (dataContentObservableField != null)
                    dataContentGet = dataContentObservableField.get();
            }

        }
        // Fonts and click listeners depend on nothing in the model, so they are set only on a full
        // refresh.
        if ((dirtyFlags & 0x08L) != 0) {
            FontBindingAdapter.bindOppoFont(btnLeft, OppoFont.SANS_TEXT_MEDIUM_500);
            btnLeft.setOnClickListener(mCallback6);
            FontBindingAdapter.bindOppoFont(btnRight, OppoFont.SANS_TEXT_MEDIUM_500);
            btnRight.setOnClickListener(mCallback7);
            ivClose.setOnClickListener(mCallback5);
            FontBindingAdapter.bindOppoFont(tvContent, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(tvTitle, OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
        // For example, setData sets 0x4, and 0x4 & 0x0c is non-zero, so button texts and
        // visibility refresh. A title-only change (0x1) skips this block.
        if ((dirtyFlags & 0x0cL) != 0) {
            ViewBindingAdapter.bindVisibleOrGone(btnLeft, btnLeftVisible);
            TextViewBindingAdapter.setText(btnLeft, btnLeftText);
            TextViewBindingAdapter.setText(btnRight, btnRightText);
            ViewBindingAdapter.bindVisibleOrGone(ivClose, ivCloseVisible);
        }
        // Content is a Spanny passed as a CharSequence, so any spans it holds reach the text view.
        if ((dirtyFlags & 0x0eL) != 0) {
            TextViewBindingAdapter.setText(tvContent, dataContentGet);
        }
        if ((dirtyFlags & 0x0dL) != 0) {
            TextViewBindingAdapter.setText(tvTitle, dataTitleGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0)
                return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.data == variableId)
            setData((DialogGeneralLeftRightConfirmVModel) value);
        else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void setData(@Nullable DialogGeneralLeftRightConfirmVModel data) {
        // Bit 2 falls in the 0x0d, 0x0c and 0x0e masks, so a new model refreshes the title,
        // buttons and content, but not the fonts or listeners.
        mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 match the updateRegistration calls for title and content.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeDataContent((ObservableField<Spanny>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataTitle(ObservableField<String> dataTitleObservableField, int fieldId) {
        // Only whole-object notifications count; the true result asks the framework to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataContent(ObservableField<Spanny> dataContentObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                DialogGeneralLeftRightConfirmVModel data = mData;
                if (data != null) {
                    data.actionClose();
                }
                break;
            }
            case 2: {
                DialogGeneralLeftRightConfirmVModel data = mData;
                if (data != null) {
                    data.actionLeft();
                }
                break;
            }
            case 3: {
                DialogGeneralLeftRightConfirmVModel data = mData;
                if (data != null) {
                    data.actionRight();
                }
                break;
            }
        }
    }

}
