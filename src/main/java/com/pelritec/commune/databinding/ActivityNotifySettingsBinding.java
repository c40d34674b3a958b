/*
 * Gives typed access to the activity_notify_settings layout: a back image, a guideline, three
 * SwitchCompat toggles and five TextViews including the page title. inflate builds the tree, and
 * bind resolves all ten children in the order written. bind throws a NullPointerException with the
 * resource name of the first missing child, so a returned instance has every field set.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;

public final class ActivityNotifySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a Guideline, and the cast at lookup requires that class under bar_line.
   */
  @NonNull
  public final Guideline barLine;

  @NonNull
  public final ImageView ivBack;

  /**
   * The three switches are typed as SwitchCompat, so bind's casts need that class or a subclass
   * under each id.
   */
  @NonNull
  public final SwitchCompat switchCommentReplay;

  @NonNull
  public final SwitchCompat switchFollow;

  @NonNull
  public final SwitchCompat switchPushUpThumb;

  @NonNull
  public final TextView tvCommentReplay;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvPushUpThumb;

  @NonNull
  public final TextView tvReceiveType;

  /**
   * Only bind calls this, after all ten lookups have succeeded, so no argument is null.
   */
  private ActivityNotifySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline barLine, @NonNull ImageView ivBack,
      @NonNull SwitchCompat switchCommentReplay, @NonNull SwitchCompat switchFollow,
      @NonNull SwitchCompat switchPushUpThumb, @NonNull TextView tvCommentReplay,
      @NonNull TextView tvFollow, @NonNull TextView tvPageTitle, @NonNull TextView tvPushUpThumb,
      @NonNull TextView tvReceiveType) {
    this.rootView = rootView;
    this.barLine = barLine;
    this.ivBack = ivBack;
    this.switchCommentReplay = switchCommentReplay;
    this.switchFollow = switchFollow;
    this.switchPushUpThumb = switchPushUpThumb;
    this.tvCommentReplay = tvCommentReplay;
    this.tvFollow = tvFollow;
    this.tvPageTitle = tvPageTitle;
    this.tvPushUpThumb = tvPushUpThumb;
    this.tvReceiveType = tvReceiveType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from it.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_notify_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifySettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the one reported when it is missing.
    int id;
    // A failed lookup breaks to the throw below with id left at that child. With both
    // switch_follow and tv_receive_type absent, switch_follow comes first, so it is the one named.
    missingId: {
      id = R.id.bar_line;
      Guideline barLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (barLine == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.switch_comment_replay;
      // A view under this id that is not a SwitchCompat fails here with ClassCastException, not
      // with the missing-id exception.
      SwitchCompat switchCommentReplay = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchCommentReplay == null) {
        break missingId;
      }

      id = R.id.switch_follow;
      SwitchCompat switchFollow = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchFollow == null) {
        break missingId;
      }

      id = R.id.switch_push_up_thumb;
      SwitchCompat switchPushUpThumb = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchPushUpThumb == null) {
        break missingId;
      }

      id = R.id.tv_comment_replay;
      TextView tvCommentReplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReplay == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_push_up_thumb;
      TextView tvPushUpThumb = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushUpThumb == null) {
        break missingId;
      }

      id = R.id.tv_receive_type;
      TextView tvReceiveType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveType == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root given to bind is a ConstraintLayout.
      return new ActivityNotifySettingsBinding((ConstraintLayout) rootView, barLine, ivBack,
          switchCommentReplay, switchFollow, switchPushUpThumb, tvCommentReplay, tvFollow,
          tvPageTitle, tvPushUpThumb, tvReceiveType);
    }
    // getResourceName gives the package:type/entry form, for example a name ending in
    // id/switch_follow, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
