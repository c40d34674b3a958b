/*
 * Gives typed access to the activity_member_follow_list layout, whose root is a LinearLayout
 * holding a toolbar, a PageRefreshLayout and a RecyclerView. inflate builds the tree, and bind
 * resolves the three children in order and wraps the toolbar view in a ToolBarBinding. If a child
 * is missing, bind throws a NullPointerException with the first missing id's resource name.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;
import com.drake.brv.PageRefreshLayout;

public final class ActivityMemberFollowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Sub-binding made from the child with id include rather than the raw view.
   */
  @NonNull
  public final ToolBarBinding include;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView rv;

  private ActivityMemberFollowListBinding(@NonNull LinearLayout rootView,
      @NonNull ToolBarBinding include, @NonNull PageRefreshLayout pageRefresh,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.include = include;
    this.pageRefresh = pageRefresh;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. With attachToParent true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_member_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberFollowListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one reported when it is missing.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before page_refresh and rv are looked up, so a failure inside ToolBarBinding.bind
      // surfaces first.
      ToolBarBinding binding_include = ToolBarBinding.bind(include);

      id = R.id.page_refresh;
      PageRefreshLayout pageRefresh = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityMemberFollowListBinding((LinearLayout) rootView, binding_include,
          pageRefresh, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
