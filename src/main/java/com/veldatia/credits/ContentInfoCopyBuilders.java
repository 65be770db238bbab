/*
 * Starts a ContentInfo.Builder that takes its values from an existing ContentInfo, using the copy
 * constructor.
 */
package com.veldatia.credits;

import android.view.ContentInfo;

public abstract class ContentInfoCopyBuilders {

    public static ContentInfo.Builder newBuilder(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }
}
