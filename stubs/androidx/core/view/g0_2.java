// Stand-in for a generated short name in the first commit's bindings: hands on to ViewBindings.findChildViewById.
package androidx.core.view;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class g0_2 {
  public static <T extends View> T e(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
