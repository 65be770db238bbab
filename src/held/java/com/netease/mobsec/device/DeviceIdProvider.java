/*
 * Picks one way to read a device identifier for the current phone and returns it, or null.
 * getDeviceId runs vendor and platform tests in a fixed order and calls the reader of the first
 * test that passes. The tests use the upper-cased Build fields held in static constants, decoded
 * names and property lookups through DeviceIds. Readers either bind a service and wait for its
 * binder through ServiceWaiter, read Settings.Global values, or hand off to DeviceIds,
 * SignedIdProvider or IdProviderReader. Because binding blocks, getDeviceId must be called off the
 * main thread.
 */
package com.netease.mobsec.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * All members are static, so callers use the class directly without an instance.
 */
public class DeviceIdProvider {
    /**
     * Computed once at class load; most branches of getDeviceId need API 29 or higher, while a few
     * need only API 28 through IS_ANDROID_P.
     */
    public static final boolean IS_ANDROID_Q = Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.Q; // Build.VERSION_CODES.Q = 29
    public static final boolean IS_ANDROID_P = Build.VERSION.SDK_INT
            >= Build.VERSION_CODES.P; // Build.VERSION_CODES.P = 28
    /**
     * Upper-cased once so isVendor can compare with plain equals; candidate names must already be
     * upper case to match.
     */
    public static final String MANUFACTURER = Build.MANUFACTURER.toUpperCase();
    public static final String BRAND = Build.BRAND.toUpperCase();
    public static final String PRODUCT = Build.PRODUCT.toUpperCase();

    // Decodes an obfuscated string in place using the given key.
    public static String decodeString(char[] temp, String key) {
        // keyLen must be non-zero whenever temp has characters, because each index is reduced with
        // i % keyLen.
        int keyLen = key.length();

        for (int i = 0; i < temp.length; ++i) {
            // Characters above one byte take only an XOR with the low byte of the key character;
            // for example 0x1234 with key char 'A' (0x41) becomes 0x1275.
            if (temp[i] > 255) {
                temp[i] = (char) ((temp[i]
                        ^ (0xff & (int) key.charAt(i % keyLen))) & 0xffff);
            } else {
                // Byte-range characters go through three steps, each masked to 0..255; this first
                // one rotates right by one bit, adds the index, XORs the index, then adds 254
                // modulo 256.
                temp[i] = (char) (((((((((temp[i] << 7) | (temp[i] >> 1)) & 0xFF) + i) & 0xFF) ^ i) & 0xFF) + 254) & 0xFF);
                // Second step: the low bit moved to the top (x << 7, masked) XORed with x >> 1,
                // then minus 2 modulo 256.
                temp[i] = (char) ((((((temp[i] << 7) & 0xFF)
                        ^ (temp[i] >> 1 & 0xFF)) & 0xFF) - 2) & 0xFF);
                // Third step: rotate left by five bits within the byte, then XOR with the key
                // character at the same cyclic position.
                temp[i] = (char) ((((((temp[i] << 5) & 0xFF)
                        | (temp[i] >> 3 & 0xFF)) & 0xFF) ^ key.charAt(i % keyLen)) & 0xFF);
            }
        }
        // temp is overwritten in place, so the caller's array also holds the result afterwards.
        return new String(temp);
    }

    public static boolean isUnknownVendor() {
        return isVendor(decodeString(new char[]{}, ""));
    }

    /**
     * An empty name is rejected first, so it cannot match even if a Build field were empty.
     */
    public static boolean isVendor(String vendor) {
        if (vendor.isEmpty()) {
            return false;
        }
        return vendor.equals(MANUFACTURER) || vendor.equals(BRAND);
    }

