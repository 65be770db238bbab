/*
 * Gathers device and advertising identifiers from many independent sources: system settings,
 * services of other installed packages reached by binding, content providers, and methods of
 * framework objects reached by reflection, plus a few stream, text and URL helpers. Nearly every
 * name it looks up is rebuilt at call time, and the decodeString routines below share one
 * transform that differs only in two constants. The binding readers follow one path: confirm the
 * target package with getPackageInfo, bind, take the binder from a waiter, query it through a
 * generated Stub interface, and unbind in a finally block. The class declares no fields, so calls
 * share no state beyond the system services they reach.
 */
package com.netease.mobsec.device;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URI;

public class DeviceIds {

    /**
     * Reads an identifier pair from a bound service and returns it as an OaidResult. Unlike the
     * readers below, it reports failure by throwing rather than by returning null. The caller must
     * be off the main thread and the target package must carry the system flag. Both values are
     * read through one IdSupplierProxy over the same binder before the binding is released.
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public static OaidResult bindAndFetchBundle(Context context, long timeout) throws Exception {
        // ServiceConnection callbacks are delivered on the main thread, so a wait for the binder
        // made on that thread could not end with the binder arriving; the call is rejected there
        // before anything is bound.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(decodeString15(new char[]{}, ""));
        }
        // getPackageInfo throws NameNotFoundException when the package is absent, and that
        // exception propagates to the caller unchanged.
        int flags = context.getPackageManager().getPackageInfo(decodeString15(new char[]{}, ""), 0).applicationInfo.flags;
        // Bit 0x1 of applicationInfo.flags is ApplicationInfo.FLAG_SYSTEM, so only a system
        // package passes; for example flags 0x3 passes and flags 0x2 throws.
        if ((1 & flags) == 0) {
            throw new IllegalStateException(decodeString15(new char[]{}, ""));
        }
        // The timeout is handed only to this connection object; nothing else in the method reads
        // it.
        TimedServiceConnection connection = new TimedServiceConnection(timeout);
        Intent intent = new Intent(decodeString15(new char[]{}, ""));
        intent.setPackage(decodeString15(new char[]{}, ""));
        // A false return means no matching service could be bound and is reported as IOException;
        // the try block has not been entered yet, so no unbind happens on this path.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException(decodeString15(new char[]{}, ""));
        }

        try {
            IBinder binder = connection.takeBinder();
            IdSupplierProxy supplier = new IdSupplierProxy(binder);
            // Java evaluates constructor arguments left to right, so getOaid runs before
            // setLimitAdTracking(true); both go over the same binder, and the second call's result
            // becomes the second value of the OaidResult.
            return new OaidResult(supplier.getOaid(), supplier.setLimitAdTracking(true));
        } catch (Exception e) {
            throw e;
        } finally {
            // Runs on success and on any exception, so the binding is released whether the reads
            // succeed or throw.
            context.unbindService(connection);
        }
    }

    /**
     * Returns a 32-character identifier, trying a Global setting first and then a no-argument
     * method found by reflection on a system service; any other length, a missing service or any
     * exception yields null.
     */
    public static String readGlobalSettingId(Context context) {
        try {
            ContentResolver resolver = context.getContentResolver();
            String id = Settings.Global.getString(resolver, decodeString02(new char[]{}, ""));
            // Only an exact length of 32 is accepted; a 31- or 33-character value falls through to
            // the reflective lookup instead of being returned.
            if (!TextUtils.isEmpty(id) && id.length() == 32) {
                return id;
            }

            Object manager = context.getSystemService(decodeString02(new char[]{}, ""));
            if (manager == null) {
                return null;
            }

            // getDeclaredMethod searches only the service object's own runtime class, not its
            // superclasses, and no setAccessible is done, so an inaccessible method makes invoke
            // throw and lands in the catch.
            Method method = manager.getClass().getDeclaredMethod(decodeString02(new char[]{}, ""));
            String uid = (String) method.invoke(manager);
            if (uid != null && uid.length() == 32) {
                return uid;
            }
        } catch (Exception ignored) {
            // ignore
        }
        return null;
    }

    /**
     * Returns a Secure setting only when it is exactly 36 characters long and differs from one
     * decoded value; an empty, shorter, longer or matching value gives null.
     */
    public static String readSecureSettingId(Context context) {
        try {
            ContentResolver resolver = context.getContentResolver();
            String id = Settings.Secure.getString(resolver, decodeString18(new char[]{}, ""));
            if (!TextUtils.isEmpty(id) && id.length() == 36 && !decodeString18(new char[]{}, "").equals(id)) {
                return id;
            }
        } catch (Exception ignored) {
            // ignore
        }
        return null;
    }

