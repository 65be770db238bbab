/*
 * Holds an android.content.Context and forwards createCredentialProtectedStorageContext to it,
 * returning a context for credential-protected storage.
 */
package com.oplus.wrapper.content;

/**
 * Wrapper over the hidden members of android.content.Context.
 */
public class Context {

    private final android.content.Context mContext;

    public Context(android.content.Context context) {
        mContext = context;
    }

    public android.content.Context createCredentialProtectedStorageContext() {
        return mContext.createCredentialProtectedStorageContext();
    }
}
