/*
 * Binds the activity_follow layout, exposing six child views and the ConstraintLayout root. A
 * caller either inflates the layout through one of the inflate overloads, which defer to bind, or
 * passes an existing tree to bind. bind checks each ID in order and either builds the binding with
 * all fields non-null or throws for the first missing one.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityFollowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainerView;

  /**
   * A Guideline is a positioning aid that is not drawn. Other views in the layout can be
   * constrained against it.
   */
  public final Guideline guideline2;

  public final ImageView ivBack;

  /**
   * bind returns this list without an adapter or layout manager, so any such setup is left to the
   * caller.
   */
  public final RecyclerView rvMember;

  public final TextView tvPageTitle;

  public final TextView tvSeeMore;

  private ActivityFollowBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentContainerView, Guideline guideline2,
      ImageView ivBack, RecyclerView rvMember, TextView tvPageTitle,
      TextView tvSeeMore) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.guideline2 = guideline2;
    this.ivBack = ivBack;
    this.rvMember = rvMember;
    this.tvPageTitle = tvPageTitle;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no LayoutParams from a container and stays detached until
   * the caller adds it.
   */
  public static ActivityFollowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFollowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root detached until the explicit addView.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first lookup is fragment_container_view. A tree missing every child therefore reports that
   * ID and no other.
   */
  public static ActivityFollowBinding bind(View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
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

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvMember;
      RecyclerView rvMember = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast makes a root that is not a
      // ConstraintLayout fail here with a ClassCastException.
      return new ActivityFollowBinding((ConstraintLayout) rootView, fragmentContainerView,
          guideline2, ivBack, rvMember, tvPageTitle, tvSeeMore);
    }
    // Reached only through a break, with id set to the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
