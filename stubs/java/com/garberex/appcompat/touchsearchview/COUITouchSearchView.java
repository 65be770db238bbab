// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): the vertical index bar beside a
// list (A, B, C…); a tap on a key that has entries tells the listener which key was chosen.
package com.garberex.appcompat.touchsearchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class COUITouchSearchView extends LinearLayout {

    public interface TouchSearchActionListener {
        void onKey(CharSequence key);

        void onLongKey(CharSequence key);

        void onNameClick(CharSequence key);
    }

    public static class IndexIndicationKey {
        public String keyText;
        public boolean hasValue;
    }

    private TouchSearchActionListener listener;

    public COUITouchSearchView(Context context) {
        this(context, null);
    }

    public COUITouchSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTouchSearchActionListener(TouchSearchActionListener listener) {
        this.listener = listener;
    }

    /** Shows one row a key; {@code otherKey} (e.g. "#") names the catch-all group, which the key list holds itself. */
    public void setKeys(List<IndexIndicationKey> keys, String otherKey) {
        removeAllViews();
        for (IndexIndicationKey key : keys) addKey(key.keyText, key.hasValue);
    }

    private void addKey(String text, boolean enabled) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setEnabled(enabled);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onKey(text);
        });
        view.setOnLongClickListener(v -> {
            if (listener != null) listener.onLongKey(text);
            return true;
        });
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Closes the key preview bubble; the stand-in shows none. */
    public void closing() {
    }
}
