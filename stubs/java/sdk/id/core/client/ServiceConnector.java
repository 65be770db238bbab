// Stand-in for sdk.id.core.client.ServiceConnector of the maker's standard-ID SDK (not on Maven):
// the client side of an ID service app, with the context it binds from.
package sdk.id.core.client;

import android.content.Context;

public abstract class ServiceConnector {
    public Context context;
    public boolean extendedSupport;
}
