// Stand-in for sdk.id.core.impl.McsClient of the maker's standard-ID SDK (not on Maven): the connector to the
// older push-service app that served IDs before API 29.
package sdk.id.core.impl;

import sdk.id.core.client.ServiceConnector;

public class McsClient extends ServiceConnector {
    public static class Holder {
        public static final McsClient instance = new McsClient();
    }
}
