package com.veldatia.credits;

import android.graphics.RenderNode;

/**
 * Static factory for {@link RenderNode} instances.
 */
public abstract class RenderNodes {

    /**
     * Returns a new {@link RenderNode} instance.
     */
    public static RenderNode createRenderNode(String name) {
        // The name is passed straight to the node; no uniqueness or null check is done.
        return new RenderNode(name);
    }
}
