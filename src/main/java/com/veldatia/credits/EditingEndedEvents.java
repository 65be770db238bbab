package com.veldatia.credits;

import android.media.metrics.EditingEndedEvent;

/**
 * Static factory for {@link EditingEndedEvent.Builder} instances.
 */
public abstract class EditingEndedEvents {

    /**
     * Creates a new builder for {@link EditingEndedEvent} with the required final state.
     *
     * @param finalState the media editing finalState to be set on the event.
     * @return a new {@link EditingEndedEvent.Builder} instance with the given finalState.
     */
    public static EditingEndedEvent.Builder newBuilder(int finalState) {
        // The final state is required at construction, so every built event carries one; the value
        // is not checked here.
        return new EditingEndedEvent.Builder(finalState);
    }
}
