// Stand-in for BlurView 3.x (com.github.Dimezis:BlurView, JitPack only, not served here): the settings chain
// returned by BlurView.setupWith.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

/**
 * The library's facade also has setOverlayColor and setBlurEnabled.
 */
public interface BlurViewFacade {
    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setBlurAutoUpdate(boolean enabled);
}
