/*
 * Emptiness checks for text; isEmptyOrNull also trims, so "  " and " NULL " count as empty.
 */
package com.platform.usercenter.mctools.datastructure;

public class StringUtil {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Also empty: blank text and the text "null", which JSON answers carry for missing values.
     */
    public static boolean isEmptyOrNull(String s) {
        return s == null || s.trim().isEmpty() || "null".equalsIgnoreCase(s.trim());
    }
}
