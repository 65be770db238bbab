// Stand-in for the device maker's COUI RecyclerView (androidx.recyclerview.widget.COUIRecyclerView of the
// COUI kit, not on Maven): a plain RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class COUIRecyclerView extends RecyclerView {
    public COUIRecyclerView(@NonNull Context context) {
        super(context);
    }

    public COUIRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The kit's over-scroll (bounce) at the ends: here the platform's over-scroll glow. */
    public void setOverScrollEnable(boolean enable) {
        setOverScrollMode(enable ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    /** The kit's drag threshold in pixels: it takes the place of the touch slop RecyclerView keeps private. */
    public void setCustomTouchSlop(int touchSlop) {
        try {
            java.lang.reflect.Field field = RecyclerView.class.getDeclaredField("mTouchSlop");
            field.setAccessible(true);
            field.setInt(this, touchSlop);
        } catch (ReflectiveOperationException e) {
            // the list keeps RecyclerView's own slop
        }
    }
}
