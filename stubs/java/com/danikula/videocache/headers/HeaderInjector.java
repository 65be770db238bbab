// Stand-in for com.danikula:videocache (JCenter-only, not served by Maven): the header hook of its proxy.
package com.danikula.videocache.headers;

import java.util.Map;

public interface HeaderInjector {
    /** Headers to send with the request for {@code url}. */
    Map<String, String> addHeaders(String url);
}
