/*
 * Declares a ViewGroup subclass with the members of a paging container. Its members include scroll
 * state constants, its own LayoutParams and SavedState types, and listener interfaces for page,
 * menu and adapter changes. It also has a page transformer hook and overrides of the measure,
 * layout, draw, touch, key, focus and state-saving callbacks. Every constructor and method body,
 * nested ones included, throws RuntimeException, so the class gives a type shape to compile and
 * subclass against while any call fails at run time. OplusResolverDialogViewPager extends it and
 * overrides getCurrentItem and onMeasure.
 */
package com.oplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;

public class OplusViewPager extends ViewGroup {
    /**
     * These are compile-time constants, so Java copies their values 1, 0 and 2 into calling code;
     * changing one here needs every caller recompiled.
     */
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SETTLING = 2;

    /**
     * Child layout parameters with gravity and isDecor as public fields that callers read and
     * write directly, with no accessors.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int gravity;
        public boolean isDecor;

        public LayoutParams() {
            super(null);
            throw new RuntimeException("stub");
        }

        public LayoutParams(Context context, AttributeSet attributeSet) {
            super(null);
            throw new RuntimeException("stub");
        }
    }

    /**
     * Saved-state type built on View.BaseSavedState; CREATOR is declared as a ClassLoaderCreator,
     * the Parcelable hook for rebuilding the state.
     */
    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR = null;

