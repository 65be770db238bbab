// Stand-in for BlurView 3.x (com.github.Dimezis:BlurView, JitPack only, not served here): a FrameLayout over a
// BlurTarget. It does not blur: it shows the frame-clear drawable (the window background) behind its children,
// which keeps them readable over the content as the real view does.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {
    private BlurTarget target;
    private float blurRadius;
    private boolean autoUpdate;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurViewFacade setupWith(BlurTarget target) {
        this.target = target;
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        if (frameClearDrawable != null && frameClearDrawable.getConstantState() != null) {
            setBackground(frameClearDrawable.getConstantState().newDrawable().mutate());
        }
        return this;
    }

    /**
     * Radius and auto-update are only stored; the library blurs with this radius and, with
     * auto-update on, redraws the blur as the content changes.
     */
    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.blurRadius = radius;
        return this;
    }

    @Override
    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        this.autoUpdate = enabled;
        return this;
    }
}
