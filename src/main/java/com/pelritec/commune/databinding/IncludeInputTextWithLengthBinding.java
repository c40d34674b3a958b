/*
 * Binds include_input_text_with_length, a merge layout. Its input field, clear icon and length
 * text are inflated straight into the parent the caller passes, and that parent becomes the root.
 * inflate therefore requires a parent and has no attach flag. bind then finds the three views
 * under that parent.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;

import java.util.Objects;

/**
 * Binds a merge layout whose views are inflated straight into a caller-supplied parent. The root
 * held here is that parent.
 */
public final class IncludeInputTextWithLengthBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvInputLength;

  private IncludeInputTextWithLengthBinding(@NonNull View rootView,
      @NonNull EditText etInput,
      @NonNull ImageView ivClear,
      @NonNull TextView tvInputLength) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.tvInputLength = tvInputLength;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views go straight into parent, which becomes the root. */
  @NonNull
  public static IncludeInputTextWithLengthBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a NullPointerException naming parent, since a merge layout cannot be
    // inflated without a parent to hold it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent, which is what a merge layout needs.
    inflater.inflate(R.layout.include_input_text_with_length, parent);
    // Binding the parent works because the merged views are now its children.
    return bind(parent);
  }

  @NonNull
  public static IncludeInputTextWithLengthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tvInputLength;
      TextView tvInputLength = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLength == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so any parent type is accepted.
      return new IncludeInputTextWithLengthBinding(rootView,
          etInput,
          ivClear,
          tvInputLength);
    }
    // Lookups run etInput, then ivClear, then tvInputLength, so the first of these that is absent
    // is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
