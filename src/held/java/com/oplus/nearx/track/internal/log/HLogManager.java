/*
 * Wraps an optional file logger that track code can use only when the Logger library is on the
 * classpath, which a static probe checks once. init builds a single Logger: it picks a cache
 * directory, sets the trace package to the app package plus ".track", and registers identity
 * providers. The log, flush and checkUploadLog methods all pass through the same three gates:
 * library present, setEnableLog(true) called, and init completed. checkUploadLog asks the logger
 * whether a trace upload is pending, and its listener forwards only requests for this app's trace
 * package to uploadLog.
 */
package com.oplus.nearx.track.internal.log;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.oplus.log.Logger;
import com.oplus.log.Settings;
import com.oplus.log.uploader.UploadManager;
import com.oplus.nearx.track.StdId;
import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper;
import com.oplus.nearx.track.internal.utils.ProcessUtil;
import com.oplus.nearx.track.internal.utils.TrackExtKt;
import com.usertrace.cdo.usertrace.domain.dto.UserTraceConfigDto;

import java.io.File;

public class HLogManager {
    /**
     * Set only by the static probe; while false, every method except isSupportHLog and
     * setEnableLog does nothing.
     */
    private static boolean isSupportHLog = false;
    private static HLogManager hLogManager = null;
    private Logger hlog = null;
    /**
     * Filled in by init and compared with the trace package of each incoming upload request.
     */
    private String customPackage;
    private final String LOG_BUSINESS = "log_record";
    /**
     * Set only after create succeeds, so a throwing init leaves it false and a later init call
     * tries again.
     */
    private boolean logHasInit = false;
    private Context mContext;
    /**
     * Starts false, so nothing is logged, flushed or checked until setEnableLog(true) is called.
     */
    private boolean mEnableLog = false;

    static {
        try {
            // Referencing Logger throws when the library is absent; catching Throwable also covers
            // linkage errors, so class loading of HLogManager itself never fails.
            Class.forName(Logger.class.getName());
            isSupportHLog = true;
        } catch (Throwable th) {
            isSupportHLog = false;
        }
    }

    private HLogManager() {
    }

