/*
 * Binds the item_index_message_type layout, whose root is a lone TextView exposed as
 * tvMessageType, so no child lookups are needed.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;

public final class ItemIndexMessageTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMessageType;

  private ItemIndexMessageTypeBinding(@NonNull TextView rootView,
      @NonNull TextView tvMessageType) {
    this.rootView = rootView;
    this.tvMessageType = tvMessageType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexMessageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView, so attachToParent true needs a non-null parent. The inflater
   * is always told not to attach.
   */
  @NonNull
  public static ItemIndexMessageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_message_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexMessageTypeBinding bind(@NonNull View rootView) {
    // Rejects null with an NPE whose message is rootView. A root of another type then fails at the
    // TextView cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvMessageType = (TextView) rootView;

    // Both constructor arguments are the same TextView, so getRoot() and tvMessageType refer to
    // one view.
    return new ItemIndexMessageTypeBinding((TextView) rootView, tvMessageType);
  }
}
