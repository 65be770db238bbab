/*
 * Static entry points for reading identifiers (GUID, OUID, DUID, AUID, APID), the OUID status and
 * the OUID permission. init must run first. It stores the application context and checks whether
 * the external ID service app is installed and verified. It then sets IdHelper.useService, or,
 * failing that, prepares IdManager with either the on-device OpIdProvider or the MCS connector.
 * The permission, status, getStdIds and reset methods check IdHelper.initialized (logging 1001
 * otherwise) and then branch on useService: service mode goes through IdHelper, and local mode
 * through IdManager, IdCache and OpIdProvider.
 */
package com.oplus.stdid.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.android.id.impl.IdProviderImpl;
import com.oplus.stdid.bean.StdIDInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import sdk.id.core.client.IdStore;
import sdk.id.core.client.ServiceConnector;
import sdk.id.core.impl.IdCache;
import sdk.id.core.impl.IdLog;
import sdk.id.core.impl.IdManager;
import sdk.id.core.impl.IdUtils;
import sdk.id.core.impl.IdValue;
import sdk.id.core.impl.McsClient;
import sdk.id.core.impl.provider.OpIdProvider;

public class StdIDSDK {
    /**
     * Returns -2 when not initialized, in service mode, when the local provider lacks permission
     * support, or when the reflective call fails. Otherwise it returns the result of the static
     * IdProviderImpl.checkSelfOAIDPermission, called with IdManager.context rather than the passed
     * context.
     */
    public static int checkSelfOUIDPermission(Context context) {
        IdLog.log("2054");
        if (!IdHelper.initialized) {
            Log.e("IDHelper", "1001");
        } else if (IdHelper.useService) {
            return -2;
        } else {
            if (IdManager.isAvailable() && IdManager.isOpApp && OpIdProvider.instance.permissionSupported) {
                Context applicationContext = IdManager.context;
                try {
                    // The null receiver makes this a static call. A null result would fail on
                    // intValue with a NullPointerException, which the Exception branch catches, so
                    // the method returns -2.
                    return ((Integer) IdProviderImpl.class.getDeclaredMethod("checkSelfOAIDPermission", new Class[]{Context.class}).invoke(null, new Object[]{applicationContext})).intValue();
                } catch (Error e) {
                    // Errors such as linkage failures are logged with the same code instead of
                    // propagating to the caller.
                    Log.e("IDHelper", "1091: " + (e.getMessage() != null ? e.getMessage() : e.getLocalizedMessage()));
                } catch (Exception e) {
                    Log.e("IDHelper", "1091: " + (e.getMessage() != null ? e.getMessage() : e.getLocalizedMessage()));
                }
            }
        }
        return -2;
    }

    @Deprecated
    public static void clear(Context context) {
    }

    /**
     * The context argument is ignored. Each getter passes IdHelper.getId a distinct power of two
     * (1, 2, 4, 8, 16) paired with its key name, and getOUIDStatus uses 32.
     */
    @Deprecated
    public static String getAPID(Context context) {
        IdLog.log("2006");
        return IdHelper.getId(1, "APID");
    }

    @Deprecated
    public static String getAUID(Context context) {
        IdLog.log("2005");
        return IdHelper.getId(2, "AUID");
    }

    /**
     * Falls back to the given context, including null, when no application context is available.
     */
    public static Context getApplicationContext(Context context) {
        return (context == null || context.getApplicationContext() == null) ? context : context.getApplicationContext();
    }

    @Deprecated
    public static String getDUID(Context context) {
        IdLog.log("2004");
        return IdHelper.getId(4, "DUID");
    }

    @Deprecated
    public static String getGUID(Context context) {
        IdLog.log("2001");
        return IdHelper.getId(16, "GUID");
    }

    @Deprecated
    public static String getOUID(Context context) {
        IdLog.log("2003");
        return IdHelper.getId(8, "OUID");
    }

    @Deprecated
    public static boolean getOUIDStatus(Context context) {
        IdLog.log("2002");
        if (!IdHelper.initialized) {
            Log.e("IDHelper", "1001");
            return false;
        } else if (IdHelper.useService) {
            return false;
        } else {
            HashMap<String, String> ids = IdManager.getIds(32);
            return "TRUE".equalsIgnoreCase(ids.get("OUID_STATUS") == null ? "FALSE" : ids.get("OUID_STATUS"));
        }
    }