    /**
     * Loads a helper class by name, creates it through its public no-argument constructor via
     * newInstance, and calls a public method taking a Context. A missing class, constructor or
     * method, or a non-String result, all end in null through the catch.
     */
    public static String invokeReflectiveProvider(Context context) {
        try {
            Class<?> helper = Class.forName(decodeString01(new char[]{}, ""));
            Object instance = helper.newInstance();
            Method method = helper.getMethod(decodeString01(new char[]{}, ""), Context.class);
            return (String) method.invoke(instance, context);
        } catch (Exception ignored) {
            // ignore
        }
        return null;
    }

    /**
     * Works like invokeReflectiveProvider but with declared, possibly non-public members: the
     * constructor taking a Context and the method taking a Context are both made accessible, and
     * the same Context is passed to each.
     */
    public static String invokeReflectiveConstructed(Context context) {
        try {
            Class<?> helper = Class.forName(decodeString12(new char[]{}, ""));
            Constructor<?> ctor = helper.getDeclaredConstructor(new Class[]{Context.class});
            ctor.setAccessible(true);
            Method method = helper.getDeclaredMethod(decodeString12(new char[]{}, ""), Context.class);
            method.setAccessible(true);
            // The instance is built and used in one expression and never stored, so a fresh helper
            // is constructed on every call.
            return (String) method.invoke(ctor.newInstance(context), context);
        } catch (Exception ignored) {
            // ignore
        }
        return null;
    }

    /**
     * Checks three package names in order and returns the text paired with the first one
     * installed, falling back to a fourth text when none is. Earlier checks win: if the first and
     * third packages are both present, only the first one's text is returned.
     */
    public static String readBestAvailableId(Context context) {
        if (isPackageInstalled(context, OpenIdProvider.decode(new char[]{}, ""))) {
            return OpenIdProvider.decode(new char[]{}, "");
        } else if (isPackageInstalled(context, OpenIdProvider.decode(new char[]{}, ""))) {
            return OpenIdProvider.decode(new char[]{}, "");
        } else if (isPackageInstalled(context, OpenIdProvider.decode(new char[]{}, ""))) {
            return OpenIdProvider.decode(new char[]{}, "");
        }
        return OpenIdProvider.decode(new char[]{}, "");
    }

    /**
     * Looks up an identifier from another package's service, which is first started with
     * startIdService and then bound with an intent carrying this app's package name as an extra.
     * Returns null if the package is missing, the start fails or the bind is refused, and keeps
     * null if the binder call throws.
     */
    public static String readServiceIdA(Context context) {
        String id = null;

        try {
            PackageManager packageManager = context.getPackageManager();
            // The lookup is made only for its exception: NameNotFoundException for an absent
            // package jumps to the outer catch, skipping both the start and the bind.
            packageManager.getPackageInfo(decodeString07(new char[]{}, ""), 0);
            // The service is started before it is bound; if startService threw, the method returns
            // null without trying to bind.
            if (!startIdService(context)) {
                return null;
            }

            Intent intent = new Intent();
            intent.setClassName(decodeString07(new char[]{}, ""), decodeString07(new char[]{}, ""));
            intent.setAction(decodeString07(new char[]{}, ""));
            intent.putExtra(decodeString07(new char[]{}, ""), context.getPackageName());
            ServiceWaiter serviceWaiter = new ServiceWaiter();
            if (!context.bindService(intent, serviceWaiter, Context.BIND_AUTO_CREATE)) {
                return id;
            }

            try {
                IBinder binder = serviceWaiter.takeBinder();
                IIdServiceA idService = IIdServiceA.Stub.asInterface(binder);
                // The inner catch swallows binder failures so control still reaches finally and
                // unbinds; id then stays null.
                id = idService.getId();
            } catch (Exception ignored) {
            } finally {
                context.unbindService(serviceWaiter);
            }
        } catch (Exception ignored) {
            // ignore
        }

        return id;
    }

    /**
     * Same bind-and-query path as readServiceIdA but without a prior start; it targets an explicit
     * ComponentName and passes this app's package name as the argument of the remote queryId call
     * rather than as an intent extra.
     */
    public static String readServiceIdB(Context context) {
        String id = null;

        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getPackageInfo(decodeString04(new char[]{}, ""), 0);
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(decodeString04(new char[]{}, ""), decodeString04(new char[]{}, "")));

            ServiceWaiter waiter = new ServiceWaiter();
            if (!context.bindService(intent, waiter, Context.BIND_AUTO_CREATE)) {
                return id;
            }

