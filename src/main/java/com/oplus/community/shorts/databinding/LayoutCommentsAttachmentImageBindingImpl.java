/*
 * Connects an attachment preview card to its model and its comment handler. Whenever the model
 * changes or the binding is invalidated, executeBindings reads six values from the model. It turns
 * five boolean flags into VISIBLE or GONE for the motion-photo badge, refresh icon, GIF label,
 * mask background and upload spinner, sets the spinner's progress, and passes the image view and
 * the model to bindCommentAttachment. Clicks on the image, the delete button and the refresh icon
 * reach the handler through _internalCallbackOnClick, which reads the current fields at click
 * time, so setting the handler alone changes no view.
 */
package com.oplus.community.shorts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.community.shorts.BR;

public class LayoutCommentsAttachmentImageBindingImpl extends LayoutCommentsAttachmentImageBinding implements com.oplus.community.shorts.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is reached by its id alone; all eight slots are filled from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.garberex.appcompat.cardview.COUICardView mboundView0;

    public LayoutCommentsAttachmentImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutCommentsAttachmentImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 is the root card, 1 the image, 2 the motion-photo badge, 3 the GIF label,
        // 4 the delete button, 5 the mask background, 6 the progress indicator and 7 the refresh
        // icon.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[6]
            );
        // Clearing the tags that mapBindings used frees each view's tag.
        this.btnCommentDeleteImage.setTag(null);
        this.flagMotionPhoto.setTag(null);
        this.ivCommentImage.setTag(null);
        this.ivCommentRefresh.setTag(null);
        this.mboundView0 = (com.garberex.appcompat.cardview.COUICardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommentGif.setTag(null);
        this.vCommentBg.setTag(null);
        this.vCommentLoading.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback37 = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 2);
        mCallback38 = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 3);
        // Source ids 1, 2 and 3 route to the image, the delete button and the refresh icon in
        // _internalCallbackOnClick.
        mCallback36 = new com.oplus.community.shorts.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone triggers both the listener step and the model step, since 0x4
                // & 0x5 is nonzero. For example, the first pass after construction attaches the
                // listeners and applies the current model, whether it is null or not.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from a handler change that rebinds
            // nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false and changes nothing.
        if (BR.attachmentUiModel == variableId) {
            setAttachmentUiModel((com.oplus.community.model.entity.AttachmentUiModel) variable);
        }
        else if (BR.commentHandler == variableId) {
            setCommentHandler((com.oplus.community.threads.details.ui.dialog.CommentHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttachmentUiModel(@Nullable com.oplus.community.model.entity.AttachmentUiModel AttachmentUiModel) {
        this.mAttachmentUiModel = AttachmentUiModel;
        synchronized(this) {
            // Bit 0x1 falls in the 0x5 mask, so the next pass recomputes every visibility and the
            // progress value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.attachmentUiModel);
        super.requestRebind();
    }
    @Override
    public void setCommentHandler(@Nullable com.oplus.community.threads.details.ui.dialog.CommentHandler CommentHandler) {
        this.mCommentHandler = CommentHandler;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so a new handler causes no
            // view update; the handler is read when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.commentHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count is 0), so there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // These defaults stand when the model is null: every flag is false, so each indicator view
        // gets GONE and the progress is 0.
        int videoGifVisibility = 0;
        boolean attachmentUiModelHasDisplayProgressFlag = false;
        int videoMaskVisibility = 0;
        int attachmentUiModelUploadProgressValue = 0;
        int refreshVisibility = 0;
        boolean attachmentUiModelIsLocalImageMotionPhoto = false;
        boolean attachmentUiModelHasDisplayMaskLayerFlag = false;
        int progressVisibility = 0;
        boolean attachmentUiModelIsLocalImageGif = false;
        int motionPhotoVisibility = 0;
        boolean attachmentUiModelHasDisplayRefreshFlag = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps a setter that runs mid-pass from
            // being lost; its bit waits for the next pass.
            mDirtyFlags = 0;
        }
        // Read once, so every value in this pass comes from the same model reference.
        com.oplus.community.model.entity.AttachmentUiModel attachmentUiModel = mAttachmentUiModel;
        if ((dirtyFlags & 0x5L) != 0) {
                if (attachmentUiModel != null) {
                    // read attachmentUiModel.isLocalImageGif
                    attachmentUiModelIsLocalImageGif = attachmentUiModel.isLocalImageGif();
                    // read attachmentUiModel.hasDisplayMaskLayerFlag
                    attachmentUiModelHasDisplayMaskLayerFlag = attachmentUiModel.hasDisplayMaskLayerFlag();
                    // read attachmentUiModel.hasDisplayRefreshFlag
                    attachmentUiModelHasDisplayRefreshFlag = attachmentUiModel.hasDisplayRefreshFlag();
                    // read attachmentUiModel.uploadProgressValue
                    attachmentUiModelUploadProgressValue = attachmentUiModel.getUploadProgressValue();
                    // read attachmentUiModel.isLocalImageMotionPhoto
                    attachmentUiModelIsLocalImageMotionPhoto = attachmentUiModel.isLocalImageMotionPhoto();
                    // read attachmentUiModel.hasDisplayProgressFlag
                    attachmentUiModelHasDisplayProgressFlag = attachmentUiModel.hasDisplayProgressFlag();
                }
            // Each of these blocks records, in the local dirtyFlags copy, which side of one
            // condition was taken, using the bit pairs in the flag mapping. mDirtyFlags itself is
            // not changed.
            if((dirtyFlags & 0x5L) != 0) {
                if(attachmentUiModelIsLocalImageGif) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(attachmentUiModelHasDisplayMaskLayerFlag) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(attachmentUiModelHasDisplayRefreshFlag) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(attachmentUiModelIsLocalImageMotionPhoto) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(attachmentUiModelHasDisplayProgressFlag) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read attachmentUiModel.isLocalImageGif ? View.VISIBLE : View.GONE
                videoGifVisibility = ((attachmentUiModelIsLocalImageGif) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read attachmentUiModel.hasDisplayMaskLayerFlag ? View.VISIBLE : View.GONE
                videoMaskVisibility = ((attachmentUiModelHasDisplayMaskLayerFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read attachmentUiModel.hasDisplayRefreshFlag ? View.VISIBLE : View.GONE
                refreshVisibility = ((attachmentUiModelHasDisplayRefreshFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read attachmentUiModel.isLocalImageMotionPhoto ? View.VISIBLE : View.GONE
                motionPhotoVisibility = ((attachmentUiModelIsLocalImageMotionPhoto) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read attachmentUiModel.hasDisplayProgressFlag ? View.VISIBLE : View.GONE
                progressVisibility = ((attachmentUiModelHasDisplayProgressFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a pass with 0x4 set, so later model changes leave them in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnCommentDeleteImage.setOnClickListener(mCallback37);
            this.ivCommentImage.setOnClickListener(mCallback36);
            this.ivCommentRefresh.setOnClickListener(mCallback38);
        }
        // GONE rather than INVISIBLE lets a hidden indicator give up its space. Example: a model
        // with hasDisplayProgressFlag true, uploadProgressValue 40 and every other flag false
        // shows the spinner at 40 and hides the badge, the refresh icon, the GIF label and the
        // mask.
        if ((dirtyFlags & 0x5L) != 0) {
            this.flagMotionPhoto.setVisibility(motionPhotoVisibility);
            // Runs on every model change, including a null model, which is passed on as null.
            com.oplus.community.threads.details.ui.dialog.CommentPanelDialogFragmentKt.bindCommentAttachment(this.ivCommentImage, attachmentUiModel);
            this.ivCommentRefresh.setVisibility(refreshVisibility);
            this.tvCommentGif.setVisibility(videoGifVisibility);
            this.vCommentBg.setVisibility(videoMaskVisibility);
            this.vCommentLoading.setProgress(attachmentUiModelUploadProgressValue);
            this.vCommentLoading.setVisibility(progressVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // With no handler the delete click is ignored; removeImage takes no argument, so the
            // model is not read in this case.
            case 2: {
                // btnCommentDeleteImage
                com.oplus.community.threads.details.ui.dialog.CommentHandler commentHandler = mCommentHandler;
                boolean commentHandlerJavaLangObjectNull;
                // commentHandler != null
                commentHandlerJavaLangObjectNull = (commentHandler) != (null);
                if (commentHandlerJavaLangObjectNull) {
                    commentHandler.removeImage();
                }
                break;
            }
            // The model is passed as it is and may be null; only the handler is checked.
            case 3: {
                // ivCommentRefresh
                com.oplus.community.model.entity.AttachmentUiModel attachmentUiModel = mAttachmentUiModel;
                com.oplus.community.threads.details.ui.dialog.CommentHandler commentHandler = mCommentHandler;
                boolean commentHandlerJavaLangObjectNull;
                // commentHandler != null
                commentHandlerJavaLangObjectNull = (commentHandler) != (null);
                if (commentHandlerJavaLangObjectNull) {
                    commentHandler.reUploadImage(attachmentUiModel);
                }
                break;
            }
            // Uses the same checks as the refresh case, but hands the model to viewCommentImage.
            case 1: {
                // ivCommentImage
                com.oplus.community.model.entity.AttachmentUiModel attachmentUiModel = mAttachmentUiModel;
                com.oplus.community.threads.details.ui.dialog.CommentHandler commentHandler = mCommentHandler;
                boolean commentHandlerJavaLangObjectNull;
                // commentHandler != null
                commentHandlerJavaLangObjectNull = (commentHandler) != (null);
                if (commentHandlerJavaLangObjectNull) {
                    commentHandler.viewCommentImage(attachmentUiModel);
                }
                break;
            }
        }
    }
    // Listeners
    // LISTENER 1
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    // LISTENER 2
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    // LISTENER 3
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attachmentUiModel
        flag 1 (0x2L): commentHandler
        flag 2 (0x4L): null
        flag 3 (0x8L): attachmentUiModel.isLocalImageMotionPhoto ? View.VISIBLE : View.GONE
        flag 4 (0x10L): attachmentUiModel.isLocalImageMotionPhoto ? View.VISIBLE : View.GONE
        flag 5 (0x20L): attachmentUiModel.hasDisplayProgressFlag ? View.VISIBLE : View.GONE
        flag 6 (0x40L): attachmentUiModel.hasDisplayProgressFlag ? View.VISIBLE : View.GONE
        flag 7 (0x80L): attachmentUiModel.hasDisplayMaskLayerFlag ? View.VISIBLE : View.GONE
        flag 8 (0x100L): attachmentUiModel.hasDisplayMaskLayerFlag ? View.VISIBLE : View.GONE
        flag 9 (0x200L): attachmentUiModel.hasDisplayRefreshFlag ? View.VISIBLE : View.GONE
        flag 10 (0x400L): attachmentUiModel.hasDisplayRefreshFlag ? View.VISIBLE : View.GONE
        flag 11 (0x800L): attachmentUiModel.isLocalImageGif ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): attachmentUiModel.isLocalImageGif ? View.VISIBLE : View.GONE
    flag mapping end*/
}
