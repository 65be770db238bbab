// Stand-in for sdk.id.core.impl.IdCache of the maker's standard-ID SDK (not on Maven): the process's ID store.
package sdk.id.core.impl;

import sdk.id.core.client.IdStore;

public class IdCache {
    public static class Holder {
        public static final IdStore instance = new IdStore();
    }
}
