/*
 * Binds the dialog_commune_setting layout, the largest of these bindings: a root ConstraintLayout
 * with a cancel button, a Flow helper, a ShapeableImageView from the Material library and ten text
 * views, all required. inflate creates the view tree and hands it to bind, which performs thirteen
 * id lookups in field order and stops at the first missing view with an exception naming it. Only
 * when every lookup succeeds does it build the binding, whose final fields let callers fill in and
 * wire each view without further searching. The same ids such as btn_cancel and cl_flow appear in
 * other layouts; each lookup searches only under the root passed to bind.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class DialogCommuneSettingBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; bind casts the supplied view to ConstraintLayout, so any
   * other root class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as Button here, unlike some other layouts that reuse the btn_cancel id for a
   * TextView; the element in this layout must be a Button or subclass.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Flow clFlow;

  /**
   * Looked up and cast like the others, so the im_avatar element must be a ShapeableImageView or
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imAvatar;

  @NonNull
  public final TextView tvCleanMsg;

  @NonNull
  public final TextView tvCommuneMember;

  @NonNull
  public final TextView tvCommuneName;

  @NonNull
  public final TextView tvCommuneQuit;

  @NonNull
  public final TextView tvCommuneShare;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTextAllRead;

  @NonNull
  public final TextView tvTextNickname;

  private DialogCommuneSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Flow clFlow, @NonNull ShapeableImageView imAvatar,
      @NonNull TextView tvCleanMsg, @NonNull TextView tvCommuneMember,
      @NonNull TextView tvCommuneName, @NonNull TextView tvCommuneQuit,
      @NonNull TextView tvCommuneShare, @NonNull TextView tvExplain, @NonNull TextView tvFlag,
      @NonNull TextView tvNickName, @NonNull TextView tvTextAllRead,
      @NonNull TextView tvTextNickname) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clFlow = clFlow;
    this.imAvatar = imAvatar;
    this.tvCleanMsg = tvCleanMsg;
    this.tvCommuneMember = tvCommuneMember;
    this.tvCommuneName = tvCommuneName;
    this.tvCommuneQuit = tvCommuneQuit;
    this.tvCommuneShare = tvCommuneShare;
    this.tvExplain = tvExplain;
    this.tvFlag = tvFlag;
    this.tvNickName = tvNickName;
    this.tvTextAllRead = tvTextAllRead;
    this.tvTextNickname = tvTextNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommuneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommuneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout parameters; attachToRoot false defers attaching to the
    // conditional addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_commune_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommuneSettingBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in field order and each first stores its id; if both
    // tv_commune_name and tv_text_nickname are absent, the break at tv_commune_name leaves id
    // holding that id, and the later eight lookups never run.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cl_flow;
      Flow clFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (clFlow == null) {
        break missingId;
      }

      id = R.id.im_avatar;
      // The cast requires a ShapeableImageView; a plain ImageView with this id would throw
      // ClassCastException instead of breaking out.
      ShapeableImageView imAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imAvatar == null) {
        break missingId;
      }

      id = R.id.tv_clean_msg;
      TextView tvCleanMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCleanMsg == null) {
        break missingId;
      }

      id = R.id.tv_commune_member;
      TextView tvCommuneMember = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommuneMember == null) {
        break missingId;
      }

      id = R.id.tv_commune_name;
      TextView tvCommuneName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommuneName == null) {
        break missingId;
      }

      id = R.id.tv_commune_quit;
      TextView tvCommuneQuit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommuneQuit == null) {
        break missingId;
      }

      id = R.id.tv_commune_share;
      TextView tvCommuneShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommuneShare == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_text_all_read;
      TextView tvTextAllRead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextAllRead == null) {
        break missingId;
      }

      id = R.id.tv_text_nickname;
      TextView tvTextNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextNickname == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null views; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogCommuneSettingBinding((ConstraintLayout) rootView, btnCancel, clFlow,
          imAvatar, tvCleanMsg, tvCommuneMember, tvCommuneName, tvCommuneQuit, tvCommuneShare,
          tvExplain, tvFlag, tvNickName, tvTextAllRead, tvTextNickname);
    }
    // Resolves the id of the first missing view to its resource name so the exception says which
    // one the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
