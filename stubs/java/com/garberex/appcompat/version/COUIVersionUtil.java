// Stand-in for the device maker's COUI UI kit (com.garberex, not on Maven): the device's COUI OS version; 0 on a device without it.
package com.garberex.appcompat.version;

public final class COUIVersionUtil {
    private COUIVersionUtil() {
    }

    public static int getOSVersionCode() {
        return 0;
    }
}
