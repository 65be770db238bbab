/*
 * Encrypts and decrypts strings with the key pair kept in the Android keystore, shared as one
 * process-wide instance. `init` must run first: it makes HeytapKeyStore create the pair if the
 * alias is absent, then caches both keys in fields. Until then, or if key creation failed, both
 * crypt methods return null. Ciphertext travels as Base64 text, so `encryptData` output is what
 * `decryptData` expects.
 */
package com.heytap.nearx.track.encrypt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.Cipher;

public class EncryptUtil {
    private PublicKey publicKey;
    private PrivateKey privateKey;

    private EncryptUtil(){}

    private static class SingleTonHolder {
        /**
         * The holder class is only initialised on the first `getInstance` call, so creation is
         * lazy and happens once without explicit locking.
         */
        private static EncryptUtil INSTANCE = new EncryptUtil();
    }

    public static EncryptUtil getInstance(){
        return SingleTonHolder.INSTANCE;
    }
    public String decryptData(String encodeString) {

        // A null result covers every failure alike: a missing key, empty input, bad Base64 or a
        // cipher error.
        if (privateKey == null || TextUtils.isEmpty(encodeString)){
            return null;
        }

        try {
            byte[] encrypted = Base64.decode(encodeString, Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance(SecurityConstants.getSignString());
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] originByte =  cipher.doFinal(encrypted);

            // Uses the platform default charset, matching `getBytes` in `encryptData`; both sides
            // must agree or non-ASCII text comes back altered.
            return new String(originByte);

        } catch (Exception e) {
            return null;
        }
    }

    public String encryptData(String message) {

        if (publicKey == null || TextUtils.isEmpty(message)){
            return null;
        }

        try {
            byte[] messageBytes = message.getBytes();
            Cipher cipher = Cipher.getInstance(SecurityConstants.getSignString());
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            byte[] bytes = cipher.doFinal(messageBytes);

            return Base64.encodeToString(bytes, Base64.DEFAULT);

        } catch (Exception e) {
            return null;
        }
    }

    public void init(Context context){

        // An existing pair is reused across launches; `initKeyStore`'s result is ignored, so a
        // failed generation only shows up as null keys below.
        if (!HeytapKeyStore.getInstance().isHaveKey()){
            HeytapKeyStore.getInstance().initKeyStore(context.getApplicationContext());
        }

        publicKey = HeytapKeyStore.getInstance().getPublicKey();
        privateKey = HeytapKeyStore.getInstance().getPrivateKey();
    }
}
