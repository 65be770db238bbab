/*
 * Binds the view_banner_video layout, whose RelativeLayout root contains a circular progress bar,
 * a FrameLayout surface container and a thumbnail RelativeLayout with an ImageView. Callers either
 * inflate the layout through one of the two inflate overloads or hand an existing root to bind. In
 * both cases bind resolves the four children in a fixed order and builds the binding only when all
 * of them are found. Otherwise it throws a NullPointerException naming the first id it could not
 * resolve.
 */
package com.heytap.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.store.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ViewBannerVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressBar loading;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ImageView thumbImage;

  private ViewBannerVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressBar loading, @NonNull FrameLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.loading = loading;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; supplying the parent only lets the root receive that
    // parent's layout params. When attachToParent is true, the parent must be non-null for addView
    // to succeed.
    View root = inflater.inflate(R.layout.view_banner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order loading, surface_container, thumb, thumbImage, and the first
    // null ends the block. Because id is updated before each search, it keeps the id that failed.
    missingId: {
      id = R.id.loading;
      CircularProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // This point is reached only when all four lookups succeeded. The root must be a
      // RelativeLayout for the cast to hold.
      return new ViewBannerVideoBinding((RelativeLayout) rootView, loading, surfaceContainer, thumb,
          thumbImage);
    }
    // The lookup of the resource name happens only on the failure path, so successful binds never
    // pay for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
