/*
 * Binds the dialog_comment_operation layout: a root ConstraintLayout, a Flow helper and four text
 * views, all required and held in final fields. inflate builds the views and passes the root to
 * bind, which resolves the five children by id in a fixed order and constructs the binding only if
 * all exist. Callers use the fields to wire actions and read the root through getRoot; the class
 * keeps no other state.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class DialogCommentOperationBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot as a ConstraintLayout because bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the element with id btn_cancel in this layout must be a TextView or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnCancel;

  /**
   * The Flow helper is looked up by id like any other child, so it must carry cl_flow in this
   * layout.
   */
  @NonNull
  public final Flow clFlow;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvReport;

  private DialogCommentOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull Flow clFlow, @NonNull TextView tvCopy,
      @NonNull TextView tvDelete, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clFlow = clFlow;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching follows below on request, and a true
    // flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_comment_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentOperationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup saves its id before searching, so a break reports exactly the first absent view;
    // if cl_flow is missing, the three text views after it are not searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cl_flow;
      Flow clFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (clFlow == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // All five children were found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new DialogCommentOperationBinding((ConstraintLayout) rootView, btnCancel, clFlow,
          tvCopy, tvDelete, tvReport);
    }
    // Converts the saved id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
