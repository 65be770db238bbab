/*
 * Manages one key pair in the Android keystore under a fixed alias. It can check whether the pair
 * exists, generate it, and read back the private key or the public key from its certificate. Each
 * keystore method opens and loads the keystore itself, so no keystore handle is kept between
 * calls. Every failure is swallowed and turned into false or null, so callers must test results.
 * The pair has to be generated before it can be read, which EncryptUtil.init does by calling
 * `isHaveKey` and then `initKeyStore`.
 */
package com.heytap.nearx.track.encrypt;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.security.auth.x500.X500Principal;

class HeytapKeyStore {

    /**
     * Names the keystore entry; changing it makes existing installs generate a new pair, and text
     * encrypted with the old pair no longer decrypts.
     */
    private String Alias = "HeytapSP";
    /**
     * Key length in bits for the generated pair.
     */
    private int DEFAULT_KEY_SIZE = 2048;

    Calendar start = new GregorianCalendar();
    Calendar end = new GregorianCalendar();

    private HeytapKeyStore() {

    }

    private static class SingleTonHolder {
        private static HeytapKeyStore INSTANCE = new HeytapKeyStore();
    }

    static HeytapKeyStore getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    /**
     * Reads the serial, parses it as hexadecimal and returns it as a number. For example, "1a2b"
     * gives 6699. A null serial, a non-hex value, more than 16 hex digits or a reflection failure
     * all end in the fixed fallback constant.
     */
    BigInteger getDeviceSN() {
        try {
            String serialValue = Build.SERIAL;
            if ("unknown".equals(serialValue)) {
                // fall back to the system property when Build.SERIAL is unavailable
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                get.setAccessible(true);
                serialValue = (String) get.invoke(c, "ro.serialno");
            }
            if (serialValue != null) {
                return BigInteger.valueOf(Long.parseLong(serialValue, 16));
            } else {
                return BigInteger.valueOf(120507581L);
            }
        } catch (Throwable ex) {
        }
        return BigInteger.valueOf(120507581L);
    }

    PrivateKey getPrivateKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance(SecurityConstants.KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
            // The Android keystore must be loaded, with no stream, before any lookup.
            keyStore.load(null);

            if (Build.VERSION.SDK_INT >= 28) {
                // Returns null when the alias is absent.
                return (PrivateKey) keyStore.getKey(Alias, null);
            } else {
                KeyStore.Entry entry = keyStore.getEntry(Alias, null);
                if (entry != null) {
                    // An entry that is not a private key entry throws here; the exception is
                    // caught and null is returned.
                    KeyStore.PrivateKeyEntry ke = (KeyStore.PrivateKeyEntry) entry;
                    return ke.getPrivateKey();
                }
            }
        } catch (Throwable ex) {
        }

        return null;
    }

    PublicKey getPublicKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance(SecurityConstants.KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
            keyStore.load(null);

            if (Build.VERSION.SDK_INT >= 28) {
                // A missing alias gives a null certificate; the resulting NullPointerException is
                // caught and null is returned.
                return keyStore.getCertificate(Alias).getPublicKey();
            } else {
                KeyStore.Entry entry = keyStore.getEntry(Alias, null);
                if (entry != null) {
                    KeyStore.PrivateKeyEntry ke = (KeyStore.PrivateKeyEntry) entry;
                    return ke.getCertificate().getPublicKey();
                }
            }
        } catch (Throwable ex) {
        }
        return null;
    }

    boolean initKeyStore(Context context) {
        // The padding and digests fixed here bind the key; a cipher transformation used with it
        // must be OAEP with SHA-256 or SHA-1, or cipher init fails. No user authentication is
        // required, so the key works without the user unlocking it.
        KeyGenParameterSpec parameterSpec = new KeyGenParameterSpec.Builder(
                Alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setKeySize(DEFAULT_KEY_SIZE)
                .setUserAuthenticationRequired(false)
                .setCertificateSubject(new X500Principal("CN=" + Alias))
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA1)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                .build();

        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(
                    SecurityConstants.TYPE_RSA, SecurityConstants.KEYSTORE_PROVIDER_ANDROID_KEYSTORE);

            keyPairGenerator.initialize(parameterSpec);
            // The returned pair is discarded; generation stores it in the keystore under the
            // alias, where the getters read it back.
            keyPairGenerator.generateKeyPair();
        } catch (Throwable ex) {
            return false;
        }
        return true;
    }

    boolean isHaveKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance(SecurityConstants.KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
            keyStore.load(null);
            // Only the alias's presence is checked, not what kind of entry it holds.
            if (keyStore.containsAlias(Alias)) {
                return true;
            }
        } catch (Throwable e) {
            return false;
        }
        return false;
    }
}
