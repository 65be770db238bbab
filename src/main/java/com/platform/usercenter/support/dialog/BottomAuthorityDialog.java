/*
 * Shows a draggable bottom sheet with a title, a message, a confirm button and an optional cancel
 * button, and reports the user's choice as a fragment result under REQUEST_KEY. newInstance stores
 * the texts in the arguments. createDialogView reads them back and wires both buttons to
 * clickResult, which records the choice and dismisses the sheet. The result is sent only from
 * onDestroy, so a back press, an outside tap or a drag also produce a result, with mClickConfirm
 * still null. Destruction caused by a configuration change sends no result.
 */
package com.platform.usercenter.support.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.panel.COUIBottomSheetDialog;
import com.garberex.appcompat.textviewcompatutil.COUITextViewCompatUtil;
import com.platform.usercenter.ui.R;

import org.jetbrains.annotations.NotNull;

/**
 * 底栏弹窗
 * 权限弹窗
 */
public class BottomAuthorityDialog extends DialogFragment {
    public static final String TAG = "BottomAuthorityDialog";
    public static final String REQUEST_KEY = "authority_request_key";
    public static final String BUNDLE_KEY = "authority_bundle_key";
    public static final String BUNDLE_KEY_TYPE = "authority_bundle_key_type";
    private static final String AUTHORITY_TITLE = "authority_title";
    private static final String AUTHORITY_CONTENT = "authority_content";
    private static final String AUTHORITY_BUTTON = "authority_button";
    private static final String AUTHORITY_CANCEL_BUTTON = "authority_cancel_button";
    private COUIBottomSheetDialog mBottomSheetDialog;
    /**
     * null means no button was pressed, true means confirm and false means cancel. The field is
     * not saved in instance state.
     */
    private Boolean mClickConfirm = null;

    /**
     * 创建实例
     *
     * @param content 内容
     * @return dialog
     */
    public static BottomAuthorityDialog newInstance(String content) {
        // Empty strings leave the title and the confirm text as the layout sets them.
        return newInstance("", content, "");
    }

    /**
     * 创建实例
     *
     * @param title   标题
     * @param content 内容
     * @param button  底部按钮
     * @return dialog
     */
    public static BottomAuthorityDialog newInstance(String title, String content, String button) {
        // With an empty cancel label the cancel view keeps its layout visibility; only a non-empty
        // label makes it visible.
        return newInstance(title, content, button, "");
    }

    /**
     * 创建实例
     *
     * @param title        标题
     * @param content      内容
     * @param button       底部按钮
     * @param cancelButton 取消按钮
     * @return dialog
     */
    public static BottomAuthorityDialog newInstance(String title, String content, String button, String cancelButton) {
        BottomAuthorityDialog dialog = new BottomAuthorityDialog();
        Bundle bundle = new Bundle();
        bundle.putString(AUTHORITY_TITLE, title);
        bundle.putString(AUTHORITY_CONTENT, content);
        bundle.putString(AUTHORITY_BUTTON, button);
        bundle.putString(AUTHORITY_CANCEL_BUTTON, cancelButton);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * mBottomSheetDialog is null only before onCreateDialog has run.
     */
    private void clickResult(boolean isConfirm) {
        mClickConfirm = isConfirm;
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
        }
    }

    @SuppressLint("InflateParams")
    @NotNull
    private View createDialogView() {
        // Inflated with a null parent because the sheet dialog supplies the container when
        // setContentView is called.
        View view = getLayoutInflater().inflate(R.layout.usercenter_ui_bottom_authority_dialog, null);
        TextView tvTitle = view.findViewById(R.id.tv_bottom_authority_dialog_title);
        TextView tvContent = view.findViewById(R.id.tv_bottom_authority_dialog_content);
        TextView tvCancel = view.findViewById(R.id.tv_bottom_authority_dialog_cancel);
        COUIButton nbtConfirm = view.findViewById(R.id.nearx_nbt_bottom_authority_dialog_confirm);
        // 设置按钮点击态效果
        COUITextViewCompatUtil.setPressRippleDrawable(tvCancel);

        Bundle bundle = getArguments();
        // Each text is applied only when it is non-empty, so a null or "" argument leaves what the
        // layout already shows.
        if (bundle != null) {
            if (!TextUtils.isEmpty(bundle.getString(AUTHORITY_TITLE))) {
                tvTitle.setText(bundle.getString(AUTHORITY_TITLE));
            }
            if (!TextUtils.isEmpty(bundle.getString(AUTHORITY_CONTENT))) {
                tvContent.setText(bundle.getString(AUTHORITY_CONTENT));
            }
            if (!TextUtils.isEmpty(bundle.getString(AUTHORITY_BUTTON))) {
                nbtConfirm.setText(bundle.getString(AUTHORITY_BUTTON));
            }
            if (!TextUtils.isEmpty(bundle.getString(AUTHORITY_CANCEL_BUTTON))) {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText(bundle.getString(AUTHORITY_CANCEL_BUTTON));
            }
        }
        // Both buttons go through clickResult; the result itself is delivered later, from
        // onDestroy.
        nbtConfirm.setOnClickListener(v -> clickResult(true));
        tvCancel.setOnClickListener(v -> clickResult(false));
        return view;
    }

    private void setResult(@Nullable Boolean isConfirm) {
        Bundle result = new Bundle();
        // 1为确定，-1为取消，0为未点击
        result.putBoolean(BUNDLE_KEY, isConfirm != null && isConfirm);
        // For example, null gives BUNDLE_KEY false and type 0, true gives true and 1, and false
        // gives false and -1. Only the type separates a cancel from no click.
        result.putInt(BUNDLE_KEY_TYPE, isConfirm == null ? 0 : isConfirm ? 1 : -1);
        // Listeners registered for REQUEST_KEY on the parent fragment manager receive this bundle.
        getParentFragmentManager().setFragmentResult(REQUEST_KEY, result);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mBottomSheetDialog = new COUIBottomSheetDialog(requireActivity(), R.style.DefaultBottomSheetDialog);
        // Outside taps, back presses and dragging the sheet away all dismiss it without setting
        // mClickConfirm.
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        // 针对长页面可拖动
        mBottomSheetDialog.getBehavior().setDraggable(true);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setContentView(createDialogView());
        return mBottomSheetDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // While the activity is being recreated for a configuration change, no result is sent for
        // this destruction.
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            return;
        }
        // Every other destruction sends exactly one result, carrying whatever choice was last
        // recorded.
        setResult(mClickConfirm);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets show run after the host has saved its state, where a plain
        // commit would throw. In that case the added fragment may be missing after a restore.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
