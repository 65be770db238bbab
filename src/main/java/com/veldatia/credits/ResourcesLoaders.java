package com.veldatia.credits;

import android.content.res.loader.ResourcesLoader;

/**
 * Static factory for {@link ResourcesLoader} instances.
 */
public abstract class ResourcesLoaders {

    /**
     * Returns a new instance of {@link ResourcesLoader}
     */
    public static ResourcesLoader newResourcesLoader() {
        // Every call yields a separate empty loader with no providers attached.
        return new ResourcesLoader();
    }
}
