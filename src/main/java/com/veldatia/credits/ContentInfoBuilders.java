/*
 * Starts a ContentInfo.Builder from clip data and an integer source value, passing both through
 * unchanged.
 */
package com.veldatia.credits;

import android.content.ClipData;
import android.view.ContentInfo;

public abstract class ContentInfoBuilders {

    public static ContentInfo.Builder newBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }
}