    public static HLogManager getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (hLogManager == null) {
            synchronized (HLogManager.class) {
                if (hLogManager == null) {
                    hLogManager = new HLogManager();
                }
            }
        }
        return hLogManager;
    }

    /**
     * Hands a trace request to the logger under business "log_record". The trace id is sent as a
     * string, and force is true only when getForce() is 1 (0 or 2 both give false). Does nothing
     * if init never built the logger.
     */
    private void uploadLog(UserTraceConfigDto userTraceConfigDto) {
        if (userTraceConfigDto == null) {
            TrackExtKt.getLogger().d("HLog", "LogService or userTraceConfigDto is null", null);
            return;
        }
        Logger logger = this.hlog;
        if (logger != null) {
            logger.upload("log_record", String.valueOf(userTraceConfigDto.getTraceId()), userTraceConfigDto.getBeginTime(), userTraceConfigDto.getEndTime(), userTraceConfigDto.getForce() == 1, "");
        }
    }

    /**
     * The answer comes back asynchronously through the listener; onNeedUpload then calls
     * uploadLog.
     */
    public void checkUploadLog() {
        if (isSupportHLog) {
            if (this.mEnableLog) {
                Logger logger = this.hlog;
                if (logger != null) {
                    logger.checkUpload("log_record","", new UploadManager.UploadCheckerListener() {

                        public void onDontNeedUpload(final String reason) {
                            TrackExtKt.getLogger().d("HLog", "onDontNeedUpload. reason:" + reason, null);
                        }

                        @Override // com.oplus.log.uploader.UploadManager.UploadCheckerListener
                        public void onNeedUpload(final UserTraceConfigDto userTraceConfigDto) {
                            // only upload when the trace targets this app's track package
                            if (userTraceConfigDto != null && TextUtils.equals(HLogManager.this.customPackage, userTraceConfigDto.getTracePkg())) {
                                TrackExtKt.getLogger().d("HLog", "onNeedUpload tracePkg:" + userTraceConfigDto.getTracePkg() + " traceId:" + userTraceConfigDto.getTraceId(), null);
                                HLogManager.this.uploadLog(userTraceConfigDto);
                                return;
                            }
                            // Reached for a null request or any package mismatch, such as a
                            // request whose trace package is another app's ".track" name.
                            TrackExtKt.getLogger().d("HLog", "onNeedUpload check packageName exception", null);
                        }
                    });
                }
            }
        }
    }

    /**
     * Forwards isSync unchanged and is gated like the log methods.
     */
    public void flush(boolean isSync) {
        if (isSupportHLog) {
            if (this.mEnableLog) {
                Logger logger = this.hlog;
                if (logger != null) {
                    logger.flush(isSync);
                }
            }
        }
    }

    /**
     * Needs a non-null context. Only the first successful call takes effect, and later calls are
     * ignored even with a different context. The client id and StdId are read once here, so the
     * providers below keep returning those values.
     */
    public void init(Context context) {
        if (isSupportHLog && !this.logHasInit) {
            this.mContext = context.getApplicationContext();
            final String clientId = GlobalConfigHelper.apkBuildInfo.getClientId();
            final StdId stdIdSync = GlobalConfigHelper.apkBuildInfo.getStdIdSync();
            // Uses the external cache when storage is mounted or not removable and
            // getExternalCacheDir is non-null; otherwise it uses the internal cache, for example
            // giving "<cacheDir>/Statistics/track_log".
            String absolutePath = ("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) && context.getExternalCacheDir() != null ? context.getExternalCacheDir().getAbsolutePath() : context.getCacheDir().getAbsolutePath();
            String str = absolutePath + File.separator + "Statistics" + File.separator + "track_log";
            TrackExtKt.getLogger().d("HLog", "logPath：" + str, null);
            // For example, package "com.example.app" gives "com.example.app.track", the value
            // upload requests must match.
            this.customPackage = context.getPackageName() + ".track";
            Logger.Builder withHttpDelegate = Logger.newBuilder().withHttpDelegate(new DefaultHttpDelegate());
            // Log files and the mmap cache share one directory.
            Logger.Builder tracePkg = withHttpDelegate.logFilePath(str).mmapCacheDir(str).fileLogLevel(2).consoleLogLevel(-1).fileExpireDays(7).setTracePkg(this.customPackage);
            tracePkg.setImeiProvider(new Settings.IImeiProvider() {

                @Override // com.oplus.log.Settings.IImeiProvider
                public String getImei() {
                    return clientId;
                }
            }).setOpenIdProvider(new Settings.IOpenIdProvider() {

                @Override // com.oplus.log.Settings.IOpenIdProvider
                public String getGuid() {
                    // Always empty.
                    return "";
                }

                @Override // com.oplus.log.Settings.IOpenIdProvider
                public String getDuid() {
                    StdId stdId = stdIdSync;
                    if (stdId != null) {
                        return stdId.getDuid();
                    }
                    // Null when no StdId was available at init time.
                    return null;
                }

                @Override // com.oplus.log.Settings.IOpenIdProvider
                public String getOuid() {
                    StdId stdId = stdIdSync;
                    if (stdId != null) {
                        return stdId.getOuid();
                    }
                    return null;
                }
            });
            // Catching Throwable lets init finish without a process name if the lookup or builder
            // method is unavailable; empty names are also skipped.
            try {
                String processName2 = ProcessUtil.INSTANCE.getProcessName();
                if (!TextUtils.isEmpty(processName2)) {
                    tracePkg.setProcessName(processName2);
                }
            } catch (Throwable th) {
                TrackExtKt.getLogger().d("HLog", "HLog don't support setProcessName", null);
            }
            // Created only after every builder setting; the listener only logs the upload outcome.
            this.hlog = tracePkg.create(context);
            this.hlog.setUploaderListener(new UploadManager.UploaderListener() {

                public void onUploaderFailed(final String reason) {
                    TrackExtKt.getLogger().d("HLog", "HLog upload Failed. reason: " + reason, null);
                }

                public void onUploaderSuccess() {
                    TrackExtKt.getLogger().d("HLog", "HLog upload Success!!!", null);
                }
            });
            this.logHasInit = true;
        }
    }

    public boolean isSupportHLog() {
        return isSupportHLog;
    }

    /**
     * Each log method passes tag and msg to the matching level of the simple log, and drops them
     * silently when any gate fails.
     */
    public void logd(final String tag, final String msg) {
        if (isSupportHLog) {
            if (this.mEnableLog) {
                Logger logger = this.hlog;
                if (logger != null) {
                    logger.getSimpleLog().d(tag, msg);
                }
            }
        }
    }

    public void loge(final String tag, final String msg) {
        if (isSupportHLog) {
            if (this.mEnableLog) {
                Logger logger = this.hlog;
                if (logger != null) {
                    logger.getSimpleLog().e(tag, msg);
                }
            }
        }
    }

    public void logi(final String tag, final String msg) {
        if (isSupportHLog) {
            if (this.mEnableLog) {
                Logger logger = this.hlog;
                if (logger != null) {
                    logger.getSimpleLog().i(tag, msg);
                }
            }
        }
    }

    public void logv(final String tag, final String msg) {
        if (isSupportHLog) {
            if (this.mEnableLog) {
                Logger logger = this.hlog;
                if (logger != null) {
                    logger.getSimpleLog().v(tag, msg);
                }
            }
        }
    }

    public void logw(final String tag, final String msg) {
        if (isSupportHLog) {
            if (this.mEnableLog) {
                Logger logger = this.hlog;
                if (logger != null) {
                    logger.getSimpleLog().w(tag, msg);
                }
            }
        }
    }

    /**
     * Works independently of init; enabling before init still logs nothing until the logger
     * exists.
     */
    public void setEnableLog(boolean enableLog) {
        this.mEnableLog = enableLog;
    }
}
