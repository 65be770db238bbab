/*
 * Binds a topic item and a click handler to the explore topic-info row. Each setter records which
 * variable changed as a bit in mDirtyFlags (handler 0x1, topic 0x2) and requests a rebind.
 * executeBindings later snapshots and clears those bits, copies the topic's title and two
 * context-formatted messages into their text views, and on a full pass (bit 0x4) attaches one
 * click listener to the root. A root click goes through _internalCallbackOnClick, which reads the
 * handler and topic at click time, so later setter calls take effect without rewiring the
 * listener.
 */
package com.oplus.community.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.ui.BR;
import com.oplus.community.common.ui.R;
import com.oplus.community.common.ui.generated.callback.OnClickListener;

public class LayoutExploreTopicInfoBindingImpl extends LayoutExploreTopicInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that receive no expression are found by id and placed in slots 4 to 7 of the
        // bindings array. Slots 0 to 3 are the root and the three text views, which are found
        // through their layout tags.
        sViewsWithIds.put(R.id.topicIcon, 4);
        sViewsWithIds.put(R.id.barrierTitle, 5);
        sViewsWithIds.put(R.id.middleDot, 6);
        sViewsWithIds.put(R.id.arrowEnd, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    /**
     * Starts with every bit set, so nothing reads as clean until the constructor's invalidateAll
     * replaces the value with 4.
     */
    private long mDirtyFlags = -1L;

    public LayoutExploreTopicInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each view indexed 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutExploreTopicInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.Barrier) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to locate these views, so they do not stay on the views after
        // lookup.
        this.mboundView0.setTag(null);
        this.threadCount.setTag(null);
        this.topicTitle.setTag(null);
        this.visitedCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 1);
        // Sets the full-pass bit, so the first executeBindings both wires the click listener and
        // fills the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed. The result, 4, matches both the listener
            // test (0x4) and the text mask (0x6), so one pass refreshes everything.
            mDirtyFlags = 4L;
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
        // Returns false for ids this layout does not declare, so the caller can tell that the
        // variable was ignored.
        if (BR.handler == variableId) {
            setHandler((com.oplus.community.common.ui.circle.IThreadsActionHandler) variable);
        } else if (BR.topic == variableId) {
            setTopic((com.oplus.community.common.entity.TopicItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.oplus.community.common.ui.circle.IThreadsActionHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 0x1 is outside both masks tested in executeBindings, so a handler change
            // refreshes no view. The click callback reads mHandler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setTopic(@Nullable com.oplus.community.common.entity.TopicItem Topic) {
        this.mTopic = Topic;
        synchronized (this) {
            // Bit 0x2 falls inside mask 0x6, so a new topic refreshes all three text views on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.topic);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during the bind
        // marks a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oplus.community.common.entity.TopicItem topic = mTopic;
        java.lang.String threadCountTopicThreadMsgGetRootContext = null;
        java.lang.String topicTitleTopicTitle = null;
        java.lang.String visitedCountTopicVisitedMsgGetRootContext = null;

        // Example: after setTopic alone the flags are 0x2. 0x2 & 0x6 is nonzero, so the texts
        // update, while 0x2 & 0x4 is zero, so the listener is not reassigned.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null topic, all three strings stay null and are passed to the text views
                // as null.
                if (topic != null) {
                    // read topic.getThreadMsg(getRoot().getContext())
                    threadCountTopicThreadMsgGetRootContext = topic.getThreadMsg(getRoot().getContext());
                    // read topic.title
                    topicTitleTopicTitle = topic.getTitle();
                    // read topic.getVisitedMsg(getRoot().getContext())
                    visitedCountTopicVisitedMsgGetRootContext = topic.getVisitedMsg(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full pass because the same object is reused. It
            // looks up the handler and topic when the click happens.
            this.mboundView0.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.threadCount, threadCountTopicThreadMsgGetRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicTitle, topicTitleTopicTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitedCount, visitedCountTopicVisitedMsgGetRootContext);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.oplus.community.common.ui.circle.IThreadsActionHandler handler = mHandler;
        // topic
        com.oplus.community.common.entity.TopicItem topic = mTopic;



        // A null handler makes the click do nothing. A null topic is still passed on to
        // jumpToTopicDetail.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.jumpToTopicDetail(topic);
        }
    }
}
