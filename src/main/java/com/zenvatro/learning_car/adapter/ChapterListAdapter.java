/*
 * Turns chapter names into list rows, each showing the name plus the count at the same index of
 * chapterCount in parentheses. A header block appears only above the first row. Each row is drawn
 * either open (black text, arrow icon) or locked (dark gray text, lock icon). Rows are recycled
 * through a ViewHolder stored in the view's tag. Because list and chapterCount are read with the
 * same position, chapterCount needs at least as many entries as list.
 */
package com.zenvatro.learning_car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvatro.learning_car.R;

import java.util.List;

public class ChapterListAdapter extends ArrayAdapter<String> {

	private Context			mCtx;

	/**
	 * Indexed in step with chapterCount; the position passed to getView selects one entry from
	 * each.
	 */
	List<String>			list;
	List<String>			chapterCount;
	private String			chapter;

	private boolean			isFullVersion;

	public ChapterListAdapter(Context mCtx, int id, List<String> list,
			List<String> chapterCount, boolean isFullVersion)
	{
		super(mCtx, id, list);
		this.mCtx = mCtx;
		this.list = list;
		this.chapterCount = chapterCount;
		this.isFullVersion = isFullVersion;
	}

	/**
	 * Caches the three child views so a recycled row skips findViewById.
	 */
	static class ViewHolder {
		LinearLayout	rowHeader;
		TextView		tvChapter;
		ImageView		ivIcon;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mCtx).inflate(R.layout.chapter_row,
					parent, false);
			viewHolder = new ViewHolder();

			viewHolder.rowHeader = (LinearLayout) convertView
					.findViewById(R.id.llRowHeader);

			viewHolder.tvChapter = (TextView) convertView
					.findViewById(R.id.tvChapter);

			viewHolder.ivIcon = (ImageView) convertView
					.findViewById(R.id.ivIcon);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();

		}

		// Both branches set the visibility because a recycled view keeps whatever state its
		// previous position left.
		if (position == 0) {
			viewHolder.rowHeader.setVisibility(View.VISIBLE);

		} else {
			viewHolder.rowHeader.setVisibility(View.GONE);
		}

		// Scratch value that is overwritten on every call; it carries nothing between rows.
		chapter = list.get(position);
		viewHolder.tvChapter.setText(chapter + " (" + chapterCount.get(position)
				+ ")");

		// In the full version every row, including position 0, gets the open style.
		if (isFullVersion) {
			viewHolder.tvChapter.setTextColor(mCtx.getResources().getColor(
					R.color.black));
			viewHolder.ivIcon.setImageResource(R.drawable.option_arrow);

		} else {
			// Without the full version only positions 1 to 3 are open. For example, position 2 is
			// black with an arrow, while position 0 and position 5 are dark gray with a lock.
			if (position < 4 && position != 0) {
				viewHolder.tvChapter.setTextColor(mCtx.getResources().getColor(
						R.color.black));
				viewHolder.ivIcon.setImageResource(R.drawable.option_arrow);

			} else {
				viewHolder.tvChapter.setTextColor(mCtx.getResources().getColor(
						R.color.dark_gray));
				viewHolder.ivIcon.setImageResource(R.drawable.lock);
			}
		}

		return convertView;
	}
}
