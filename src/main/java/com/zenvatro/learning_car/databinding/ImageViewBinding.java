/*
 * Binds the image_view layout, a LinearLayout root with one required ImageView, to typed fields.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor, so
 * every instance holds non-null views.
 */
package com.zenvatro.learning_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.learning_car.R;

public final class ImageViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final LinearLayout layout2;

    private ImageViewBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView ivPicture,
        @NonNull LinearLayout layout2
    ) {
        this.rootView   = rootView;
        this.ivPicture  = ivPicture;
        this.layout2    = layout2;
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
    public static ImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Standaard inflate methode
     */
    @NonNull
    public static ImageViewBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing the real parent with attach set to false lets the parent shape the layout params
        // while this method decides on attaching; attachToParent true with a null parent fails in
        // addView.
        View root = inflater.inflate(R.layout.image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageViewBinding bind(@NonNull View rootView) {
        int id;

        // ImageView ivPicture
        id = R.id.ivPicture;
        // If no view below rootView has ivPicture's ID, bind throws a NullPointerException naming
        // that resource.
        ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
        if (ivPicture == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
            );
        }

        // layout2 is the root itself, the same object getRoot() returns; a root that is not a
        // LinearLayout fails this cast with ClassCastException.
        LinearLayout layout2 = (LinearLayout) rootView;

        return new ImageViewBinding(
            (LinearLayout) rootView,
            ivPicture,
            layout2
        );
    }
}
