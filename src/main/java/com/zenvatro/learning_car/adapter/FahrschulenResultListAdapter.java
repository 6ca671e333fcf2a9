/*
 * Fills one row per Fahrschule with its name, street, zip code plus city, and approximate
 * distance. Views are recycled through a ViewHolder kept in the row's tag.
 */
package com.zenvatro.learning_car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvatro.learning_car.R;
import com.zenvatro.learning_car.bean.Fahrschule;

import java.text.DecimalFormat;
import java.util.List;

public class FahrschulenResultListAdapter extends ArrayAdapter<Fahrschule> {

	private Context				mCtx;

	private List<Fahrschule>	list;
	/**
	 * Scratch reference that is reassigned for each position drawn.
	 */
	private Fahrschule			fs;

	public FahrschulenResultListAdapter(Context mCtx,
			int id,
			List<Fahrschule> list)
	{
		super(mCtx, id, list);
		this.mCtx = mCtx;
		this.list = list;
	}

	static class ViewHolder {
		TextView	tvName;
		TextView	tvStreet;
		TextView	tvCity;
		TextView	tvDistance;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mCtx).inflate(R.layout.fahrschulen_result_row,
					parent, false);
			viewHolder = new ViewHolder();

			viewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);

			viewHolder.tvStreet = (TextView) convertView.findViewById(R.id.tvStreet);

			viewHolder.tvCity = (TextView) convertView.findViewById(R.id.tvCity);

			viewHolder.tvDistance = (TextView) convertView.findViewById(R.id.tvDistance);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		fs = list.get(position);

		viewHolder.tvName.setText(fs.getName());

		viewHolder.tvStreet.setText(fs.getStreet());

		viewHolder.tvCity.setText(fs.getZipcode() + " " + fs.getCity());

		// "#0.0" keeps at least one integer digit and exactly one fraction digit, using the
		// default locale's symbols. For example, 3.456 shows as "~ 3.5 km" and 0.04 as "~ 0.0 km".
		DecimalFormat df = new DecimalFormat("#0.0");
		viewHolder.tvDistance.setText("~ " + df.format(fs.getDistance()) + " km");

		return convertView;
	}

	/**
	 * Shortens text to length characters and appends "..." only when it is longer. For example,
	 * "Fahrschule Nord" with length 10 becomes "Fahrschule...". A null text throws inside the try,
	 * which prints the trace and returns null.
	 */
	private String cutString(String text, int length) {
		try {
			if (text.length() > length)
				text = text.substring(0, length) + "...";
		} catch (Exception e) {
			e.printStackTrace();
		}

		return text;
	}
}
