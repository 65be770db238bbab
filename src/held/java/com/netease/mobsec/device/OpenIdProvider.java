/*
 * Retrieves an open device ID by one of two routes. If isProviderAvailable passes, fetchOpenId
 * queries the content provider at providerUri. Otherwise it binds to a service in the package
 * named by DeviceIds.readBestAvailableId and calls it through IOpenDeviceId. The bound-service
 * route returns null on any failure. decode builds the strings used as URI parts, column names,
 * the intent action and the meta-data key.
 */
package com.netease.mobsec.device;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OpenIdProvider {
    public static final String metaDataKey = decode(new char[] {}, "");
    public static final String columnId = decode(new char[] {}, "");
    public static final String unknownId = decode(new char[] {}, "");
    /**
     * Core size is 0 and the queue is bounded at 2048. As a result, tasks run on a single worker
     * until the queue fills, and only then do up to three threads run. Submissions beyond that are
     * dropped without any error.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 3, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(2048), new ThreadPoolExecutor.DiscardPolicy());
    /**
     * Assembled once at class load from three decoded parts. isProviderAvailable resolves its
     * authority to find the owning package.
     */
    public static final Uri providerUri = new Uri.Builder().
            scheme(decode(new char[] {}, "")).
            authority(decode(new char[] {}, "")).
            path(decode(new char[] {}, "")).build();

    /**
     * Overwrites key in place, one char at a time, against sequence repeated cyclically (index
     * modulo its length), and returns the mutated array as a string. sequence must therefore be
     * non-empty whenever key is not.
     */
    public static String decode(char[] key, String sequence) {
        int m = sequence.length();
        int i = 0;
        int castKey = i;
        while (castKey < key.length) {
            char c = key[castKey];
            boolean t = c > 255;
            int mask = 255;
            if (t) {
                // Chars above 255 are only XORed with the low byte of the matching sequence char,
                // so their high byte is kept.
                int newKey = (char)(c ^ (mask & sequence.charAt(castKey % m)));
                key[castKey] = (char)(newKey & 0xFFFF);
            }
            else {
                // Byte-range chars go through a fixed chain before the final XOR with the sequence
                // byte. The chain rotates right one bit (0x03 becomes 0x81), adds then XORs the
                // index, adds a constant, rotates right one bit, subtracts a constant, and rotates
                // right three bits.
                int rotated = (c << 7) | (c >> 1);
                int b = 255;
                rotated &= b;
                int d = castKey & b;
                int e = (rotated + d) & b ^ castKey;
                int f = 148;
                int g = b & (e + f);
                int h = (g << 7) & b;
                int q = (g >> 1) & b;
                int s = h ^ q;
                int u = 108;
                int w = b & (s - u);
                int castXor = (w << 5) | (w >> 3);
                castXor &= b;

                int keyByte = sequence.charAt(castKey % m) & b;
                key[castKey] = (char)(keyByte ^ castXor);
            }

            ++ castKey;
        }
        String value = new String(key);
        return value;
    }

    /**
     * Provider route: reads the ID and flag columns from the first row. The default result stands
     * if the cursor is null or empty, a column is missing, or the query throws. The cursor is
     * closed in every case.
     */
    public static OpenIdProvider.OpenIdResult fetchOpenId(Context context) {
        OpenIdProvider.OpenIdResult ret;
        if (isProviderAvailable(context)) {
            ret = new OpenIdProvider.OpenIdResult(unknownId, true);
            // run query
            Cursor cursor = null;
            try {
                if (OpenIdProvider.isProviderAvailable(context)) {
                    ContentResolver resolver = context.getContentResolver();
                    cursor = resolver.query(OpenIdProvider.providerUri, null, null, null, null);
                    if (null != cursor && cursor.moveToFirst()) {
                        int cId = cursor.getColumnIndexOrThrow(decode(new char[] {}, ""));
                        int cOLC = cursor.getColumnIndexOrThrow(decode(new char[] {}, ""));
                        String id = cursor.getString(cId);
                        String olc = cursor.getString(cOLC);
                        // The result is marked tracking-limited when the ID equals unknownId
                        // ignoring case, or when the second column parses as true.
                        // Boolean.parseBoolean gives false for null or for any text other than
                        // "true".
                        ret = new OpenIdProvider.OpenIdResult(id, unknownId.equalsIgnoreCase(id) || Boolean.parseBoolean(olc));
                    }
                }
            } catch (Throwable ignored) {
            } finally {
                DeviceIds.closeQuietly(cursor);
            }
            return ret;
        }

        ServiceWaiter conn;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which ends
            // this route with null before any bind is tried.
            context.getPackageManager().getPackageInfo(DeviceIds.readBestAvailableId(context), PackageManager.GET_META_DATA);
            conn = new ServiceWaiter();
            Intent serviceIntent = new Intent(decode(new char[] {}, ""));
            serviceIntent.setPackage(DeviceIds.readBestAvailableId(context));
            // A refused bind returns null at once.
            if (!context.bindService(serviceIntent, conn, Context.BIND_AUTO_CREATE)) {
                return null;
            }
        }
        catch (PackageManager.NameNotFoundException ignore) {
            return null;
        }
        try {
            // The binder from ServiceWaiter is wrapped as IOpenDeviceId, preferring an in-process
            // implementation over a new Proxy.
            IBinder service = conn.takeBinder();
            int defaultCode = IOpenDeviceId.Stub.defaultCode;
            IOpenDeviceId serviceInterface = null;
            if (service != null) {
                IInterface localInterface = service.queryLocalInterface("");
                if (localInterface != null && localInterface instanceof IOpenDeviceId) {
                    serviceInterface = (IOpenDeviceId) localInterface;
                } else {
                    serviceInterface = new IOpenDeviceId.Stub.Proxy(service);
                }
            }
            // Makes two separate remote calls, getOaid first and then isOaidTrackingLimited. A
            // failure in either one makes the method return null.
            ret = new OpenIdProvider.OpenIdResult(serviceInterface.getOaid(), serviceInterface.isOaidTrackingLimited());
        } catch (Exception ignore) {
            return null;
        } finally {
            // Unbinding runs on every path after a successful bind. Its own failure is ignored, so
            // it cannot replace the result.
            try {
                context.unbindService(conn);
            }
            catch (Exception ignore) {
            }
        }
        return ret;
    }

    /**
     * Checks run in order: null context or URI, then the meta-data version, then provider
     * resolution. Any exception in the last two checks counts as unavailable.
     */
    public static boolean isProviderAvailable(Context context) {
        if (context == null) {
            return false;
        }
        if (OpenIdProvider.providerUri == null) {
            return false;
        }
        int version = -1;
        try {
            PackageManager manager = context.getPackageManager();
            ApplicationInfo info = manager.getApplicationInfo(DeviceIds.readBestAvailableId(context), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object val = info.metaData.get(decode(new char[] {}, ""));
                // A missing package, a missing key or a non-numeric value each leave version at
                // -1, which fails the threshold below.
                version = (val != null) ? Integer.parseInt(val.toString()) : -1;
            }
        }
        catch (Throwable ignore) {
        }
        if (version < 30462100) {
            return false;
        }
        if (OpenIdProvider.providerUri != null) {
            String string = OpenIdProvider.providerUri.getAuthority();
            if (string != null) {
                try {
                    PackageManager pm = context.getPackageManager();
                    ProviderInfo info = pm.resolveContentProvider(string, 0);
                    if (info != null) {
                        ApplicationInfo info2 = info.applicationInfo;
                        if (info2 != null) {
                            String pkg = info2.packageName;
                            if (!TextUtils.isEmpty(pkg)) {
                                // Accepts the provider's package when its signatures match this
                                // app's or when it carries FLAG_SYSTEM. For example, a system app
                                // with a different signature still passes.
                                int sign = pm.checkSignatures(context.getPackageName(), pkg);
                                return sign == PackageManager.SIGNATURE_MATCH ||
                                        (info2.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
                            }
                        }
                    }
                }
                catch (Exception ignore) {
                }
            }
        }
        return false;
    }

    public static final class OpenIdResult {
        public final String value;

        public OpenIdResult(String value, boolean trackingLimited) {
            this.value = value;
        }
    }

}
