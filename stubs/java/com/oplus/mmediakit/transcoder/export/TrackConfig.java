// Stand-in for the device maker's media kit transcoder (com.oplus.mmediakit, not served by Maven):
// the per-track output settings that VideoFileUtil fills for SimpleTranscoder.
package com.oplus.mmediakit.transcoder.export;

import android.graphics.RectF;

public class TrackConfig {
    public boolean enabled;
    public boolean cropEnabled;
    public float cropFactor;
    public boolean hdrVideo;
    public boolean hdrTransformEnabled;
    /** The maker's HDR-to-SDR transform data; this stand-in carries it but does not apply it. */
    public Object hdrTransformData;
    public boolean watermarkEnabled;
    public RectF watermarkRect;
}
