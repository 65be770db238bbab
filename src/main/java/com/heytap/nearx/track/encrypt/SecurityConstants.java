/*
 * Holds the string constants for the Android keystore provider, the RSA key type and the OAEP
 * cipher transformation. The private constructor keeps the class from being instantiated.
 */
package com.heytap.nearx.track.encrypt;

/**
 * The keystore provider, key type and cipher of the RSA key pair that HeytapKeyStore makes (OAEP
 * padding, SHA-256 digest) and EncryptUtil uses.
 */
final class SecurityConstants {
    static final String KEYSTORE_PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore";
    static final String TYPE_RSA = "RSA";

    private SecurityConstants() {
    }

    /** The cipher transformation for the key pair's OAEP padding. */
    static String getSignString() {
        return "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
    }
}
