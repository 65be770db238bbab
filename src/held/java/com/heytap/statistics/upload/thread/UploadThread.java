/*
 * Runs upload requests on a singleton background thread, with at most one queued task per data
 * type code. addTask drops the request when the strategy disables upload while the network is
 * blocked; otherwise it queues the type with a delay. onTask then checks connectivity and the
 * property helper, and dispatches the type to the matching UploadModel method. The thread quits
 * after two idle minutes, and getInstance builds a new one on the next request.
 */
package com.heytap.statistics.upload.thread;

import android.annotation.SuppressLint;
import android.content.Context;

import com.heytap.statistics.helper.BalanceOfCountHelper;
import com.heytap.statistics.helper.PropertyHelper;
import com.heytap.statistics.upload.StrategyManager;
import com.heytap.statistics.upload.UploadModel;
import com.heytap.statistics.util.LogUtil;
import com.heytap.statistics.util.NetInfoUtil;

/**
 * 处理上传数据线程类
 */
public class UploadThread extends TaskThread<Integer> {
    private static final Object INSTANCE_LOCK = new Object();
    @SuppressLint("StaticFieldLeak")
    private static volatile UploadThread sUploadThread;
    private static final String TAG = "UploadThread";
    /**
     * Idle time before the thread quits: 2 * 60 * 1000 = 120000 ms.
     */
    private static final long IDEL_MILLIS = 2 * 60 * 1000;

    private Context mContext;
    /**
     * Created with this thread as its owner, so each worker instance gets its own model.
     */
    private UploadModel<UploadThread> mUploadModel = new UploadModel<>(this);
    private static boolean isUploadService = false;

    private UploadThread(Context context) {
        super("HttpThread");
        mContext = context;
    }

    /**
     * 添加任务
     */
    public static void addTask(Context context, Integer uploadDataType, long triggerTime) {
        if (!StrategyManager.getInstance(context).isEnableUploadIfNetBlock()) {
            LogUtil.d(TAG, "The net is blocking, disable upload now, try a moment");
            return ;
        }
        // triggerTime is the delay in ms before the queue drains. TaskThread skips duplicates and
        // an already pending drain, so repeated requests for the same type collapse into one. The
        // catch retries once against a fresh thread if this one finished in between.
        try {
            getInstance(context).addTask(uploadDataType, triggerTime);
        } catch (Exception e) {
            getInstance(context).addTask(uploadDataType, triggerTime);
        }
    }

    /**
     * Creates and starts a worker when none exists or the old one has finished, holding the
     * application context.
     */
    private static UploadThread getInstance(Context context) {
        synchronized (INSTANCE_LOCK) {
            if (sUploadThread == null || sUploadThread.isFinished()) {
                Context appContext = context.getApplicationContext();
                sUploadThread = new UploadThread(appContext);
                sUploadThread.start();
            }
            return sUploadThread;
        }
    }

    public static void setIsUploadService(boolean isUploadService) {
        UploadThread.isUploadService = isUploadService;
    }

    @Override
    protected void onTask(Integer uploadDataType) {
        if (uploadDataType == null) {
            return;
        }
            uploadData(uploadDataType);
    }

    @Override
    protected long getIdleMillis() {
        return IDEL_MILLIS;
    }

    @Override
    protected void onFinishThread() {
        super.onFinishThread();
        synchronized (INSTANCE_LOCK) {
            mContext = null;
            sUploadThread = null;
        }
    }

    /**
     * 上传数据
     */
    private int uploadData(int uploadType) {
        LogUtil.d(TAG, "uploadData type: %s", uploadType);
        // Both checks return 0 without touching stored data, so the request is dropped rather than
        // requeued.
        if (!NetInfoUtil.isConnectNet(mContext)) {
            LogUtil.d(TAG, "uploadData net not connected");
            return 0;
        }
        if (PropertyHelper.getInstance().isCanUpload()) {
            LogUtil.d(TAG, "Property is  danger , not upload data");
            return 0;
        }
        try {
            // Type codes match those stored by RecordThread, plus 5 for exceptions and 1000 for
            // balance counts. The 9/17 and 10/11 pairs differ only in the boolean passed on.
            switch (uploadType) {
            case 1:
                return mUploadModel.uploadAppStart(mContext);
            case 9:
                return mUploadModel.uploadBaseEvent(mContext, false);
            case 17:
                return mUploadModel.uploadBaseEvent(mContext, true);
            case 5:
                return mUploadModel.uploadException(mContext);
            case 4:
                return mUploadModel.uploadAppLog(mContext);
            case 7:
                return mUploadModel.uploadSpecialAppStart(mContext);
            case 8:
                return mUploadModel.uploadDownloadAction(mContext);
            case 3:
                return mUploadModel.uploadPageVisit(mContext);
            case 2:
                return mUploadModel.uploadUserAction(mContext);
            case 11:
                return mUploadModel.uploadCommonInfo(mContext, true);
            case 10:
                return mUploadModel.uploadCommonInfo(mContext, false);
            case 1000: {
                // Balance counts are uploaded only when the helper reports them due; the upload
                // result is only logged, and the method returns 0.
                if (BalanceOfCountHelper.getInstance(mContext).isNeedUploadBalanceData(mContext)) {
                    LogUtil.d(TAG, "上报对账数据: %s", mUploadModel.uploadBalanceCount(mContext));
                }
                break;
            }
            default:
                break;
        }
        } catch (Exception e) {
            // Failures are logged and reported as 0, the same as the skipped cases.
            LogUtil.e(TAG, e);
        }
        return 0;
    }
}
