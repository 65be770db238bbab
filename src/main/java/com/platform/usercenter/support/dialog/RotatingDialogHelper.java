/*
 * Fills in the progress layout of an already created AlertDialog. It sets the tip text and ties
 * the progress animation to the decor view's window attachment, playing the animation on attach
 * and pausing it on detach.
 */
package com.platform.usercenter.support.dialog;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.oplus.anim.EffectiveAnimationView;
import com.support.dialog.R;

/**
 * 旋转图标+文字提示
 */
public class RotatingDialogHelper {
    /**
     * 设置带旋转图标+文字提示的dialog，一般用做异步加载的遮罩dialog
     *
     * @param dialog  dialog
     * @param tipText dialog中提示文字
     */
    public static void setRotatingDialog(AlertDialog dialog, String tipText) {
        // The dialog needs its window and decor view, and the layout must contain progress_tips,
        // because tipTv is used without a null check.
        if (dialog != null && dialog.getWindow() != null && dialog.getWindow().getDecorView() != null) {
            View decorView = dialog.getWindow().getDecorView();
            final EffectiveAnimationView animationV = decorView.findViewById(R.id.progress);
            TextView tipTv = decorView.findViewById(R.id.progress_tips);
            tipTv.setText(tipText);
            // The listener stays registered on the decor view, so showing the dialog again plays
            // the animation again.
            decorView.getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
                @Override
                public void onWindowAttached() {
                    if (animationV != null) {
                        animationV.playAnimation();
                    }
                }

                @Override
                public void onWindowDetached() {
                    if (animationV != null) {
                        animationV.pauseAnimation();
                    }
                }
            });
        }
    }
}
