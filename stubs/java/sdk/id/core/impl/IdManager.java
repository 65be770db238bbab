// Stand-in for sdk.id.core.impl.IdManager of the maker's standard-ID SDK (not on Maven): reads the IDs that a
// bit mask asks for (1 APID, 2 AUID, 4 DUID, 8 OUID, 16 GUID, 32 OUID_STATUS) from the device's provider,
// keeping them in IdCache.
package sdk.id.core.impl;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import sdk.id.core.client.IdStore;
import sdk.id.core.impl.provider.OpIdProvider;

/**
 * Bit i of the flags picks NAMES[i]; cached IDs are reused, while OUID_STATUS and uncached IDs are
 * read from OpIdProvider and cached. Nothing comes back unless the manager is initialized, has a
 * context and isOpApp is set.
 */
public class IdManager {
    public static Context context;
    public static volatile boolean isOpApp;
    public static volatile boolean mcsSupported;
    public static volatile boolean initialized;
    private static final String[] NAMES = {"APID", "AUID", "DUID", "OUID", "GUID", "OUID_STATUS"};

    public static boolean isAvailable() {
        return initialized && context != null && (isOpApp || mcsSupported);
    }

    public static synchronized HashMap<String, String> getIds(int flags) {
        HashMap<String, String> result = new HashMap<>();
        if (!isAvailable() || !isOpApp) {
            return result;
        }
        IdStore store = IdCache.Holder.instance;
        ArrayList<String> missing = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            if ((flags & (1 << i)) == 0) {
                continue;
            }
            IdValue cached = store.ids.get(NAMES[i]);
            if (cached != null && !"OUID_STATUS".equals(NAMES[i])) {
                result.put(NAMES[i], cached.value);
            } else {
                missing.add(NAMES[i]);
            }
        }
        if (!missing.isEmpty()) {
            HashMap<String, String> read = OpIdProvider.instance.requestIds(context, missing, true);
            for (String name : read.keySet()) {
                store.ids.put(name, new IdValue(read.get(name)));
                result.put(name, read.get(name));
            }
        }
        return result;
    }
}
