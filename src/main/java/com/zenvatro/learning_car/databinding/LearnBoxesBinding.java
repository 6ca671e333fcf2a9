/*
 * Binds the learn_boxes layout to typed fields: a LinearLayout root with required descendants,
 * among them four each of box containers, prefix images, labels and count texts, a reset button, a
 * chapter text and a nested header bound through HeaderQuestionBinding. Both inflate overloads end
 * in bind, which looks up every ID in a fixed order inside a labeled block and calls the private
 * constructor only when all are found. The first lookup that returns null breaks out of the block
 * to a single throw, so no instance holds a null field.
 */
package com.zenvatro.learning_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.learning_car.R;

public final class LearnBoxesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout05;

  @NonNull
  public final TextView TextView02;

  @NonNull
  public final TextView TxtChapter;

  @NonNull
  public final Button btnResetBox;

  /**
   * Holds a binding for the included header rather than a plain view, so the header's contents are
   * reached through that binding object.
   */
  @NonNull
  public final HeaderQuestionBinding header;

  @NonNull
  public final ImageView ivBox1Prefix;

  @NonNull
  public final ImageView ivBox2Prefix;

  @NonNull
  public final ImageView ivBox3Prefix;

  @NonNull
  public final ImageView ivBox4Prefix;

  @NonNull
  public final LinearLayout llBox1;

  @NonNull
  public final LinearLayout llBox2;

  @NonNull
  public final LinearLayout llBox3;

  @NonNull
  public final LinearLayout llBox4;

  @NonNull
  public final LinearLayout llBoxes;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final TextView tvBox1Label;

  @NonNull
  public final TextView tvBox2Label;

  @NonNull
  public final TextView tvBox3Label;

  @NonNull
  public final TextView tvBox4Label;

  @NonNull
  public final TextView txtBoxCount1;

  @NonNull
  public final TextView txtBoxCount2;

  @NonNull
  public final TextView txtBoxCount3;

  @NonNull
  public final TextView txtBoxCount4;

  /**
   * Only bind calls this, after every lookup succeeded; since many parameters share a type, such
   * as the TextViews and LinearLayouts, a swapped argument would still compile, so the order in
   * bind's final call must match this list.
   */
  private LearnBoxesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout05, @NonNull TextView TextView02,
      @NonNull TextView TxtChapter, @NonNull Button btnResetBox,
      @NonNull HeaderQuestionBinding header, @NonNull ImageView ivBox1Prefix,
      @NonNull ImageView ivBox2Prefix, @NonNull ImageView ivBox3Prefix,
      @NonNull ImageView ivBox4Prefix, @NonNull LinearLayout llBox1,
      @NonNull LinearLayout llBox2, @NonNull LinearLayout llBox3,
      @NonNull LinearLayout llBox4, @NonNull LinearLayout llBoxes,
      @NonNull LinearLayout llCategory, @NonNull TextView tvBox1Label,
      @NonNull TextView tvBox2Label, @NonNull TextView tvBox3Label,
      @NonNull TextView tvBox4Label, @NonNull TextView txtBoxCount1,
      @NonNull TextView txtBoxCount2, @NonNull TextView txtBoxCount3,
      @NonNull TextView txtBoxCount4) {
    this.rootView = rootView;
    this.LinearLayout05 = LinearLayout05;
    this.TextView02 = TextView02;
    this.TxtChapter = TxtChapter;
    this.btnResetBox = btnResetBox;
    this.header = header;
    this.ivBox1Prefix = ivBox1Prefix;
    this.ivBox2Prefix = ivBox2Prefix;
    this.ivBox3Prefix = ivBox3Prefix;
    this.ivBox4Prefix = ivBox4Prefix;
    this.llBox1 = llBox1;
    this.llBox2 = llBox2;
    this.llBox3 = llBox3;
    this.llBox4 = llBox4;
    this.llBoxes = llBoxes;
    this.llCategory = llCategory;
    this.tvBox1Label = tvBox1Label;
    this.tvBox2Label = tvBox2Label;
    this.tvBox3Label = tvBox3Label;
    this.tvBox4Label = tvBox4Label;
    this.txtBoxCount1 = txtBoxCount1;
    this.txtBoxCount2 = txtBoxCount2;
    this.txtBoxCount3 = txtBoxCount3;
    this.txtBoxCount4 = txtBoxCount4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnBoxesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnBoxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true requires a non-null parent or
    // addView fails.
    View root = inflater.inflate(R.layout.learn_boxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnBoxesBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it identifies the view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below; success returns from inside the block.
    missingId: {
      id = R.id.LinearLayout05;
      LinearLayout LinearLayout05 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout05 == null) {
        break missingId;
      }

      id = R.id.TextView02;
      TextView TextView02 = ViewBindings.findChildViewById(rootView, id);
      if (TextView02 == null) {
        break missingId;
      }

      id = R.id.TxtChapter;
      TextView TxtChapter = ViewBindings.findChildViewById(rootView, id);
      if (TxtChapter == null) {
        break missingId;
      }

      id = R.id.btnResetBox;
      Button btnResetBox = ViewBindings.findChildViewById(rootView, id);
      if (btnResetBox == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View because HeaderQuestionBinding.bind builds the nested
      // binding from it; that call runs before the remaining lookups, so it happens even if a
      // later view turns out to be absent.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderQuestionBinding headerBinding = HeaderQuestionBinding.bind(header);

      id = R.id.ivBox1Prefix;
      ImageView ivBox1Prefix = ViewBindings.findChildViewById(rootView, id);
      if (ivBox1Prefix == null) {
        break missingId;
      }

      id = R.id.ivBox2Prefix;
      ImageView ivBox2Prefix = ViewBindings.findChildViewById(rootView, id);
      if (ivBox2Prefix == null) {
        break missingId;
      }

      id = R.id.ivBox3Prefix;
      ImageView ivBox3Prefix = ViewBindings.findChildViewById(rootView, id);
      if (ivBox3Prefix == null) {
        break missingId;
      }

      id = R.id.ivBox4Prefix;
      ImageView ivBox4Prefix = ViewBindings.findChildViewById(rootView, id);
      if (ivBox4Prefix == null) {
        break missingId;
      }

      id = R.id.llBox1;
      LinearLayout llBox1 = ViewBindings.findChildViewById(rootView, id);
      if (llBox1 == null) {
        break missingId;
      }

      id = R.id.llBox2;
      LinearLayout llBox2 = ViewBindings.findChildViewById(rootView, id);
      if (llBox2 == null) {
        break missingId;
      }

      id = R.id.llBox3;
      LinearLayout llBox3 = ViewBindings.findChildViewById(rootView, id);
      if (llBox3 == null) {
        break missingId;
      }

      id = R.id.llBox4;
      LinearLayout llBox4 = ViewBindings.findChildViewById(rootView, id);
      if (llBox4 == null) {
        break missingId;
      }

      id = R.id.llBoxes;
      LinearLayout llBoxes = ViewBindings.findChildViewById(rootView, id);
      if (llBoxes == null) {
        break missingId;
      }

      id = R.id.llCategory;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.tvBox1Label;
      TextView tvBox1Label = ViewBindings.findChildViewById(rootView, id);
      if (tvBox1Label == null) {
        break missingId;
      }

      id = R.id.tvBox2Label;
      TextView tvBox2Label = ViewBindings.findChildViewById(rootView, id);
      if (tvBox2Label == null) {
        break missingId;
      }

      id = R.id.tvBox3Label;
      TextView tvBox3Label = ViewBindings.findChildViewById(rootView, id);
      if (tvBox3Label == null) {
        break missingId;
      }

      id = R.id.tvBox4Label;
      TextView tvBox4Label = ViewBindings.findChildViewById(rootView, id);
      if (tvBox4Label == null) {
        break missingId;
      }

      id = R.id.txtBoxCount1;
      TextView txtBoxCount1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBoxCount1 == null) {
        break missingId;
      }

      id = R.id.txtBoxCount2;
      TextView txtBoxCount2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBoxCount2 == null) {
        break missingId;
      }

      id = R.id.txtBoxCount3;
      TextView txtBoxCount3 = ViewBindings.findChildViewById(rootView, id);
      if (txtBoxCount3 == null) {
        break missingId;
      }

      id = R.id.txtBoxCount4;
      TextView txtBoxCount4 = ViewBindings.findChildViewById(rootView, id);
      if (txtBoxCount4 == null) {
        break missingId;
      }

      // The root is cast only here, after all child lookups, so a root that is not a LinearLayout
      // fails with ClassCastException rather than a missing-view error.
      return new LearnBoxesBinding((LinearLayout) rootView, LinearLayout05, TextView02, TxtChapter,
          btnResetBox, headerBinding, ivBox1Prefix, ivBox2Prefix, ivBox3Prefix, ivBox4Prefix,
          llBox1, llBox2, llBox3, llBox4, llBoxes, llCategory, tvBox1Label, tvBox2Label, tvBox3Label,
          tvBox4Label, txtBoxCount1, txtBoxCount2, txtBoxCount3, txtBoxCount4);
    }
    // Reached only through a break, with id still set to the lookup that returned null, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
