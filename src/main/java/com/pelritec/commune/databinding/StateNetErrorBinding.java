/*
 * Binds the state_net_error layout, a LinearLayout root with an ImageView and a TextView, to typed
 * fields. The inflate overloads create the view tree and call bind. bind finds both children by id
 * and throws a NullPointerException naming the first missing one. The root is also exposed as
 * llError, so llError and getRoot() return the same object.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;

public final class StateNetErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tvEmptyText;

  private StateNetErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView3,
      @NonNull LinearLayout llError, @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.llError = llError;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the call returns the inflated root. Attaching
    // happens below only when requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.state_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateNetErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the view that failed. imageView3 is checked
    // before tv_emptyText, so if both are missing only imageView3 is named.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // llError is the root view, not a looked-up child, so no null check is needed here. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llError = (LinearLayout) rootView;

      id = R.id.tv_emptyText;
      TextView tvEmptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view. The same root object fills both the
      // rootView and llError fields.
      return new StateNetErrorBinding((LinearLayout) rootView, imageView3, llError, tvEmptyText);
    }
    // Resolving the numeric id to its resource name makes the exception message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
