// Stand-in for the device maker's media kit transcoder (com.oplus.mmediakit, not served by Maven):
// what a track's MediaFormat says.
package com.oplus.mmediakit.transcoder.internal.utils;

import android.media.MediaFormat;

public final class TrackUtils {
    private TrackUtils() {
    }

    private static String mime(MediaFormat format) {
        String mime = format == null ? null : format.getString(MediaFormat.KEY_MIME);
        return mime == null ? "" : mime;
    }

    public static boolean isVideoTrack(MediaFormat format) {
        return mime(format).startsWith("video/");
    }

    public static boolean isAudioTrack(MediaFormat format) {
        return mime(format).startsWith("audio/");
    }

    /** HDR when the track's transfer is PQ or HLG. */
    public static boolean isHdr(MediaFormat format) {
        if (format == null || !format.containsKey(MediaFormat.KEY_COLOR_TRANSFER)) return false;
        int transfer = format.getInteger(MediaFormat.KEY_COLOR_TRANSFER);
        return transfer == MediaFormat.COLOR_TRANSFER_ST2084 || transfer == MediaFormat.COLOR_TRANSFER_HLG;
    }

    public static int getWidth(MediaFormat format) {
        return format != null && format.containsKey(MediaFormat.KEY_WIDTH) ? format.getInteger(MediaFormat.KEY_WIDTH) : 0;
    }

    public static int getHeight(MediaFormat format) {
        return format != null && format.containsKey(MediaFormat.KEY_HEIGHT) ? format.getInteger(MediaFormat.KEY_HEIGHT) : 0;
    }
}
