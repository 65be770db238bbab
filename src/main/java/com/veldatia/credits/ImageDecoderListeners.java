/*
 * Casts an Object to ImageDecoder.OnHeaderDecodedListener; null stays null, and an incompatible
 * object throws ClassCastException.
 */
package com.veldatia.credits;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderListeners {

    public static ImageDecoder.OnHeaderDecodedListener castToHeaderListener(Object listener) {
        return (ImageDecoder.OnHeaderDecodedListener) listener;
    }
}
