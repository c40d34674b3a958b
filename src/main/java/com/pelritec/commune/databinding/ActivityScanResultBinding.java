/*
 * Holds typed references to the six views of R.layout.activity_scan_result, rooted at a
 * ConstraintLayout. Callers get an instance from inflate, which builds the tree and binds it, or
 * from bind on an existing tree. bind checks bottomView, btnCopy, guideline, ivBack, tvContent and
 * tvScanThis in that order. It throws a NullPointerException naming the first absent id, so a
 * returned binding has no null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;

public final class ActivityScanResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class under this id is accepted without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final Button btnCopy;

  /**
   * A Guideline positions other views but is still a View, so it is required and null-checked like
   * the visible widgets.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvScanThis;

  private ActivityScanResultBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull Button btnCopy, @NonNull Guideline guideline, @NonNull ImageView ivBack,
      @NonNull TextView tvContent, @NonNull TextView tvScanThis) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnCopy = btnCopy;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.tvContent = tvContent;
    this.tvScanThis = tvScanThis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the root is added to parent at most once, by the addView below.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump past the constructor straight to the throw, with id
    // naming that lookup.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      Button btnCopy = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvScanThis;
      TextView tvScanThis = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScanThis == null) {
        break missingId;
      }

      return new ActivityScanResultBinding((ConstraintLayout) rootView, bottomView, btnCopy,
          guideline, ivBack, tvContent, tvScanThis);
    }
    // Builds the message from the resource name rather than the raw integer; if guideline and
    // tvContent were both missing, only guideline would be named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
