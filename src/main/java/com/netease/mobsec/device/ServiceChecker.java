/*
 * Detects whether a particular device ID service is installed and can be resolved, using decode to
 * build its package name and intent action at run time.
 */
package com.netease.mobsec.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class ServiceChecker {
    /**
     * Decoded once at class load. isServiceInstalled decodes its own copies rather than reading
     * these fields.
     */
    public static final String servicePackage = decode(new char[] {}, "");
    public static final String serviceAction = decode(new char[] {}, "");

    public static final class ServiceCheckResult {
        public final String value;
        public ServiceCheckResult(String value, boolean fromOs) {
            this.value = value;
        }
    }

    /**
     * Uses the same in-place, cyclic-key scheme as OpenIdProvider.decode, but with its own pair of
     * constants in the byte branch. sequence must be non-empty whenever key is not, because its
     * length is the modulus.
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
                int newKey = (char)(c ^ (mask & sequence.charAt(castKey % m)));
                key[castKey] = (char)(newKey & 0xFFFF);
            }
            else {
                // Byte-range chars rotate right one bit, add then XOR the index, add a constant,
                // rotate right one bit, subtract a constant, and rotate right three bits (0x08
                // becomes 0x01). The result is then XORed with the sequence byte.
                int rotated = (c << 7) | (c >> 1);
                int b = 255;
                rotated &= b;
                int d = castKey & b;
                int e = (rotated + d) & b ^ castKey;
                int f = 135;
                int g = b & (e + f);
                int h = (g << 7) & b;
                int q = (g >> 1) & b;
                int s = h ^ q;
                int u = 121;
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
     * Returns true only when the package exists and an intent with the decoded action, limited to
     * the decoded package, resolves to at least one service. A missing package throws
     * NameNotFoundException, and that or any other exception yields false.
     */
    public static boolean isServiceInstalled(Context ctx) {
        try {
            PackageManager manager = ctx.getPackageManager();
            String pkg = decode(new char[] {}, "");
            manager.getPackageInfo(pkg, 0);

            String is = decode(new char[] {}, "");
            Intent intent = new Intent(is);

            String cs = decode(new char[] {}, "");
            intent.setPackage(cs);
            return !manager.queryIntentServices(intent, 0).isEmpty();
        }
        catch (Exception ignore)
        {
            return false;
        }
    }
}
