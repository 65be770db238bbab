/*
 * Fills the moment content layout: the summary gets highlighted text with verify-tag handling, and
 * the topic row gets the list from getFirstOneTopic unless topic labels are hidden. The handler
 * (0x1), position (0x2) and data (0x4) setters each mark a bit and request a rebind, and
 * invalidateAll sets 0x8. executeBindings reads the bits once, computes values only for the
 * affected views and passes them to the binding adapters. Here, unlike the header, position is
 * used, because it is passed into the topic list.
 */
package com.oplus.community.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.common.ui.BR;

public class LayoutCommonCircleThreadMomentContentBindingImpl extends LayoutCommonCircleThreadMomentContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views; all three views come from mapBindings' tag scan.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutCommonCircleThreadMomentContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, summary at 1 and topicTags at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCommonCircleThreadMomentContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.oplus.community.common.ui.widget.TopicTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.summary.setTag(null);
        this.topicTags.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both masks, 0xf and 0xd, so a full pass updates both the summary
                // and the topic row.
                mDirtyFlags = 0x8L;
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
        if (BR.handler == variableId) {
            setHandler((com.oplus.community.common.ui.circle.IThreadsActionHandler) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.data == variableId) {
            setData((com.oplus.community.model.entity.CircleArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.oplus.community.common.ui.circle.IThreadsActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position is in mask 0xf but not 0xd, so changing it refreshes only the topic row.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.oplus.community.model.entity.CircleArticle Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // The bits are copied and cleared under the lock, so a setter called during the pass
            // schedules another rebind instead of being dropped.
            mDirtyFlags = 0;
        }
        com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;
        java.lang.Integer position = mPosition;
        java.lang.String handlerGetAnalyticsScreenName = null;
        boolean dataIsPreviewArticle = false;
        java.lang.String dataGetTranscodeContent = null;
        int summaryVisibility = 0;
        java.util.List dataGetFirstOneTopic = null;
        boolean handlerHasDisplayVerifyTagDataGetVerified = false;
        boolean dataIsHideTopicLabels = false;
        java.lang.String dataContent = null;
        boolean dataGetVerified = false;
        boolean isEmptyDataContent = false;
        com.oplus.community.model.entity.CircleArticle data = mData;

        // 0xf is any variable change or a full pass; the screen name and the preview and hide
        // flags feed the topic row.
        if ((dirtyFlags & 0xfL) != 0) {

                if (handler != null) {
                    // read handler.getAnalyticsScreenName()
                    handlerGetAnalyticsScreenName = handler.getAnalyticsScreenName();
                }
                if(data != null) {
                    // read data.isPreviewArticle()
                    dataIsPreviewArticle = data.isPreviewArticle();
                    // read data.isHideTopicLabels()
                    dataIsHideTopicLabels = data.isHideTopicLabels();
                }
            // 0x10 means the labels are shown, and it later decides whether the first topic is
            // fetched; 0x20 means they are hidden.
            if((dirtyFlags & 0xfL) != 0) {
                if(dataIsHideTopicLabels) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0xd is handler, data or a full pass, since the summary ignores position. For
            // example, setPosition alone gives 0x2 and this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (data != null) {
                    // read data.getTranscodeContent(context)
                    dataGetTranscodeContent = data.getTranscodeContent(getRoot().getContext());
                    // read data.getContent()
                    dataContent = data.getContent();
                    // read data.getVerified()
                    dataGetVerified = data.getVerified();
                }

                // With a null handler, isEmpty stays false, so the summary stays VISIBLE and no
                // verify tag is requested.
                if (handler != null) {
                    // read handler.isEmpty(data.content)
                    isEmptyDataContent = handler.isEmpty(dataContent);
                    // read handler.hasDisplayVerifyTag(data.verified)
                    handlerHasDisplayVerifyTagDataGetVerified = handler.hasDisplayVerifyTag(dataGetVerified);
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(isEmptyDataContent) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read isEmpty(data.content) ? View.GONE : View.VISIBLE
                summaryVisibility = isEmptyDataContent ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // The topic lookup runs only when labels are shown (0x10); data is passed even when it is
        // null.
        if ((dirtyFlags & 0x10L) != 0) {
            // read data.getFirstOneTopic()
            dataGetFirstOneTopic = com.oplus.community.model.entity.util.ExtensionsKt.getFirstOneTopic(data);
        }
        java.util.List dataIsHideTopicLabelsDataGetFirstOneTopic = null;
        if ((dirtyFlags & 0xfL) != 0) {

            // topics are only shown while the labels are not hidden
            dataIsHideTopicLabelsDataGetFirstOneTopic = dataIsHideTopicLabels ? null : dataGetFirstOneTopic;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.summary.setVisibility(summaryVisibility);
            // The highlight call gets the transcoded text and the verify-tag decision; the
            // remaining arguments are fixed.
            com.oplus.community.common.ui.utils.HighlightHelperKt.bindHighlightText(this.summary, dataGetTranscodeContent, handlerHasDisplayVerifyTagDataGetVerified, false, null, false);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The topic row also receives the preview flag, the screen name, the article itself
            // and its list position.
            com.oplus.community.common.ui.widget.TopicTextViewKt.setTopicList(this.topicTags, dataIsHideTopicLabelsDataGetFirstOneTopic, dataIsPreviewArticle, handlerGetAnalyticsScreenName, data, position);
        }
    }
}