            try {
                IBinder binder = waiter.takeBinder();
                AcPackageInfo packageInfo = AcPackageInfo.Stub.asInterface(binder);
                id = packageInfo.queryId(context.getPackageName());
            } catch (Exception ignored) {
            } finally {
                context.unbindService(waiter);
            }
        } catch (Exception ignored) {
            // ignore
        }

        return id;
    }

    /**
     * Same path again, but the intent names an action and limits it to one package with setPackage
     * instead of naming a class, so the system resolves which service in that package handles the
     * action.
     */
    public static String readServiceIdC(Context context) {
        String id = null;

        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getPackageInfo(decodeString13(new char[]{}, ""), 0);
            Intent intent = new Intent(decodeString13(new char[]{}, ""));
            intent.setPackage(decodeString13(new char[]{}, ""));

            ServiceWaiter waiter = new ServiceWaiter();
            if (!context.bindService(intent, waiter, Context.BIND_AUTO_CREATE)) {
                return id;
            }

            try {
                IBinder binder = waiter.takeBinder();
                IIdServiceB idService = IIdServiceB.Stub.asInterface(binder);
                id = idService.getId();
            } catch (Exception ignored) {
            } finally {
                context.unbindService(waiter);
            }
        } catch (Exception ignored) {
            // ignore
        }

        return id;
    }

    /**
     * Same path with an explicit class name and the IZuiDeviceIdService interface, whose
     * getDeviceId takes no arguments; any failure along the way leaves null.
     */
    public static String readServiceIdD(Context context) {
        String id = null;

        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getPackageInfo(decodeString05(new char[]{}, ""), 0);

            Intent intent = new Intent();
            intent.setClassName(decodeString05(new char[]{}, ""), decodeString05(new char[]{}, ""));

            ServiceWaiter waiter = new ServiceWaiter();
            if (!context.bindService(intent, waiter, Context.BIND_AUTO_CREATE)) {
                return id;
            }

            try {
                IBinder binder = waiter.takeBinder();
                IZuiDeviceIdService idService = IZuiDeviceIdService.Stub.asInterface(binder);
                id = idService.getDeviceId();
            } catch (Exception e) {
                // ignore
            } finally {
                context.unbindService(waiter);
            }
        } catch (Exception e) {
            // ignore
        }

        return id;
    }

    /**
     * Same shape as readServiceIdD, differing only in the decoded package and class names and in
     * reading through IDeviceIdService.
     */
    public static String readServiceIdE(Context context) {
        String id = null;

        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getPackageInfo(decodeString09(new char[]{}, ""), 0);

            Intent intent = new Intent();
            intent.setClassName(decodeString09(new char[]{}, ""), decodeString09(new char[]{}, ""));

            ServiceWaiter waiter = new ServiceWaiter();
            if (!context.bindService(intent, waiter, Context.BIND_AUTO_CREATE)) {
                return id;
            }

            try {
                IBinder binder = waiter.takeBinder();
                IDeviceIdService idService = IDeviceIdService.Stub.asInterface(binder);
                id = idService.getDeviceId();
            } catch (Exception ignored) {
            } finally {
                context.unbindService(waiter);
            }
        } catch (Exception ignored) {
            // ignore
        }

        return id;
    }

    /**
     * Decides whether this app's package name equals a name read from the first line of a file or,
     * when that fails, from a static no-argument method found by reflection. Returns false when
     * neither source yields a name.
     */
    public static boolean isPackageOwner(Context context) {
        boolean res = false;

        String pkg = null;
        try {
            File file = new File(decodeString08(new char[]{}, ""));
            BufferedReader reader = new BufferedReader(new FileReader(file));
            // readLine returns null on an empty file, so trim throws and pkg stays null, which
            // sends control to the reflective fallback; surrounding whitespace is stripped before
            // the comparison.
            pkg = reader.readLine().trim();
            reader.close();
        } catch (Exception ignored) {
            // ignore
        }
        if (pkg == null) {
            try {
                Class<?> cls = Class.forName(decodeString08(new char[]{}, ""));
                Method method = cls.getDeclaredMethod(decodeString08(new char[]{}, ""));
                method.setAccessible(true);
                // A null receiver works only because the method is static; a non-String result
                // raises ClassCastException, which leaves pkg null.
                pkg = (String) method.invoke(null);
            } catch (Exception ignored) {
                // ignore
            }
        }

        // String.equals makes the match exact and case-sensitive.
        if (pkg != null && context.getPackageName().equals(pkg)) {
            res = true;
        }

        return res;
    }

    /**
     * Starts the service that readServiceIdA later binds to, sending this app's package name and a
     * boolean true as extras. Returns true once startService returns without throwing, even when
     * it returns null because no service matched.
     */
    public static boolean startIdService(Context context) {
        boolean res = false;

        try {
            Intent intent = new Intent();
            intent.setClassName(decodeString07(new char[]{}, ""), decodeString07(new char[]{}, ""));
            intent.setAction(decodeString07(new char[]{}, ""));
            intent.putExtra(decodeString07(new char[]{}, ""), context.getPackageName());
            intent.putExtra(decodeString07(new char[]{}, ""), true);
            context.startService(intent);
            res = true;
        } catch (Exception ignored) {
            // ignore
        }

        return res;
    }

    /**
     * Calls a declared no-argument method on Display by reflection with access forced; on any
     * failure, including a non-String result, it returns a decoded default rather than null.
     */
    public static String readDisplayField(Display display) {
        try {
            Method method = Display.class.getDeclaredMethod(decodeString03(new char[]{}, ""));
            method.setAccessible(true);
            return (String) method.invoke(display);
        } catch (Exception ignored) {
            // ignore
        }
        return decodeString03(new char[]{}, "");
    }

    /**
     * Calls a public static method taking two Strings by reflection. Method.invoke ignores the
     * receiver of a static method, so passing the Class object there has no effect; on any
     * exception the caller's defValue is returned.
     */
    public static String invokeStaticPair(String cpTag, String defValue) {
        try {
            Class<?> util = Class.forName(decodeString10(new char[]{}, ""));
            Method method = util.getMethod(decodeString10(new char[]{}, ""), String.class, String.class);
            return (String) method.invoke(util, cpTag, defValue);
        } catch (Exception ignored) {
            // ignore
        }
        return defValue;
    }

    /**
     * Returns false for an empty name or a null context without querying, and also when the lookup
     * throws, which is how getPackageInfo reports a missing package. Only whether info ends up
     * non-null matters to the result.
     */
    public static boolean isPackageInstalled(Context context, String name) {
        PackageInfo info = null;
        if (!TextUtils.isEmpty(name) && context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    info = packageManager.getPackageInfo(name, PackageManager.GET_META_DATA);
                }
            } catch (Exception ignored) {
                // ignore
            }
        }
        return info != null;
    }

    /**
     * Fetches a system service by a decoded name and calls a declared no-argument method on its
     * runtime class by reflection. The explicit null parameter list means no parameters; a
     * ClassCastException if the service is not a KeyguardManager, or any reflection error, yields
     * null.
     */
    public static String readKeyguardId(Context context) {
        try {
            KeyguardManager manager = (KeyguardManager) context.getSystemService(decodeString06(new char[]{}, ""));
            if (manager == null) {
                return null;
            }
            Method method = manager.getClass().getDeclaredMethod(decodeString06(new char[]{}, ""), null);
            method.setAccessible(true);
            return (String) method.invoke(manager);
        } catch (Exception ignored) {
            // ignore
        }
        return null;
    }

    /**
     * Reads a single string column from the first row of a content provider query, but only after
     * confirming the provider's package is installed; a missing package returns null at once.
     */
    public static String queryProviderCursorString(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getPackageInfo(decodeString11(new char[]{}, ""), 0);
        } catch (Exception ignored) {
            return null;
        }
        // The catch takes Throwable, so even an Error raised during the query ends in null.
        try {
            String val = null;
            Uri uri = Uri.parse(decodeString11(new char[]{}, ""));
            // Projection, selection and sort order are all null, and one decoded value is the sole
            // selection argument; a null cursor or an empty result goes straight to returning
            // null.
            Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{decodeString11(new char[]{}, "")}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(decodeString11(new char[]{}, ""));
                if (index >= 0) {
                    val = cursor.getString(index);
                }
                cursor.close();
                // An empty string counts as no value, so a row whose column is empty or absent,
                // with index below 0, returns null just like a missing row.
                if (!TextUtils.isEmpty(val)) {
                    return val;
                }
            }
        } catch (Throwable ignored) {
            // ignore
        }
        return null;
    }

    /**
     * Calls a provider method through a ContentProviderClient and returns a string from the reply
     * only when its status int is 0. A missing provider, a null reply or any nonzero status gives
     * null.
     */
    public static String queryProviderBundle(Context context) {
        Uri uri = Uri.parse(decodeString17(new char[]{}, ""));
        try {
            ContentResolver resolver = context.getContentResolver();
            ContentProviderClient client = resolver.acquireContentProviderClient(uri);
            if (client == null) {
                return null;
            }
            // Both the argument and the extras passed to call are null; the client is closed as
            // soon as the reply is in hand, before the bundle is read.
            BaseBundle bundle = client.call(decodeString17(new char[]{}, ""), null, null);
            client.close();
            if (bundle == null) {
                return null;
            }
            // The -1 default makes a reply without the status key fail the check below, the same
            // as a reply with status 1.
            int code = bundle.getInt(decodeString17(new char[]{}, ""), -1);
            if (code == 0) {
                return bundle.getString(decodeString17(new char[]{}, ""));
            }
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    /**
     * Looks up one Secure setting whose name comes from four characters transformed here with the
     * same per-character steps as the decodeString routines, using its own pair of constants; any
     * exception gives null.
     */
    public static String readSecureSetting(Context context) {
        try {
            ContentResolver resolver = context.getContentResolver();
            char[] chars = {(char) 221, (char) 41, (char) 131, (char) 67};
            // Decodes the setting name in place before the lookup.
            for (int j = 0; j < 4; j++) {
                char c = chars[j];
                // Characters above 0xff take the short branch that flips only their low byte; all
                // four given values are at most 0xff, so each goes through the longer branch.
                if (c > 0xff) {
                    chars[j] = (char) ((c ^ "".charAt(j % 6) & 0xff) & 0x0000FFFF);
                } else {
                    int mixed = ((((c << 7 | c >> 1) & 0xff) + j & 0xff ^ j) & 0xff) + 93 & 0xff;
                    int rotated = ((mixed << 7 & 0xff ^ mixed >> 1 & 0xff) & 0xff) - 163 & 0xff;
                    chars[j] = (char) (((rotated << 5 & 0xff | rotated >> 3 & 0xff) & 0xff ^ "".charAt(j % 6)) & 0xff);
                }
            }
            return Settings.Secure.getString(resolver, new String(chars));
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    // Checks the app-specific part of the uid against two reserved ranges.
    public static boolean isSpecialUid() {
        // An Android uid is userId * 100000 + appId, so the remainder is the appId. Example: uid
        // 1099005 gives 99005, inside the first range, so true; uid 10123 gives 10123, so false.
        // Together the two ranges cover 90000 to 99999 inclusive.
        int userId = android.os.Process.myUid() % 100000;
        return (userId >= 99000 && userId <= 99999) || (userId >= 90000 && userId <= 98999);
    }

    /**
     * Closes a possibly null Closeable and swallows any Throwable, including runtime exceptions
     * and errors from close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
                // ignore
            }
        }
    }

    /**
     * Closes each non-null argument in order and skips nulls. Only IOException is swallowed, so a
     * RuntimeException from one close stops the loop and leaves the later ones open.
     */
    public static void closeAll(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                    // ignore
                }
            }
        }
    }

    /**
     * A null sequence and a zero-length one both count as empty; text made of a single space does
     * not.
     */
    public static boolean isEmptyText(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * Accepts a URL only when it parses as a java.net.URI, has a host, and has a scheme equal,
     * ignoring case, to one of two decoded names. A relative reference such as //host/path has a
     * host but no scheme, so getScheme returns null and the NullPointerException ends in false;
     * unparseable text or text without a host also gives false.
     */
    public static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            URI uri = new URI(url);
            String host = uri.getHost();
            if (host != null) {
                return uri.getScheme().equalsIgnoreCase(decodeString16(new char[]{}, "")) || uri.getScheme().equalsIgnoreCase(decodeString16(new char[]{}, ""));
            }
        } catch (Exception ignored) {
            // ignore
        }
        return false;
    }

    /**
     * Copies the stream into memory in chunks of up to 1024 bytes until read returns -1, then
     * returns the collected bytes. An IOException while reading discards what was gathered, and
     * the method returns null rather than a partial array.
     */
    public static byte[] readAllBytes(InputStream in) {
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            int sz;
            byte[] buffer = new byte[1024];
            // read may fill only part of the buffer, so just the first sz bytes of each chunk are
            // written.
            while ((sz = in.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, sz);
            }
        } catch (IOException e) {
            out = null;
        } finally {
            closeAll();
        }
        return out != null ? out.toByteArray() : null;
    }

    // The decoders below turn the given characters back into text in place, using the key.

    public static String decodeString01(char[] chars, String key) {
        // Besides the returned String, the caller's array is left holding the output characters;
        // key characters are reused cyclically, index j taking key position j mod keyLength.
        final int keyLength = key.length();
        for (int j = 0; j < chars.length; j++) {
            char c = chars[j];
            // A char above 0xff keeps its high byte and has only its low byte XORed with the low
            // byte of the key char, because & binds tighter than ^.
            if (c > 0xff) {
                chars[j] = (char) ((c ^ key.charAt(j % keyLength) & 0xff) & 0x0000FFFF);
            } else {
                // For a byte-sized char: rotate right by one bit within 8 bits, add the index, XOR
                // with the index, then add this routine's first constant, each step modulo 256.
                // Example of the rotation: 0x03 becomes (0x180 | 0x01) & 0xff = 0x81.
                int mixed = ((((c << 7 | c >> 1) & 0xff) + j & 0xff ^ j) & 0xff) + 18 & 0xff;
                // mixed << 7 keeps only bit 0 of mixed, placed in bit 7, and mixed >> 1 has bit 7
                // clear, so the XOR acts as a second one-bit right rotation; the second constant
                // is then subtracted modulo 256. In every decoder here the two constants add up to
                // 256, here 18 + 238.
                int rotated = ((mixed << 7 & 0xff ^ mixed >> 1 & 0xff) & 0xff) - 238 & 0xff;
                // Shifting left 5 and right 3 is a three-bit right rotation; the key char is then
                // XORed in and the result masked to one byte, so this branch always yields a char
                // from 0 to 0xff.
                chars[j] = (char) (((rotated << 5 & 0xff | rotated >> 3 & 0xff) & 0xff ^ key.charAt(j % keyLength)) & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * Same transform as decodeString01, with constants 26 and 230.
     */
    public static String decodeString02(char[] chars, String key) {
        final int keyLength = key.length();
        for (int j = 0; j < chars.length; j++) {
            char c = chars[j];
            if (c > 0xff) {
                chars[j] = (char) ((c ^ key.charAt(j % keyLength) & 0xff) & 0x0000FFFF);
            } else {
                int mixed = ((((c << 7 | c >> 1) & 0xff) + j & 0xff ^ j) & 0xff) + 26 & 0xff;
                int rotated = ((mixed << 7 & 0xff ^ mixed >> 1 & 0xff) & 0xff) - 230 & 0xff;
                chars[j] = (char) (((rotated << 5 & 0xff | rotated >> 3 & 0xff) & 0xff ^ key.charAt(j % keyLength)) & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * Same transform with constants 111 and 145, the same pair as decodeString18, so both give
     * identical output for identical input and key.
     */
    public static String decodeString03(char[] chars, String key) {
        final int keyLength = key.length();
        for (int j = 0; j < chars.length; j++) {
            char c = chars[j];
            if (c > 0xff) {
                chars[j] = (char) ((c ^ key.charAt(j % keyLength) & 0xff) & 0x0000FFFF);
            } else {
                int mixed = ((((c << 7 | c >> 1) & 0xff) + j & 0xff ^ j) & 0xff) + 111 & 0xff;
                int rotated = ((mixed << 7 & 0xff ^ mixed >> 1 & 0xff) & 0xff) - 145 & 0xff;
                chars[j] = (char) (((rotated << 5 & 0xff | rotated >> 3 & 0xff) & 0xff ^ key.charAt(j % keyLength)) & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * Same transform with constants 135 and 121.
     */
    public static String decodeString04(char[] chars, String key) {
        final int keyLength = key.length();
        for (int j = 0; j < chars.length; j++) {
            char c = chars[j];
            if (c > 0xff) {
                chars[j] = (char) ((c ^ key.charAt(j % keyLength) & 0xff) & 0x0000FFFF);
            } else {
                int mixed = ((((c << 7 | c >> 1) & 0xff) + j & 0xff ^ j) & 0xff) + 135 & 0xff;
                int rotated = ((mixed << 7 & 0xff ^ mixed >> 1 & 0xff) & 0xff) - 121 & 0xff;
                chars[j] = (char) (((rotated << 5 & 0xff | rotated >> 3 & 0xff) & 0xff ^ key.charAt(j % keyLength)) & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * Same transform with constants 112 and 144.
     */
    public static String decodeString05(char[] chars, String key) {
        final int keyLength = key.length();
        for (int j = 0; j < chars.length; j++) {
            char c = chars[j];
            if (c > 0xff) {
                chars[j] = (char) ((c ^ key.charAt(j % keyLength) & 0xff) & 0x0000FFFF);
            } else {
                int mixed = ((((c << 7 | c >> 1) & 0xff) + j & 0xff ^ j) & 0xff) + 112 & 0xff;
                int rotated = ((mixed << 7 & 0xff ^ mixed >> 1 & 0xff) & 0xff) - 144 & 0xff;
                chars[j] = (char) (((rotated << 5 & 0xff | rotated >> 3 & 0xff) & 0xff ^ key.charAt(j % keyLength)) & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * Same transform with constants 95 and 161.
     */
    public static String decodeString06(char[] chars, String key) {
        final int keyLength = key.length();
        for (int j = 0; j < chars.length; j++) {
            char c = chars[j];
            if (c > 0xff) {
                chars[j] = (char) ((c ^ key.charAt(j % keyLength) & 0xff) & 0x0000FFFF);
            } else {
                int mixed = ((((c << 7 | c >> 1) & 0xff) + j & 0xff ^ j) & 0xff) + 95 & 0xff;
                int rotated = ((mixed << 7 & 0xff ^ mixed >> 1 & 0xff) & 0xff) - 161 & 0xff;
                chars[j] = (char) (((rotated << 5 & 0xff | rotated >> 3 & 0xff) & 0xff ^ key.charAt(j % keyLength)) & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * Same transform with constants 185 and 71.
     */
    public static String decodeString07(char[] chars, String key) {
        final int keyLength = key.length();
        for (int j = 0; j < chars.length; j++) {
            char c = chars[j];
            if (c > 0xff) {
                chars[j] = (char) ((c ^ key.charAt(j % keyLength) & 0xff) & 0x0000FFFF);
            } else {
                int mixed = ((((c << 7 | c >> 1) & 0xff) + j & 0xff ^ j) & 0xff) + 185 & 0xff;
                int rotated = ((mixed << 7 & 0xff ^ mixed >> 1 & 0xff) & 0xff) - 71 & 0xff;
                chars[j] = (char) (((rotated << 5 & 0xff | rotated >> 3 & 0xff) & 0xff ^ key.charAt(j % keyLength)) & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * Same transform with constants 73 and 183.
     */
    public static String decodeString08(char[] chars, String key) {
        final int keyLength = key.length();
        for (int j = 0; j < chars.length; j++) {
            char c = chars[j];
            if (c > 0xff) {
                chars[j] = (char) ((c ^ key.charAt(j % keyLength) & 0xff) & 0x0000FFFF);
            } else {
                int mixed = ((((c << 7 | c >> 1) & 0xff) + j & 0xff ^ j) & 0xff) + 73 & 0xff;
                int rotated = ((mixed << 7 & 0xff ^ mixed >> 1 & 0xff) & 0xff) - 183 & 0xff;
                chars[j] = (char) (((rotated << 5 & 0xff | rotated >> 3 & 0xff) & 0xff ^ key.charAt(j % keyLength)) & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * Same transform with constants 55 and 201.
     */
    public static String decodeString09(char[] chars, String key) {
        final int keyLength = key.length();
        for (int j = 0; j < chars.length; j++) {
            char c = chars[j];
            if (c > 0xff) {
                chars[j] = (char) ((c ^ key.charAt(j % keyLength) & 0xff) & 0x0000FFFF);
            } else {
                int mixed = ((((c << 7 | c >> 1) & 0xff) + j & 0xff ^ j) & 0xff) + 55 & 0xff;
                int rotated = ((mixed << 7 & 0xff ^ mixed >> 1 & 0xff) & 0xff) - 201 & 0xff;
                chars[j] = (char) (((rotated << 5 & 0xff | rotated >> 3 & 0xff) & 0xff ^ key.charAt(j % keyLength)) & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * Same transform with constants 221 and 35.
     */
    public static String decodeString10(char[] chars, String key) {
        final int keyLength = key.length();
        for (int j = 0; j < chars.length; j++) {
            char c = chars[j];
            if (c > 0xff) {
                chars[j] = (char) ((c ^ key.charAt(j % keyLength) & 0xff) & 0x0000FFFF);
            } else {
                int mixed = ((((c << 7 | c >> 1) & 0xff) + j & 0xff ^ j) & 0xff) + 221 & 0xff;
                int rotated = ((mixed << 7 & 0xff ^ mixed >> 1 & 0xff) & 0xff) - 35 & 0xff;
                chars[j] = (char) (((rotated << 5 & 0xff | rotated >> 3 & 0xff) & 0xff ^ key.charAt(j % keyLength)) & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * Same transform with constants 27 and 229.
     */
    public static String decodeString11(char[] chars, String key) {
        final int keyLength = key.length();
        for (int j = 0; j < chars.length; j++) {
            char c = chars[j];
            if (c > 0xff) {
                chars[j] = (char) ((c ^ key.charAt(j % keyLength) & 0xff) & 0x0000FFFF);
            } else {
                int mixed = ((((c << 7 | c >> 1) & 0xff) + j & 0xff ^ j) & 0xff) + 27 & 0xff;
                int rotated = ((mixed << 7 & 0xff ^ mixed >> 1 & 0xff) & 0xff) - 229 & 0xff;
                chars[j] = (char) (((rotated << 5 & 0xff | rotated >> 3 & 0xff) & 0xff ^ key.charAt(j % keyLength)) & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * Same transform with constants 166 and 90.
     */
    public static String decodeString12(char[] chars, String key) {
        final int keyLength = key.length();
        for (int j = 0; j < chars.length; j++) {
            char c = chars[j];
            if (c > 0xff) {
                chars[j] = (char) ((c ^ key.charAt(j % keyLength) & 0xff) & 0x0000FFFF);
            } else {
                int mixed = ((((c << 7 | c >> 1) & 0xff) + j & 0xff ^ j) & 0xff) + 166 & 0xff;
                int rotated = ((mixed << 7 & 0xff ^ mixed >> 1 & 0xff) & 0xff) - 90 & 0xff;
                chars[j] = (char) (((rotated << 5 & 0xff | rotated >> 3 & 0xff) & 0xff ^ key.charAt(j % keyLength)) & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * Same transform with constants 1 and 255.
     */
    public static String decodeString13(char[] chars, String key) {
        final int keyLength = key.length();
        for (int j = 0; j < chars.length; j++) {
            char c = chars[j];
            if (c > 0xff) {
                chars[j] = (char) ((c ^ key.charAt(j % keyLength) & 0xff) & 0x0000FFFF);
            } else {
                int mixed = ((((c << 7 | c >> 1) & 0xff) + j & 0xff ^ j) & 0xff) + 1 & 0xff;
                int rotated = ((mixed << 7 & 0xff ^ mixed >> 1 & 0xff) & 0xff) - 255 & 0xff;
                chars[j] = (char) (((rotated << 5 & 0xff | rotated >> 3 & 0xff) & 0xff ^ key.charAt(j % keyLength)) & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * Same transform with constants 125 and 131.
     */
    public static String decodeString15(char[] chars, String key) {
        final int keyLength = key.length();
        for (int j = 0; j < chars.length; j++) {
            char c = chars[j];
            if (c > 0xff) {
                chars[j] = (char) ((c ^ key.charAt(j % keyLength) & 0xff) & 0x0000FFFF);
            } else {
                int mixed = ((((c << 7 | c >> 1) & 0xff) + j & 0xff ^ j) & 0xff) + 125 & 0xff;
                int rotated = ((mixed << 7 & 0xff ^ mixed >> 1 & 0xff) & 0xff) - 131 & 0xff;
                chars[j] = (char) (((rotated << 5 & 0xff | rotated >> 3 & 0xff) & 0xff ^ key.charAt(j % keyLength)) & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * Same transform with constants 250 and 6.
     */
    public static String decodeString16(char[] chars, String key) {
        final int keyLength = key.length();
        for (int j = 0; j < chars.length; j++) {
            char c = chars[j];
            if (c > 0xff) {
                chars[j] = (char) ((c ^ key.charAt(j % keyLength) & 0xff) & 0x0000FFFF);
            } else {
                int mixed = ((((c << 7 | c >> 1) & 0xff) + j & 0xff ^ j) & 0xff) + 250 & 0xff;
                int rotated = ((mixed << 7 & 0xff ^ mixed >> 1 & 0xff) & 0xff) - 6 & 0xff;
                chars[j] = (char) (((rotated << 5 & 0xff | rotated >> 3 & 0xff) & 0xff ^ key.charAt(j % keyLength)) & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * Same transform with constants 130 and 126.
     */
    public static String decodeString17(char[] chars, String key) {
        final int keyLength = key.length();
        for (int j = 0; j < chars.length; j++) {
            char c = chars[j];
            if (c > 0xff) {
                chars[j] = (char) ((c ^ key.charAt(j % keyLength) & 0xff) & 0x0000FFFF);
            } else {
                int mixed = ((((c << 7 | c >> 1) & 0xff) + j & 0xff ^ j) & 0xff) + 130 & 0xff;
                int rotated = ((mixed << 7 & 0xff ^ mixed >> 1 & 0xff) & 0xff) - 126 & 0xff;
                chars[j] = (char) (((rotated << 5 & 0xff | rotated >> 3 & 0xff) & 0xff ^ key.charAt(j % keyLength)) & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * Same transform with constants 111 and 145, matching decodeString03.
     */
    public static String decodeString18(char[] chars, String key) {
        final int keyLength = key.length();
        for (int j = 0; j < chars.length; j++) {
            char c = chars[j];
            if (c > 0xff) {
                chars[j] = (char) ((c ^ key.charAt(j % keyLength) & 0xff) & 0x0000FFFF);
            } else {
                int mixed = ((((c << 7 | c >> 1) & 0xff) + j & 0xff ^ j) & 0xff) + 111 & 0xff;
                int rotated = ((mixed << 7 & 0xff ^ mixed >> 1 & 0xff) & 0xff) - 145 & 0xff;
                chars[j] = (char) (((rotated << 5 & 0xff | rotated >> 3 & 0xff) & 0xff ^ key.charAt(j % keyLength)) & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * Same transform with constants 115 and 141.
     */
    public static String decodeString19(char[] chars, String key) {
        final int keyLength = key.length();
        for (int j = 0; j < chars.length; j++) {
            char c = chars[j];
            if (c > 0xff) {
                chars[j] = (char) ((c ^ key.charAt(j % keyLength) & 0xff) & 0x0000FFFF);
            } else {
                int mixed = ((((c << 7 | c >> 1) & 0xff) + j & 0xff ^ j) & 0xff) + 115 & 0xff;
                int rotated = ((mixed << 7 & 0xff ^ mixed >> 1 & 0xff) & 0xff) - 141 & 0xff;
                chars[j] = (char) (((rotated << 5 & 0xff | rotated >> 3 & 0xff) & 0xff ^ key.charAt(j % keyLength)) & 0xff);
            }
        }
        return new String(chars);
    }

}
