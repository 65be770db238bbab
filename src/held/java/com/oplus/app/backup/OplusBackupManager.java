/*
 * Declares a client for a backup service: one instance reached through a static accessor, integer
 * status codes grouped by operation, and methods that take task identifiers, parameter objects and
 * observer interfaces. Acquire, release, cancel and the three task starts return int codes,
 * fingerprint and file detection return result objects, and restoreApk and notifyFinished return
 * nothing. The groups reuse the same small numbers, so a code can be read only alongside the call
 * that produced it.
 */
package com.oplus.app.backup;

import android.content.Context;

import com.oplus.util.OplusPackageFreezeData;

import java.io.IOException;
import java.util.List;

public class OplusBackupManager {
    /**
     * Acquire results use 1 for success, 0 for the default failure and -1 to -6 for specific
     * failures. They are listed by name, not by value, so compare against the named constants
     * rather than numeric ranges.
     */
    public static final int ACQUIRE_FAILED_ALREADY_GET = -3;
    public static final int ACQUIRE_FAILED_BACKUP_DISABLED = -1;
    public static final int ACQUIRE_FAILED_CLEAR_SNAPSHOTS = -5;
    public static final int ACQUIRE_FAILED_DEFAULT = 0;
    public static final int ACQUIRE_FAILED_GOOGLE_BACKUP_RUNNING = -6;
    public static final int ACQUIRE_FAILED_ICALLER_NULL = -2;
    public static final int ACQUIRE_FAILED_OWNED_BY_OTHER = -4;
    public static final int ACQUIRE_SUCCEEDED = 1;
    /**
     * Backup results run from -1 to -15, with 1 for finish and 0 as the default. A -5 here means
     * invalid params, while -5 in the acquire group means clear snapshots, so a value must be read
     * within its group.
     */
    public static final int BACKUP_FAILED_AGENT_ERROR = -9;
    public static final int BACKUP_FAILED_CANCEL_TASK = -11;
    public static final int BACKUP_FAILED_DEFAULT = 0;
    public static final int BACKUP_FAILED_EXECUTION_CONFLICT = -7;
    public static final int BACKUP_FAILED_INVALID_PARAMS = -5;
    public static final int BACKUP_FAILED_NO_FD = -2;
    public static final int BACKUP_FAILED_NO_PERM = -1;
    public static final int BACKUP_FAILED_PACKAGE_NOT_FOUND = -8;
    public static final int BACKUP_FAILED_PKG_IN_QUEUE = -6;
    public static final int BACKUP_FAILED_QUOTA_EXCEEDED = -10;
    public static final int BACKUP_FAILED_SCHEME_ERROR = -15;
    public static final int BACKUP_FAILED_SHARED_DIR = -13;
    public static final int BACKUP_FAILED_TIMEOUT = -12;
    public static final int BACKUP_FAILED_USER_NOT_READY = -3;
    public static final int BACKUP_FAILED_USER_SERVICE_NULL = -4;
    public static final int BACKUP_FAILED_USER_USED = -14;
    public static final int BACKUP_FINISH = 1;
    /**
     * The cancel and release groups each hold three values: 1 for success, 0 for the default
     * failure and -1 for the one named failure.
     */
    public static final int CANCEL_FAILED_DEFAULT = 0;
    public static final int CANCEL_FAILED_NO_PERM = -1;
    public static final int CANCEL_SUCCEEDED = 1;
    /**
     * These detect codes are results, while the FLAG_DETECT_ values below are inputs, even though
     * both share the DETECT prefix.
     */
    public static final int DETECT_FAILED_DEFAULT = 0;
    public static final int DETECT_FAILED_FILE_NOT_FOUND = -5;
    public static final int DETECT_FAILED_INVALID_PARAMS = -4;
    public static final int DETECT_FAILED_INVALID_PATH = -3;
    public static final int DETECT_FAILED_NO_INSTALLD = -2;
    public static final int DETECT_FAILED_NO_PERM = -1;
    public static final int DETECT_FAILED_RESULT_FILE_NOT_FOUND = -6;
    public static final int DETECT_SUCCEEDED = 1;
    /**
     * The flag values 1, 2, 4 and 16 are distinct powers of two. FLAG_HAS_NEXT_SAME_PACKAGE,
     * FLAG_INSTALL_IGNORE_SIGNATURE and FLAG_DETECT_SORTED_BY_MODIFY_TIME_ASC all equal 1, so a
     * flags int means something only for the method it is passed to.
     */
    public static final int FLAG_DETECT_DIRECTORY_SELF = 4;
    public static final int FLAG_DETECT_SORTED_BY_MODIFY_TIME_ASC = 1;
    public static final int FLAG_DETECT_SORTED_BY_MODIFY_TIME_DSC = 2;
    public static final int FLAG_HAS_NEXT_SAME_PACKAGE = 1;
    public static final int FLAG_INSTALL_IGNORE_SIGNATURE = 1;
    public static final int FLAG_USE_SNAPSHOT = 16;
    /**
     * Install results break the pattern of the other groups: success is 0 rather than 1 and the
     * default failure is -1. A check for a positive result would misread a successful install as a
     * failure.
     */
    public static final int INSTALL_FAILED_DEFAULT = -1;
    public static final int INSTALL_FAILED_INVALID_PARAMS = -2;
    public static final int INSTALL_FAILED_NO_PERM = -3;
    public static final int INSTALL_FAILED_PACKAGE_MISMATCH = -5;
    public static final int INSTALL_FAILED_PARSE_ERROR = -4;
    public static final int INSTALL_FAILED_SESSION_ERROR = -7;
    public static final int INSTALL_FAILED_SIGNATURE_MISMATCH = -6;
    public static final int INSTALL_SUCCEEDED = 0;
    public static final int OPLUS_BMS_VERSION = 1;
    public static final int RELEASE_FAILED_DEFAULT = 0;
    public static final int RELEASE_FAILED_NOT_OWNER = -1;
    public static final int RELEASE_SUCCEEDED = 1;
    /**
     * Restore results cover -1 to -13, with 1 for finish. Invalid params is -6 here but -5 in the
     * backup group, so backup and restore codes cannot be mapped onto each other by value.
     */
    public static final int RESTORE_FAILED_AGENT_ERROR = -9;
    public static final int RESTORE_FAILED_CANCEL_TASK = -11;
    public static final int RESTORE_FAILED_CONCURRENT_ERROR = -13;
    public static final int RESTORE_FAILED_DEFAULT = 0;
    public static final int RESTORE_FAILED_EXECUTION_CONFLICT = -7;
    public static final int RESTORE_FAILED_INVALID_PARAMS = -6;
    public static final int RESTORE_FAILED_INVALID_TYPE = -3;
    public static final int RESTORE_FAILED_NO_FD = -2;
    public static final int RESTORE_FAILED_NO_PERM = -1;
    public static final int RESTORE_FAILED_PACKAGE_NOT_INSTALL = -10;
    public static final int RESTORE_FAILED_PACKAGE_NOT_MATCH = -8;
    public static final int RESTORE_FAILED_TIMEOUT = -12;
    public static final int RESTORE_FAILED_USER_NOT_READY = -4;
    public static final int RESTORE_FAILED_USER_SERVICE_NULL = -5;
    public static final int RESTORE_FINISH = 1;
    public static final int SNAPSHOT_FAILED_CFA_DISABLED = -5;
    public static final int SNAPSHOT_FAILED_DEFAULT = 0;
    public static final int SNAPSHOT_FAILED_EXECUTION_CONFLICT = -4;
    public static final int SNAPSHOT_FAILED_INVALID_PARAMS = -2;
    public static final int SNAPSHOT_FAILED_NO_PERM = -1;
    public static final int SNAPSHOT_FAILED_USER_SERVICE_ERROR = -3;
    public static final int SNAPSHOT_SUCCEEDED = 1;

