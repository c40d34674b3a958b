/*
 * Binds the cx_webview layout, whose root is itself a WebView with no required children, so the
 * same object serves as both the root and the webView field. inflate creates the view and passes
 * it to bind, which only checks for null and casts.
 */
package com.pelritec.commune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelritec.commune.R;

import androidx.viewbinding.ViewBinding;

public final class CxWebviewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  private CxWebviewBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static CxWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cx_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxWebviewBinding bind(@NonNull View rootView) {
    // Explicit null check so a missing root fails with a message naming the argument instead of
    // later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the layout's root is the WebView; a root of another class
    // throws ClassCastException here.
    WebView webView = (WebView) rootView;

    // The same object is passed twice, so getRoot and webView always return the identical WebView.
    return new CxWebviewBinding((WebView) rootView, webView);
  }
}