    public static String getDeviceId(Context context) {
        // Throws IllegalArgumentException on the main thread, since the service branch below
        // blocks in takeBinder until the connection arrives.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalArgumentException(
                    decodeString(new char[]{}, ""));
        }
        // Branches are tried top to bottom and only the first passing test runs, so a device
        // matching several families gets the earliest reader.
        if (isVendor(
                decodeString(new char[]{}, "")) && IS_ANDROID_Q) {
            try {
                // Throws when the package is absent; the outer catch then lets control fall
                // through to the final return null.
                context.getPackageManager().getPackageInfo(
                        DeviceIds.decodeString14(new char[]{}, ""), 0);
                Intent intent = new Intent();
                intent.setAction(DeviceIds.decodeString14(new char[]{}, ""));
                intent.setComponent(new ComponentName(
                        DeviceIds.decodeString14(new char[]{}, ""),
                        DeviceIds.decodeString14(new char[]{}, "")));
                ServiceWaiter waiter = new ServiceWaiter();
                // When bindService returns false, control skips past the whole chain to return
                // null.
                if (context.bindService(intent, waiter, Context.BIND_AUTO_CREATE)) {
                    try {
                        // Blocks with no timeout until onServiceConnected hands over the binder.
                        IBinder binder = waiter.takeBinder();
                        IdService localService =
                                IdService.IdServiceStub.asInterface(binder);
                        // The finally block still unbinds before this value reaches the caller; a
                        // failure in getId also ends with null.
                        return localService.getId();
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
        } else if ((isVendor(decodeString(new char[]{}, "")) || !TextUtils.isEmpty(
                DeviceIds.
                        invokeStaticPair(
                                decodeString(new char[]{}, ""), ""))) && IS_ANDROID_Q
                && ServiceChecker.isServiceInstalled(context)) {
            ServiceChecker.ServiceCheckResult checkResult = null;
            try {
                String is = Settings.Global.getString(
                        context.getContentResolver(), ServiceChecker.servicePackage);
                String starpack = Settings.Global.getString(
                        context.getContentResolver(), ServiceChecker.serviceAction);
                // Both cached settings must be non-empty; otherwise, or if reading throws, null is
                // returned without contacting any service.
                if (!TextUtils.isEmpty(is) && !TextUtils.isEmpty(starpack)) {
                    checkResult = new ServiceChecker.ServiceCheckResult(is,
                            Boolean.parseBoolean(starpack));
                }
            } catch (Throwable ignore) {
            }
            if (checkResult == null) {
                return null;
            } else {
                return checkResult.value;
            }
        } else if (isVendor(decodeString(new char[]{}, "")) || isVendor(
                decodeString(new char[]{}, "")) || !TextUtils.isEmpty(
                DeviceIds.invokeStaticPair(
                        decodeString(new char[]{}, ""), ""))) {
            OpenIdProvider.OpenIdResult result = null;
            // Stays true unless both cached settings were read, which decides between the cached
            // pair and a direct fetch.
            boolean needRequest = true;
            try {
                String openId = Settings.Global.getString(
                        context.getContentResolver(), OpenIdProvider.metaDataKey);
                String isSupport = Settings.Global.getString(
                        context.getContentResolver(), OpenIdProvider.columnId);
                if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(isSupport)) {
                    // On a cache hit a ProviderTask is queued on the shared executor and the
                    // cached pair is returned at once without waiting for it.
                    OpenIdProvider.executor.execute(new ProviderTask(context));
                    result = new OpenIdProvider.OpenIdResult(openId,
                            Boolean.parseBoolean(isSupport));
                    needRequest = false;
                }
            } catch (Throwable ignore) {
            }
            if (needRequest) {
                // Cache miss or read error: fetch synchronously through OpenIdProvider instead.
                result = OpenIdProvider.fetchOpenId(context);
            }
            if (result == null) {
                return null;
            } else {
                return result.value;
            }
        } else if (isHuaweiFamily() && IS_ANDROID_Q) {
            // Each remaining branch delegates to one reader; the branches need API 29, apart from
            // two that need only API 28 and the last, which needs API 32 (S_V2).
            return DeviceIds.readServiceIdD(context);
        } else if (isDisplayMatch() && IS_ANDROID_Q) {
            return DeviceIds.queryProviderCursorString(context);
        } else if (isOppoFamily() && IS_ANDROID_Q) {
            return DeviceIds.queryProviderBundle(context);
        } else if (isVivoFamily() && IS_ANDROID_Q) {
            return SignedIdProvider.getDeviceIdFromService(context);
        } else if (isMeizuFamily() && IS_ANDROID_Q) {
            return DeviceIds.readServiceIdE(context);
        } else if (isSonyFamily() && IS_ANDROID_P) {
            return IdProviderReader.queryProviderId(context);
        } else if ((isSamsungFamily() || hasSystemProperty()) && IS_ANDROID_P) {
            return DeviceIds.invokeReflectiveProvider(context);
        } else if (isMiuiFamily() && IS_ANDROID_Q) {
            // A null result or one shorter than 32 characters is rejected and readServiceIdA is
            // tried instead; a 16-character value, for example, falls back.
            String deviceId = DeviceIds.invokeReflectiveConstructed(context);
            if (deviceId != null && deviceId.length() >= 32) {
                return deviceId;
            }
            return DeviceIds.readServiceIdA(context);
        } else if ((decodeString(new char[]{}, "").equals(MANUFACTURER)
                || hasMatchingProperty()) && IS_ANDROID_Q) {
            return DeviceIds.readServiceIdC(context);
        } else if (isLenovoFamily() && IS_ANDROID_Q) {
            return DeviceIds.readSecureSettingId(context);
        } else if (isUnknownVendor() && IS_ANDROID_Q) {
            return DeviceIds.readGlobalSettingId(context);
        } else if (decodeString(new char[]{}, "").equals(MANUFACTURER) && IS_ANDROID_Q) {
            return DeviceIds.readServiceIdB(context);
        } else if (decodeString(new char[]{}, "").equals(MANUFACTURER) && IS_ANDROID_Q) {
            return DeviceIds.readKeyguardId(context);
        } else if (hasOaidProperty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            return DeviceIds.readSecureAndroidId(context);
        }

        // Reached when no test passes, or when the first branch fails to bind or to read from the
        // service.
        return null;
    }

    public static boolean hasMatchingProperty() {
        // Reads a property with an explicit second argument and matches it case-insensitively
        // against a decoded name; a null or empty read fails the test.
        String p = DeviceIds.invokeStaticPair(
                decodeString(new char[]{}, ""),
                decodeString(new char[]{}, ""));

        return !TextUtils.isEmpty(p) && decodeString(
                new char[]{}, "").equalsIgnoreCase(p);
    }

    /**
     * Checks three decoded names in turn and stops at the first that matches the manufacturer or
     * the brand.
     */
    public static boolean isHuaweiFamily() {
        boolean isHw = isVendor(decodeString(new char[]{}, ""));
        if (!isHw) {
            isHw = isVendor(
                    decodeString(new char[]{}, ""));
            if (!isHw) {
                isHw = isVendor(
                        decodeString(new char[]{}, ""));
            }
        }
        return isHw;
    }

    /**
     * Passes on a vendor match, or when the upper-cased Build.DISPLAY contains the decoded
     * fragment.
     */
    public static boolean isDisplayMatch() {
        return isVendor(
                decodeString(new char[]{}, ""))
                || Build.DISPLAY.toUpperCase().contains(
                decodeString(new char[]{}, ""));
    }

    /**
     * True when invokeStaticPair returns a non-empty string; getDeviceId combines it with
     * isSamsungFamily.
     */
    public static boolean hasSystemProperty() {
        return !TextUtils.isEmpty(
                DeviceIds.invokeStaticPair(
                        decodeString(new char[]{}, ""), ""));
    }

    /**
     * Used only by the last branch of getDeviceId, which also requires API 32.
     */
    public static boolean hasOaidProperty() {
        return !TextUtils.isEmpty(
                DeviceIds.invokeStaticPair(
                        decodeString(new char[]{}, ""), ""))
                || decodeString(new char[]{}, "").equals(MANUFACTURER);
    }

    public static boolean isOppoFamily() {
        return isVendor(
                decodeString(new char[]{}, ""));
    }

    /**
     * Compares three names with the manufacturer only, not the brand, then tries a product prefix
     * and finally a non-empty property; any one of these suffices.
     */
    public static boolean isVivoFamily() {
        return decodeString(
                new char[]{}, "").equals(
                MANUFACTURER)
                || decodeString(new char[]{}, "").equals(MANUFACTURER)
                || decodeString(new char[]{}, "").equals(MANUFACTURER)
                || PRODUCT.startsWith(
                decodeString(new char[]{}, ""))
                || !TextUtils.isEmpty(
                DeviceIds.invokeStaticPair(
                        decodeString(new char[]{}, ""), ""));
    }

    public static boolean isMeizuFamily() {
        return isVendor(
                decodeString(new char[]{}, ""));
    }

    /**
     * Either of two decoded names may match the manufacturer or the brand.
     */
    public static boolean isLenovoFamily() {
        return isVendor(
                decodeString(new char[]{}, ""))
                || isVendor(
                decodeString(new char[]{}, ""));
    }

    /**
     * Vendor match or non-empty property; the branch that uses this needs only API 28.
     */
    public static boolean isSonyFamily() {
        return isVendor(
                decodeString(new char[]{}, ""))
                || !TextUtils.isEmpty(
                DeviceIds.
                        invokeStaticPair(
                                decodeString(new char[]{}, ""), ""));
    }

    /**
     * Three names are compared with the manufacturer and one with the brand, all by exact
     * equality.
     */
    public static boolean isSamsungFamily() {
        return decodeString(
                new char[]{}, "").equals(MANUFACTURER)
                || decodeString(new char[]{}, "").equals(MANUFACTURER)
                || decodeString(new char[]{}, "").equals(MANUFACTURER)
                || decodeString(new char[]{}, "").equals(BRAND);
    }

    public static boolean isMiuiFamily() {
        return isVendor(
                decodeString(new char[]{}, ""));
    }
}
