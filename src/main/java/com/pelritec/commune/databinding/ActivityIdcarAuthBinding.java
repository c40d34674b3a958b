/*
 * Binds the activity_idcar_auth layout under a ConstraintLayout root: two EditText inputs, a
 * Guideline, an ImageView and four TextViews. inflate creates the tree and passes it to bind. bind
 * checks every ID in a fixed order and either returns a binding whose fields are all non-null or
 * throws for the first absent ID. Every field is final, so a binding keeps the same view objects
 * for its whole life.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityIdcarAuthBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The EditText fields give callers direct access to the entered text. Nothing in this class
   * reads or checks that text.
   */
  public final EditText edCarNumber;

  public final EditText edName;

  /**
   * A Guideline is not drawn; it only gives other views in the layout a line to be positioned
   * against.
   */
  public final Guideline guideline;

  public final ImageView ivBack;

  public final TextView tvCardNumber;

  public final TextView tvName;

  public final TextView tvPageTitle;

  public final TextView tvSubmit;

  private ActivityIdcarAuthBinding(ConstraintLayout rootView,
      EditText edCarNumber, EditText edName, Guideline guideline,
      ImageView ivBack, TextView tvCardNumber, TextView tvName,
      TextView tvPageTitle, TextView tvSubmit) {
    this.rootView = rootView;
    this.edCarNumber = edCarNumber;
    this.edName = edName;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.tvCardNumber = tvCardNumber;
    this.tvName = tvName;
    this.tvPageTitle = tvPageTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither attached nor given container LayoutParams.
   */
  public static ActivityIdcarAuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIdcarAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams here. Attaching happens in the
    // addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_idcar_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A tree with edCarNumber and edName but no guideline breaks at the third lookup, and the
   * exception names guideline's resource name.
   */
  public static ActivityIdcarAuthBinding bind(View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.edCarNumber;
      EditText edCarNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edCarNumber == null) {
        break missingId;
      }

      id = R.id.edName;
      EditText edName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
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

      id = R.id.tvCardNumber;
      TextView tvCardNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Every lookup succeeded. The root cast is the final step and throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityIdcarAuthBinding((ConstraintLayout) rootView, edCarNumber, edName,
          guideline, ivBack, tvCardNumber, tvName, tvPageTitle, tvSubmit);
    }
    // id holds the first ID that was not found, expanded by getResourceName into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
