/*
 * Implements the poll option row binding. setPollState, setHandler and setPollOption each store
 * the value, set a dirty bit and request a rebind. executeBindings then takes and clears the bits
 * under the lock and recomputes only the views whose inputs changed. The poll state decides
 * whether the ratio group and anchor show, while the option supplies the text, percentage,
 * progress and image. The image is recomputed when either the option or the state changes, because
 * its lookup depends on both. Image clicks come back through a callback that reads the current
 * handler, option and state at click time.
 */
package com.oplus.community.shorts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oplus.community.common.ui.widget.SquareNineView;
import com.oplus.community.model.entity.AttachmentInfoDTO;
import com.oplus.community.model.entity.PollOption;
import com.oplus.community.model.entity.PollState;
import com.oplus.community.shorts.BR;
import com.oplus.community.shorts.R;
import com.oplus.community.shorts.generated.callback.OnAttachmentClickListener;
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel;
import com.oplus.community.threads.details.handler.RichArticleItemHandler;
import com.oplus.community.threads.details.utils.ViewBindingAdaptersKt;

public class ThreadsDetailsItemPollOptionBindingImpl extends ThreadsDetailsItemPollOptionBinding implements OnAttachmentClickListener.Listener {

    /**
     * Listener handed to the image adapter; it is created once in the constructor with this
     * binding as its listener and id 1.
     */
    @Nullable
    private final com.oplus.community.threads.details.utils.OnAttachmentClickListener mCallback10;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that carry ids but no bindings still need slots in the view array; the static block
     * below assigns them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 2 poll state, 4 handler, 8 poll option, 16 full rebind. The masks below combine them:
     * 0x12 is state or full, 0x18 is option or full, 0x1a is any of those three.
     */
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PollState pollState = this.mPollState;
        PollOption pollOption = this.mPollOption;
        AttachmentInfoDTO optionImage = null;
        String anchorText = null;
        int progressValue = 0;
        int showRatioVisibility;
        String percentageText;
        int textVisibility;
        int imageVisibility;
        int anchorVisibility;
        String optionText;
        // pollState (2), pollOption (8) or full rebind (16)
        if ((dirtyFlags & 0x1aL) != 0L) {
            // When showRatio is on, the ratio group is VISIBLE and the anchor INVISIBLE, so the
            // anchor keeps its place in the layout without drawing; when it is off, or there is no
            // poll state, both are GONE.
            long pollStateFlags = dirtyFlags & 0x12L;
            if (pollStateFlags != 0L) {
                boolean ratioShown;
                if (pollState != null) {
                    ratioShown = pollState.getShowRatio();
                } else {
                    ratioShown = false;
                }
                if (pollStateFlags != 0L) {
                    dirtyFlags |= ratioShown ? 4352L : 2176L;
                }
                showRatioVisibility = ratioShown ? View.VISIBLE : View.GONE;
                anchorVisibility = ratioShown ? View.INVISIBLE : View.GONE;
            } else {
                showRatioVisibility = 0;
                anchorVisibility = 0;
            }
            long pollOptionFlags = dirtyFlags & 0x18L;
            int progressOfOneThousand;
            if (pollOptionFlags != 0L) {
                boolean hasText;
                // A null option clears all three texts and zeroes progress, and a false hasText
                // hides the option text.
                if (pollOption != null) {
                    optionText = pollOption.getText();
                    progressOfOneThousand = pollOption.getProgressOfOneThousand();
                    hasText = pollOption.hasText();
                    anchorText = pollOption.getPercentageText(getRoot().getContext(), 1.0);
                    percentageText = pollOption.getPercentageText(getRoot().getContext());
                } else {
                    anchorText = null;
                    percentageText = null;
                    optionText = null;
                    progressOfOneThousand = 0;
                    hasText = false;
                }
                if (pollOptionFlags != 0L) {
                    dirtyFlags |= hasText ? 1024L : 512L;
                }
                textVisibility = hasText ? View.VISIBLE : View.GONE;
            } else {
                anchorText = null;
                percentageText = null;
                optionText = null;
                textVisibility = 0;
                progressOfOneThousand = 0;
            }
            boolean hasImage;
            // Runs whenever any of the three bits is set, since getImage and hasImage take the
            // poll state as well as the option; a null option hides the image.
            if (pollOption != null) {
                optionImage = pollOption.getImage(pollState);
                hasImage = pollOption.hasImage(pollState);
            } else {
                hasImage = false;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                dirtyFlags |= hasImage ? 64L : 32L;
            }
            imageVisibility = hasImage ? View.VISIBLE : View.GONE;
            progressValue = progressOfOneThousand;
        } else {
            optionText = null;
            optionImage = null;
            percentageText = null;
            anchorVisibility = 0;
            textVisibility = 0;
            imageVisibility = 0;
            showRatioVisibility = 0;
        }
        // Example: setPollState alone sets bit 2, so this block is skipped and the null and zero
        // values from the else branch never reach the views, while the visibility and image blocks
        // below still run.
        if ((0x18L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.anchor, anchorText);
            TextViewBindingAdapter.setText(this.percentage, percentageText);
            // progressOfOneThousand is passed to the bar unchanged.
            this.progress.setProgress(progressValue);
            TextViewBindingAdapter.setText(this.text, optionText);
            this.text.setVisibility(textVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            this.anchor.setVisibility(anchorVisibility);
            this.showRatio.setVisibility(showRatioVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.image.setVisibility(imageVisibility);
            // The same callback is passed on every pass; optionImage is null when the option is
            // null.
            ViewBindingAdaptersKt.bindPollOptionImage(this.image, optionImage, this.mCallback10);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies inside all three masks, so a full rebind writes every bound view.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public ThreadsDetailsItemPollOptionBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Nine slots: the root at 0, bound views at 1 to 6, and the id-only radioIcon and barrier
        // at 7 and 8.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ThreadsDetailsItemPollOptionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order must match the superclass parameters: anchor 5, barrier 8, image 2,
        // percentage 6, progress 4, radioIcon 7, showRatio 3, text 1.
        super(dataBindingComponent, view, 0, (TextView) objArr[5], (Barrier) objArr[8], (SquareNineView) objArr[2], (TextView) objArr[6], (ProgressBar) objArr[4], (ImageView) objArr[7], (Group) objArr[3], (TextView) objArr[1]);
        this.mDirtyFlags = -1L;
        // radioIcon and barrier are skipped here because they are found by id rather than by a
        // binding tag.
        this.anchor.setTag(null);
        this.image.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.percentage.setTag(null);
        this.progress.setTag(null);
        this.showRatio.setTag(null);
        this.text.setTag(null);
        setRootTag(view);
        // Assigned after the view fields and before invalidateAll requests the first rebind; every
        // pass then hands this same instance to bindPollOptionImage.
        this.mCallback10 = new OnAttachmentClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BR.data == i) {
            setData((ThreadDetailsItemUiModel) obj);
            return true;
        }
        if (BR.pollState == i) {
            setPollState((PollState) obj);
            return true;
        }
        if (BR.handler == i) {
            setHandler((RichArticleItemHandler) obj);
            return true;
        }
        if (BR.pollOption != i) {
            return false;
        }
        setPollOption((PollOption) obj);
        return true;
    }

    @Override // com.oplus.community.shorts.databinding.ThreadsDetailsItemPollOptionBinding
    public void setData(@Nullable ThreadDetailsItemUiModel threadDetailsItemUiModel) {
        // Only stored: no dirty bit or rebind follows, since no view reads the data.
        this.mData = threadDetailsItemUiModel;
    }

    @Override // com.oplus.community.shorts.databinding.ThreadsDetailsItemPollOptionBinding
    public void setPollState(@Nullable PollState pollState) {
        this.mPollState = pollState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.pollState);
        super.requestRebind();
    }

