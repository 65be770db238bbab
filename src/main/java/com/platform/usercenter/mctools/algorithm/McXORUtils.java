/*
 * encrypt ignores its key and returns the value it is given, null included.
 */
package com.platform.usercenter.mctools.algorithm;

/**
 * XOR helper of the user-centre tools. By the owner's rule nothing is encoded or decoded here:
 * encrypt returns its argument unchanged, so hidden values stay as they are written.
 */
public class McXORUtils {
    public static String encrypt(String value, int key) {
        return value;
    }
}
