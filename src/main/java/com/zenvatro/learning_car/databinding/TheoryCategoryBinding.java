/*
 * Wraps an inflated theory_category layout in an object whose final fields hold each required
 * child view, so callers reach them without repeated lookups. Either inflate method inflates
 * R.layout.theory_category and hands the root to bind, and bind can also be used alone on a view
 * tree that already exists. bind resolves every id in a fixed order, builds the nested
 * HeaderQuestionBinding for the header view, and only then calls the private constructor, which
 * just stores references. If any id is absent, no instance is built and a NullPointerException
 * names the first missing id, so a returned binding has every field set.
 */
package com.zenvatro.learning_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.learning_car.R;

/**
 * Instances are immutable holders: every field is final and set once. The constructor is private,
 * so bind is the only way to obtain one. Nothing in this class changes the views; callers change
 * them through the public fields.
 */
public final class TheoryCategoryBinding implements ViewBinding {
  /**
   * Holds the view passed to bind and is returned by getRoot. bind stores the same object here and
   * in LinearLayout01.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout LinearLayout01;

  /**
   * Unlike LinearLayout01, this one is found by id, and it is the first lookup bind makes.
   */
  @NonNull
  public final LinearLayout LinearLayout03;

  /**
   * Holds a binding object rather than a view; its own fields give access to the views inside the
   * header subtree.
   */
  @NonNull
  public final HeaderQuestionBinding header;

  /**
   * imageView1 to imageView14 are fourteen separate required lookups. A layout that lacks any one
   * of them makes bind throw rather than leave the field null.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Field names drop the underscores of their ids: lltheoryTitle1 is looked up as
   * R.id.lltheory_title_1. Renaming an id in the layout therefore needs the same change in bind.
   */
  @NonNull
  public final LinearLayout lltheoryTitle1;

  @NonNull
  public final LinearLayout lltheoryTitle10;

  @NonNull
  public final LinearLayout lltheoryTitle11;

  @NonNull
  public final LinearLayout lltheoryTitle12;

  @NonNull
  public final LinearLayout lltheoryTitle13;

  @NonNull
  public final LinearLayout lltheoryTitle14;

  @NonNull
  public final LinearLayout lltheoryTitle2;

  @NonNull
  public final LinearLayout lltheoryTitle3;

  @NonNull
  public final LinearLayout lltheoryTitle4;

  @NonNull
  public final LinearLayout lltheoryTitle5;

  @NonNull
  public final LinearLayout lltheoryTitle6;

  @NonNull
  public final LinearLayout lltheoryTitle7;

  @NonNull
  public final LinearLayout lltheoryTitle8;

  @NonNull
  public final LinearLayout lltheoryTitle9;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * theoryTitle1 to theoryTitle14 map to R.id.theory_title_1 to R.id.theory_title_14 in the same
   * way.
   */
  @NonNull
  public final TextView theoryTitle1;

  @NonNull
  public final TextView theoryTitle10;

  @NonNull
  public final TextView theoryTitle11;

  @NonNull
  public final TextView theoryTitle12;

  @NonNull
  public final TextView theoryTitle13;

  @NonNull
  public final TextView theoryTitle14;

  @NonNull
  public final TextView theoryTitle2;

  @NonNull
  public final TextView theoryTitle3;

  @NonNull
  public final TextView theoryTitle4;

  @NonNull
  public final TextView theoryTitle5;

  @NonNull
  public final TextView theoryTitle6;

  @NonNull
  public final TextView theoryTitle7;

  @NonNull
  public final TextView theoryTitle8;

  @NonNull
  public final TextView theoryTitle9;

  @NonNull
  public final TextView tvModule;

