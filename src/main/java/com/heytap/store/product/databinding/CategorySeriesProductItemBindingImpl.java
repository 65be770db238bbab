/*
 * Renders one product-series card from six observables on a CategorySeriesVModel: a background
 * image URL, its content description, a title and a subtitle, each text with its own color, plus
 * fixed fonts. Each observable has local field id 0 to 5 and its own dirty bit from 0x1 to 0x20,
 * while setData sets 0x40 and invalidateAll sets 0x80. When an observable fires, onFieldChange
 * sets its one bit and requests a rebind. executeBindings then takes a snapshot of the bits,
 * re-reads and re-registers only the observables whose mask matches, and updates only the view
 * properties that depend on them.
 */
package com.heytap.store.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter;
import com.heytap.store.base.core.widget.databinding.TextBindingAdapter;
import com.heytap.store.businessbase.databinding.FontBindingAdapter;
import com.heytap.store.businessbase.font.OppoFont;
import com.heytap.store.product.BR;
import com.heytap.store.product.R;
import com.heytap.store.product.viewmodels.category.CategorySeriesVModel;

public class CategorySeriesProductItemBindingImpl extends CategorySeriesProductItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Only the three views with no expressions have ids here. The image and the two text views are
     * found through binding tags in slots 1 to 3, and the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_main, 4);
        sViewsWithIds.put(R.id.card_series_bg, 5);
        sViewsWithIds.put(R.id.recyclerView_list, 6);
    }

    /**
     * The bits are 0x1 subtitle color, 0x2 title color, 0x4 subtitle, 0x8 background name, 0x10
     * title, 0x20 background URL, 0x40 new model and 0x80 full rebind. Setters and change
     * callbacks write them while executeBindings reads and clears them, so every access holds the
     * lock on this.
     */
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final AppCompatTextView mboundView2;

    @NonNull
    private final AppCompatTextView mboundView3;

    public CategorySeriesProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array has seven slots: the root plus six views.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CategorySeriesProductItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 6 is the number of observable local fields, matching ids 0 to 5 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 6, (CardView) bindings[5],
                (ConstraintLayout) bindings[4],
                (AppCompatImageView) bindings[1],
                (RecyclerView) bindings[6]);
        // invalidateAll below replaces this all-ones value with 0x80.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views.
        this.ivSeriesBg.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x80 is set, yet every mask in executeBindings contains it. So all six
            // observables are read, and the font calls, which test 0x80 alone, also run.
            mDirtyFlags = 0x80L;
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
        if (BR.data == variableId) {
            setData((CategorySeriesVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable CategorySeriesVModel Data) {
        this.mData = Data;
        synchronized (this) {
            // 0x40 is in every per-observable mask from 0xc1 to 0xe0, so a new model re-reads and
            // re-registers all six observables. The fonts, which need 0x80, are not applied again.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners of this binding's data property that the model changed.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls in executeBindings. An id not listed returns
        // false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeDataSeriesSubtitleFontColor((ObservableInt) object, fieldId);
            case 1:
                return onChangeDataSeriesTitleFontColor((ObservableInt) object, fieldId);
            case 2:
                return onChangeDataSeriesSubtitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeDataSeriesBgName((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeDataSeriesTitle((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeDataSeriesBg((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataSeriesSubtitleFontColor(ObservableInt dataSeriesSubtitleFontColor,
            int fieldId) {
        // Only a whole-value change counts, that is BR._all, which ObservableInt and
        // ObservableField send from set. Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataSeriesTitleFontColor(ObservableInt dataSeriesTitleFontColor,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataSeriesSubtitle(ObservableField<String> dataSeriesSubtitle,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataSeriesBgName(ObservableField<String> dataSeriesBgName,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataSeriesTitle(ObservableField<String> dataSeriesTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataSeriesBg(ObservableField<String> dataSeriesBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means a change during this pass
            // sets a fresh bit and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategorySeriesVModel data = mData;
        // These defaults apply when the model or an observable is null: color 0 and null text.
        int colorSeriesSubtitleFont = 0;
        String dataSeriesBgGet = null;
        int colorSeriesTitleFont = 0;
        String dataSeriesSubtitleGet = null;
        String dataSeriesBgNameGet = null;
        String dataSeriesTitleGet = null;

        // The mask 0xff covers all eight bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {

            // Example: the subtitle color fires and sets 0x1. Since 0x1 & 0xc1 is not zero, only
            // this read and the later 0xc1 block run, recoloring the subtitle, while masks such as
            // 0xc2 or 0xd0 miss.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableInt dataSeriesSubtitleFontColor;
                if (data != null) {
                    dataSeriesSubtitleFontColor = data.getSeriesSubtitleFontColor();
                } else {
                    dataSeriesSubtitleFontColor = null;
                }
                // Moves the field-0 listener onto the current observable, or drops it when null,
                // so a replaced observable no longer triggers rebinds.
                updateRegistration(0, dataSeriesSubtitleFontColor);

                if (dataSeriesSubtitleFontColor != null) {
                    colorSeriesSubtitleFont = dataSeriesSubtitleFontColor.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableInt dataSeriesTitleFontColor;
                if (data != null) {
                    dataSeriesTitleFontColor = data.getSeriesTitleFontColor();
                } else {
                    dataSeriesTitleFontColor = null;
                }
                updateRegistration(1, dataSeriesTitleFontColor);

                if (dataSeriesTitleFontColor != null) {
                    colorSeriesTitleFont = dataSeriesTitleFontColor.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> dataSeriesSubtitle;
                if (data != null) {
                    dataSeriesSubtitle = data.getSeriesSubtitle();
                } else {
                    dataSeriesSubtitle = null;
                }
                updateRegistration(2, dataSeriesSubtitle);

                if (dataSeriesSubtitle != null) {
                    dataSeriesSubtitleGet = dataSeriesSubtitle.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> dataSeriesBgName;
                if (data != null) {
                    dataSeriesBgName = data.getSeriesBgName();
                } else {
                    dataSeriesBgName = null;
                }
                updateRegistration(3, dataSeriesBgName);

                if (dataSeriesBgName != null) {
                    dataSeriesBgNameGet = dataSeriesBgName.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> dataSeriesTitle;
                if (data != null) {
                    dataSeriesTitle = data.getSeriesTitle();
                } else {
                    dataSeriesTitle = null;
                }
                updateRegistration(4, dataSeriesTitle);

                if (dataSeriesTitle != null) {
                    dataSeriesTitleGet = dataSeriesTitle.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> dataSeriesBg;
                if (data != null) {
                    dataSeriesBg = data.getSeriesBg();
                } else {
                    dataSeriesBg = null;
                }
                updateRegistration(5, dataSeriesBg);

                if (dataSeriesBg != null) {
                    dataSeriesBgGet = dataSeriesBg.get();
                }
            }
        }
        // Uses the same mask as the read of the background name, so dataSeriesBgNameGet is freshly
        // read whenever it is applied.
        if ((dirtyFlags & 0xc8L) != 0) {

            if (getBuildSdkInt() >= 4)
                this.ivSeriesBg.setContentDescription(dataSeriesBgNameGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The placeholder color is converted to a drawable and passed for both drawable
            // arguments, and the last two arguments are null.
            ImageBindingAdapter.bindSquareUrl(this.ivSeriesBg,
                    dataSeriesBgGet,
                    Converters.convertColorToDrawable(getColorFromResource(this.ivSeriesBg,
                            R.color.color_imaeg_placeholder)),
                    Converters.convertColorToDrawable(getColorFromResource(this.ivSeriesBg,
                            R.color.color_imaeg_placeholder)),
                    null,
                    null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Title text is set only when the title (0x10) or a new or whole model changed.
            TextViewBindingAdapter.setText(this.mboundView2, dataSeriesTitleGet);
        }
        // The fonts depend on no model value, so they are set only on a full rebind, as in the
        // first pass after construction.
        if ((dirtyFlags & 0x80L) != 0) {

            FontBindingAdapter.bindOppoFont(this.mboundView2,
                    OppoFont.SANS_TEXT_MEDIUM_500);

            FontBindingAdapter.bindOppoFont(this.mboundView3,
                    OppoFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // With no model or no color observable, the color passed is 0.
            TextBindingAdapter.bindTextColorInt(this.mboundView2, colorSeriesTitleFont);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, dataSeriesSubtitleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextBindingAdapter.bindTextColorInt(this.mboundView3, colorSeriesSubtitleFont);
        }
    }
}
