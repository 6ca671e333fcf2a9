/*
 * Binds the learn_mode layout to typed fields: the LinearLayout root, exposed also as
 * LinearLayout01, plus required descendants including a ScrollView, several LinearLayout sections
 * with their TextViews, an ImageView and a nested header binding. Both inflate overloads end in
 * bind, which casts the root first and then looks up each child ID in a fixed order inside a
 * labeled block. A failed lookup breaks to a single throw naming that ID, so the private
 * constructor only ever receives non-null views.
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

public final class LearnModeBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	/**
	 * Same object as rootView and getRoot(), not a separate child.
	 */
	@NonNull
	public final LinearLayout LinearLayout01;

	@NonNull
	public final LinearLayout LinearLayout03;

	@NonNull
	public final LinearLayout LinearLayout05;

	@NonNull
	public final TextView TextView02;

	/**
	 * Holds a binding for the included header rather than a plain view, so the header's contents
	 * are reached through that binding object.
	 */
	@NonNull
	public final HeaderQuestionBinding header;

	@NonNull
	public final ImageView imageView3;

	@NonNull
	public final LinearLayout linearLayout1;

	@NonNull
	public final LinearLayout linearLayout2;

	@NonNull
	public final LinearLayout llHeader;

	@NonNull
	public final LinearLayout llLearnstack;

	@NonNull
	public final LinearLayout llMarkedQuestions;

	@NonNull
	public final LinearLayout llNotes;

	@NonNull
	public final LinearLayout llRandomQuestions;

	@NonNull
	public final LinearLayout llTextQuestions;

	@NonNull
	public final LinearLayout llVideoQuestions;

	@NonNull
	public final ScrollView scrollView1;

	@NonNull
	public final TextView tvHeader;

	@NonNull
	public final TextView tvMarkedQuestions;

	@NonNull
	public final TextView tvNotes;

	@NonNull
	public final TextView tvTextQuestions;

	@NonNull
	public final TextView tvVideoQuestions;

	/**
	 * bind passes the root both as rootView and as LinearLayout01; because many parameters share a
	 * type, a swapped argument would still compile, so the order in bind's final call must match
	 * this list.
	 */
	private LearnModeBinding(@NonNull LinearLayout rootView,
			@NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout03,
			@NonNull LinearLayout LinearLayout05, @NonNull TextView TextView02,
			@NonNull HeaderQuestionBinding header, @NonNull ImageView imageView3,
			@NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
			@NonNull LinearLayout llHeader, @NonNull LinearLayout llLearnstack,
			@NonNull LinearLayout llMarkedQuestions, @NonNull LinearLayout llNotes,
			@NonNull LinearLayout llRandomQuestions, @NonNull LinearLayout llTextQuestions,
			@NonNull LinearLayout llVideoQuestions, @NonNull ScrollView scrollView1,
			@NonNull TextView tvHeader, @NonNull TextView tvMarkedQuestions,
			@NonNull TextView tvNotes, @NonNull TextView tvTextQuestions,
			@NonNull TextView tvVideoQuestions) {
		this.rootView = rootView;
		this.LinearLayout01 = LinearLayout01;
		this.LinearLayout03 = LinearLayout03;
		this.LinearLayout05 = LinearLayout05;
		this.TextView02 = TextView02;
		this.header = header;
		this.imageView3 = imageView3;
		this.linearLayout1 = linearLayout1;
		this.linearLayout2 = linearLayout2;
		this.llHeader = llHeader;
		this.llLearnstack = llLearnstack;
		this.llMarkedQuestions = llMarkedQuestions;
		this.llNotes = llNotes;
		this.llRandomQuestions = llRandomQuestions;
		this.llTextQuestions = llTextQuestions;
		this.llVideoQuestions = llVideoQuestions;
		this.scrollView1 = scrollView1;
		this.tvHeader = tvHeader;
		this.tvMarkedQuestions = tvMarkedQuestions;
		this.tvNotes = tvNotes;
		this.tvTextQuestions = tvTextQuestions;
		this.tvVideoQuestions = tvVideoQuestions;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LearnModeBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root is inflated detached and without parent-based layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LearnModeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Attaching is done by hand below, so attachToParent true requires a non-null parent or
		// addView fails.
		View root = inflater.inflate(R.layout.learn_mode, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LearnModeBinding bind(@NonNull View rootView) {
		// Root is LinearLayout01
		LinearLayout LinearLayout01 = (LinearLayout) rootView;
		// The root cast above runs before any lookup, so a root of the wrong type fails with
		// ClassCastException instead of a missing-view error; id then records each ID tried so a
		// later throw can name it.
		int id;
		// A lookup returning null breaks out of this labeled block past the return, leaving id set
		// to that view's ID for the throw below.
		missingId: {
			id = R.id.LinearLayout03;
			// Lookups search below the root, and the first one that returns null decides which
			// view the error names, so reordering these steps changes the reported ID when several
			// are absent.
			LinearLayout LinearLayout03 = ViewBindings.findChildViewById(rootView, id);
			if (LinearLayout03 == null) {
				break missingId;
			}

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

			id = R.id.header;
			// Fetched as a plain View and handed to HeaderQuestionBinding.bind, which runs before
			// the remaining lookups, so it is called even if a later view turns out to be absent.
			View header = ViewBindings.findChildViewById(rootView, id);
			if (header == null) {
				break missingId;
			}
			HeaderQuestionBinding headerBinding = HeaderQuestionBinding.bind(header);

			id = R.id.imageView3;
			ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
			if (imageView3 == null) {
				break missingId;
			}

			id = R.id.linearLayout1;
			LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
			if (linearLayout1 == null) {
				break missingId;
			}

			id = R.id.linearLayout2;
			LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
			if (linearLayout2 == null) {
				break missingId;
			}

			id = R.id.llHeader;
			LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
			if (llHeader == null) {
				break missingId;
			}

			id = R.id.llLearnstack;
			LinearLayout llLearnstack = ViewBindings.findChildViewById(rootView, id);
			if (llLearnstack == null) {
				break missingId;
			}

			id = R.id.llMarkedQuestions;
			LinearLayout llMarkedQuestions = ViewBindings.findChildViewById(rootView, id);
			if (llMarkedQuestions == null) {
				break missingId;
			}

			id = R.id.llNotes;
			LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
			if (llNotes == null) {
				break missingId;
			}

			id = R.id.llRandomQuestions;
			LinearLayout llRandomQuestions = ViewBindings.findChildViewById(rootView, id);
			if (llRandomQuestions == null) {
				break missingId;
			}

			id = R.id.llTextQuestions;
			LinearLayout llTextQuestions = ViewBindings.findChildViewById(rootView, id);
			if (llTextQuestions == null) {
				break missingId;
			}

			id = R.id.llVideoQuestions;
			LinearLayout llVideoQuestions = ViewBindings.findChildViewById(rootView, id);
			if (llVideoQuestions == null) {
				break missingId;
			}

			id = R.id.scrollView1;
			ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
			if (scrollView1 == null) {
				break missingId;
			}

			id = R.id.tvHeader;
			TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
			if (tvHeader == null) {
				break missingId;
			}

			id = R.id.tvMarkedQuestions;
			TextView tvMarkedQuestions = ViewBindings.findChildViewById(rootView, id);
			if (tvMarkedQuestions == null) {
				break missingId;
			}

			id = R.id.tvNotes;
			TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
			if (tvNotes == null) {
				break missingId;
			}

			id = R.id.tvTextQuestions;
			TextView tvTextQuestions = ViewBindings.findChildViewById(rootView, id);
			if (tvTextQuestions == null) {
				break missingId;
			}

			id = R.id.tvVideoQuestions;
			TextView tvVideoQuestions = ViewBindings.findChildViewById(rootView, id);
			if (tvVideoQuestions == null) {
				break missingId;
			}

			// The root goes in twice, once as rootView and once as LinearLayout01, so both fields
			// and getRoot() return the same view.
			return new LearnModeBinding((LinearLayout) rootView, LinearLayout01, LinearLayout03,
					LinearLayout05, TextView02, headerBinding, imageView3, linearLayout1,
					linearLayout2, llHeader, llLearnstack, llMarkedQuestions, llNotes,
					llRandomQuestions, llTextQuestions, llVideoQuestions, scrollView1, tvHeader,
					tvMarkedQuestions, tvNotes, tvTextQuestions, tvVideoQuestions);
		}
		// Reached only through a break, so the message names the resource of the last ID tried,
		// which is the one not found.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