    public static String getSDKVersion() {
        return "1.0.7";
    }

    /**
     * Both early exits return empty strings and false. The constructor order is guid, ouid,
     * status, duid, apid, auid, so apid comes before auid.
     */
    public static StdIDInfo getStdIds(Context context, int i) {
        Map<String, String> map;
        // duid doubles as the empty default for the early returns, so it must stay "" until the
        // DUID lookup below.
        String duid = "";
        IdLog.log("2022");
        if (!IdHelper.initialized) {
            Log.e("IDHelper", "1001");
            return new StdIDInfo(duid, duid, false, duid, duid, duid);
        }
        if (!IdHelper.useService) {
            // Local mode reads IdManager directly, with no readiness check like the one service
            // mode makes.
            map = IdManager.getIds(i);
        } else if (!IdHelper.isServiceReady()) {
            return new StdIDInfo(duid, duid, false, duid, duid, duid);
        } else {
            map = IdHelper.getIds(i);
        }
        // Each absent key becomes "", so StdIDInfo receives no null for a missing identifier.
        String guid = map.get("GUID") == null ? "" : (String) map.get("GUID");
        String ouid = map.get("OUID") == null ? "" : (String) map.get("OUID");
        boolean equalsIgnoreCase = "TRUE".equalsIgnoreCase(map.get("OUID_STATUS") == null ? "FALSE" : (String) map.get("OUID_STATUS"));
        String auid = map.get("AUID") == null ? "" : (String) map.get("AUID");
        String apid = map.get("APID") == null ? "" : (String) map.get("APID");
        if (map.get("DUID") != null) {
            duid = (String) map.get("DUID");
        }
        return new StdIDInfo(guid, ouid, equalsIgnoreCase, duid, apid, auid);
    }

