// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry here): only the
// ItemKeyProvider base that the media picker's own selection tracker (com.oplus.microfiche.ui.selection) extends.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemKeyProvider<K> {
    public static final int SCOPE_MAPPED = 0;
    public static final int SCOPE_CACHED = 1;

    private final int mScope;

    protected ItemKeyProvider(int scope) {
        // Takes any scope; the library accepts only SCOPE_MAPPED or SCOPE_CACHED.
        mScope = scope;
    }

    final boolean hasAccess(int scope) {
        return scope == mScope;
    }

    public abstract @Nullable K getKey(int position);

    public abstract int getPosition(@NonNull K key);
}
