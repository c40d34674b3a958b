/*
 * Binds the activity_commune_set_nick layout, which exposes no child views, only its
 * ConstraintLayout root. inflate builds the tree and bind wraps it, so callers reach the children
 * only through getRoot.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCommuneSetNickBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ActivityCommuneSetNickBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCommuneSetNickBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCommuneSetNickBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_commune_set_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCommuneSetNickBinding bind(View rootView) {
    // With no child lookups to fail, this explicit check is what rejects a null root. A non-null
    // root that is not a ConstraintLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCommuneSetNickBinding((ConstraintLayout) rootView);
  }
}
