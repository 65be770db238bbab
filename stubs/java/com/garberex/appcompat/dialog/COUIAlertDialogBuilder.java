// Stand-in for com.garberex.appcompat.dialog.COUIAlertDialogBuilder of the device maker's UI library
// (COUI), which no Maven repository serves: the same builder API on AppCompat's AlertDialog.Builder.
package com.garberex.appcompat.dialog;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;

public class COUIAlertDialogBuilder extends AlertDialog.Builder {

    public COUIAlertDialogBuilder(Context context) {
        super(context);
    }

    public COUIAlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
