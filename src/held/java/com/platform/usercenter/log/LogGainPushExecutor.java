/*
 * Handles a push message by uploading collected logs: execute records the request, then passes the
 * push entity's content to the log collection manager on a work thread, so the caller returns
 * without waiting for the upload.
 */
package com.platform.usercenter.log;

import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.thread.BackgroundExecutor;
import com.platform.usercenter.newcommon.log_collect.LogCollectManager;
import com.platform.usercenter.push.IPushExecutor;
import com.platform.usercenter.push.PushEntity;

/**
 * 日志获取
 */
public class LogGainPushExecutor implements IPushExecutor {
    private static String TAG = "LogGainPushExecutor";

    @Override
    public void execute(final PushEntity pushEntity) {
        McLogUtil.i(TAG, "processMessage--AptMessage->doUploadLogWork");
        BackgroundExecutor.runOnWorkThread(() -> {
            LogCollectManager.getInstance().uploadLog(pushEntity.mContent);
        });
    }
}
