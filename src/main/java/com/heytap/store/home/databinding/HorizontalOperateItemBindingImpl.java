/*
 * Keeps a bitmask of dirty flags: each observable property of HorizontalOperateVModule sets its
 * own bit when it changes, and executeBindings reads and clears the mask, then writes only the
 * affected values into the views. setData sets the data bit and requests a rebind. During
 * executeBindings each observable is registered in a slot from 0 to 6 through updateRegistration,
 * so its later changes arrive at onFieldChange, which passes them on by slot to the matching bit
 * setter. The constructor sets the full-rebind bit, so the first pass also installs the click
 * listener and fonts, which are written only on a full rebind. Clicks on the inner
 * ConstraintLayout reach data.actionClick() through _internalCallbackOnClick.
 */
package com.heytap.store.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.heytap.store.base.core.util.Strings;
import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter;
import com.heytap.store.base.core.widget.databinding.TextBindingAdapter;
import com.heytap.store.base.core.widget.databinding.ViewBindingAdapter;
import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.store.businessbase.view.OppoShadowCardView;
import com.heytap.store.home.BR;
import com.heytap.store.home.R;
import com.heytap.store.home.component.operate.HorizontalOperateVModule;
import com.heytap.store.home.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets mCallback12 forward clicks to
 * _internalCallbackOnClick.
 */