  /**
   * Stores the arguments as they come, with no checks. The non-null guarantee rests on bind having
   * checked every lookup first. Argument order must line up with the call in bind, because many
   * parameters share a type and a swap would still compile.
   */
  private TheoryCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout03,
      @NonNull HeaderQuestionBinding header, @NonNull ImageView imageView1,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout lltheoryTitle1, @NonNull LinearLayout lltheoryTitle10,
      @NonNull LinearLayout lltheoryTitle11, @NonNull LinearLayout lltheoryTitle12,
      @NonNull LinearLayout lltheoryTitle13, @NonNull LinearLayout lltheoryTitle14,
      @NonNull LinearLayout lltheoryTitle2, @NonNull LinearLayout lltheoryTitle3,
      @NonNull LinearLayout lltheoryTitle4, @NonNull LinearLayout lltheoryTitle5,
      @NonNull LinearLayout lltheoryTitle6, @NonNull LinearLayout lltheoryTitle7,
      @NonNull LinearLayout lltheoryTitle8, @NonNull LinearLayout lltheoryTitle9,
      @NonNull ScrollView scrollView1, @NonNull TextView theoryTitle1,
      @NonNull TextView theoryTitle10, @NonNull TextView theoryTitle11,
      @NonNull TextView theoryTitle12, @NonNull TextView theoryTitle13,
      @NonNull TextView theoryTitle14, @NonNull TextView theoryTitle2,
      @NonNull TextView theoryTitle3, @NonNull TextView theoryTitle4,
      @NonNull TextView theoryTitle5, @NonNull TextView theoryTitle6,
      @NonNull TextView theoryTitle7, @NonNull TextView theoryTitle8,
      @NonNull TextView theoryTitle9, @NonNull TextView tvModule) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout03 = LinearLayout03;
    this.header = header;
    this.imageView1 = imageView1;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.llHeader = llHeader;
    this.lltheoryTitle1 = lltheoryTitle1;
    this.lltheoryTitle10 = lltheoryTitle10;
    this.lltheoryTitle11 = lltheoryTitle11;
    this.lltheoryTitle12 = lltheoryTitle12;
    this.lltheoryTitle13 = lltheoryTitle13;
    this.lltheoryTitle14 = lltheoryTitle14;
    this.lltheoryTitle2 = lltheoryTitle2;
    this.lltheoryTitle3 = lltheoryTitle3;
    this.lltheoryTitle4 = lltheoryTitle4;
    this.lltheoryTitle5 = lltheoryTitle5;
    this.lltheoryTitle6 = lltheoryTitle6;
    this.lltheoryTitle7 = lltheoryTitle7;
    this.lltheoryTitle8 = lltheoryTitle8;
    this.lltheoryTitle9 = lltheoryTitle9;
    this.scrollView1 = scrollView1;
    this.theoryTitle1 = theoryTitle1;
    this.theoryTitle10 = theoryTitle10;
    this.theoryTitle11 = theoryTitle11;
    this.theoryTitle12 = theoryTitle12;
    this.theoryTitle13 = theoryTitle13;
    this.theoryTitle14 = theoryTitle14;
    this.theoryTitle2 = theoryTitle2;
    this.theoryTitle3 = theoryTitle3;
    this.theoryTitle4 = theoryTitle4;
    this.theoryTitle5 = theoryTitle5;
    this.theoryTitle6 = theoryTitle6;
    this.theoryTitle7 = theoryTitle7;
    this.theoryTitle8 = theoryTitle8;
    this.theoryTitle9 = theoryTitle9;
    this.tvModule = tvModule;
  }

  /**
   * Returns the same view that was given to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root. With no parent, the inflater has no parent to take layout
   * parameters from, and nothing is attached.
   */
  @NonNull
  public static TheoryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls parent.addView on it directly.
   */
  @NonNull
  public static TheoryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater create layout parameters suited to that
    // parent but leaves attaching to the step below. Because of this, bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.theory_category, parent, false);
    // Attaching happens after inflation and before binding. If bind then throws, the view has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout, including one inflated elsewhere. Each
   * lookup searches under rootView through ViewBindings.findChildViewById, and all of them must
   * succeed before an instance is returned.
   */
  @NonNull
  public static TheoryCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup record its id and jump past the return to the
    // shared throw below, instead of repeating the error code at every check.
    missingId: {
      // A root of any other type fails here with a ClassCastException, before any id is checked.
      LinearLayout LinearLayout01 = (LinearLayout) rootView;

      LinearLayout LinearLayout03 = ViewBindings.findChildViewById(rootView, R.id.LinearLayout03);
      if (LinearLayout03 == null) {
        id = R.id.LinearLayout03;
        break missingId;
      }

      // Looked up as a plain View because only the header binding needs its type.
      // HeaderQuestionBinding.bind then resolves the views inside it.
      View header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }
      // Runs before the remaining lookups, so the header binding is built even when a later id
      // below turns out to be missing.
      HeaderQuestionBinding binding_header = HeaderQuestionBinding.bind(header);

      // Lookups run in the order shown, not in numeric order, so imageView10 is checked before
      // imageView2. If both were missing, the exception would name only imageView10, and
      // imageView2 would be reported on the next run after that fix.
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.imageView1);
      if (imageView1 == null) {
        id = R.id.imageView1;
        break missingId;
      }

      ImageView imageView10 = ViewBindings.findChildViewById(rootView, R.id.imageView10);
      if (imageView10 == null) {
        id = R.id.imageView10;
        break missingId;
      }

      ImageView imageView11 = ViewBindings.findChildViewById(rootView, R.id.imageView11);
      if (imageView11 == null) {
        id = R.id.imageView11;
        break missingId;
      }

      ImageView imageView12 = ViewBindings.findChildViewById(rootView, R.id.imageView12);
      if (imageView12 == null) {
        id = R.id.imageView12;
        break missingId;
      }

      ImageView imageView13 = ViewBindings.findChildViewById(rootView, R.id.imageView13);
      if (imageView13 == null) {
        id = R.id.imageView13;
        break missingId;
      }

      ImageView imageView14 = ViewBindings.findChildViewById(rootView, R.id.imageView14);
      if (imageView14 == null) {
        id = R.id.imageView14;
        break missingId;
      }

      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);
      if (imageView2 == null) {
        id = R.id.imageView2;
        break missingId;
      }

      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);
      if (imageView3 == null) {
        id = R.id.imageView3;
        break missingId;
      }

      ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.imageView4);
      if (imageView4 == null) {
        id = R.id.imageView4;
        break missingId;
      }

      ImageView imageView5 = ViewBindings.findChildViewById(rootView, R.id.imageView5);
      if (imageView5 == null) {
        id = R.id.imageView5;
        break missingId;
      }

      ImageView imageView6 = ViewBindings.findChildViewById(rootView, R.id.imageView6);
      if (imageView6 == null) {
        id = R.id.imageView6;
        break missingId;
      }

      ImageView imageView7 = ViewBindings.findChildViewById(rootView, R.id.imageView7);
      if (imageView7 == null) {
        id = R.id.imageView7;
        break missingId;
      }

      ImageView imageView8 = ViewBindings.findChildViewById(rootView, R.id.imageView8);
      if (imageView8 == null) {
        id = R.id.imageView8;
        break missingId;
      }

      ImageView imageView9 = ViewBindings.findChildViewById(rootView, R.id.imageView9);
      if (imageView9 == null) {
        id = R.id.imageView9;
        break missingId;
      }

      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, R.id.linearLayout1);
      if (linearLayout1 == null) {
        id = R.id.linearLayout1;
        break missingId;
      }

      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, R.id.linearLayout2);
      if (linearLayout2 == null) {
        id = R.id.linearLayout2;
        break missingId;
      }

      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, R.id.llHeader);
      if (llHeader == null) {
        id = R.id.llHeader;
        break missingId;
      }

      // The same ordering holds here: lltheory_title_10 to lltheory_title_14 are checked straight
      // after lltheory_title_1 and before lltheory_title_2.
      LinearLayout lltheoryTitle1 = ViewBindings.findChildViewById(rootView, R.id.lltheory_title_1);
      if (lltheoryTitle1 == null) {
        id = R.id.lltheory_title_1;
        break missingId;
      }

      LinearLayout lltheoryTitle10 = ViewBindings.findChildViewById(rootView, R.id.lltheory_title_10);
      if (lltheoryTitle10 == null) {
        id = R.id.lltheory_title_10;
        break missingId;
      }

      LinearLayout lltheoryTitle11 = ViewBindings.findChildViewById(rootView, R.id.lltheory_title_11);
      if (lltheoryTitle11 == null) {
        id = R.id.lltheory_title_11;
        break missingId;
      }

      LinearLayout lltheoryTitle12 = ViewBindings.findChildViewById(rootView, R.id.lltheory_title_12);
      if (lltheoryTitle12 == null) {
        id = R.id.lltheory_title_12;
        break missingId;
      }

      LinearLayout lltheoryTitle13 = ViewBindings.findChildViewById(rootView, R.id.lltheory_title_13);
      if (lltheoryTitle13 == null) {
        id = R.id.lltheory_title_13;
        break missingId;
      }

      LinearLayout lltheoryTitle14 = ViewBindings.findChildViewById(rootView, R.id.lltheory_title_14);
      if (lltheoryTitle14 == null) {
        id = R.id.lltheory_title_14;
        break missingId;
      }

      LinearLayout lltheoryTitle2 = ViewBindings.findChildViewById(rootView, R.id.lltheory_title_2);
      if (lltheoryTitle2 == null) {
        id = R.id.lltheory_title_2;
        break missingId;
      }

      LinearLayout lltheoryTitle3 = ViewBindings.findChildViewById(rootView, R.id.lltheory_title_3);
      if (lltheoryTitle3 == null) {
        id = R.id.lltheory_title_3;
        break missingId;
      }

      LinearLayout lltheoryTitle4 = ViewBindings.findChildViewById(rootView, R.id.lltheory_title_4);
      if (lltheoryTitle4 == null) {
        id = R.id.lltheory_title_4;
        break missingId;
      }

      LinearLayout lltheoryTitle5 = ViewBindings.findChildViewById(rootView, R.id.lltheory_title_5);
      if (lltheoryTitle5 == null) {
        id = R.id.lltheory_title_5;
        break missingId;
      }

      LinearLayout lltheoryTitle6 = ViewBindings.findChildViewById(rootView, R.id.lltheory_title_6);
      if (lltheoryTitle6 == null) {
        id = R.id.lltheory_title_6;
        break missingId;
      }

      LinearLayout lltheoryTitle7 = ViewBindings.findChildViewById(rootView, R.id.lltheory_title_7);
      if (lltheoryTitle7 == null) {
        id = R.id.lltheory_title_7;
        break missingId;
      }

      LinearLayout lltheoryTitle8 = ViewBindings.findChildViewById(rootView, R.id.lltheory_title_8);
      if (lltheoryTitle8 == null) {
        id = R.id.lltheory_title_8;
        break missingId;
      }

      LinearLayout lltheoryTitle9 = ViewBindings.findChildViewById(rootView, R.id.lltheory_title_9);
      if (lltheoryTitle9 == null) {
        id = R.id.lltheory_title_9;
        break missingId;
      }

      // Each result is typed by its assignment. A view of another class under R.id.scrollView1
      // would fail at run time with a ClassCastException rather than be reported as missing.
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, R.id.scrollView1);
      if (scrollView1 == null) {
        id = R.id.scrollView1;
        break missingId;
      }

      TextView theoryTitle1 = ViewBindings.findChildViewById(rootView, R.id.theory_title_1);
      if (theoryTitle1 == null) {
        id = R.id.theory_title_1;
        break missingId;
      }

      TextView theoryTitle10 = ViewBindings.findChildViewById(rootView, R.id.theory_title_10);
      if (theoryTitle10 == null) {
        id = R.id.theory_title_10;
        break missingId;
      }

      TextView theoryTitle11 = ViewBindings.findChildViewById(rootView, R.id.theory_title_11);
      if (theoryTitle11 == null) {
        id = R.id.theory_title_11;
        break missingId;
      }

      TextView theoryTitle12 = ViewBindings.findChildViewById(rootView, R.id.theory_title_12);
      if (theoryTitle12 == null) {
        id = R.id.theory_title_12;
        break missingId;
      }

      TextView theoryTitle13 = ViewBindings.findChildViewById(rootView, R.id.theory_title_13);
      if (theoryTitle13 == null) {
        id = R.id.theory_title_13;
        break missingId;
      }

      TextView theoryTitle14 = ViewBindings.findChildViewById(rootView, R.id.theory_title_14);
      if (theoryTitle14 == null) {
        id = R.id.theory_title_14;
        break missingId;
      }

      TextView theoryTitle2 = ViewBindings.findChildViewById(rootView, R.id.theory_title_2);
      if (theoryTitle2 == null) {
        id = R.id.theory_title_2;
        break missingId;
      }

      TextView theoryTitle3 = ViewBindings.findChildViewById(rootView, R.id.theory_title_3);
      if (theoryTitle3 == null) {
        id = R.id.theory_title_3;
        break missingId;
      }

      TextView theoryTitle4 = ViewBindings.findChildViewById(rootView, R.id.theory_title_4);
      if (theoryTitle4 == null) {
        id = R.id.theory_title_4;
        break missingId;
      }

      TextView theoryTitle5 = ViewBindings.findChildViewById(rootView, R.id.theory_title_5);
      if (theoryTitle5 == null) {
        id = R.id.theory_title_5;
        break missingId;
      }

      TextView theoryTitle6 = ViewBindings.findChildViewById(rootView, R.id.theory_title_6);
      if (theoryTitle6 == null) {
        id = R.id.theory_title_6;
        break missingId;
      }

      TextView theoryTitle7 = ViewBindings.findChildViewById(rootView, R.id.theory_title_7);
      if (theoryTitle7 == null) {
        id = R.id.theory_title_7;
        break missingId;
      }

      TextView theoryTitle8 = ViewBindings.findChildViewById(rootView, R.id.theory_title_8);
      if (theoryTitle8 == null) {
        id = R.id.theory_title_8;
        break missingId;
      }

      TextView theoryTitle9 = ViewBindings.findChildViewById(rootView, R.id.theory_title_9);
      if (theoryTitle9 == null) {
        id = R.id.theory_title_9;
        break missingId;
      }

      // This is the last lookup, so a missing tvModule is reported only when every earlier id was
      // found.
      TextView tvModule = ViewBindings.findChildViewById(rootView, R.id.tvModule);
      if (tvModule == null) {
        id = R.id.tvModule;
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again here, which
      // cannot fail because the cast for LinearLayout01 already succeeded.
      return new TheoryCategoryBinding((LinearLayout) rootView, LinearLayout01, LinearLayout03,
          binding_header, imageView1, imageView10, imageView11, imageView12, imageView13, imageView14,
          imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8,
          imageView9, linearLayout1, linearLayout2, llHeader, lltheoryTitle1, lltheoryTitle10,
          lltheoryTitle11, lltheoryTitle12, lltheoryTitle13, lltheoryTitle14, lltheoryTitle2,
          lltheoryTitle3, lltheoryTitle4, lltheoryTitle5, lltheoryTitle6, lltheoryTitle7,
          lltheoryTitle8, lltheoryTitle9, scrollView1, theoryTitle1, theoryTitle10, theoryTitle11,
          theoryTitle12, theoryTitle13, theoryTitle14, theoryTitle2, theoryTitle3, theoryTitle4,
          theoryTitle5, theoryTitle6, theoryTitle7, theoryTitle8, theoryTitle9, tvModule);
    }
    // Turns the numeric id into its resource name, in the package:id/name form, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, so callers that
    // handle a binding failure must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
