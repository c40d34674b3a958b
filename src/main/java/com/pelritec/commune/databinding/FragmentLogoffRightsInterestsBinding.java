/*
 * Binds fragment_logoff_rights_interests, a ConstraintLayout root with one next button. bind finds
 * the button by id and, if it is absent, throws a NullPointerException naming btn_next.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;

/**
 * Holds the views of R.layout.fragment_logoff_rights_interests.
 */
public final class FragmentLogoffRightsInterestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  private FragmentLogoffRightsInterestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext) {
    this.rootView = rootView;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoffRightsInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoffRightsInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the view detached, then adds it to parent only if attachToParent is set. A null
    // parent in that case throws.
    View root = inflater.inflate(R.layout.fragment_logoff_rights_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoffRightsInterestsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and stored as the root beside the button.
      return new FragmentLogoffRightsInterestsBinding((ConstraintLayout) rootView,
          btnNext);
    }
    // With a single required view, id here is always R.id.btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
