/*
 * Binds fragment_index_commune, a StateLayout root over a button, images, a MotionLayout, a list
 * and text views. inflate builds the view tree and passes it to bind, which fetches eight child
 * views by id in a fixed order and fails on the first one that is missing. The root itself fills
 * both rootView and stateLayout.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.pelritec.commune.R;

/**
 * Holds the views of R.layout.fragment_index_commune; the root is the StateLayout itself.
 */
public final class FragmentIndexCommuneBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. It is the same object as stateLayout.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ImageView imBanner;

  @NonNull
  public final ImageView imMenu;

  @NonNull
  public final MotionLayout motionGroup;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvTitle;

  private FragmentIndexCommuneBinding(@NonNull StateLayout rootView,
      @NonNull Button btnJoin,
      @NonNull ConstraintLayout clBanner,
      @NonNull ImageView imBanner,
      @NonNull ImageView imMenu,
      @NonNull MotionLayout motionGroup,
      @NonNull RecyclerView rv,
      @NonNull StateLayout stateLayout,
      @NonNull TextView tvExplain,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.clBanner = clBanner;
    this.imBanner = imBanner;
    this.imMenu = imMenu;
    this.motionGroup = motionGroup;
    this.rv = rv;
    this.stateLayout = stateLayout;
    this.tvExplain = tvExplain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexCommuneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, nothing is attached and the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexCommuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes the layout params. Attaching is done below,
    // and a null parent with attachToParent set to true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_index_commune, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexCommuneBinding bind(@NonNull View rootView) {
    // Tracks the id being checked, so after a break it holds the one that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the throw after it, which
    // skips the constructor call.
    missingId: {
      id = R.id.btn_join;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.im_banner;
      ImageView imBanner = ViewBindings.findChildViewById(rootView, id);
      if (imBanner == null) {
        break missingId;
      }

      id = R.id.im_menu;
      ImageView imMenu = ViewBindings.findChildViewById(rootView, id);
      if (imMenu == null) {
        break missingId;
      }

      id = R.id.motion_group;
      MotionLayout motionGroup = ViewBindings.findChildViewById(rootView, id);
      if (motionGroup == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root is cast to StateLayout, so a layout
      // with another root type throws ClassCastException here.
      return new FragmentIndexCommuneBinding((StateLayout) rootView,
          btnJoin,
          clBanner,
          imBanner,
          imMenu,
          motionGroup,
          rv,
          (StateLayout) rootView,
          tvExplain,
          tvTitle);
    }
    // Example: if btn_join, cl_banner and im_banner exist but im_menu does not, id is R.id.im_menu
    // and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
