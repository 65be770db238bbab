/*
 * Each of the four methods takes a tag and a message; what is done with them is left to the
 * implementation.
 */
package com.oplus.account.netrequest.mgr;

/**
 * Where the account network layer writes its log lines; the SDK that uses the layer provides it.
 */
public interface IAcNetRequestLogProvider {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
