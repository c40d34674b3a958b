/*
 * Binds fragment_web_view, a LinearLayout root with a progress bar. The root is exposed twice,
 * through getRoot() via rootView_ and as the public field rootView, and both are the same object.
 * bind finds only progress_bar by id.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;

/**
 * Holds the views of R.layout.fragment_web_view. The root's id root_view gives the field rootView, so the
 * private root field is rootView_.
 */
public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootView;

  private FragmentWebViewBinding(@NonNull LinearLayout rootView_,
      @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params here. The if below attaches the view, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The parameter rootView is the inflated root, not the public field of the same name.
   */
  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and otherwise throws ClassCastException.
      return new FragmentWebViewBinding((LinearLayout) rootView,
          progressBar,
          (LinearLayout) rootView);
    }
    // Reached only when progress_bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
