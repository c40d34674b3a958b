package com.pelritec.commune.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelritec.commune.weight.RichTextEditor;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.m;
import com.skateboard.zxinglib.CaptureActivity;

// Forwards a click to the handler selected by kind.
public final class MultiClickDispatcher implements View.OnClickListener {
  public final int kind;
  public final Object target;
  /**
   * Each kind casts target to a different class, so the object given must match its kind or the
   * click throws.
   */
  public MultiClickDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View p0) {
    switch (this.kind) {
      case 0: IDCarAuthActivity.g((IDCarAuthActivity) this.target, p0);
              break;
      case 1: IndexActivity.s((IndexActivity) this.target, p0);
              break;
      case 2: PersonalPageActivity.e((PersonalPageActivity) this.target, p0);
              break;
      case 3: ScanResultActivity.f((ScanResultActivity) this.target, p0);
              break;
      case 4: {
        RichTextEditor editor = (RichTextEditor) this.target;
        int id = p0.getId();
        // Only these two child ids are handled; clicks from any other view inside the editor do
        // nothing.
        if (id == 2131362037) {
          // Report the clicked view and its tag to the editor's listener, if any.
          if (editor.clickListener != null) {
            // The tag is cast to String, so views with this id must carry a String tag or none.
            String tag = (String) p0.getTag();
            editor.clickListener.onClick(p0, tag);
          }
        } else if (id == 2131362036) {
          // The parent of the clicked view is what gets removed, so the delete control must sit
          // directly inside the item view.
          editor.deleteItemView((View) p0.getParent());
        }
        break;
      }
      case 5: {
        StyledPlayerControlView.g_2 holder = (StyledPlayerControlView.g_2) this.target;
        StyledPlayerControlView playerView = holder.this$0;
        int adapterPosition = holder.getAdapterPosition();
        RecyclerView.g_2 adapter;
        // The first two rows open a sub-list; any other row closes the popup.
        if (adapterPosition == 0) {
          adapter = playerView.n0;
        } else {
          // Any position other than 0 or 1, negative ones included, takes this branch.
          if (adapterPosition != 1) {
            playerView.o0.dismiss();
            // Leaves the switch so f is not called after the popup is dismissed.
            break;
          }
          adapter = playerView.s0;
        }
        playerView.f(adapter);
        break;
      }
      case 6: com.google.android.exoplayer2.ui.m.a((m) this.target, p0);
              break;
      // Every kind above 6 closes the CaptureActivity.
      default: ((CaptureActivity) this.target).finish();
               break;
    }
  }
}
