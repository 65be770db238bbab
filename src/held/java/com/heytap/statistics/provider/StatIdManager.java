/*
 * Supplies a device identifier and a persisted inner session id for the statistics code. The
 * device id is built once and cached in mDeviceUid. When isAboveAndroidQ is true, it comes from
 * preferences or an MD5 of system values. Otherwise it is read from a JSON file on external
 * storage, or derived from the IMEI or other identifiers and then written back to that file and to
 * preferences. The file helpers touch that file only when the matching storage permission is
 * granted and the media is mounted.
 */
package com.heytap.statistics.provider;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.statistics.dao.StatKeep;
import com.heytap.statistics.helper.ContextGetter;
import com.heytap.statistics.storage.PreferenceHandler;
import com.heytap.statistics.util.LogUtil;
import com.heytap.statistics.util.MD5Util;
import com.heytap.statistics.util.StatisticsUtil;
import com.heytap.statistics.util.SystemInfoUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class StatIdManager {
    private static final String TAG = "StatIdManager";

    private volatile static StatIdManager sInstance;
    /**
     * Resolved once when the class loads. It is null if the storage directory lookup throws, and
     * then reading and writing the id file are both skipped.
     */
    private static final String DEVICE_ID_STORAGE_FILE_PATH = getExternalStorageDirectory();
    private static final String EXTRAS_KEY_STAT_UNIQUE_ID = "statUniqueId";

    private String mDeviceUid = null;
    private String mInnerSessionId = null;
    private String mExternalSessionId = null;

    @StatKeep
    public static StatIdManager getInstance() {
        if (sInstance == null) {
            synchronized (StatIdManager.class) {
                if (sInstance == null) {
                    sInstance = new StatIdManager();
                }
            }
        }
        return sInstance;
    }

    private StatIdManager() {

    }

    private String buildSessionId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Tries sources in order and stops at the first that gives a value. When isAboveAndroidQ is
     * true: the id stored in preferences, then MD5 of OUID plus phone brand, then MD5 of Android
     * ID, board, hardware, serial and brand, and nothing is persisted. Otherwise: the file id,
     * then MD5 of the IMEI, then the same OUID and system-value fallbacks with the MAC address
     * added, and the result is saved.
     */
    private void generateDeviceUniqueId() throws JSONException {
        Context context = ContextGetter.getAppContext();
        if (StatisticsUtil.isAboveAndroidQ()) {
            String uid = PreferenceHandler.getDeviceUId(context);
            if (!TextUtils.isEmpty(uid)) {
                mDeviceUid = uid;
                return;
            }
            String ouid = StdidManager.getInstance().getOUID();
            String phoneBrand = SystemInfoUtil.getPhoneBrand(context);
            if (!TextUtils.isEmpty(ouid)) {
                mDeviceUid = MD5Util.getMD5String(ouid + phoneBrand);
            } else {
                // 获取ANDROID ID
                String androidId = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
                // Android设备名称
                String board = SystemInfoUtil.getBoard();
                // 硬件信息
                String hardware = SystemInfoUtil.getHardware();
                // 序列号
                String deviceSn = SystemInfoUtil.getDeviceSN();

                // String concatenation turns a null part into the text null, so a missing Android
                // ID still yields a hash, just from fewer real values.
                mDeviceUid = MD5Util.getMD5String(androidId + board + hardware + deviceSn + phoneBrand);
            }
            return;
        }

        String uniqueId = getLocalUniqueId();

        LogUtil.d(TAG, "localUniqueId = %s", uniqueId);

        if (!TextUtils.isEmpty(uniqueId)) {
            mDeviceUid = uniqueId;
            return;
        }
        String imei = SystemInfoUtil.getImei(context);
        if (!TextUtils.isEmpty(imei)) { // hash 32
            mDeviceUid = MD5Util.getMD5String(imei);
        } else { // 其他
            String ouid = StdidManager.getInstance().getOUID();
            String phoneBrand = SystemInfoUtil.getPhoneBrand(context);
            if (!TextUtils.isEmpty(ouid)) {
                mDeviceUid = MD5Util.getMD5String(ouid + phoneBrand);
            } else {
                // 获取ANDROID ID
                String androidId = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
                // Android设备名称
                String board = SystemInfoUtil.getBoard();
                // 硬件信息
                String hardware = SystemInfoUtil.getHardware();
                // mac
                String macAddress = SystemInfoUtil.getMacAddress(context);
                // 序列号
                String deviceSn = SystemInfoUtil.getDeviceSN();

                mDeviceUid = MD5Util.getMD5String(androidId + board + hardware + macAddress + deviceSn + phoneBrand);
            }
        }

        // Preferences are written only when the stored value differs, which avoids a redundant
        // write when the same id is already there.
        if (!TextUtils.isEmpty(mDeviceUid)) {
            setLocalClientId(mDeviceUid);

            String uid = PreferenceHandler.getDeviceUId(context);
            if (!TextUtils.equals(mDeviceUid, uid)) {
                PreferenceHandler.setDeviceUId(context, mDeviceUid);
            }
        }
    }

    private static String getExternalStorageDirectory() {
        try {
            return Environment.getExternalStorageDirectory().getPath() + File.separator + ".stat" + File.separator + "stat_msg.ini";
        } catch (Exception ex) {
            LogUtil.e(ex);
            return null;

        }
    }

    /**
     * Returns the part before the last separator, e.g. /sdcard/.stat/stat_msg.ini gives
     * /sdcard/.stat. A path with no separator gives an empty string, and null or blank input is
     * returned unchanged.
     */
    private static String getFolderName(String filePath) {
        if (isNullOrEmpty(filePath)) {
            return filePath;
        } else {
            int filePos = filePath.lastIndexOf(File.separator);
            if (filePos == -1) {
                return "";
            } else {
                return filePath.substring(0, filePos);
            }
        }
    }

    /**
     * Returns null when the path is unknown or the file is missing, unreadable or blank. Returns
     * an empty string when the content is not a JSON object or lacks statUniqueId. The caller
     * tests both cases with TextUtils.isEmpty.
     */
    private static String getLocalUniqueId() throws JSONException {
        String file = DEVICE_ID_STORAGE_FILE_PATH;
        if (file != null) {
            String data = loadData(file);
            if (!isNullOrEmpty(data)) {
                JSONObject jsonObject = parseObject(data, null);
                return getString(jsonObject, EXTRAS_KEY_STAT_UNIQUE_ID, "");
            }
        }
        return null;
    }

    /**
     * A key holding JSON null counts as absent via isNull. Any other value, such as a number, is
     * returned through toString.
     */
    private static String getString(JSONObject obj, String key, String defaultValue) throws JSONException {
        if (obj != null && !obj.isNull(key)) {
            Object value = obj.get(key);
            return value == null ? defaultValue : value.toString();
        } else {
            return defaultValue;
        }
    }

    private static boolean isExternalStorageMediaMounted() {
        return Environment.getExternalStorageState() != null && Environment.getExternalStorageState().equals("mounted");
    }

    /**
     * Whitespace-only strings count as empty, so a file holding only spaces is treated like a
     * missing file.
     */
    private static boolean isNullOrEmpty(String seq) {
        return seq == null || "".equals(seq.trim());
    }


    private static String loadData(String file) {
        StringBuilder builder = null;

        Context context = ContextGetter.getAppContext();
        // 0 is PackageManager.PERMISSION_GRANTED; without read permission the file is not opened
        // at all.
        if (context.checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
            return null;
        }

        if (isExternalStorageMediaMounted()) {
            builder = readFile(file, "utf-8");
        }
        return builder != null ? builder.toString() : null;
    }

    private static boolean makeDirs(String filePath) {
        String folderName = getFolderName(filePath);
        if (isNullOrEmpty(folderName)) {
            return false;
        } else {
            File folder = new File(folderName);
            return folder.exists() || folder.mkdirs();
        }
    }

    private static Object parse(String jsonString, Object defaultValue) {
        if (!isNullOrEmpty(jsonString)) {
            try {
                return (new JSONTokener(jsonString)).nextValue();
            } catch (JSONException ignored) {
            }
        }
        return defaultValue;
    }

    private static JSONObject parseObject(String jsonString, JSONObject defaultValue) {
        Object object = parse(jsonString, defaultValue);
        return object instanceof JSONObject ? (JSONObject) object : defaultValue;
    }

    /**
     * Returns null when the path is not a regular file. A \r\n separator is added only once the
     * buffer is non-empty, so leading blank lines are dropped: lines "", "a", "b" give "a\r\nb".
     */
    private static StringBuilder readFile(String filePath, String code) {
        File readFile = new File(filePath);
        StringBuilder readStr = new StringBuilder("");
        String line;
        BufferedReader reader = null;
        if (!readFile.isFile()) {
            return null;
        } else {
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(readFile), code));

                while ((line = reader.readLine()) != null) {
                    if (!"".equals(readStr.toString())) {
                        readStr.append("\r\n");
                    }

                    readStr.append(line);
                }
            } catch (IOException ignored) {
                // return what has been read so far
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException ignored) {

                }
            }

            return readStr;
        }
    }

    /**
     * Does nothing, without reporting it, when WRITE_EXTERNAL_STORAGE is not granted or the media
     * is not mounted.
     */
    private static void saveData(String file, String str) {
        Context context = ContextGetter.getAppContext();
        if (context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            if (isExternalStorageMediaMounted()) {
                writeFile(file, str, false);
            }
        }
    }


    /**
     * Merges into the existing JSON so other keys in the file survive, replacing only
     * statUniqueId. A blank clientId rewrites the file unchanged. All errors are ignored.
     */
    private static void setLocalClientId(String clientId) {
        String file = DEVICE_ID_STORAGE_FILE_PATH;
        if (file != null) {
            try {
                String data = loadData(file);
                JSONObject jsonObject = isNullOrEmpty(data) ? null : parseObject(data, null);
                if (jsonObject == null) {
                    jsonObject = new JSONObject();
                }

                if (!isNullOrEmpty(clientId)) {
                    jsonObject.put(EXTRAS_KEY_STAT_UNIQUE_ID, clientId);
                }

                String content = jsonObject.toString();
                if (!isNullOrEmpty(content)) {
                    saveData(file, content);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns false for blank content, when the file cannot be created, or on any IOException.
     * With append false, the file's previous content is overwritten.
     */
    private static boolean writeFile(String filePath, String content, boolean append) {
        if (isNullOrEmpty(content)) {
            return false;
        }
        Writer writer = null;
        try {
            makeDirs(filePath);
            File file = new File(filePath);
            if (!file.exists() && !file.createNewFile()) {
                return false;
            }
            writer = new FileWriter(filePath, append);
            writer.write(content);
            writer.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {

                }
            }
        }
    }

    /**
     * Returns the cached id once one has been built. If generation throws before an id is set,
     * null is returned and the next call tries again.
     */
    @StatKeep
    public String getDeviceUid() {
        if (mDeviceUid != null) {
            return mDeviceUid;
        }
        try {
            generateDeviceUniqueId();
        } catch (Exception ex) {
            LogUtil.w(TAG, "getDeviceUid error = [%s]", Log.getStackTraceString(ex));
        }
        return mDeviceUid;
    }

    String getExternalSessionId() {
        return mExternalSessionId;
    }

    /**
     * Takes the id stored in preferences first and creates a new random one only when none is
     * stored. The same id therefore survives process restarts until reloadInnerSessionId is
     * called.
     */
    public String getInnerSessionId() {
        if (mInnerSessionId == null) {
            mInnerSessionId = PreferenceHandler.getInnerSessionId(ContextGetter.getAppContext());

            if (mInnerSessionId == null) {
                reloadInnerSessionId();
            }
        }

        return mInnerSessionId;
    }

    /**
     * Replaces the session id with a new random UUID and stores it, so later getInnerSessionId
     * calls, in this process or a later one, return the new value.
     */
    public void reloadInnerSessionId() {
        mInnerSessionId = buildSessionId();
        PreferenceHandler.setInnerSessionId(ContextGetter.getAppContext(), mInnerSessionId);
    }

}
