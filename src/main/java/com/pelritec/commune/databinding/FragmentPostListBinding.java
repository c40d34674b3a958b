/*
 * Binds fragment_post_list, a PageRefreshLayout root wrapping one RecyclerView. bind needs only
 * rv, found by id, and takes pageRefresh from the root.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.pelritec.commune.R;

/**
 * Holds the views of R.layout.fragment_post_list; the root is the PageRefreshLayout itself.
 */
public final class FragmentPostListBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView rv;

  private FragmentPostListBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout pageRefresh,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.pageRefresh = pageRefresh;
    this.rv = rv;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params. Attaching happens in the if below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches only under the root, which is why pageRefresh is not looked up here.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Passes the same object as the root and as pageRefresh. A root of another type makes this
      // cast throw ClassCastException.
      return new FragmentPostListBinding((PageRefreshLayout) rootView,
          (PageRefreshLayout) rootView,
          rv);
    }
    // Reached only when rv is missing, so the message names rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
