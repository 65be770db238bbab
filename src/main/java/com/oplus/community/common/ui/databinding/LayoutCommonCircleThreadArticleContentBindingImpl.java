/*
 * Fills the article content layout: title, body text, topic tags and one attachment image, plus an
 * included thread-state binding. The position, data and handler setters store their value, set a
 * dirty bit and request a rebind. executeBindings reads and clears the bits, derives display
 * values from the article and handler, and updates only the views whose inputs changed. The state
 * binding receives data, handler and position and runs its own bindings at the end of each pass.
 */
package com.oplus.community.common.ui.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.circle.IThreadsActionHandler;
import com.oplus.community.common.ui.utils.ViewBindingAdaptersKt;
import com.oplus.community.common.ui.widget.TopicTextView;
import com.oplus.community.common.ui.widget.TopicTextViewKt;
import com.oplus.community.model.entity.AttachmentInfoDTO;
import com.oplus.community.model.entity.CircleArticle;
import com.oplus.community.model.entity.util.ExtensionsKt;

import java.util.List;

public class LayoutCommonCircleThreadArticleContentBindingImpl extends LayoutCommonCircleThreadArticleContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bits: 1 change in itemThreadState, 2 position, 4 data, 8 handler, 16 full rebind. During
     * executeBindings the local copy also gains 32 or 64 (topic labels shown or hidden) and 128 or
     * 256 (attachment absent or present); these exist only in that local copy.
     */
    private long mDirtyFlags = -1;

    static {
        // Seven slots: root 0, title 1, content 2, topicTags 3, threadImage 4, state include 5,
        // barrier 6.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_common_circle_thread_state"}, new int[]{5}, new int[]{R.layout.layout_common_circle_thread_state});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.barrier, 6);
    }

    public LayoutCommonCircleThreadArticleContentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutCommonCircleThreadArticleContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Only one local field is observed: the included state binding, at id 0.
        super(bindingComponent, root, 1, (Barrier) objArr[6], (TextView) objArr[2], (LayoutCommonCircleThreadStateBinding) objArr[5], (ImageFilterView) objArr[4], (TextView) objArr[1], (TopicTextView) objArr[3]);
        // Clears each bound view's layout tag once the views have been mapped.
        this.content.setTag((Object) null);
        setContainedBinding(this.itemThreadState);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.threadImage.setTag((Object) null);
        this.title.setTag((Object) null);
        this.topicTags.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.itemThreadState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 16. Every mask in executeBindings includes 16, so the next
            // pass updates every view.
            this.mDirtyFlags = 16;
        }
        this.itemThreadState.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true for the position, data and handler ids only; any other id changes nothing and
     * returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.data == variableId) {
            setData((CircleArticle) variable);
        } else if (BR.handler != variableId) {
            return false;
        } else {
            setHandler((IThreadsActionHandler) variable);
        }
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.itemThreadState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the state binding, is observed; any other id is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItemThreadState((LayoutCommonCircleThreadStateBinding) object, fieldId);
    }

    private boolean onChangeItemThreadState(LayoutCommonCircleThreadStateBinding layoutCommonCircleThreadStateBinding, int fieldId) {
        // Only a whole-object change (BR._all) counts, setting bit 1; returning true lets
        // ViewDataBinding schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the value first, then sets bit 2 under the lock, then notifies observers of
     * BR.position. The data and handler setters follow the same steps with bits 4 and 8.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setData(@Nullable CircleArticle Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public void setHandler(@Nullable IThreadsActionHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Masks: 30 any variable or full rebind, 20 data, 28 data or handler, 24 handler, 18 position;
     * all of them include 16. A local left null, 0 or false because its mask was clear is never
     * written to a view, since that view's block is skipped as well.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer num = this.mPosition;
        CircleArticle circleArticle = this.mData;
        IThreadsActionHandler iThreadsActionHandler = this.mHandler;
        List list = null;
        boolean hideTopic = false;
        String transcodeContent;
        AttachmentInfoDTO attachmentInfoDTO;
        int imageVisibility;
        boolean previewArticle;
        String screenName;
        SpannableStringBuilder pollTitle;
        // Entered on any change of position, data or handler. If only position changed (flags 2),
        // body, image and title are skipped. hideTopic, previewArticle and screenName are still
        // derived, so the topic list can be reapplied with the new position.
        if ((dirtyFlags & 30) != 0) {
            if ((dirtyFlags & 20) != 0) {
                boolean hasDisplayAttachment;
                // A null article gives null text, a null attachment and a hidden image.
                if (circleArticle != null) {
                    hasDisplayAttachment = circleArticle.hasDisplayAttachment();
                    transcodeContent = circleArticle.getTranscodeContent(getRoot().getContext());
                    attachmentInfoDTO = circleArticle.getDisplayAttachment();
                } else {
                    transcodeContent = null;
                    attachmentInfoDTO = null;
                    hasDisplayAttachment = false;
                }
                dirtyFlags |= hasDisplayAttachment ? 256 : 128;
                // The image is hidden when there is no attachment to show
                imageVisibility = hasDisplayAttachment ? 0 : 8;
            } else {
                transcodeContent = null;
                attachmentInfoDTO = null;
                imageVisibility = 0;
            }
            if (circleArticle != null) {
                hideTopic = circleArticle.isHideTopicLabels();
                previewArticle = circleArticle.isPreviewArticle();
            } else {
                hideTopic = false;
                previewArticle = false;
            }
            // Bit 32 means labels are shown and gates the topic lookup below; 64 means they are
            // hidden.
            if ((dirtyFlags & 30) != 0) {
                if (hideTopic) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // The screen name comes from the handler and is null without one; it is passed on to
            // the topic view.
            screenName = iThreadsActionHandler != null ? iThreadsActionHandler.getAnalyticsScreenName() : null;
            // The title depends on both the article and the handler. The verified flag (false with
            // no article) goes through handler.hasDisplayVerifyTag, and with no handler the tag is
            // not shown.
            if ((dirtyFlags & 28) != 0) {
                boolean verify = circleArticle != null ? circleArticle.getVerified() : false;
                boolean showVerifyTag = false;
                if (iThreadsActionHandler != null) {
                    showVerifyTag = iThreadsActionHandler.hasDisplayVerifyTag(verify);
                }
                if (circleArticle != null) {
                    // Builds the title span using the root view's Context and the show-verify-tag
                    // decision.
                    pollTitle = circleArticle.getPollTitle(getRoot().getContext(), showVerifyTag);
                } else {
                    pollTitle = null;
                }
            } else {
                pollTitle = null;
            }
        } else {
            transcodeContent = null;
            attachmentInfoDTO = null;
            pollTitle = null;
            screenName = null;
            imageVisibility = 0;
            previewArticle = false;
        }
        // Topics are looked up only when labels are shown (bit 32). For example, an article whose
        // isHideTopicLabels is true sets 64 instead, so entities and topics stay null and the
        // topic view receives a null list.
        List entities = (dirtyFlags & 32) != 0 ? ExtensionsKt.getFirstOneTopic(circleArticle) : null;
        long j5 = dirtyFlags & 30;
        List topics = j5 != 0 && !hideTopic ? entities : list;
        if ((dirtyFlags & 20) != 0) {
            // Body text, state data, image visibility and the attachment image depend only on the
            // article, so they update under mask 20 (data or full rebind).
            TextViewBindingAdapter.setText(this.content, transcodeContent);
            this.itemThreadState.setData(circleArticle);
            this.threadImage.setVisibility(imageVisibility);
            ViewBindingAdaptersKt.loadAttachment(this.threadImage, attachmentInfoDTO);
        }
        // Handler changes reach the state binding through mask 24, and position changes through
        // mask 18.
        if ((dirtyFlags & 24) != 0) {
            this.itemThreadState.setHandler(iThreadsActionHandler);
        }
        if ((dirtyFlags & 18) != 0) {
            this.itemThreadState.setPosition(num);
        }
        // The title is refreshed when data or handler changes, because the verify tag depends on
        // both.
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.title, pollTitle);
        }
        if (j5 != 0) {
            // Runs on any change of the three variables, passing article, position, preview flag
            // and screen name, so the topic view always gets the current set.
            TopicTextViewKt.setTopicList(this.topicTags, topics, previewArticle, screenName, circleArticle, num);
        }
        // Runs the state binding's pending work now, after it has received its new values.
        ViewDataBinding.executeBindingsOn(this.itemThreadState);
    }
}
