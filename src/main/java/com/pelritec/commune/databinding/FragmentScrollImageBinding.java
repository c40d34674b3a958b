/*
 * Binds fragment_scroll_image, a StateLayout root around a poster image. bind finds im_poster by
 * id and reuses the root as stateLayout.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.pelritec.commune.R;

/**
 * Holds the views of R.layout.fragment_scroll_image; the root is the StateLayout itself.
 */
public final class FragmentScrollImageBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  /**
   * Filled only from a successful lookup in bind, so it is never null on a built binding.
   */
  @NonNull
  public final ImageView imPoster;

  @NonNull
  public final StateLayout stateLayout;

  private FragmentScrollImageBinding(@NonNull StateLayout rootView,
      @NonNull ImageView imPoster,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.imPoster = imPoster;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScrollImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScrollImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built with attach off. When attachToParent is true the view is added to parent afterwards,
    // so parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_scroll_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScrollImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_poster;
      ImageView imPoster = ViewBindings.findChildViewById(rootView, id);
      if (imPoster == null) {
        break missingId;
      }

      // The root is cast to StateLayout and passed for both rootView and stateLayout.
      return new FragmentScrollImageBinding((StateLayout) rootView,
          imPoster,
          (StateLayout) rootView);
    }
    // Only a missing im_poster gets here, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
