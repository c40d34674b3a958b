/*
 * Gives typed access to the views of the item_header_article layout, whose root is a LinearLayout.
 * inflate builds the layout and hands its root to bind. bind finds a frame layout, a
 * TextSwitchView, four text views and a BaseWebView under the root. There is no item field, so the
 * root is reachable only through getRoot(), and bind returns a fully populated binding or throws.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelritec.commune.R;
import com.pelritec.commune.weight.TextSwitchView;
import com.pelritec.commune.weight.webview.BaseWebView;

public final class ItemHeaderArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final TextSwitchView textSwitch;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCry;

  @NonNull
  public final TextView tvDoubt;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final BaseWebView webView;

  private ItemHeaderArticleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flComment, @NonNull TextSwitchView textSwitch,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCry, @NonNull TextView tvDoubt,
      @NonNull TextView tvLove, @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.flComment = flComment;
    this.textSwitch = textSwitch;
    this.tvCommentCount = tvCommentCount;
    this.tvCry = tvCry;
    this.tvDoubt = tvDoubt;
    this.tvLove = tvLove;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent through the inflater, while any attaching is left to addView,
   * so parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static ItemHeaderArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderArticleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // break missingId jumps past the return to the throw below and leaves id at the lookup that
    // failed.
    missingId: {
      // All seven children are required. If only web_view were absent, the message would end in
      // "com.pelritec.commune:id/web_view", after six successful lookups.
      id = R.id.fl_comment;
      FrameLayout flComment = ViewBindings.findChildViewById(rootView, id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.text_switch;
      // findChildViewById is generic, so the result is cast to TextSwitchView on assignment. A
      // view of another class under text_switch throws ClassCastException here rather than the
      // missing-view error.
      TextSwitchView textSwitch = ViewBindings.findChildViewById(rootView, id);
      if (textSwitch == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_cry;
      TextView tvCry = ViewBindings.findChildViewById(rootView, id);
      if (tvCry == null) {
        break missingId;
      }

      id = R.id.tv_doubt;
      TextView tvDoubt = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubt == null) {
        break missingId;
      }

      id = R.id.tv_love;
      TextView tvLove = ViewBindings.findChildViewById(rootView, id);
      if (tvLove == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The same assignment cast applies here: a view under web_view that is not a BaseWebView
      // raises ClassCastException.
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven lookups succeed. A root of the
      // wrong type that has every child present therefore fails at this line.
      return new ItemHeaderArticleBinding((LinearLayout) rootView, flComment, textSwitch,
          tvCommentCount, tvCry, tvDoubt, tvLove, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
