/*
 * Binds the inc_answer layout, a LinearLayout root holding one required Button, to typed fields.
 * The inflate overloads end in bind, the only caller of the private constructor, so a binding
 * exists only once btnQuestion was found.
 */
package com.zenvatro.learning_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.learning_car.R;

/**
 * Element voor 1 antwoord in 1 vraag.
 */
public final class IncAnswerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, so the root is reachable both here and through getRoot().
     */
    @NonNull
    public final LinearLayout LinearLayout;

    @NonNull
    public final Button btnQuestion;

    private IncAnswerBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout linearLayout0,
        @NonNull Button btnQuestion
    ) {
        this.rootView         = rootView;
        this.LinearLayout     = linearLayout0;
        this.btnQuestion      = btnQuestion;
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
    public static IncAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without parent-based layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Standaard inflate methode
     */
    @NonNull
    public static IncAnswerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToParent true needs a non-null parent, since addView is called on it directly;
        // false leaves attaching to the caller.
        View root = inflater.inflate(R.layout.inc_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncAnswerBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout fails the cast below with ClassCastException before
        // the button is looked up.
        int id;

        // Root is the LinearLayout itself
        LinearLayout linearLayout0 = (LinearLayout) rootView;

        // Button btnQuestion
        id = R.id.btnQuestion;
        // The search covers the views under rootView; when it returns null, bind throws a
        // NullPointerException whose message holds the resource name of btnQuestion's ID.
        Button btnQuestion = ViewBindings.findChildViewById(rootView, id);
        if (btnQuestion == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
            );
        }

        return new IncAnswerBinding(
            (LinearLayout) rootView,
            linearLayout0,
            btnQuestion
        );
    }
}
