// Stand-in for com.github.piasy.biv.view.GlideImageViewFactory of BigImageViewer's Glide module (the served
// GlideImageLoader 1.8.1 artifact lacks it): still images as the base factory makes them, animated images
// (GIF) in an ImageView loaded by Glide.
package com.github.piasy.biv.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.piasy.biv.metadata.ImageInfoExtractor;

import java.io.File;

public class GlideImageViewFactory extends ImageViewFactory {

    @Override
    public boolean isAnimatedContent(int imageType) {
        return imageType == ImageInfoExtractor.TYPE_GIF || imageType == ImageInfoExtractor.TYPE_ANIMATED_WEBP;
    }

    @Override
    protected View createAnimatedImageView(Context context, int imageType, int initScaleType) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(BigImageView.scaleType(initScaleType));
        return imageView;
    }

    @Override
    public void loadAnimatedContent(View view, int imageType, File imageFile) {
        if (view instanceof ImageView) {
            Glide.with(view).load(imageFile).into((ImageView) view);
        }
    }
}
