/*
 * Holds typed references to the four required views of R.layout.activity_save_share_room_pic under
 * a ConstraintLayout root. inflate creates the tree and calls bind; bind finds bgBottom,
 * btnCancel, roomPicView and tvSavePic in that order. It constructs the binding only if all four
 * exist, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelritec.commune.R;
import com.pelritec.commune.weight.ShareRoomImageView;

public final class ActivitySaveShareRoomPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgBottom;

  @NonNull
  public final Button btnCancel;

  /**
   * ShareRoomImageView comes from this app's weight package; bind casts to it, so the layout must
   * use that class for this id.
   */
  @NonNull
  public final ShareRoomImageView roomPicView;

  @NonNull
  public final TextView tvSavePic;

  private ActivitySaveShareRoomPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgBottom, @NonNull Button btnCancel, @NonNull ShareRoomImageView roomPicView,
      @NonNull TextView tvSavePic) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.btnCancel = btnCancel;
    this.roomPicView = roomPicView;
    this.tvSavePic = tvSavePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveShareRoomPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveShareRoomPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params, but the inflater never attaches it
    // itself.
    View root = inflater.inflate(R.layout.activity_save_share_room_pic, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveShareRoomPicBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the throw below, with id keeping the value of
    // the lookup that failed.
    missingId: {
      id = R.id.bgBottom;
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.roomPicView;
      ShareRoomImageView roomPicView = (ShareRoomImageView) ViewBindings.findChildViewById(rootView, id);
      if (roomPicView == null) {
        break missingId;
      }

      id = R.id.tvSavePic;
      TextView tvSavePic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSavePic == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivitySaveShareRoomPicBinding((ConstraintLayout) rootView, bgBottom, btnCancel,
          roomPicView, tvSavePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
