/*
 * Binds fragment_commune_discovery, whose root is a PageRefreshLayout holding a RecyclerView. The
 * inflate overloads build the layout and pass it to bind, which checks that rv exists and
 * otherwise throws, naming the missing id.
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
 * Holds the views of R.layout.fragment_commune_discovery; the root is the PageRefreshLayout itself.
 */
public final class FragmentCommuneDiscoveryBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final PageRefreshLayout freshLayout;

  @NonNull
  public final RecyclerView rv;

  private FragmentCommuneDiscoveryBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout freshLayout,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.freshLayout = freshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommuneDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommuneDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent only supplies layout params. When
    // attachToParent is true the view is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_commune_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommuneDiscoveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast to PageRefreshLayout and stored twice, as the root and as freshLayout,
      // because findChildViewById looks only among the root's descendants.
      return new FragmentCommuneDiscoveryBinding((PageRefreshLayout) rootView,
          (PageRefreshLayout) rootView,
          rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
