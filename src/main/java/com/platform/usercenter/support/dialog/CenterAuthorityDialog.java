/*
 * Builds an alert with a title, a message and one confirm button whose clicks go to the listener
 * given to newInstance. The texts travel in the fragment arguments, while the listener is kept
 * only in a field. Releasing the back key dismisses the alert and reports an empty fragment result
 * under CENTER_AUTHORITY_DIALOG_BACK to the parent fragment manager. The dialog is shown inside
 * onCreateDialog so that its positive button exists and can be restyled.
 */
package com.platform.usercenter.support.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.garberex.appcompat.version.COUIVersionUtil;
import com.platform.usercenter.support.util.ScreenAdapterUtil;
import com.platform.usercenter.ui.R;

/**
 * 权限确认弹窗
 */
public class CenterAuthorityDialog extends DialogFragment {
    public static final String TAG = "CenterAuthorityDialog";
    public static final String CENTER_AUTHORITY_DIALOG_BACK = "center_authority_dialog_back";
    private static final String AUTHORITY_TITLE = "authority_title";
    private static final String AUTHORITY_CONTENT = "authority_content";
    private static final String AUTHORITY_BUTTON = "authority_button";
    /**
     * Held per instance and set by newInstance; it is not restored from arguments, so a recreated
     * dialog has no listener.
     */
    private DialogInterface.OnClickListener mOnClickListener;

    /**
     * 创建实例
     *
     * @param content 内容
     * @param listener 点击回调
     * @return dialog
     */
    public static CenterAuthorityDialog newInstance(String content, DialogInterface.OnClickListener listener) {
        return newInstance("", content, "", listener);
    }

    /**
     * 创建实例
     *
     * @param title 标题
     * @param content 内容
     * @param button 底部按钮
     * @param listener 点击回调
     * @return dialog
     */
    public static CenterAuthorityDialog newInstance(String title, String content, String button,
            DialogInterface.OnClickListener listener) {
        CenterAuthorityDialog dialog = new CenterAuthorityDialog();
        dialog.mOnClickListener = listener;
        Bundle bundle = new Bundle();
        bundle.putString(AUTHORITY_TITLE, title);
        bundle.putString(AUTHORITY_CONTENT, content);
        bundle.putString(AUTHORITY_BUTTON, button);
        dialog.setArguments(bundle);
        return dialog;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The arguments are used without a null check, so this fragment must be created through
        // newInstance.
        Bundle bundle = getArguments();

        // 大屏适配，栅格足够时使用居中样式
        AlertDialog.Builder builder = ScreenAdapterUtil.isGridLeast8(requireContext())
                ? new COUIAlertDialogBuilder(requireContext(), R.style.COUIAlertDialog_Center)
                : new COUIAlertDialogBuilder(requireContext());
        // If the listener is null, AlertDialog still dismisses the alert when the confirm button
        // is pressed.
        final AlertDialog dialog = builder
                .setTitle(bundle.getString(AUTHORITY_TITLE))
                .setMessage(bundle.getString(AUTHORITY_CONTENT))
                .setPositiveButton(R.string.uc_ui_authority_dialog_confirm_button_text, mOnClickListener)
                .create();
        // 返回键处理
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // Only the key release is handled, so one press sends one result. Returning true stops
            // the dialog's default back handling from cancelling it as well.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                getParentFragmentManager().setFragmentResult(CENTER_AUTHORITY_DIALOG_BACK, Bundle.EMPTY);
                dialog.dismiss();
                return true;
            }
            return false;
        });
        // Shown here because button1 exists only after the alert has been shown.
        dialog.show();
        // 确定按钮加粗显示
        Button positiveButton = (Button) dialog.findViewById(android.R.id.button1);
        if (positiveButton != null) {
            positiveButton.setTextColor(0xff39bf56);
            // When getOSVersionCode is below 12, the paint gets fake bold; otherwise the
            // sans-serif-medium typeface supplies the weight.
            if (COUIVersionUtil.getOSVersionCode() < 12) {
                positiveButton.getPaint().setFakeBoldText(true);
            } else {
                positiveButton.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            }
        }
        return dialog;
    }
}
