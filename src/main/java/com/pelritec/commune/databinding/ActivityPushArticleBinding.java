/*
 * Holds typed references to the views of R.layout.activity_push_article, rooted at a
 * ConstraintLayout. inflate builds the tree and passes it to bind, and bind can also be called on
 * an existing tree. bind looks up eight child ids in order and calls the private constructor only
 * when all are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;
import com.pelritec.commune.weight.RichTextEditor;

public final class ActivityPushArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageButton btnImage;

  @NonNull
  public final TextView btnPush;

  /**
   * A Layer is a ConstraintLayout helper, yet it is still a View found by id, so a layout without
   * it fails in bind like any missing widget.
   */
  @NonNull
  public final Layer clLayer;

  /**
   * Typed as plain View, so bind stores it without a cast and accepts any view class under this
   * id.
   */
  @NonNull
  public final View line;

  /**
   * RichTextEditor comes from this app's weight package; bind casts the found view to it, so the
   * layout must declare that class for this id.
   */
  @NonNull
  public final RichTextEditor richEdit;

  @NonNull
  public final TextView tvLastInputCount;

  @NonNull
  public final TextView tvTitle;

  private ActivityPushArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull ImageButton btnImage, @NonNull TextView btnPush,
      @NonNull Layer clLayer, @NonNull View line, @NonNull RichTextEditor richEdit,
      @NonNull TextView tvLastInputCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnImage = btnImage;
    this.btnPush = btnPush;
    this.clLayer = clLayer;
    this.line = line;
    this.richEdit = richEdit;
    this.tvLastInputCount = tvLastInputCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params and never attaches; attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.activity_push_article, parent, false);
    // With attachToParent true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushArticleBinding bind(@NonNull View rootView) {
    int id;
    // Gives every failed lookup one exit: the break skips the constructor call and falls to the
    // throw, with id still holding the failing lookup.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnImage;
      ImageButton btnImage = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnPush;
      TextView btnPush = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPush == null) {
        break missingId;
      }

      id = R.id.clLayer;
      Layer clLayer = (Layer) ViewBindings.findChildViewById(rootView, id);
      if (clLayer == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast here, because the field type is View.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.richEdit;
      RichTextEditor richEdit = (RichTextEditor) ViewBindings.findChildViewById(rootView, id);
      if (richEdit == null) {
        break missingId;
      }

      id = R.id.tvLastInputCount;
      TextView tvLastInputCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastInputCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPushArticleBinding((ConstraintLayout) rootView, btnCancel, btnImage,
          btnPush, clLayer, line, richEdit, tvLastInputCount, tvTitle);
    }
    // Turns the numeric id into its resource name for the message; if btnPush is missing, for
    // example, its name is reported and later ids such as richEdit are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
