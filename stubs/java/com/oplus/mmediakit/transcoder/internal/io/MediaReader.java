// Stand-in for the device maker's media kit transcoder (com.oplus.mmediakit, not served by Maven):
// a media file opened with Android's MediaExtractor.
package com.oplus.mmediakit.transcoder.internal.io;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

public class MediaReader {
    public final Context context;
    public final Uri uri;
    public final MediaExtractor extractor = new MediaExtractor();

    public MediaReader(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
        try {
            extractor.setDataSource(context, uri, null);
        } catch (Exception e) {
            // an unreadable file has no tracks
        }
    }

    public int getTrackCount() {
        return extractor.getTrackCount();
    }

    public MediaFormat getTrackFormat(int index) {
        return extractor.getTrackFormat(index);
    }

    /** The video's rotation in degrees (0 when unknown). */
    public int getRotation() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
