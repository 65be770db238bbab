/*
 * Each constant carries the lowercase string that getSource returns, so H5 gives "h5".
 */
package com.platform.account.webview.logreport.bean;

/**
 * Who reported a node.
 */
public enum NodeSource {
    H5("h5"), NATIVE("native");

    private final String mSource;

    NodeSource(String source) {
        mSource = source;
    }

    public String getSource() {
        return mSource;
    }
}
