/*
 * Wraps the dialog_shut_up_commune_list layout, a LinearLayout root with a cancel Button and a
 * RecyclerView. inflate builds the tree and hands it to bind. bind finds both children by ID and
 * returns the wrapper, or throws naming the first one missing.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class DialogShutUpCommuneListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final RecyclerView recyclerView;

  private DialogShutUpCommuneListBinding(LinearLayout rootView, Button btnCancel,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogShutUpCommuneListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogShutUpCommuneListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; attachment happens below only when
    // requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shut_up_commune_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogShutUpCommuneListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Reached only when btn_cancel was found; if recycler_view is absent, the message ends in
      // id/recycler_view.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes after both lookups, so a root of another type
      // throws ClassCastException here.
      return new DialogShutUpCommuneListBinding((LinearLayout) rootView, btnCancel, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
