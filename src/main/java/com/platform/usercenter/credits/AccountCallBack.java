/*
 * A generic one-method callback, plus the two field-only payloads it carries for account lookups.
 */
package com.platform.usercenter.credits;

import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * Answer of an account query made through {@link UcAccountDispatcher} or the local account; a null
 * value means not signed in.
 */
@Keep
public interface AccountCallBack<T> {
    void callBack(T t);

    @Keep
    class AccountEntity {
        public String ssoid;
        public String accountName;
        public String accountCountry;
        public String authToken;
        public String deviceId;
        public String userName;
    }

    @Keep
    class ReSigninInfo {
        public String authToken;
        public String userName;
        public String ssoid;
    }
}