    @Override // com.oplus.community.shorts.databinding.ThreadsDetailsItemPollOptionBinding
    public void setHandler(@Nullable RichArticleItemHandler richArticleItemHandler) {
        this.mHandler = richArticleItemHandler;
        // Bit 4 is in none of the masks, so a new handler changes no view; the click callback
        // reads mHandler when the click happens.
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override // com.oplus.community.shorts.databinding.ThreadsDetailsItemPollOptionBinding
    public void setPollOption(@Nullable PollOption pollOption) {
        this.mPollOption = pollOption;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.pollOption);
        super.requestRebind();
    }

    @Override // com.oplus.community.shorts.generated.callback.OnAttachmentClickListener.Listener
    public final void _internalCallbackOnClick1(int i, @Nullable AttachmentInfoDTO attachmentInfoDTO) {
        RichArticleItemHandler richArticleItemHandler = this.mHandler;
        PollOption pollOption = this.mPollOption;
        PollState pollState = this.mPollState;
        if (richArticleItemHandler == null || pollOption == null) {
            return;
        }
        AttachmentInfoDTO image = pollOption.getImage(pollState);
        if (image != null) {
            richArticleItemHandler.viewPollOptionImage(image.getAttachId());
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // radioIcon and barrier have no bound expressions, so mapBindings finds them by id and
        // places them at slots 7 and 8.
        sparseIntArray.put(R.id.radioIcon, 7);
        sparseIntArray.put(R.id.barrier, 8);
    }
}
