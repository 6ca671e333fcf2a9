/*
 * Builds a popup from the quickaction layout. Each addActionItem appends a text view, with its
 * icon on top, to the tracks container. show drops the window below an anchor, and a tap on an
 * entry calls the current listener with the entry's position and id and then dismisses the window.
 * Items are only ever appended, so positions count from zero in insertion order.
 */
package com.zenvatro.learning_car.quickaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvatro.learning_car.databinding.QuickactionBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup next to an anchor view that shows its action items, icon above title, in a row. A tap on
 * an item reports its position and action id and closes the popup.
 */
public class QuickAction {

	public interface OnActionItemClickListener {
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	private final Context context;
	private final QuickactionBinding binding;
	private final PopupWindow window;
	private final List<ActionItem> actionItems = new ArrayList<ActionItem>();
	private OnActionItemClickListener listener;

	public QuickAction(Context context) {
		this.context = context;
		binding = QuickactionBinding.inflate(LayoutInflater.from(context));
		// The last argument makes the popup focusable, and it is sized to wrap its content.
		window = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setOutsideTouchable(true);
	}

	public void addActionItem(ActionItem action) {
		// The position is read before the add, so the first item gets 0 and the second 1; the
		// click listener captures both pos and actionId.
		final int pos = actionItems.size();
		final int actionId = action.getActionId();
		actionItems.add(action);

		TextView item = new TextView(context);
		item.setText(action.getTitle());
		item.setCompoundDrawablesWithIntrinsicBounds(null, action.getIcon(), null, null);
		// setPadding takes pixels, so this spacing does not scale with screen density.
		item.setPadding(16, 8, 16, 8);
		item.setClickable(true);
		item.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The listener is read at click time, so one set after the items were added still
				// applies. With none set, a tap only dismisses the popup.
				if (listener != null) {
					listener.onItemClick(QuickAction.this, pos, actionId);
				}
				window.dismiss();
			}
		});
		binding.tracks.addView(item);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		this.listener = listener;
	}

	/** Shows the popup below the anchor, with the upper arrow pointing at it. */
	public void show(View anchor) {
		// The popup always opens below the anchor, so only the upper arrow shows; INVISIBLE keeps
		// the lower arrow's space in the layout.
		binding.arrowUp.setVisibility(View.VISIBLE);
		binding.arrowDown.setVisibility(View.INVISIBLE);
		window.showAsDropDown(anchor);
	}
}
