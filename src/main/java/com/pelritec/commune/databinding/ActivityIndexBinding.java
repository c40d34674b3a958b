/*
 * Binds the activity_index layout under its ConstraintLayout root, exposing twenty-one child
 * views. They include plain views, text and image views, a RecyclerView, and the ConstraintLayout
 * helpers Group, Layer and Guideline. inflate builds the tree from the layout resource and hands
 * it to bind, or a caller passes an existing tree to bind. bind looks up the IDs in declaration
 * order and returns a binding only when all are found, so every field of a returned binding is
 * non-null. The first absent ID ends the lookups with an exception naming it.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.commune.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ActivityIndexBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout flRight;

  /**
   * Visibility set on this Group is applied to each view it references, so those views are shown
   * or hidden together.
   */
  public final Group groupNoJoin;

  public final ShapeableImageView imAvatar;

  public final ImageView imFollow;

  public final ImageView imMessage;

  public final ImageView imUnJoinCommune;

  /**
   * A Layer is a ConstraintLayout helper that can rotate, scale and translate its referenced views
   * as one unit. It can also draw a background behind them.
   */
  public final Layer layerBottom;

  /**
   * A Guideline is not drawn; other views are constrained against it, and moving it moves them.
   */
  public final Guideline lineCut;

  /**
   * redPointMessage, unJoinLine and viewBgUser are typed as plain View, so bind accepts any view
   * class under those IDs.
   */
  public final View redPointMessage;

  /**
   * Bound bare; no adapter or layout manager is set here.
   */
  public final RecyclerView rv;

  public final TextView tvExplain;

  public final TextView tvFansCount;

  public final TextView tvFansText;

  public final TextView tvFollowCount;

  public final TextView tvFollowText;

  public final TextView tvMessageBadge;

  public final TextView tvName;

  public final TextView tvPushCount;

  public final TextView tvPushText;

  public final View unJoinLine;

  public final View viewBgUser;

  private ActivityIndexBinding(ConstraintLayout rootView, FrameLayout flRight,
      Group groupNoJoin, ShapeableImageView imAvatar, ImageView imFollow,
      ImageView imMessage, ImageView imUnJoinCommune, Layer layerBottom,
      Guideline lineCut, View redPointMessage, RecyclerView rv,
      TextView tvExplain, TextView tvFansCount, TextView tvFansText,
      TextView tvFollowCount, TextView tvFollowText,
      TextView tvMessageBadge, TextView tvName, TextView tvPushCount,
      TextView tvPushText, View unJoinLine, View viewBgUser) {
    this.rootView = rootView;
    this.flRight = flRight;
    this.groupNoJoin = groupNoJoin;
    this.imAvatar = imAvatar;
    this.imFollow = imFollow;
    this.imMessage = imMessage;
    this.imUnJoinCommune = imUnJoinCommune;
    this.layerBottom = layerBottom;
    this.lineCut = lineCut;
    this.redPointMessage = redPointMessage;
    this.rv = rv;
    this.tvExplain = tvExplain;
    this.tvFansCount = tvFansCount;
    this.tvFansText = tvFansText;
    this.tvFollowCount = tvFollowCount;
    this.tvFollowText = tvFollowText;
    this.tvMessageBadge = tvMessageBadge;
    this.tvName = tvName;
    this.tvPushCount = tvPushCount;
    this.tvPushText = tvPushText;
    this.unJoinLine = unJoinLine;
    this.viewBgUser = viewBgUser;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent: the root gets no container LayoutParams and is left for the caller to attach.
   */
  public static ActivityIndexBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIndexBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies LayoutParams. Attaching is done by the
    // addView call, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All lookups come before the constructor call, so a failure leaves no partly built binding
   * behind.
   */
  public static ActivityIndexBinding bind(View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.flRight;
      FrameLayout flRight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.groupNoJoin;
      Group groupNoJoin = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupNoJoin == null) {
        break missingId;
      }

      id = R.id.imAvatar;
      ShapeableImageView imAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imAvatar == null) {
        break missingId;
      }

      id = R.id.imFollow;
      ImageView imFollow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imFollow == null) {
        break missingId;
      }

      id = R.id.imMessage;
      ImageView imMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imMessage == null) {
        break missingId;
      }

      id = R.id.imUnJoinCommune;
      ImageView imUnJoinCommune = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imUnJoinCommune == null) {
        break missingId;
      }

      id = R.id.layerBottom;
      Layer layerBottom = (Layer) ViewBindings.findChildViewById(rootView, id);
      if (layerBottom == null) {
        break missingId;
      }

      id = R.id.lineCut;
      Guideline lineCut = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (lineCut == null) {
        break missingId;
      }

      // The resource ID is red_point_message while the field is redPointMessage. If this ID is
      // absent, the ninth lookup breaks and the message names red_point_message.
      id = R.id.red_point_message;
      View redPointMessage = ViewBindings.findChildViewById(rootView, id);
      if (redPointMessage == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvFansCount;
      TextView tvFansCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tvFansText;
      TextView tvFansText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFansText == null) {
        break missingId;
      }

      id = R.id.tvFollowCount;
      TextView tvFollowCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tvFollowText;
      TextView tvFollowText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowText == null) {
        break missingId;
      }

      id = R.id.tvMessageBadge;
      TextView tvMessageBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBadge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPushCount;
      TextView tvPushCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushCount == null) {
        break missingId;
      }

      id = R.id.tvPushText;
      TextView tvPushText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushText == null) {
        break missingId;
      }

      id = R.id.unJoinLine;
      View unJoinLine = ViewBindings.findChildViewById(rootView, id);
      if (unJoinLine == null) {
        break missingId;
      }

      id = R.id.viewBgUser;
      View viewBgUser = ViewBindings.findChildViewById(rootView, id);
      if (viewBgUser == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The root cast comes last and throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityIndexBinding((ConstraintLayout) rootView, flRight, groupNoJoin, imAvatar,
          imFollow, imMessage, imUnJoinCommune, layerBottom, lineCut, redPointMessage, rv, tvExplain,
          tvFansCount, tvFansText, tvFollowCount, tvFollowText, tvMessageBadge, tvName, tvPushCount,
          tvPushText, unJoinLine, viewBgUser);
    }
    // Only reachable through a break, so id is the first missing ID in declaration order, turned
    // into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no binding with a null field ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