public class HorizontalOperateItemBindingImpl extends HorizontalOperateItemBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /*
     * Dirty flag bits:
     * 0x1 coverUrl, 0x2 coverUrlLeft, 0x4 title, 0x8 desc, 0x10 descriptionColor,
     * 0x20 coverUrlRight, 0x40 titleColor, 0x80 data, 0x100 full rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * The inner ConstraintLayout from bindings[1], which is the click target; unlike the other
     * views, the base class does not expose it.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Created once in the constructor with source id 1 and reused on every full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback12;

    public HorizontalOperateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of seven views, indexed by their binding
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HorizontalOperateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the field order: index 0 is the card, 2, 3 and 6 are the
        // center, left and right images, 5 is the description and 4 is the title, and this must
        // match the tags in the layout.
        super(bindingComponent, root, 7, (OppoShadowCardView) bindings[0], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[4]);
        // Each view's tag is reset to null once mapBindings has used it to locate the view.
        this.cvOperate.setTag(null);
        this.ivImage.setTag(null);
        this.ivImageLeft.setTag(null);
        this.ivImageRight.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it
        // instead of mapping the views again.
        setRootTag(root);
        this.mCallback12 = new OnClickListener(this, 1);
        // Sets the full-rebind bit so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x100 is part of every mask tested
            // in executeBindings, so any other bits would add nothing.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one set between rebinds by an observable change, counts as
            // pending until executeBindings clears the mask.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the data variable is recognised; for any other id the method returns false so the
        // caller knows nothing was applied.
        if (BR.data == variableId) {
            setData((HorizontalOperateVModule) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable HorizontalOperateVModule data) {
        this.mData = data;
        synchronized (this) {
            // Bit 0x80 appears in all seven per-property masks, so a new data object re-reads
            // every observable, but it leaves out the listener and font block, which tests 0x100
            // alone.
            mDirtyFlags |= 0x80L;
        }
        // Reports the property change to listeners on this binding, then schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot n sets bit 1 << n; for
        // example, slot 5 (coverUrlRight) sets 0x20. An unknown slot returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0:
                return onChangeDataCoverUrl((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeDataCoverUrlLeft((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeDataTitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeDataDesc((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeDataDescriptionColor((ObservableInt) object, fieldId);
            case 5:
                return onChangeDataCoverUrlRight((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeDataTitleColor((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataCoverUrl(ObservableField<String> dataCoverUrl, int fieldId) {
        // Only BR._all marks the field dirty, which is the id an ObservableField or ObservableInt
        // reports on set; returning true tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataCoverUrlLeft(ObservableField<String> dataCoverUrlLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataTitle(ObservableField<String> dataTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataDesc(ObservableField<String> dataDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataDescriptionColor(ObservableInt dataDescriptionColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataCoverUrlRight(ObservableField<String> dataCoverUrlRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like the other handlers, it only sets the bit; the new colour is read later in
     * executeBindings, not from the argument.
     */
    private boolean onChangeDataTitleColor(ObservableInt dataTitleColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets a fresh bit and leads to another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // mData is read once; when it is null every local keeps its default, so images get a null
        // URL, texts are null and hidden, and colours are 0.
        HorizontalOperateVModule data = this.mData;
        String dataCoverUrlGet = null;
        String dataCoverUrlLeftGet = null;
        String dataCoverUrlRightGet = null;
        String dataTitleGet = null;
        String dataDescGet = null;
        int dataDescriptionColorGet = 0;
        int dataTitleColorGet = 0;
        boolean titleNotEmpty = false;
        boolean descNotEmpty = false;

        // 0x1ff covers all nine bits, so when nothing is dirty every read is skipped.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // 0x181 is full rebind, data and coverUrl; a change to coverUrl alone (0x1) re-reads
            // only this field and leaves the other six observables alone.
            if ((dirtyFlags & 0x181L) != 0L) {
                ObservableField<String> dataCoverUrl = null;
                if (data != null) {
                    dataCoverUrl = data.getCoverUrl();
                }
                // Moves slot 0's listener to the current observable, or drops it when that is
                // null, so after setData the old object's field no longer triggers rebinds.
                updateRegistration(0, dataCoverUrl);
                if (dataCoverUrl != null) {
                    dataCoverUrlGet = dataCoverUrl.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableField<String> dataCoverUrlLeft = null;
                if (data != null) {
                    dataCoverUrlLeft = data.getCoverUrlLeft();
                }
                updateRegistration(1, dataCoverUrlLeft);
                if (dataCoverUrlLeft != null) {
                    dataCoverUrlLeftGet = dataCoverUrlLeft.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                ObservableField<String> dataTitle = null;
                if (data != null) {
                    dataTitle = data.getTitle();
                }
                updateRegistration(2, dataTitle);
                if (dataTitle != null) {
                    dataTitleGet = dataTitle.get();
                }
                // Computed under the same 0x184 mask that later guards the title view, so a stale
                // false from a skipped block is never applied.
                titleNotEmpty = Strings.isNotEmpty(dataTitleGet);
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableField<String> dataDesc = null;
                if (data != null) {
                    dataDesc = data.getDesc();
                }
                updateRegistration(3, dataDesc);
                if (dataDesc != null) {
                    dataDescGet = dataDesc.get();
                }
                // A null or empty description gives false here, and the description view is later
                // hidden with GONE.
                descNotEmpty = Strings.isNotEmpty(dataDescGet);
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                ObservableInt dataDescriptionColor = null;
                if (data != null) {
                    dataDescriptionColor = data.getDescriptionColor();
                }
                updateRegistration(4, dataDescriptionColor);
                if (dataDescriptionColor != null) {
                    // When the observable is missing the colour stays 0, and that 0 is still
                    // passed to bindTextColorInt.
                    dataDescriptionColorGet = dataDescriptionColor.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                ObservableField<String> dataCoverUrlRight = null;
                if (data != null) {
                    dataCoverUrlRight = data.getCoverUrlRight();
                }
                updateRegistration(5, dataCoverUrlRight);
                if (dataCoverUrlRight != null) {
                    dataCoverUrlRightGet = dataCoverUrlRight.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                ObservableInt dataTitleColor = null;
                if (data != null) {
                    dataTitleColor = data.getTitleColor();
                }
                updateRegistration(6, dataTitleColor);
                if (dataTitleColor != null) {
                    dataTitleColorGet = dataTitleColor.get();
                }
            }
        }

        if ((dirtyFlags & 0x181L) != 0L) {
            // Only the center image gets two drawables built from the color_imaeg_placeholder
            // colour; the left and right images below are bound with null for those arguments.
            ImageBindingAdapter.bindSquareUrl(this.ivImage, dataCoverUrlGet,
                    Converters.convertColorToDrawable(getColorFromResource(this.ivImage, R.color.color_imaeg_placeholder)),
                    Converters.convertColorToDrawable(getColorFromResource(this.ivImage, R.color.color_imaeg_placeholder)),
                    null, null);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            ImageBindingAdapter.bindSquareUrl(this.ivImageLeft, dataCoverUrlLeftGet, null, null, null, null);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            ImageBindingAdapter.bindSquareUrl(this.ivImageRight, dataCoverUrlRightGet, null, null, null, null);
        }
        // The listener and fonts do not depend on data, so they are set only on a full rebind,
        // such as the first pass after construction.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.mboundView1.setOnClickListener(mCallback12);
            FontBindingAdapter.bindOppoFont(this.tvDesc, OppoFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindOppoFont(this.tvTitle, OppoFont.SANS_TEXT_MEDIUM_500);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            // Visibility is set alongside the text under the same mask, so an empty description
            // hides the view instead of leaving a blank line.
            ViewBindingAdapter.bindVisibleOrGone(this.tvDesc, descNotEmpty);
            TextViewBindingAdapter.setText(this.tvDesc, dataDescGet);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            TextBindingAdapter.bindTextColorInt(this.tvDesc, dataDescriptionColorGet);
        }
        // The title follows the same rule as the description: it is hidden with GONE when its text
        // is null or empty.
        if ((dirtyFlags & 0x184L) != 0L) {
            ViewBindingAdapter.bindVisibleOrGone(this.tvTitle, titleNotEmpty);
            TextViewBindingAdapter.setText(this.tvTitle, dataTitleGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            TextBindingAdapter.bindTextColorInt(this.tvTitle, dataTitleColorGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // mData is read at click time, so a click after setData uses the new object even before a
        // rebind; the source id is not checked, and null data makes the click do nothing.
        HorizontalOperateVModule data = this.mData;
        if (data != null) {
            data.actionClick();
        }
    }
}
