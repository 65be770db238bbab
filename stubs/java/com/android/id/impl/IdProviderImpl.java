// Stand-in for com.android.id.impl.IdProviderImpl, the device maker's system ID provider (framework class,
// not on Maven): gives this app's standard IDs. GUID and DUID are per device, OUID per device and resettable,
// AUID and APID per app; each is made once and kept in the provider's own preferences.
package com.android.id.impl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class IdProviderImpl {
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("com.android.id.impl", Context.MODE_PRIVATE);
    }

    public static synchronized String getId(Context context, String name) {
        SharedPreferences sp = prefs(context);
        String id = sp.getString(name, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(name, id).apply();
        }
        return id;
    }

    public static synchronized void resetOUID(Context context) {
        prefs(context).edit().remove("OUID").apply();
    }

    public static int checkSelfOAIDPermission(Context context) {
        return 0;
    }

    public static void requestOAIDPermission(Activity activity, int requestCode) {
    }
}
