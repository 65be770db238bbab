// Stand-in for sdk.id.core.client.IdStore of the maker's standard-ID SDK (not on Maven): the IDs read so far
// and which kind of ID app serves them.
package sdk.id.core.client;

import java.util.HashMap;

import sdk.id.core.impl.IdValue;

public class IdStore {
    public String appType = "";
    public final HashMap<String, IdValue> ids = new HashMap<>();
}
