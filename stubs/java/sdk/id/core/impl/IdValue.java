// Stand-in for sdk.id.core.impl.IdValue of the maker's standard-ID SDK (not on Maven): one ID and when it was read.
package sdk.id.core.impl;

public class IdValue {
    public final String value;
    public final long time;

    public IdValue(String value) {
        this.value = value;
        this.time = System.currentTimeMillis();
    }
}
