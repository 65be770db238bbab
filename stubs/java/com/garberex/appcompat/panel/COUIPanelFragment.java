// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): a page shown inside a
// COUIBottomSheetDialogFragment: drag handle, toolbar (hidden until shown) and a content frame that initView fills.
package com.garberex.appcompat.panel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garberex.appcompat.toolbar.COUIToolbar;

public class COUIPanelFragment extends Fragment {
    private COUIDraggableVerticalLinearLayout draggableLinearLayout;
    private COUIToolbar toolbar;
    private View contentView;
    private final int contentResId = View.generateViewId();
    private DialogInterface.OnKeyListener dialogOnKeyListener;
    private OnBackPressedCallback backCallback;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        draggableLinearLayout = new COUIDraggableVerticalLinearLayout(inflater.getContext());
        toolbar = new COUIToolbar(inflater.getContext());
        toolbar.setVisibility(View.GONE);
        FrameLayout content = new FrameLayout(inflater.getContext());
        content.setId(contentResId);
        contentView = content;
        draggableLinearLayout.addBody(toolbar, contentView);
        return draggableLinearLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /** Fills the content view; called once the panel's views exist. */
    public void initView(View panelView) {
    }

    public COUIDraggableVerticalLinearLayout getDraggableLinearLayout() {
        return draggableLinearLayout;
    }

    public View getDragView() {
        return draggableLinearLayout.getDragView();
    }

    public COUIToolbar getToolbar() {
        return toolbar;
    }

    /** Replaces the panel's toolbar with newToolbar, in the same place. */
    public void setToolbar(COUIToolbar newToolbar) {
        if (newToolbar == toolbar) {
            return;
        }
        int index = draggableLinearLayout.indexOfChild(toolbar);
        draggableLinearLayout.removeView(toolbar);
        if (newToolbar.getParent() instanceof ViewGroup) {
            ((ViewGroup) newToolbar.getParent()).removeView(newToolbar);
        }
        draggableLinearLayout.addView(newToolbar, index);
        toolbar = newToolbar;
    }

    public View getContentView() {
        return contentView;
    }

    /** Id of the content view, a container child fragments can be put into. */
    public int getContentResId() {
        return contentResId;
    }

    /** Read by the hosting dialog for key events while this panel is shown. */
    public DialogInterface.OnKeyListener getDialogOnKeyListener() {
        return dialogOnKeyListener;
    }

    public void setDialogOnKeyListener(DialogInterface.OnKeyListener listener) {
        dialogOnKeyListener = listener;
    }

    /** Runs the listener on back while this panel is shown, instead of the default back handling. */
    public void setOnBackInvokedLocalListener(final Runnable listener) {
        if (backCallback != null) {
            backCallback.remove();
        }
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                listener.run();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
    }
}