        public SavedState(Parcelable parcelable) {
            // The (Parcel) cast picks the BaseSavedState(Parcel) overload; a bare null would match
            // both the Parcel and the Parcelable constructors and fail to compile as ambiguous.
            super((Parcel) null);
            throw new RuntimeException("stub");
        }
    }

    /**
     * Implements all three OnPageChangeListener methods so a subclass can override only some of
     * them. Because each body here throws, any callback a subclass leaves alone still fails when
     * called.
     */
    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int i) {
            throw new RuntimeException("stub");
        }

        @Override
        public void onPageScrolled(int i, float f, int i2) {
            throw new RuntimeException("stub");
        }

        @Override
        public void onPageSelected(int i) {
            throw new RuntimeException("stub");
        }
    }

    /**
     * Registered only through setOnPageMenuChangeListener, which has no add or remove counterpart,
     * unlike the page and adapter listeners.
     */
    public interface OnPageMenuChangeListener {
        void onPageMenuScrollDataChanged();

        void onPageMenuScrollStateChanged(int i);

        void onPageMenuScrolled(int i, float f);

        void onPageMenuSelected(int i);
    }

    /**
     * Takes two OplusPagerAdapter arguments; it can be registered with addOnAdapterChangeListener
     * or setOnAdapterChangeListener and removed with removeOnAdapterChangeListener.
     */
    public interface OnAdapterChangeListener {
        void onAdapterChanged(OplusPagerAdapter oplusPagerAdapter, OplusPagerAdapter oplusPagerAdapter2);
    }

    /**
     * Its onPageScrolled shares the (int, float, int) parameters of the pager's own protected
     * onPageScrolled hook.
     */
    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int i);

        void onPageScrolled(int i, float f, int i2);

        void onPageSelected(int i);
    }

    /**
     * Passed to setPageTransformer together with a boolean flag; each call gets a page View and a
     * float.
     */
    public interface PageTransformer {
        void transformPage(View view, float f);
    }

    public OplusViewPager(Context context) {
        // ViewGroup has no public no-argument constructor, so the first statement must call one
        // explicitly; null goes to its single-argument Context constructor before the throw.
        super(null);
        throw new RuntimeException("stub");
    }

    /**
     * Mirrors ViewGroup with a public AttributeSet overload and a protected LayoutParams overload.
     * Both declare ViewGroup.LayoutParams as the return type, not the nested LayoutParams.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        throw new RuntimeException("stub");
    }

    /**
     * setCurrentItem comes in a one-argument form and a form with an extra boolean.
     */
    public void setCurrentItem(int i) {
        throw new RuntimeException("stub");
    }

    /**
     * The page margin drawable can be given as an int or as a Drawable object.
     */
    public void setPageMarginDrawable(int i) {
        throw new RuntimeException("stub");
    }

    public OplusViewPager(Context context, AttributeSet attributeSet) {
        super(null);
        throw new RuntimeException("stub");
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        throw new RuntimeException("stub");
    }

    public void setCurrentItem(int i, boolean z) {
        throw new RuntimeException("stub");
    }

    public void setPageMarginDrawable(Drawable drawable) {
        throw new RuntimeException("stub");
    }

    @Override
    public void addFocusables(ArrayList<View> arrayList, int i, int i2) {
        throw new RuntimeException("stub");
    }

    public void addOnAdapterChangeListener(OnAdapterChangeListener onAdapterChangeListener) {
        throw new RuntimeException("stub");
    }

    public void addOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        throw new RuntimeException("stub");
    }

    @Override
    public void addTouchables(ArrayList<View> arrayList) {
        throw new RuntimeException("stub");
    }

    @Override
    public void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        throw new RuntimeException("stub");
    }

    public boolean arrowScroll(int i) {
        throw new RuntimeException("stub");
    }

    public boolean beginFakeDrag() {
        throw new RuntimeException("stub");
    }

    /**
     * Protected so subclasses can override it; it takes a View, a boolean and three ints and is
     * separate from the public canScrollHorizontally override.
     */
    protected boolean canScroll(View view, boolean z, int i, int i2, int i3) {
        throw new RuntimeException("stub");
    }

    @Override
    public boolean canScrollHorizontally(int i) {
        throw new RuntimeException("stub");
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
        throw new RuntimeException("stub");
    }

    @Override
    public void computeScroll() {
        throw new RuntimeException("stub");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        throw new RuntimeException("stub");
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        throw new RuntimeException("stub");
    }

    @Override
    public void draw(Canvas canvas) {
        throw new RuntimeException("stub");
    }

    @Override
    protected void drawableStateChanged() {
        throw new RuntimeException("stub");
    }

    public void endFakeDrag() {
        throw new RuntimeException("stub");
    }

    public boolean executeKeyEvent(KeyEvent keyEvent) {
        throw new RuntimeException("stub");
    }

    public void fakeDragBy(float f) {
        throw new RuntimeException("stub");
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        throw new RuntimeException("stub");
    }

    public OplusPagerAdapter getAdapter() {
        throw new RuntimeException("stub");
    }

    /**
     * Android consults getChildDrawingOrder only while child drawing order is enabled, and this
     * class also overrides setChildrenDrawingOrderEnabled, the protected switch for it.
     */
    @Override
    protected int getChildDrawingOrder(int i, int i2) {
        throw new RuntimeException("stub");
    }

    /**
     * Returns a plain Object, unlike getCurrentItem, which returns an int.
     */
    public Object getCurrent() {
        throw new RuntimeException("stub");
    }

    public int getCurrentItem() {
        throw new RuntimeException("stub");
    }

    public int getOffscreenPageLimit() {
        throw new RuntimeException("stub");
    }

    public int getPageMargin() {
        throw new RuntimeException("stub");
    }

    public boolean isFakeDragging() {
        throw new RuntimeException("stub");
    }

    @Override
    public boolean isLayoutRtl() {
        throw new RuntimeException("stub");
    }

    @Override
    protected void onAttachedToWindow() {
        throw new RuntimeException("stub");
    }

    @Override
    protected void onDetachedFromWindow() {
        throw new RuntimeException("stub");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        throw new RuntimeException("stub");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        throw new RuntimeException("stub");
    }

    @Override
    protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
        throw new RuntimeException("stub");
    }

    @Override
    protected void onMeasure(int i, int i2) {
        throw new RuntimeException("stub");
    }

    protected void onPageScrolled(int i, float f, int i2) {
        throw new RuntimeException("stub");
    }

    @Override
    protected boolean onRequestFocusInDescendants(int i, Rect rect) {
        throw new RuntimeException("stub");
    }

    /**
     * The restore and save hooks are declared beside the nested SavedState type, a BaseSavedState
     * subclass.
     */
    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        throw new RuntimeException("stub");
    }

    @Override
    public Parcelable onSaveInstanceState() {
        throw new RuntimeException("stub");
    }

    @Override
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        throw new RuntimeException("stub");
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        throw new RuntimeException("stub");
    }

    public void removeOnAdapterChangeListener(OnAdapterChangeListener onAdapterChangeListener) {
        throw new RuntimeException("stub");
    }

    public void removeOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        throw new RuntimeException("stub");
    }

    @Override
    public void removeView(View view) {
        throw new RuntimeException("stub");
    }

    public void setAdapter(OplusPagerAdapter oplusPagerAdapter) {
        throw new RuntimeException("stub");
    }

    @Override
    protected void setChildrenDrawingOrderEnabled(boolean z) {
        throw new RuntimeException("stub");
    }

    public void setDisableTouchEvent(boolean z) {
        throw new RuntimeException("stub");
    }

    /**
     * The offscreen page limit and the page margin each have a matching setter and getter.
     */
    public void setOffscreenPageLimit(int i) {
        throw new RuntimeException("stub");
    }

    public void setOnAdapterChangeListener(OnAdapterChangeListener onAdapterChangeListener) {
        throw new RuntimeException("stub");
    }

    /**
     * Page and adapter listeners can be registered either through a set method or through add and
     * remove pairs.
     */
    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        throw new RuntimeException("stub");
    }

    public void setOnPageMenuChangeListener(OnPageMenuChangeListener onPageMenuChangeListener) {
        throw new RuntimeException("stub");
    }

    public void setPageMargin(int i) {
        throw new RuntimeException("stub");
    }

    public void setPageTransformer(boolean z, PageTransformer pageTransformer) {
        throw new RuntimeException("stub");
    }

    @Override
    protected boolean verifyDrawable(Drawable drawable) {
        throw new RuntimeException("stub");
    }
}
