/*
 * Binds the unlock_chapter layout and exposes a Button and two TextViews. Either inflate path
 * inflates R.layout.unlock_chapter and hands the root to bind. bind looks up BtnUnlockChapter,
 * answer1_txt and answer2_txt in that order and throws a NullPointerException naming the first one
 * that is absent. Unlike the other layouts, the root has no field of its own and is reached only
 * through getRoot.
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

public final class UnlockChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BtnUnlockChapter;

  @NonNull
  public final TextView answer1Txt;

  @NonNull
  public final TextView answer2Txt;

  private UnlockChapterBinding(@NonNull LinearLayout rootView, @NonNull Button BtnUnlockChapter,
      @NonNull TextView answer1Txt, @NonNull TextView answer2Txt) {
    this.rootView = rootView;
    this.BtnUnlockChapter = BtnUnlockChapter;
    this.answer1Txt = answer1Txt;
    this.answer2Txt = answer2Txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unlock_chapter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockChapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      Button BtnUnlockChapter = ViewBindings.findChildViewById(rootView, R.id.BtnUnlockChapter);
      if (BtnUnlockChapter == null) {
        id = R.id.BtnUnlockChapter;
        break missingId;
      }

      // Field names drop the underscores of their ids: answer1Txt comes from R.id.answer1_txt.
      TextView answer1Txt = ViewBindings.findChildViewById(rootView, R.id.answer1_txt);
      if (answer1Txt == null) {
        id = R.id.answer1_txt;
        break missingId;
      }

      TextView answer2Txt = ViewBindings.findChildViewById(rootView, R.id.answer2_txt);
      if (answer2Txt == null) {
        id = R.id.answer2_txt;
        break missingId;
      }

      // The root is cast only here, after all three lookups. A root that is not a LinearLayout
      // therefore fails with a ClassCastException only once every child has been found.
      return new UnlockChapterBinding((LinearLayout) rootView, BtnUnlockChapter, answer1Txt,
          answer2Txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
