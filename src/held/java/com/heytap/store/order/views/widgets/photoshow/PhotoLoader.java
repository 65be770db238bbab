package com.heytap.store.order.views.widgets.photoshow;

import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.heytap.store.base.core.widget.databinding.ImageBindingAdapter;

import indi.liyi.viewer.ImageLoader;

public class PhotoLoader extends ImageLoader {
    private boolean isUri(String src) {
        return src != null && src.startsWith("content://");
    }

    @Override
    public void displayImage(Object source, ImageView imageView, LoadCallback loadCallback) {
        Log.d("PhotoLoader", "src is " + source);
        // Non-String sources, including null, fall through and leave the ImageView unchanged.
        if (source instanceof String) {
            String src = (String) source;
            if (isUri(src)) {
                Uri uri = Uri.parse(src);
                ImageBindingAdapter.bindSquareUri(imageView, uri, null, null);
            } else {
                ImageBindingAdapter.bindSquareUrl(imageView, src, null, null, null, null);
            }
        }
    }
}
