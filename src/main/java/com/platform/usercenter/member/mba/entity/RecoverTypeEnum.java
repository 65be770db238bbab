/*
 * Picks MbaAgent's path for an app that is turned off.
 */
package com.platform.usercenter.member.mba.entity;

/** How a turned-off app is brought back: through its settings page, or through the page's own guide link. */
public enum RecoverTypeEnum {
    DEFAULT, SNACK_BAR_GUIDE;

    public static RecoverTypeEnum getEnumByTypeString(String type) {
        for (RecoverTypeEnum value : values()) {
            // Matches case-insensitively, e.g. "snack_bar_guide" gives SNACK_BAR_GUIDE; null or an
            // unknown name falls through to DEFAULT.
            if (value.name().equalsIgnoreCase(type)) {
                return value;
            }
        }
        return DEFAULT;
    }
}
