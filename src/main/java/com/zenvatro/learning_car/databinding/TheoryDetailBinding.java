/*
 * Binds the theory_detail layout: a LinearLayout root, a nested header binding and a WebView.
 * inflate inflates R.layout.theory_detail and passes the root to bind. bind checks header and then
 * webView, builds the binding only when both exist, and otherwise throws a NullPointerException
 * naming the first missing id. LinearLayout01 and getRoot both return the root view itself.
 */
package com.zenvatro.learning_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.learning_car.R;

public final class TheoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final HeaderQuestionBinding header;

  @NonNull
  public final WebView webView;

  private TheoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull HeaderQuestionBinding header,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.header = header;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TheoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TheoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.theory_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null here. addView runs before bind, so a failed bind leaves the view
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TheoryDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout LinearLayout01 = (LinearLayout) rootView;

      View header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      // Runs before webView is looked up, so the header's own binding is built even when webView
      // is missing.
      HeaderQuestionBinding binding_header = HeaderQuestionBinding.bind(header);

      WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        id = R.id.webView;
        break missingId;
      }

      return new TheoryDetailBinding((LinearLayout) rootView, LinearLayout01, binding_header,
          webView);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
