/*
 * Binds fragment_index_message, whose ConstraintLayout root holds a PageRefreshLayout, a list and
 * two text views. Unlike the bindings rooted at a PageRefreshLayout, page here is a child found by
 * id, not the root. inflate hands the tree to bind, which collects the four children in order.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.pelritec.commune.R;

/**
 * Holds the views of R.layout.fragment_index_message.
 */
public final class FragmentIndexMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNotifySettings;

  @NonNull
  public final TextView tvType;

  private FragmentIndexMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rv,
      @NonNull TextView tvNotifySettings,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.page = page;
    this.rv = rv;
    this.tvNotifySettings = tvNotifySettings;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. addView below does the attaching, so
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_index_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexMessageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw below reports exactly the first id not found.
    int id;
    missingId: {
      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_notify_settings;
      TextView tvNotifySettings = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifySettings == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException.
      return new FragmentIndexMessageBinding((ConstraintLayout) rootView,
          page,
          rv,
          tvNotifySettings,
          tvType);
    }
    // For instance, if page and rv are present but tv_notify_settings is missing, the lookup of
    // tv_type never runs and the message names tv_notify_settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
