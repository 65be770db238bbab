// Stand-in for top.defaults:drawabletoolbox (DrawableBuilder), a JCenter-only library that Maven no longer serves.
// Only the builder calls the app makes: a rectangle with corners, solid fill, stroke and an optional ripple.
package top.defaults.drawabletoolbox;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

/**
 * build() turns the recorded options into a GradientDrawable, stroked only when strokeWidth is
 * positive. With ripple on, that drawable becomes a RippleDrawable's content, masked by a white
 * shape with the same corners.
 */
public class DrawableBuilder {
    private int shape = GradientDrawable.RECTANGLE;
    private int cornerRadius;
    private int solidColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;
    private boolean ripple;
    private int rippleColor = 0x1F000000;

    public DrawableBuilder rectangle() { shape = GradientDrawable.RECTANGLE; return this; }
    public DrawableBuilder cornerRadius(int radius) { cornerRadius = radius; return this; }
    public DrawableBuilder solidColor(int color) { solidColor = color; return this; }
    public DrawableBuilder strokeColor(int color) { strokeColor = color; return this; }
    public DrawableBuilder strokeWidth(int width) { strokeWidth = width; return this; }
    public DrawableBuilder ripple() { return ripple(true); }
    public DrawableBuilder ripple(boolean enabled) { ripple = enabled; return this; }
    public DrawableBuilder rippleColor(int color) { rippleColor = color; return this; }

    public Drawable build() {
        GradientDrawable content = new GradientDrawable();
        content.setShape(shape);
        content.setCornerRadius(cornerRadius);
        content.setColor(solidColor);
        if (strokeWidth > 0) content.setStroke(strokeWidth, strokeColor);
        if (!ripple) return content;
        GradientDrawable mask = new GradientDrawable();
        mask.setShape(shape);
        mask.setCornerRadius(cornerRadius);
        mask.setColor(Color.WHITE);
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask);
    }
}
