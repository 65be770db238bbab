/*
 * Finds a view by id, typed by the caller's assignment.
 */
package com.platform.usercenter.mctools.ui;

import android.app.Activity;
import android.view.View;

public class Views {
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(Activity activity, int id) {
        // Erasure leaves the cast unchecked, so a wrong type throws at the caller's assignment; a
        // missing id gives null.
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View parent, int id) {
        return (T) parent.findViewById(id);
    }
}
