/*
 * Shows a captcha page in a dialog fragment and reports the outcome through the base activity's
 * send methods. initView builds the fragment from the HTML, dialog type, size and action name.
 * onCreate turns the size into pixels, and onCreateDialog wraps the captcha view in either a
 * centered alert or a bottom sheet. Closing through the back key, the close button or the cancel
 * button sends a cancel result and finishes the activity; verify callbacks become fail or success
 * results.
 */
package com.platform.usercenter.member.captcha;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.garberex.appcompat.panel.COUIBottomSheetDialog;
import com.platform.usercenter.member.captcha.R;
import com.platform.usercenter.sdk.captcha.UCVerifyCaptcha;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public class UCCaptchaDialogActivity3 extends UCCaptchaVerifyActivity implements UCVerifyCaptcha.UCCaptchaVerifyLisenter {

    @Override
    protected void initView(String html, @CaptchaDialogType int dialogType) {
        String actionName = getIntent().getStringExtra("action_name");
        DialogFragment captchaFragment = CaptchaDialog.getInstance(html, dialogType,
                getIntent().getParcelableExtra("EXTRA_CAPTCHA_DIALOG_SIZE"), actionName);
        // Nothing is shown over an activity that is already closing.
        if (!isFinishing()) {
            captchaFragment.show(getSupportFragmentManager(), "captcha");
        }
    }
    /**
     * Must be attached to a UCCaptchaDialogActivity3, which receives the verify callbacks and the
     * cancel results.
     */
    public static class CaptchaDialog extends DialogFragment {
        private String mHtml;
        private CaptchaPageResponse.DialogSize mDialogSize;
        private UCCaptchaDialogActivity3 mListener;
        private String actionName;
        /**
         * Values of the dialog_type argument; any value other than BOTTOM gets the centered alert
         * layout and dialog.
         */
        private static final int CENTER = 0;
        private static final int BOTTOM = 1;


        /**
         * Passes an empty action name, which keeps the cancel button's layout text.
         */
        public static CaptchaDialog getInstance(String html,
                                                @CaptchaDialogType int dialogType,
                                                CaptchaPageResponse.DialogSize dialogSize) {
            return getInstance(html, dialogType, dialogSize, "");
        }

        public static CaptchaDialog getInstance(String html,
                                                @CaptchaDialogType int dialogType,
                                                CaptchaPageResponse.DialogSize dialogSize,
                                                String actionName) {
            // All inputs go into the arguments Bundle, so the framework can recreate the fragment
            // with the same data.
            CaptchaDialog captchaDialog = new CaptchaDialog();
            Bundle args = new Bundle();
            args.putString("EXTRA_CAPTCHA_HTML", html);
            args.putInt("dialog_type", dialogType);
            args.putParcelable("EXTRA_CAPTCHA_DIALOG_SIZE", dialogSize);
            args.putString("action_name", actionName);
            captchaDialog.setArguments(args);
            return captchaDialog;
        }

        /**
         * In both variants, user closing goes through dismissAfter, and taps on captcha_root are
         * consumed by an empty listener.
         */
        private Dialog create(int dialogType, View contentView, String actionName) {

            if (dialogType == BOTTOM) {
                COUIBottomSheetDialog couiBottomSheetDialog
                        = new COUIBottomSheetDialog(requireContext(), R.style.DefaultBottomSheetDialog);
                couiBottomSheetDialog.setContentView(contentView);
                couiBottomSheetDialog.setOutSideViewTouchListener((dialog, event) -> true);
                // Listeners hold the dialog weakly; once the reference is cleared, they do
                // nothing.
                WeakReference<COUIBottomSheetDialog> bottomSheetDialogWeakReference = new WeakReference<>(couiBottomSheetDialog);
                couiBottomSheetDialog.setOnKeyListener((dialog, keyCode, event) -> {
                    // Only the release of the back key closes the sheet; the press returns false,
                    // and other keys are left unhandled.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        COUIBottomSheetDialog captchaDialog = bottomSheetDialogWeakReference.get();
                        if (captchaDialog != null) {
                            // The dismiss listener is set before dismissing, so the cancel result
                            // and finish run when the dismissal happens.
                            dismissAfter(captchaDialog);
                            captchaDialog.dismiss(false);
                        }
                        return true;
                    }
                    return false;
                });
                couiBottomSheetDialog.setDraggable(false);
                couiBottomSheetDialog.getBehavior().setDraggable(false);
                contentView.findViewById(R.id.dialog_close).setOnClickListener(v -> {
                    Dialog captchaDialog = bottomSheetDialogWeakReference.get();
                    if (captchaDialog != null) {
                        dismissAfter(captchaDialog);
                        captchaDialog.dismiss();
                    }
                });
                // 拦截内容区域的点击
                contentView.findViewById(R.id.captcha_root).setOnClickListener(v -> {
                });
                return couiBottomSheetDialog;

            } else {
                // The builder's context is the host activity stored in onAttach, so this branch
                // needs the fragment attached.
                COUIAlertDialogBuilder builder = new COUIAlertDialogBuilder(mListener);
                builder.setCancelable(false);
                builder.setView(contentView);
                AppCompatDialog commonDialog = builder.create();
                commonDialog.setCanceledOnTouchOutside(false);
                TextView tvDialogCancel = contentView.findViewById(R.id.tv_dialog_cancle);
                // A null or empty action name keeps the layout's own cancel text.
                if (!TextUtils.isEmpty(actionName)) {
                    tvDialogCancel.setText(actionName);
                }
                WeakReference<AppCompatDialog> commonDialogWeakReference = new WeakReference<>(commonDialog);
                tvDialogCancel.setOnClickListener(v -> {
                    Dialog captchaDialog = commonDialogWeakReference.get();
                    if (captchaDialog != null) {
                        dismissAfter(captchaDialog);
                        captchaDialog.dismiss();
                    }
                });
                // 拦截内容区域的点击
                contentView.findViewById(R.id.captcha_root).setOnClickListener(v -> {
                });
                return commonDialog;
            }
        }

        /**
         * Replaces any dismiss listener already on the dialog.
         */
        private void dismissAfter(Dialog dialog) {
            dialog.setOnDismissListener(dialogInterface -> {
                if (mListener != null) {
                    mListener.sendCancelResult();
                }
                // requireActivity throws when the fragment has no host, so the finish happens only
                // while the fragment is added.
                if (isAdded()) {
                    requireActivity().finish();
                }
            });
        }

        @Override
        public void onAttach(@NotNull Context context) {
            super.onAttach(context);
            // Any context that does not implement the verify listener causes an
            // IllegalAccessError.
            if (context instanceof UCVerifyCaptcha.UCCaptchaVerifyLisenter) {
                mListener = (UCCaptchaDialogActivity3) context;

            } else {
                throw new IllegalAccessError("activity must implements UCVerifyCaptcha.UCCaptchaVerifyListenter");
            }
        }

        /**
         * Reports a cancel result when the dialog is cancelled.
         */
        @Override
        public void onCancel(@NotNull DialogInterface dialog) {
            super.onCancel(dialog);
            if (mListener != null) {
                mListener.sendCancelResult();
            }
        }


        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // requireArguments throws if the fragment was created without the Bundle that
            // getInstance sets.
            mHtml = requireArguments().getString("EXTRA_CAPTCHA_HTML");
            CaptchaPageResponse.DialogSize arguSize = requireArguments().getParcelable("EXTRA_CAPTCHA_DIALOG_SIZE");

            // The size is copied into a new object, so converting to pixels does not change the
            // instance held in the arguments.
            mDialogSize = new CaptchaPageResponse.DialogSize();
            if (arguSize != null) {
                mDialogSize.dialogHeight = arguSize.dialogHeight;
                mDialogSize.dialogWidth = arguSize.dialogWidth;
            }
            // A missing size or a height of 0 or less uses the default dimension. Otherwise the
            // height is dp times density: 300 at density 2.75 gives 825 px.
            if (mDialogSize.dialogHeight <= 0) {
                mDialogSize.dialogHeight = getResources().getDimensionPixelOffset(R.dimen.member_captcha_dialog_height_default);
            } else {
                mDialogSize.dialogHeight = (int) (mDialogSize.dialogHeight * getResources().getDisplayMetrics().density);
            }

            // A width of 0 or less falls back to the full screen width; 320 at density 3.0 gives
            // 960 px.
            if (mDialogSize.dialogWidth <= 0) {
                mDialogSize.dialogWidth = getResources().getDisplayMetrics().widthPixels;
            } else {
                mDialogSize.dialogWidth = (int) (mDialogSize.dialogWidth * getResources().getDisplayMetrics().density);
            }
        }

        @NotNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            int type = CENTER;
            String actionName = "";
            // Without arguments, the dialog is centered and has an empty action name.
            if (getArguments() != null) {
                type = requireArguments().getInt("dialog_type", CENTER);
                actionName = requireArguments().getString("action_name", "");
            }
            @LayoutRes int dialogLayout = R.layout.member_captcha_layout_dialog;
            if (type == BOTTOM) {
                dialogLayout = R.layout.member_captcha_layout_bottom_dialog;
            }

            View captchaView = requireActivity().getLayoutInflater().inflate(dialogLayout, null, false);

            RelativeLayout webViewContainer = captchaView.findViewById(R.id.web_container);
            // The captcha view gets the pixel height from onCreate and sends its verify results to
            // the host activity.
            webViewContainer.addView(UCVerifyCaptcha.getVerifyCaptcha().getCaptchaView(getActivity(), mHtml, mDialogSize.dialogHeight, mListener));
            // The observer follows the activity's lifecycle, so the web container is emptied when
            // the activity is destroyed, not when the dialog closes.
            requireActivity().getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull @NotNull LifecycleOwner source, @NonNull @NotNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        webViewContainer.removeAllViews();
                    }
                }
            });

            return create(type, captchaView, actionName);
        }

        /**
         * Runs after the dialog window exists; clicks inside the content are still consumed by the
         * captcha_root listener set in create.
         */
        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            //清除内容区域的点击监听
            if (dialog != null && dialog.getWindow() != null) {
                Window window = dialog.getWindow();
                ViewGroup containerView = window.findViewById(Window.ID_ANDROID_CONTENT);
                if (containerView != null) {
                    containerView.setOnClickListener(null);
                }
            }

        }
    }

    /**
     * Called by the captcha view created in onCreateDialog, with this activity as its listener.
     */
    @Override
    public void onVerifyFail() {
        sendFailResult();
    }

    @Override
    public void onVerifySuccess(String token) {
        sendSuccessResult(token);
    }


}
