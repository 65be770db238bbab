/*
 * Concrete binding for the "view all replies" row: it labels the button with a pluralized reply
 * count and forwards clicks to the handler. Bit 0x1 marks a new handler, 0x2 a new ShowAllButton
 * and 0x4 a full invalidation, which the constructor's invalidateAll sets. executeBindings
 * rebuilds the label on 0x2 or 0x4 but attaches the click listener only on 0x4. The click path
 * reads the fields at click time, so a new handler takes effect without a rebinding pass. Flag
 * access is guarded by the instance lock.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oplus.community.model.entity.CommentDTO;
import com.oplus.community.resources.R;
import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.generated.callback.OnClickListener;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;
import com.oplus.community.threads.details.ui.adapter.ConversationElement;

public class ThreadsDetailsItemToAllRepliesBindingImpl extends ThreadsDetailsItemToAllRepliesBinding implements com.oplus.community.shorts.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = -1;

  // OnClickListener
  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  public ThreadsDetailsItemToAllRepliesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One view is mapped; index 0 becomes buttonViewReplies.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ThreadsDetailsItemToAllRepliesBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    this.buttonViewReplies.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so it exists when the first pass attaches it; the listener is
    // given this binding and source id 1.
    mCallback5 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The BR id picks the setter; any other id returns false, meaning this layout has no such
    // variable.
    if (BR.handler == variableId) {
      setHandler((com.oplus.community.threads.details.handler.RichArticleItemHandler) variable);
    }
    else if (BR.showAllButton == variableId) {
      setShowAllButton((com.oplus.community.threads.details.ui.adapter.ConversationElement.ShowAllButton) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable RichArticleItemHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Bit 0x1 lies outside both masks 0x6 and 0x4 that executeBindings tests, so a handler
      // change alone updates no view; clicks read mHandler directly.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }
  @Override
  public void setShowAllButton(@Nullable ConversationElement.ShowAllButton ShowAllButton) {
    this.mShowAllButton = ShowAllButton;
    synchronized(this) {
      // Bit 0x2 is in mask 0x6, so the next pass rebuilds the label from the new ShowAllButton.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.showAllButton);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so bits set by a setter during this pass survive for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.oplus.community.threads.details.ui.adapter.ConversationElement.ShowAllButton showAllButton = mShowAllButton;
    CommentDTO commentReply = null;
    // Stays 0 when showAllButton or its data is null, so the label is still built, with quantity
    // 0.
    int commentReplyReplyCount = 0;
    java.lang.String buttonViewReplies = null;

    // 0x6 covers a new ShowAllButton (0x2) or full invalidation (0x4); the count serves both as
    // plural quantity and as format argument, so replyCount 3 selects the resource's form for 3
    // and inserts 3.
    if ((dirtyFlags & 0x6L) != 0) {



                if (showAllButton != null) {
                    // read showAllButton.getData()
                    commentReply = showAllButton.getData();
                }


            // Separate null check: a ShowAllButton whose data is null also leaves the count at 0.
            if (commentReply != null) {
                // read commentReply.replyCount()
                commentReplyReplyCount = commentReply.replyCount();
            }


                // read @plurals/nova_community_view_all_replies
                buttonViewReplies = this.buttonViewReplies.getResources().getQuantityString(R.plurals.nova_community_view_all_replies, commentReplyReplyCount, commentReplyReplyCount);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        TextViewBindingAdapter.setText(this.buttonViewReplies, buttonViewReplies);
    }
    // Only full invalidation attaches the listener; after setShowAllButton alone (0x2 & 0x4 = 0)
    // the listener already on the view is kept.
    if ((dirtyFlags & 0x4L) != 0) {

        this.buttonViewReplies.setOnClickListener(mCallback5);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.oplus.community.threads.details.ui.adapter.ConversationElement.ShowAllButton showAllButton = mShowAllButton;
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // The handler and the ShowAllButton are copied into locals, so each check and the call that
    // follows it use the same objects.
    com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;



    // The click is dropped unless both the handler and the ShowAllButton are non-null; sourceId is
    // not checked, and 1 is the only source id this binding creates.
    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull && showAllButton != null) {



      // getData() is passed as returned; only the ShowAllButton itself is null-checked.
      handler.viewCommentDetails(showAllButton.getData());
    }
  }
}
