/*
 * Wraps R.layout.activity_web_view, whose root is itself a FragmentContainerView. bind does no id
 * lookups: it casts the root and stores that same object both as the root and as
 * fragmentContainerView.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * The same object that getRoot returns, since bind passes rootView for both constructor
   * arguments.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ActivityWebViewBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Explicit null check, because bind never dereferences rootView; casting null succeeds, so
    // without this a null root would yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other class.
    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new ActivityWebViewBinding((FragmentContainerView) rootView, fragmentContainerView);
  }
}
