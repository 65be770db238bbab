// Stand-in for the device maker's media kit transcoder (com.oplus.mmediakit, not served by Maven).
// It writes the enabled tracks of the input to the output file unchanged (Android's MediaMuxer);
// the maker's crop, HDR transform and watermark are not applied by this stand-in.
package com.oplus.mmediakit.transcoder.export;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.oplus.mmediakit.transcoder.internal.io.MediaReader;

import java.nio.ByteBuffer;
import java.util.List;

public class SimpleTranscoder implements Handler.Callback {
    private final MediaReader reader;
    private final String outputPath;
    private final List<TrackConfig> trackConfigs;
    private volatile boolean cancelled;

    public SyncTranscodeListener listener;
    public HandlerThread handlerThread;
    public Handler handler;

    public SimpleTranscoder(MediaReader reader, String outputPath, List<TrackConfig> trackConfigs) {
        this.reader = reader;
        this.outputPath = outputPath;
        this.trackConfigs = trackConfigs;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean ok = transcode();
        if (listener != null) listener.onFinished(ok);
        return true;
    }

    @SuppressLint("WrongConstant")
    private boolean transcode() {
        MediaMuxer muxer = null;
        try {
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int count = reader.getTrackCount();
            int[] outTrack = new int[count];
            for (int i = 0; i < count; i++) {
                outTrack[i] = -1;
                if (i < trackConfigs.size() && trackConfigs.get(i).enabled) {
                    reader.extractor.selectTrack(i);
                    outTrack[i] = muxer.addTrack(reader.getTrackFormat(i));
                }
            }
            muxer.setOrientationHint(reader.getRotation());
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (!cancelled) {
                int size = reader.extractor.readSampleData(buffer, 0);
                if (size < 0) break;
                int track = reader.extractor.getSampleTrackIndex();
                if (track >= 0 && track < count && outTrack[track] >= 0) {
                    info.set(0, size, reader.extractor.getSampleTime(), reader.extractor.getSampleFlags());
                    muxer.writeSampleData(outTrack[track], buffer, info);
                }
                reader.extractor.advance();
            }
            muxer.stop();
            return !cancelled;
        } catch (Exception e) {
            return false;
        } finally {
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
            reader.extractor.release();
        }
    }
}
