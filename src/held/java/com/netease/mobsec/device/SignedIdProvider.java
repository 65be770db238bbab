/*
 * Fetches an identifier from a service that is given the caller's package name and a hash of that
 * package's first signing certificate. getDeviceIdFromService checks that the service package is
 * installed with a positive version code, binds it, and waits for the binder through
 * ServiceWaiter. It then passes the service to getIdFromService, which adds the hex digest from
 * getSignatureHash to the request. Each failure along the way yields null instead of an exception.
 */
package com.netease.mobsec.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import java.security.MessageDigest;

public class SignedIdProvider {
    /**
     * Resolved once at class load and passed to MessageDigest.getInstance; an unsupported name
     * makes getSignatureHash return null.
     */
    public static final String HASH_ALGORITHM = decodeString(
            new char[]{}, "");

    public static String getIdFromService(
            SignatureIdService service, Context context) {
        // A null service, a thrown call or an empty reply each give null, so callers see either a
        // non-empty id or null.
        if (service == null) {
            return null;
        }
        String id = null;
        try {
            String pacakgName = context.getPackageName();
            // The signature hash may itself be null when no signatures can be read; it is sent as
            // it is.
            id = service.getSignedId(pacakgName,
                    getSignatureHash(context, pacakgName), decodeString(
                            new char[]{}, ""));
        } catch (Exception ignore) {

        }
        if (TextUtils.isEmpty(id)) {
            return null;
        } else {
            return id;
        }
    }

    // Decodes an obfuscated string in place using the given key.
    public static String decodeString(char[] tmp, String key) {
        int keyLen = key.length();

        for (int i = 0; i < tmp.length; ++i) {
            if (tmp[i] > 255) {
                tmp[i] = (char) ((tmp[i]
                        ^ (0xff & (int) key.charAt(i % keyLen))) & 0xffff);
            } else {
                tmp[i] = (char) (((((((((tmp[i] << 7) | (tmp[i] >> 1)) & 0xFF) + i) & 0xFF) ^ i) & 0xFF) + 35) & 0xFF);
                tmp[i] = (char) (((((tmp[i] << 7) & 0xFF)
                        ^ (tmp[i] >> 1 & 0xFF)) & 0xFF) - 221 & 0xFF);
                tmp[i] = (char) ((((((tmp[i] << 5) & 0xFF)
                        | (tmp[i] >> 3 & 0xFF)) & 0xFF) ^ key.charAt(i % keyLen)) & 0xFF);
            }
        }

        return new String(tmp);
    }

    /**
     * Get Id service.
     *
     * @param context android context
     * @return device id
     */
    public static synchronized String getDeviceIdFromService(
            Context context) {
        String deviceId = null;
        // The method is synchronized on the class, so concurrent callers bind one at a time;
        // unlike getDeviceId it returns null on the main thread rather than throwing.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return null;
        }

        try {
            PackageInfo info =
                    context.getPackageManager().getPackageInfo(
                            decodeString(new char[]{}, ""), 0);
            // API 28 and above read getLongVersionCode, older releases the int versionCode; a
            // missing package or a version below 1 ends with null before any bind.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (info == null) {
                    return null;
                } else {
                    if (info.getLongVersionCode() < 1) {
                        return null;
                    }
                }
            } else if (info == null) {
                return null;
            } else {
                if (info.versionCode < 1) {
                    return null;
                }
            }
        } catch (Exception nameNotFoundException) {
            return null;
        }

        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(
                    decodeString(new char[]{}, ""),
                    decodeString(new char[]{}, "")));
            intent.setAction(decodeString(
                    new char[]{}, ""));
            ServiceWaiter waiter = new ServiceWaiter();
            // If binding fails deviceId stays null; on success the binder is awaited with no
            // timeout, and finally unbinds even when the service call throws.
            if (context.bindService(intent, waiter, Context.BIND_AUTO_CREATE)) {
                try {
                    IBinder binder = waiter.takeBinder();
                    SignatureIdService service =
                            SignatureIdService.SignatureIdServiceStub
                                    .asInterface(binder);
                    deviceId = getIdFromService(service, context);
                } catch (Exception ignore) {
                } finally {
                    try {
                        context.unbindService(waiter);
                    } catch (Exception ignore) {
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return deviceId;
    }

    public static String getSignatureHash(Context context, String packageName) {
        String sig = null;
        Signature[] signatureArr = null;
        byte[] signature = null;
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(packageName,
                            PackageManager.GET_SIGNATURES);
            signatureArr = packageInfo.signatures;
        } catch (Exception ignore) {
        }
        // Only the first signature is hashed; a missing or empty array leaves sig null.
        boolean noSig = signatureArr == null || signatureArr.length <= 0;
        if (!noSig) {
            signature = signatureArr[0].toByteArray();
            try {
                MessageDigest msgDigest = MessageDigest
                        .getInstance(HASH_ALGORITHM);
                msgDigest.update(signature);
                byte[] digest = msgDigest.digest();
                StringBuilder builder = new StringBuilder();
                for (byte b : digest) {
                    // OR-ing 0x100 forces three hex digits so substring(1, 3) keeps two with a
                    // leading zero: byte 0x0A gives "10a" then "0a", and byte 0xF3 gives "1f3"
                    // then "f3".
                    builder.append(Integer.toHexString((b & 0xFF)
                            | 0x100).substring(1, 3));
                }
                sig = builder.toString();
            } catch (Exception ignore) {
            }
        }

        return sig;
    }
}
