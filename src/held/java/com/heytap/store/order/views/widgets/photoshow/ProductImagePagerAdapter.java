/*
 * Pager adapter for the photo viewer. When a page is removed, an ImageDrawee page is recycled
 * first, and then the page view is detached from the container.
 */
package com.heytap.store.order.views.widgets.photoshow;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import indi.liyi.viewer.viewpager.ImagePagerAdapter;

public class ProductImagePagerAdapter extends ImagePagerAdapter{
    public ProductImagePagerAdapter(int count) {
        super(count);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof ImageDrawee) {
            ((ImageDrawee) object).recycle();
        }
        // The cast assumes every page object is a View; any other object throws
        // ClassCastException.
        container.removeView((View) object);
    }
}
