/*
 * Forwards each view click to a shared Listener along with the source id fixed at construction, so
 * one listener can serve many views and tell them apart by id.
 */
package com.heytap.store.businessbase.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {

    final Listener mListener;

    final int mSourceId;

    public   OnClickListener(Listener listener, int sourceId) {
      this.mListener = listener;
      this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {

        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }

    public static interface Listener {

        public abstract void _internalCallbackOnClick(int sourceId, android.view.View view);
    }
}
