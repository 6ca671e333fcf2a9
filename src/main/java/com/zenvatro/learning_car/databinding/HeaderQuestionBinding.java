/*
 * View binding for the header layout. inflate builds the view tree, and bind looks up the home
 * button, the menu button and the title by id and wraps them with the root, so screens reach these
 * views as fields. A missing view fails at bind time, not when it is first used.
 */
package com.zenvatro.learning_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.learning_car.R;

/**
 * Binding for the header_question layout that the screens include as @+id/header: the title and
 * the home and menu buttons.
 */
public final class HeaderQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnMenu;

  @NonNull
  public final TextView titleHead;

  private HeaderQuestionBinding(@NonNull LinearLayout rootView, @NonNull Button btnHome,
      @NonNull Button btnMenu, @NonNull TextView titleHead) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnMenu = btnMenu;
    this.titleHead = titleHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout parameters and never attaches there; the explicit
    // addView does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.header_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderQuestionBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so that after a break out of the labelled block the message
    // names the view that was not found.
    int id;
    // Each lookup that finds nothing breaks out of the block; the return inside it runs only when
    // all three views are found.
    missingId: {
      id = R.id.btnHome;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      Button btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.title_head;
      TextView titleHead = ViewBindings.findChildViewById(rootView, id);
      if (titleHead == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HeaderQuestionBinding((LinearLayout) rootView, btnHome, btnMenu, titleHead);
    }
    // getResourceName gives the id's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
