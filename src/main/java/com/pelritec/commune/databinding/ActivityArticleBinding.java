/*
 * Binds the article screen's layout, whose top element is a LinearLayout, to typed fields for its
 * header, list, comment bar and join bar views. The inflate overloads create the tree from
 * R.layout.activity_article and pass it to bind. bind resolves every child id in a fixed order and
 * either builds the binding or throws with the first id it could not find. The constructor is
 * private and reached only from bind, so each of the 21 public view fields is non-null once an
 * instance exists, and getRoot returns the LinearLayout.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.commune.R;
import com.drake.brv.PageRefreshLayout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ActivityArticleBinding implements ViewBinding {
  /**
   * A LinearLayout; getRoot and the cast in bind use the same type, and both must change together
   * if the layout's top element changes.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Guideline only takes part in ConstraintLayout positioning and draws nothing, yet bind still
   * treats it as required.
   */
  @NonNull
  public final Guideline barLine;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnJoin;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references in the
   * layout, so callers can show or hide a whole bar through one field.
   */
  @NonNull
  public final Group groupInput;

  @NonNull
  public final Group groupJoin;

  /**
   * ShapeableImageView is an ImageView that can clip to a shape, so code that takes an ImageView
   * also accepts this field.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ShapeableImageView ivMineAvatar;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  /**
   * This class attaches no adapter, so the list stays empty until caller code sets one.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvInputComment;

  @NonNull
  public final TextView tvJoinExplain;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPushTime;

  @NonNull
  public final TextView tvUserLabel;

  /**
   * Declared only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewGroupInputBg;

  @NonNull
  public final View viewGroupJoinBg;

  /**
   * Takes the root and the child views in the same order bind finds them. Adding a view to the
   * layout means extending the fields, this parameter list and bind together.
   */
  private ActivityArticleBinding(@NonNull LinearLayout rootView, @NonNull Guideline barLine,
      @NonNull Button btnFollow, @NonNull Button btnJoin, @NonNull Group groupInput,
      @NonNull Group groupJoin, @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivMenu, @NonNull ShapeableImageView ivMineAvatar,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull TextView tvCollect, @NonNull TextView tvComment, @NonNull TextView tvForward,
      @NonNull TextView tvInputComment, @NonNull TextView tvJoinExplain,
      @NonNull TextView tvNickName, @NonNull TextView tvPushTime, @NonNull TextView tvUserLabel,
      @NonNull View viewGroupInputBg, @NonNull View viewGroupJoinBg) {
    this.rootView = rootView;
    this.barLine = barLine;
    this.btnFollow = btnFollow;
    this.btnJoin = btnJoin;
    this.groupInput = groupInput;
    this.groupJoin = groupJoin;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.ivMineAvatar = ivMineAvatar;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvForward = tvForward;
    this.tvInputComment = tvInputComment;
    this.tvJoinExplain = tvJoinExplain;
    this.tvNickName = tvNickName;
    this.tvPushTime = tvPushTime;
    this.tvUserLabel = tvUserLabel;
    this.viewGroupInputBg = viewGroupInputBg;
    this.viewGroupJoinBg = viewGroupJoinBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the LinearLayout gets no layout params until it is added to some
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout itself; the parent, if
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    if (attachToParent) {
      // Attaching happens here, and it needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Each lookup reassigns id before searching, so whichever lookup breaks out leaves its own id
    // for the message below.
    missingId: {
      id = R.id.bar_line;
      Guideline barLine = ViewBindings.findChildViewById(rootView, id);
      if (barLine == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_join;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.group_input;
      Group groupInput = ViewBindings.findChildViewById(rootView, id);
      if (groupInput == null) {
        break missingId;
      }

      id = R.id.group_join;
      Group groupJoin = ViewBindings.findChildViewById(rootView, id);
      if (groupJoin == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_mine_avatar;
      ShapeableImageView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById returns the type the variable expects without checking it. A view of
      // another class under this id fails with ClassCastException on assignment rather than
      // producing null.
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tv_input_comment;
      TextView tvInputComment = ViewBindings.findChildViewById(rootView, id);
      if (tvInputComment == null) {
        break missingId;
      }

      id = R.id.tv_join_explain;
      TextView tvJoinExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinExplain == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_push_time;
      TextView tvPushTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTime == null) {
        break missingId;
      }

      id = R.id.tv_user_label;
      TextView tvUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLabel == null) {
        break missingId;
      }

      id = R.id.view_group_input_bg;
      View viewGroupInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupInputBg == null) {
        break missingId;
      }

      id = R.id.view_group_join_bg;
      View viewGroupJoinBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupJoinBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Casting rootView assumes the layout's top
      // element is a LinearLayout.
      return new ActivityArticleBinding((LinearLayout) rootView, barLine, btnFollow, btnJoin,
          groupInput, groupJoin, ivAvatar, ivBack, ivMenu, ivMineAvatar, refreshLayout, rv,
          tvCollect, tvComment, tvForward, tvInputComment, tvJoinExplain, tvNickName, tvPushTime,
          tvUserLabel, viewGroupInputBg, viewGroupJoinBg);
    }
    // Example: if everything up to rv is found but tv_collect is absent, id still holds
    // R.id.tv_collect, so the message names tv_collect and none of the later ids are searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as a NullPointerException carrying the id's resource name, never as a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
