package com.oplus.community.common.ui.generated.callback;

import android.view.View;

/**
 * <p>
 * A callback class that listens to clicks and forwards them, together with the id of the
 * source, to the binding's listener.
 */
public final class OnClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // The source id lets one binding listener tell apart clicks from several views sharing
        // this interface.
        mListener._internalCallbackOnClick(mSourceId, v);
    }

    /**
     * This is the interface that delegates the call back to the setting class.
     */
    public interface Listener {
        /**
         * Called when the view is clicked on. This is a callback from the setter to the binding class.
         * @param sourceId the caller id from which the click originated.
         * @param callbackArg_0 the view that was clicked on.
         */
        void _internalCallbackOnClick(int sourceId , View callbackArg_0);
    }

    // The callback from the setter.
    final Listener mListener;
    // The id of the callback caller.
    final int mSourceId;
    /**
     * @param listener the setter's listener.
     * @param sourceId the id of the caller.
     */
    public OnClickListener(Listener listener, int sourceId) {
        // Both fields are final, so a listener instance stays tied to one source id for its whole
        // life.
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
}
