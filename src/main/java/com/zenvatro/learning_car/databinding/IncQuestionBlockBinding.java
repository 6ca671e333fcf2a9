/*
 * Binds the inc_question_block layout to typed fields: a LinearLayout root that doubles as
 * llBlock, plus a required ImageView and TextView below it. The inflate overloads end in bind,
 * which checks both children before calling the private constructor, so no instance holds a null
 * view.
 */
package com.zenvatro.learning_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.learning_car.R;

public final class IncQuestionBlockBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView4;

    /**
     * Refers to the same view as rootView and getRoot().
     */
    @NonNull
    public final LinearLayout llBlock;

    @NonNull
    public final TextView tvBlockLabel;

    private IncQuestionBlockBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView imageView4,
        @NonNull LinearLayout llBlock,
        @NonNull TextView tvBlockLabel
    ) {
        this.rootView       = rootView;
        this.imageView4     = imageView4;
        this.llBlock        = llBlock;
        this.tvBlockLabel   = tvBlockLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate zonder container
     */
    @NonNull
    public static IncQuestionBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    /**
     * Standaard inflate methode
     */
    @NonNull
    public static IncQuestionBlockBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent only shapes the layout params here; attaching happens in the next step and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.inc_question_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncQuestionBlockBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so each exception message names the view that
        // was not found.
        int id;

        // Root is llBlock
        LinearLayout llBlock = (LinearLayout) rootView;

        // ImageView imageView4
        id = R.id.imageView4;
        // The root cast above runs first, so a wrong root type fails with ClassCastException
        // before any child check; children are then checked in order, imageView4 before
        // tvBlockLabel, so when both are absent the error names imageView4.
        ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
        if (imageView4 == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
            );
        }

        // TextView tvBlockLabel
        id = R.id.tvBlockLabel;
        TextView tvBlockLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvBlockLabel == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
            );
        }

        return new IncQuestionBlockBinding(
            (LinearLayout) rootView,
            imageView4,
            llBlock,
            tvBlockLabel
        );
    }
}
