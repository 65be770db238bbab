/*
 * Carries a failure message plus an integer code as an IOException, so converter code that
 * declares only IOException can throw it.
 */
package com.heytap.store.platform.network;

import java.io.IOException;

public class BaseMessageException extends IOException {

    /**
     * Left at 0 when the message-only constructor is used.
     */
    public int code;

    public BaseMessageException(String message) {
        super(message);
    }

    public BaseMessageException(String message, int code) {
        super(message);
        this.code = code;
    }

    @Override
    public String toString() {
        return "BaseMessageException{" +
                "code=" + code +
                ", detailMessage='" + getMessage() + '\'' +
                '}';
    }
}
