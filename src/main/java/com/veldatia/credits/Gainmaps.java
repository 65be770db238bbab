package com.veldatia.credits;

import android.graphics.Bitmap;
import android.graphics.Gainmap;

/**
 * Static factory for {@link Gainmap} instances.
 */
public abstract class Gainmaps {

    /**
     * Returns a new {@link Gainmap} instance.
     */
    public static Gainmap createGainmap(Bitmap content) {
        // The content bitmap is handed to the Gainmap constructor as given; no copy is made here.
        return new Gainmap(content);
    }
}
