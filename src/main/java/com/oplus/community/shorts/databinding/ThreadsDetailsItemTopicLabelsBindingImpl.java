/*
 * Concrete topic-label binding that, on every binding pass, reads the handler's analytics screen
 * name and the thread details' topic list and preview flag, then hands them with the CircleArticle
 * to TopicTextViewKt.setTopicList. Bit 0x1 marks a new handler, 0x2 new data and 0x4 a full
 * invalidation set by the constructor. The single mask 0x7 covers all three, so any setter call
 * recomputes every value rather than only the one that changed. Flags are read and cleared under
 * the instance lock before any view is touched.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oplus.community.common.entity.TopicItem;
import com.oplus.community.common.ui.widget.TopicTextView;
import com.oplus.community.common.ui.widget.TopicTextViewKt;
import com.oplus.community.model.entity.CircleArticle;
import com.oplus.community.shorts.BR;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;

import java.util.List;

public class ThreadsDetailsItemTopicLabelsBindingImpl extends ThreadsDetailsItemTopicLabelsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * All bits set until invalidateAll in the constructor replaces them with 0x4.
   */
  private long mDirtyFlags = -1;

  public ThreadsDetailsItemTopicLabelsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One view is mapped; index 0 becomes topicLabels.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ThreadsDetailsItemTopicLabelsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TopicTextView) bindings[0]
        );
    this.topicLabels.setTag(null);
    setRootTag(root);
    // Leaves 0x4 pending and requests a rebind, so the labels are filled on the first pass.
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
    // The BR id selects the setter; unknown ids return false so the caller knows this layout lacks
    // the variable.
    if (BR.handler == variableId) {
      setHandler((com.oplus.community.threads.details.handler.RichArticleItemHandler) variable);
    }
    else if (BR.data == variableId) {
      setData((com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable ThreadDetailsItemUiModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override
  public void setHandler(@Nullable RichArticleItemHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Unlike the title row, the handler matters here because its screen name is passed to
      // setTopicList.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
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
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock lets a setter that runs mid-pass set bits for the next pass
      // instead of losing them.
      mDirtyFlags = 0;
    }
    // Defaults used when the handler, data or thread details are null: null screen name, null
    // topic list, false preview flag, null article.
    java.lang.String handlerGetAnalyticsScreenName = null;
    com.oplus.community.threads.details.handler.RichArticleItemHandler handler = mHandler;
    List<TopicItem> dataThreadDetailsTopicInfo = null;
    boolean dataThreadDetailsIsPreviewArticle = false;
    com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel data = mData;
    CircleArticle dataThreadDetails = null;

    // 0x7 matches any bit: setHandler alone gives 0x1, and 0x1 & 0x7 = 1, so the data side is
    // re-read too.
    if ((dirtyFlags & 0x7L) != 0) {



                if (handler != null) {
                    // read handler.getAnalyticsScreenName()
                    handlerGetAnalyticsScreenName = handler.getAnalyticsScreenName();
                }


            // Thread details are fetched only when data is non-null; otherwise the list, flag and
            // article keep their defaults.
            if (data != null) {
                // read data.getThreadDetails()
                dataThreadDetails = data.getThreadDetails();
            }


            // Topic list and preview flag both come from the same CircleArticle, so a null article
            // leaves both at their defaults.
            if (dataThreadDetails != null) {
                // read com.oplus.community.model.entity.CircleArticle.getTopicInfo()
                dataThreadDetailsTopicInfo = dataThreadDetails.getTopicInfo();
                // read com.oplus.community.model.entity.CircleArticle.isPreviewArticle()
                dataThreadDetailsIsPreviewArticle = dataThreadDetails.isPreviewArticle();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Called even when every value is a default, so a cleared model still reaches the view
        // rather than leaving old labels unchanged by skipping the call.
        TopicTextViewKt.setTopicList(this.topicLabels, dataThreadDetailsTopicInfo, dataThreadDetailsIsPreviewArticle, handlerGetAnalyticsScreenName, dataThreadDetails, null);
    }
  }
}
