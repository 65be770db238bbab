/*
 * Adapts the attachment click interface to a shared Listener. Each instance holds a source id
 * fixed at construction and forwards every clicked AttachmentInfoDTO together with that id, so one
 * Listener can tell several click sources apart.
 */
package com.oplus.community.shorts.generated.callback;

public final class OnAttachmentClickListener implements com.oplus.community.threads.details.utils.OnAttachmentClickListener {
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick1(int sourceId , com.oplus.community.model.entity.AttachmentInfoDTO attachmentInfoDTO);
    }

    public OnAttachmentClickListener(Listener mListener, int mSourceId) {
        this.mListener = mListener;
        this.mSourceId = mSourceId;
    }

    @Override
    public void onClick(com.oplus.community.model.entity.AttachmentInfoDTO callbackArg_0) {
        // A null mListener would throw here, because the field is used without a check.
        this.mListener._internalCallbackOnClick1(mSourceId, callbackArg_0);
    }
}
