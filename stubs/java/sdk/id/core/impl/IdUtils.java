// Stand-in for sdk.id.core.impl.IdUtils of the maker's standard-ID SDK (not on Maven). decode() is the SDK's
// own string decoder; the stand-in does not decode and gives its argument back.
package sdk.id.core.impl;

import android.content.Context;
import android.content.pm.PackageManager;

public class IdUtils {
    public static Context context;

    public static void init(Context ctx) {
        context = ctx;
    }

    public static String decode(String s) {
        return s;
    }

    /** The package is installed (the signature check of the real SDK is the system's here). */
    public static boolean verifyPackage(Context ctx, String packageName) {
        try {
            ctx.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void clearCache(Context ctx) {
        IdCache.Holder.instance.ids.clear();
    }
}
