// Stand-in for sdk.id.core.impl.provider.OpIdProvider of the maker's standard-ID SDK (not on Maven): reads IDs
// from the system's ID provider, com.android.id.impl.IdProviderImpl, when the device has one.
package sdk.id.core.impl.provider;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

public class OpIdProvider {
    public static final OpIdProvider instance = new OpIdProvider();
    public boolean permissionSupported;

    public boolean isSupported(Context context) {
        try {
            Class.forName("com.android.id.impl.IdProviderImpl");
            permissionSupported = true;
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** Asks the provider for the named IDs ("RESET_OUID" resets the OUID); the answer maps names to IDs. */
    public HashMap<String, String> requestIds(Context context, List<String> names, boolean cached) {
        HashMap<String, String> ids = new HashMap<>();
        for (String name : names) {
            if ("RESET_OUID".equals(name)) {
                com.android.id.impl.IdProviderImpl.resetOUID(context);
            } else if ("OUID_STATUS".equals(name)) {
                ids.put(name, com.android.id.impl.IdProviderImpl.checkSelfOAIDPermission(context) == 0 ? "TRUE" : "FALSE");
            } else {
                ids.put(name, com.android.id.impl.IdProviderImpl.getId(context, name));
            }
        }
        return ids;
    }
}