    public static void init(Context context) {
        // The assignment inside the call stores the application context in IdHelper.appContext and
        // hands the same object to IdUtils.init.
        IdUtils.init(IdHelper.appContext = getApplicationContext(context));
        ServiceConnector stdIdConnector = StdIdServiceClient.Holder.instance;
        // The connector's context must be set before the package lookup below, which reads it from
        // the connector.
        stdIdConnector.context = IdHelper.appContext;
        IdLog.log("2008");
        boolean mcsSupported = false;
        boolean serviceAvailable;
        // Use the ID service app when it is installed and passes the package check.
        try {
            // Flag 8 is PackageManager.GET_PROVIDERS. The app counts as available only with
            // versionCode 1 or more and a passing IdUtils.verifyPackage check.
            PackageInfo packageInfo = stdIdConnector.context.getPackageManager().getPackageInfo("com.oplus.stdid", 8);
            if (packageInfo != null && packageInfo.versionCode >= 1
                    && IdUtils.verifyPackage(stdIdConnector.context, "com.oplus.stdid")) {
                serviceAvailable = true;
            } else {
                serviceAvailable = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            IdLog.logError("1078", e);
            serviceAvailable = false;
        } catch (Exception e) {
            IdLog.logError("1079", e);
            serviceAvailable = false;
        }
        IdHelper.serviceAvailable = serviceAvailable;
        if (serviceAvailable) {
            IdHelper.useService = true;
        } else {
            IdHelper.useService = false;
            IdManager.context = IdHelper.appContext;
            // Otherwise fall back to the on-device provider, or to the MCS app by its version.
            IdManager.isOpApp = OpIdProvider.instance.isSupported(IdManager.context);
            if (IdManager.isOpApp) {
                IdCache.Holder.instance.appType = "OP_APP";
            } else {
                ServiceConnector mcsConnector = McsClient.Holder.instance;
                mcsConnector.context = IdManager.context;
                // The MCS package name is kept encoded and decoded at runtime.
                String packageName = IdUtils.decode("Y29tLmNvbG9yb3MubWNz");
                IdLog.log("2008:" + packageName);
                try {
                    PackageInfo packageInfo = mcsConnector.context.getPackageManager().getPackageInfo(packageName, 0);
                    if (packageInfo != null) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Above API 28 this only logs, so mcsSupported stays false; on SDK 29, for
                        // example, MCS is never enabled.
                        if (sdkInt > 28) {
                            IdLog.log("2008: > P");
                        } else {
                            long versionCode;
                            // getLongVersionCode exists from API 28, so older releases read the
                            // int versionCode.
                            if (sdkInt == 28) {
                                versionCode = packageInfo.getLongVersionCode();
                            } else {
                                versionCode = packageInfo.versionCode;
                            }
                            IdLog.log("2008: " + versionCode);
                            // For example, version 11500 sets mcsSupported but leaves
                            // extendedSupport untouched, while 11609 or higher sets both.
                            if (versionCode >= 11200L) {
                                if (versionCode >= 11609L) {
                                    mcsConnector.extendedSupport = true;
                                }
                                mcsSupported = true;
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    IdLog.logError("1072", e);
                } catch (Exception e) {
                    IdLog.logError("1073", e);
                }
                // Assigned even after an exception, in which case it keeps its false default.
                IdManager.mcsSupported = mcsSupported;
                IdCache.Holder.instance.appType = "MCS_APP";
            }
            // IdManager.initialized is set only on the local path; service mode leaves it
            // unchanged.
            IdManager.initialized = true;
        }
        // Set last on every path, so the guarded methods report 1001 until init has finished its
        // checks.
        IdHelper.initialized = true;
    }

    public static boolean isSupported() {
        return IdHelper.isSupported();
    }

    /**
     * Does nothing unless initialized, in local mode, with an OP provider that supports
     * permissions. It then calls the static requestOAIDPermission with the activity and request
     * code. Failures are logged as 1090 and not reported to the caller.
     */
    public static void requestOUIDPermission(Activity activity, int i) {
        IdLog.log("2055");
        if (!IdHelper.initialized) {
            Log.e("IDHelper", "1001");
        } else if (!IdHelper.useService && IdManager.isAvailable() && IdManager.isOpApp && OpIdProvider.instance.permissionSupported) {
            try {
                IdProviderImpl.class.getDeclaredMethod("requestOAIDPermission", new Class[]{Activity.class, Integer.TYPE}).invoke(null, new Object[]{activity, Integer.valueOf(i)});
            } catch (Error e) {
                Log.e("IDHelper", "1090: " + (e.getMessage() != null ? e.getMessage() : e.getLocalizedMessage()));
            } catch (Exception e) {
                Log.e("IDHelper", "1090: " + (e.getMessage() != null ? e.getMessage() : e.getLocalizedMessage()));
            }
        }
    }

    /**
     * Returns the string "TRUE" only in local mode with appType "OP_APP", after dropping the
     * cached OUID, clearing the IdUtils cache and requesting RESET_OUID. Every other case,
     * including "MCS_APP", returns "FALSE".
     */
    public static String resetOUID(Context context) {
        ArrayList<String> arrayList;
        if (!IdHelper.initialized) {
            Log.e("IDHelper", "1001");
            return "FALSE";
        } else if (IdHelper.useService) {
            return "FALSE";
        } else {
            IdLog.log(" 2020");
            if (IdManager.isAvailable()) {
                IdStore store = IdCache.Holder.instance;
                Context idContext = IdManager.context;
                if (store.appType.equals("OP_APP")) {
                    // Removes the OUID entry only when the cache is non-empty and holds that key.
                    if (!(store.ids.size() <= 0 || ((IdValue) store.ids.get("OUID")) == null)) {
                        store.ids.remove("OUID");
                    }
                    IdUtils.clearCache(idContext);
                    arrayList = new ArrayList<>();
                    arrayList.add("RESET_OUID");
                    OpIdProvider.instance.requestIds(idContext, arrayList, false);
                    return "TRUE";
                }
            }
            return "FALSE";
        }
    }

    /**
     * Sets the static IdLog.loggable flag, which IdLog reads for every call; it does not depend on
     * init.
     */
    public static void setLoggable(boolean loggable) {
        IdLog.loggable = loggable;
    }
}
