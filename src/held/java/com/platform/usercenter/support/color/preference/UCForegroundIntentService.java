/*
 * Gives IntentService subclasses a foreground notification as soon as they are created and removes
 * it when they are destroyed. startForeGroundInternal also works with any Service. It creates a
 * high-importance channel and a pending intent for an activity action inside the app's own
 * package. It builds a notification carrying both and passes it to startForeground, logging any
 * failure instead of throwing. autoStopAfterMinutes is separate: when Version.hasU() is true it
 * schedules stopSelf on a Timer thread, and callers must invoke it themselves.
 */
package com.platform.usercenter.support.color.preference;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.platform.usercenter.common.business.R;
import com.platform.usercenter.mcbasic.activities.CommonBusinessConstants;
import com.platform.usercenter.mctools.McApkInfoHelper;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mctools.os.Version;
import com.platform.usercenter.util.AppInfoUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 需以前台服务运行的IntentService可继承此类，创建时启动前台通知
 */
public abstract class UCForegroundIntentService extends IntentService {

    private static final String TAG = "UCForegroundIntentService";
    //=================前台Service相关
    public static final int NOTIFY_FOREGROUND_ID = 0x1000; // 用于前台提醒的id
    public static final String FOREGROUND_NOTIFICATION_ID = "UC Foreground Service";

    /**
     * Android U及以上，超过2分钟就停止服务
     *
     * @param service
     */
    public static void autoStopAfterMinutes(Service service) {
        // 120 * 1000 ms is two minutes; despite its name, the overload below takes milliseconds.
        autoStopAfterMinutes(service, 120 * 1000);
    }

    /**
     * Android U及以上，超过指定毫秒数就停止服务
     *
     * @param service
     * @param minuteMills 延迟的毫秒数
     */
    public static void autoStopAfterMinutes(Service service, int minuteMills) {
        // When Version.hasU() is false nothing is scheduled, and the service keeps running until
        // something else stops it.
        if (!Version.hasU()) {
            return;
        }
        // Each call creates its own Timer, which runs the stop task once after the delay; this
        // method returns at once.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                try {
                    // This runs on the Timer thread, not the main thread, and any exception from
                    // stopSelf is swallowed.
                    service.stopSelf();
                } catch (Exception e) {
                }
            }
        }, minuteMills);
    }


    public UCForegroundIntentService(String name) {
        super(name);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("NewApi")
    public static void startForeGroundInternal(Service service) {
        // Android 8以下不创建通知渠道，不显示前台通知
        if (!Version.hasO()) {
            McLogUtil.d(TAG, "UCForegroundIntentService !versionVersion.hasQ return");
            return;
        }

        // Create the NotificationChannel, but only on API 26+
        NotificationChannel channel = new NotificationChannel(
                FOREGROUND_NOTIFICATION_ID,
                service.getString(R.string.notificaiton_channel_foreground),
                NotificationManager.IMPORTANCE_HIGH);
        // The channel must exist before startForeground, because the notification below names
        // FOREGROUND_NOTIFICATION_ID as its channel.
        NotificationManager manager =
                (NotificationManager) service.getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
        // Restricting the intent to the app's own package means a tap on the notification resolves
        // only to an activity inside this app.
        Intent intent = new Intent();
        intent.setPackage(service.getPackageName());
        intent.setAction(CommonBusinessConstants.ACTION_USERCENTER_FUC_ACTIVITY);
        PendingIntent contentIntent;
        // When Version.hasS() holds, FLAG_IMMUTABLE is added so the PendingIntent declares its
        // mutability. FLAG_CANCEL_CURRENT drops any earlier PendingIntent for request code 100 and
        // an equal intent.
        if (Version.hasS()) {
            contentIntent = android.app.PendingIntent.getActivities(service, 100, new Intent[]{intent},
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            contentIntent = android.app.PendingIntent.getActivities(service, 100, new Intent[]{intent},
                    PendingIntent.FLAG_CANCEL_CURRENT);
        }

        // The title fills application_on_going with the app name looked up from this package.
        Notification notification = new Notification.Builder(service, FOREGROUND_NOTIFICATION_ID)
                .setContentTitle(service.getString(R.string.application_on_going, McApkInfoHelper.getAppName(service, service.getPackageName())))
                .setSmallIcon(AppInfoUtil.getAppIconId())
                .setContentIntent(contentIntent)
                .setChannelId(FOREGROUND_NOTIFICATION_ID)
                .build();
        // Any exception from startForeground is only logged, so onCreate still completes.
        try {
            service.startForeground(NOTIFY_FOREGROUND_ID, notification);
        } catch (Exception e) {
            McLogUtil.e(TAG, e.getMessage());
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Runs in onCreate so the notification is posted before onHandleIntent handles the first
        // intent.
        startForeGroundInternal(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true removes the notification as the service leaves the foreground.
        stopForeground(true);
    }
}
