/*
 * Keeps one coupon row's title and countdown text views in step with a HomeStoreCouponVModule.
 * Setting data, or a change in one of its observables, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock. It then
 * re-reads only the fields whose mask matches, re-registers their listeners and writes text,
 * visibility and fonts. Because the flags are read and cleared in one synchronized step, a change
 * that lands during a bind sets a fresh bit and is handled on the next pass.
 */
package com.heytap.store.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.home.BR;
import com.heytap.store.home.R;

/**
 * Binds the store coupon item layout. Six observables of the data object are watched: title,
 * isDayVisible, second, minute, hour and day. The local field ids 0 to 4 are also their bits in
 * mDirtyFlags; day (id 5) takes bit 7.
 */
public class HomeItemStoreCouponBindingImpl extends HomeItemStoreCouponBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id rather than by binding tag; the RecyclerView lands in
        // slot 6 of the bindings array and nothing is bound to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rc_coupon, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeItemStoreCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: slot 0 for the root, 1 to 5 for the tagged text
        // views and 6 for the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeItemStoreCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, one per watched observable. It must match the ids passed to
        // updateRegistration.
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers from the inflated views once mapBindings
        // has placed them.
        this.mboundView0.setTag(null);
        this.tvDay.setTag(null);
        this.tvHour.setTag(null);
        this.tvMinute.setTag(null);
        this.tvSecond.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Queues the first full bind so the fonts, and any data set by then, are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 6 (0x40) is part of every mask tested in executeBindings, so assigning it
                // alone redoes all fields and the fonts; overwriting earlier bits loses nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. Ids 0 to 5 map to title,
        // isDayVisible, second, minute, hour and day.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataIsDayVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDataSecond((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataMinute((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataHour((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDataDay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is requested.
        return false;
    }
    /**
     * This handler and the five after it share one rule: only a whole-value notification (BR._all)
     * sets the field's bit and returns true; any other field id is ignored and returns false.
     */
    private boolean onChangeDataTitle(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsDayVisible(androidx.databinding.ObservableBoolean Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSecond(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMinute(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataHour(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDay(androidx.databinding.ObservableField<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Day uses bit 7 (0x80) rather than bit 5, because bit 5 belongs to the data
                    // variable and bit 6 to full invalidation.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while views are being
            // written sets a new bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSecond = null;
        java.lang.String dataTitle = null;
        java.lang.String dataHour = null;
        java.lang.String dataMinute = null;
        java.lang.String dataDay = null;
        androidx.databinding.ObservableBoolean dataIsDayVisible = null;
        boolean dataIsDayVisibleGet = false;
        // Read once into a local, so a setData during this pass cannot swap the object halfway
        // through.
        com.heytap.store.home.component.coupon.HomeStoreCouponVModule data = mData;
        boolean dataIsSecondVisible = false;
        androidx.databinding.ObservableField<java.lang.String> dataHour1 = null;
        androidx.databinding.ObservableField<java.lang.String> dataMinute1 = null;
        androidx.databinding.ObservableField<java.lang.String> dataSecond1 = null;
        androidx.databinding.ObservableField<java.lang.String> dataTitle1 = null;
        androidx.databinding.ObservableField<java.lang.String> dataDay1 = null;

        // 0xff covers flags 0 to 7, so any pending change enters the value-reading section.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x61 is title (0x1) plus data (0x20) plus full rebind (0x40); the other per-field
            // masks are built the same way, e.g. 0x62 for isDayVisible and 0x70 for hour.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (data != null) {
                        // read Data.title
                        dataTitle1 = data.getTitle();
                    }
                    // Points local id 0 at the current title observable so its later changes reach
                    // onFieldChange; this runs even when data is null, passing a null observable.
                    updateRegistration(0, dataTitle1);


                    // With no data or no observable the text stays null and tvTitle is cleared.
                    if (dataTitle1 != null) {
                        // read Data.title.get()
                        dataTitle = dataTitle1.get();
                    }
            }
            // Day and second views are shown as opposites: when isDayVisible is true tvDay shows
            // and tvSecond is gone; with no data or no observable the value reads false, so
            // tvSecond shows.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (data != null) {
                        // read Data.isDayVisible
                        dataIsDayVisible = data.isDayVisible();
                    }
                    updateRegistration(1, dataIsDayVisible);


                    if (dataIsDayVisible != null) {
                        // read Data.isDayVisible.get()
                        dataIsDayVisibleGet = dataIsDayVisible.get();
                    }


                    // read !Data.isDayVisible.get()
                    dataIsSecondVisible = !dataIsDayVisibleGet;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (data != null) {
                        // read Data.second
                        dataSecond1 = data.getSecond();
                    }
                    updateRegistration(2, dataSecond1);


                    if (dataSecond1 != null) {
                        // read Data.second.get()
                        dataSecond = dataSecond1.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (data != null) {
                        // read Data.minute
                        dataMinute1 = data.getMinute();
                    }
                    updateRegistration(3, dataMinute1);


                    if (dataMinute1 != null) {
                        // read Data.minute.get()
                        dataMinute = dataMinute1.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (data != null) {
                        // read Data.hour
                        dataHour1 = data.getHour();
                    }
                    updateRegistration(4, dataHour1);


                    if (dataHour1 != null) {
                        // read Data.hour.get()
                        dataHour = dataHour1.get();
                    }
            }
            // 0xe0 is day (0x80) plus data and full rebind.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (data != null) {
                        // read Data.day
                        dataDay1 = data.getDay();
                    }
                    updateRegistration(5, dataDay1);


                    if (dataDay1 != null) {
                        // read Data.day.get()
                        dataDay = dataDay1.get();
                    }
            }
        }
        // Fonts are applied only on a full rebind (0x40), i.e. after invalidateAll, not when data
        // or a field changes.
        if ((dirtyFlags & 0x40L) != 0) {
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvDay, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvHour, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvMinute, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvSecond, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvTitle, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
        }
        // Both visibilities come from the same flag and value, so as bound here the two views stay
        // opposite.
        if ((dirtyFlags & 0x62L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvDay, dataIsDayVisibleGet);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.tvSecond, dataIsSecondVisible);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinute, dataMinute);
        }
        // Example: only hour changes, so flags are 0x10; only the 0x70 masks match, and tvHour
        // alone gets new text while the other views are left as they were.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHour, dataHour);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // tvSecond's text follows flag 2 while its visibility follows flag 1, so the text can
            // update while the view is gone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecond, dataSecond);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // tvDay gets its text even when hidden, because 0xe0 does not involve isDayVisible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, dataDay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): data.isDayVisible
        flag 2 (0x4L): data.second
        flag 3 (0x8L): data.minute
        flag 4 (0x10L): data.hour
        flag 5 (0x20L): data
        flag 6 (0x40L): null
        flag 7 (0x80L): data.day
    */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id returns false and changes nothing. The
        // cast throws if the object is not a HomeStoreCouponVModule.
        if (BR.data == variableId) {
            setData((com.heytap.store.home.component.coupon.HomeStoreCouponVModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.heytap.store.home.component.coupon.HomeStoreCouponVModule Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 5 (0x20) is part of every per-field mask, so a new data object re-reads and
            // re-registers all six observables.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that data changed, then schedules executeBindings
        // instead of binding at once.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
}
