// Stand-in for the device maker's media kit transcoder (com.oplus.mmediakit, not served by Maven):
// hands a transcode's result to a waiting caller and stops the transcoder's thread.
package com.oplus.mmediakit.transcoder.export;

import java.util.concurrent.CountDownLatch;

public class SyncTranscodeListener {
    private final SimpleTranscoder transcoder;
    private final boolean[] result;
    private final CountDownLatch latch;

    public SyncTranscodeListener(SimpleTranscoder transcoder, boolean[] result, CountDownLatch latch) {
        this.transcoder = transcoder;
        this.result = result;
        this.latch = latch;
    }

    public void onFinished(boolean success) {
        result[0] = success;
        latch.countDown();
        if (transcoder.handlerThread != null) transcoder.handlerThread.quitSafely();
    }
}