    public int acquireService() {
        throw new RuntimeException("stub");
    }

    public int acquireService(IOplusBackupServiceStateObserver observer) {
        throw new RuntimeException("stub");
    }

    /**
     * The constructor is private, so outside code gets an instance only through
     * getOplusBackupManager.
     */
    private OplusBackupManager() {
        throw new RuntimeException("stub");
    }

    public static OplusBackupManager getOplusBackupManager() {
        throw new RuntimeException("stub");
    }

    public OplusHashDetectResult calculateFileFingerprint(Context context, String taskId, List<String> list, int scanDepth) {
        throw new RuntimeException("stub");
    }

    public int cancelCurrentTask(String taskId) {
        throw new RuntimeException("stub");
    }

    /**
     * This method returns an OplusFileDetectResult object rather than one of the DETECT_ int codes
     * directly.
     */
    public OplusFileDetectResult detectAppFileContent(Context context, String taskId, String targetPath, int flags) {
        throw new RuntimeException("stub");
    }

    public List<OplusPackageFreezeData> getBackupProcessList() {
        throw new RuntimeException("stub");
    }

    public void notifyFinished(Context context, String taskId) {
        throw new RuntimeException("stub");
    }

    public int releaseService() {
        throw new RuntimeException("stub");
    }

    /**
     * restoreApk returns void, so its outcome can reach the caller only through the observer
     * argument or a thrown exception.
     */
    public void restoreApk(String taskId, String apkPath, IOplusBackupInstallObserver observer, String expectedPkg, int flags) {
        throw new RuntimeException("stub");
    }

    /**
     * startBackupTask and startRestoreTask declare IOException, which callers must handle, but
     * startOperateSnapshotTask does not.
     */
    public int startBackupTask(Context context, OplusBackupParams params, IOplusBackupRestoreObserver observer) throws IOException {
        throw new RuntimeException("stub");
    }

    public int startOperateSnapshotTask(OplusSnapshotParams params, IOplusBackupRestoreObserver observer) {
        throw new RuntimeException("stub");
    }

    public int startRestoreTask(Context context, OplusRestoreParams params, IOplusBackupRestoreObserver observer) throws IOException {
        throw new RuntimeException("stub");
    }
}
