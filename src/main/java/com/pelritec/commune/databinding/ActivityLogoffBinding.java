/*
 * Gives typed access to the views of the activity_logoff layout. inflate builds the view tree and
 * passes its root to bind. bind looks up the fragment container, guideline, back image and page
 * title under that root and stores them in final fields. If a required id cannot be found, bind
 * throws a NullPointerException naming the first one, so any instance it returns holds all four
 * children.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;

public final class ActivityLogoffBinding implements ViewBinding {
  /**
   * The view that bind received, kept as a ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Only bind calls this, and only after every child has been found, so no argument reaching it is
   * null.
   */
  private ActivityLogoffBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull Guideline guideline2,
      @NonNull ImageView ivBack, @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.guideline2 = guideline2;
    this.ivBack = ivBack;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built against it, and attaching
    // is left to the next step. When attachToParent is true the parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoffBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one reported when it is missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and only a run through all
    // four lookups reaches the constructor. With iv_back and tv_page_title both absent, id still
    // holds iv_back at the break, so that is the name reported.
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a
      // ConstraintLayout.
      return new ActivityLogoffBinding((ConstraintLayout) rootView, fragmentContainerView,
          guideline2, ivBack, tvPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
