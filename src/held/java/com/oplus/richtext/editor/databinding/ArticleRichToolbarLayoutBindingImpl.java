/*
 * Builds the concrete binding for the toolbar layout. mapBindings walks the root view into a
 * 13-slot array. sViewsWithIds places views found by id into slots 3–8 and 10–12. Slots 0–2 are
 * tagged views, and sIncludes puts the topic selector's binding in slot 9. The private constructor
 * casts each slot into the base-class fields. mDirtyFlags tracks two bits: bit 0 is set when the
 * included binding reports a change, and bit 1 is set by invalidateAll. executeBindings clears
 * them and forwards the work to the included binding, since this layout has no bindings of its
 * own.
 */
package com.oplus.richtext.editor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oplus.richtext.editor.BR;

public class ArticleRichToolbarLayoutBindingImpl extends ArticleRichToolbarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 13 slots that mapBindings fills in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The view in slot 1 (the FrameLayout) contains the include, and the binding it creates is
        // stored in slot 9.
        sIncludes.setIncludes(1, 
            new String[] {"layout_editor_topic_selector"},
            new int[] {9},
            new int[] {com.oplus.community.common.ui.R.layout.layout_editor_topic_selector});
        // Only views that have an id but no binding tag are listed; slots 0, 1, 2 and 9 are filled
        // by tag or by the include instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.oplus.richtext.editor.R.id.article_rich_navigation_tool_bar, 3);
        sViewsWithIds.put(com.oplus.richtext.editor.R.id.font_size_layout, 4);
        sViewsWithIds.put(com.oplus.richtext.editor.R.id.font_style_layout, 5);
        sViewsWithIds.put(com.oplus.richtext.editor.R.id.paragraph_list_style_layout, 6);
        sViewsWithIds.put(com.oplus.richtext.editor.R.id.paragraph_style_layout, 7);
        sViewsWithIds.put(com.oplus.richtext.editor.R.id.font_color_layout, 8);
        sViewsWithIds.put(com.oplus.richtext.editor.R.id.article_rich_navigation_tool_layout, 10);
        sViewsWithIds.put(com.oplus.richtext.editor.R.id.stickerPanelView, 11);
        sViewsWithIds.put(com.oplus.richtext.editor.R.id.rv_feature, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ArticleRichToolbarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled array, which the private constructor then unpacks slot by
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ArticleRichToolbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the included binding, handled as
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.ScrollView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (com.oplus.community.common.ui.databinding.LayoutEditorTopicSelectorBinding) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (com.oplus.richtext.editor.view.ArticleRichToolBar) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.oplus.community.sticker.ui.widget.StickerPanelView) bindings[11]
            );
        // Registers the included binding so its change notifications come back through
        // onFieldChange.
        setContainedBinding(this.layoutTopicSelector);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // The tag only served to find the view during mapBindings, so it is cleared once the
        // reference is kept.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.richToolBar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only bit 1 set; the included binding is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        layoutTopicSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if this binding has dirty bits or the included binding reports
            // pending bindings of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTopicSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same lifecycle as this one.
        layoutTopicSelector.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTopicSelector((com.oplus.community.common.ui.databinding.LayoutEditorTopicSelectorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTopicSelector(com.oplus.community.common.ui.databinding.LayoutEditorTopicSelectorBinding LayoutTopicSelector, int fieldId) {
        // BR._all means the included binding as a whole changed. Bit 0 is set, and returning true
        // asks the base class to rebind.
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
        synchronized(this) {
            // Flags are cleared under the same lock the setters use, so a change made while this
            // runs sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own; this only runs the included binding's
        // pending work.
        executeBindingsOn(layoutTopicSelector);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTopicSelector
        flag 1 (0x2L): null
    flag mapping end*/
}
