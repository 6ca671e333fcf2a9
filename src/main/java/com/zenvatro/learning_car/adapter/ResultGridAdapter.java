/*
 * Supplies a grid of buttons numbered from 1, one per question, each colored by answer state. In
 * mode 1, correctness stays hidden until BaseQuestionActivity reports the test has ended: answered
 * questions are blue and unanswered ones grey until then. After the end, answered questions turn
 * green or red and unanswered ones turn red. In every other mode, answered questions are green or
 * red at once and unanswered ones stay grey. The colors come from static state in
 * BaseQuestionActivity, so they change only when getView runs again.
 */
package com.zenvatro.learning_car.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenvatro.learning_car.R;
import com.zenvatro.learning_car.activity.BaseQuestionActivity;
import com.zenvatro.learning_car.bean.Question;

import java.util.ArrayList;

public class ResultGridAdapter extends BaseAdapter {

	private Context					context;
	private LayoutInflater			mInflater;
	LinearLayout.LayoutParams		lParams1;
	ArrayList<Question> 			questionList;
	
	private int						mode;
	
	public ResultGridAdapter(Context context, 
							 ArrayList<Question> questionList,
							 int mode) {

        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.questionList = questionList;
        this.mode = mode;
    }
	
	@Override
	public int getCount() {
		return questionList.size();
	}

	@Override
	public Object getItem(int position) {
		return questionList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the ID, so IDs follow list order rather than the question itself.
		return position;
	}

	static class ViewHolder {
		Button	btnQuestionNo;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder;
		if (convertView == null) {
			// Inflated without a parent, so the button's size is forced below instead of coming
			// from the layout root.
			convertView = mInflater.inflate(R.layout.inc_answer, null);

			viewHolder = new ViewHolder();
			viewHolder.btnQuestionNo = (Button) convertView.findViewById(R.id.btnQuestion);
			convertView.setTag(viewHolder);
			
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		Question q = questionList.get(position);
		
		// Labels are 1-based: position 0 shows "1".
		viewHolder.btnQuestionNo.setText(Integer.toString(position + 1));
		viewHolder.btnQuestionNo.setTextColor(Color.BLACK);
		viewHolder.btnQuestionNo.setTypeface(viewHolder.btnQuestionNo.getTypeface(), Typeface.BOLD);
		
		// set width and height of the button
		ViewGroup.LayoutParams params = viewHolder.btnQuestionNo.getLayoutParams();
    	// Changes the height and width to the specified *pixels*
    	params.width = (int) context.getResources().getDimension(R.dimen.result_grid_width);
    	// getDimension already returns pixels as a float; the cast truncates, so 47.9 becomes 47.
    	params.height = (int) context.getResources().getDimension(R.dimen.result_grid_height);
    	// The params object is edited in place, then set again so the new size takes effect.
    	viewHolder.btnQuestionNo.setLayoutParams(params);
		
		//if user answered
		if(q.isAnswered()){
			
			// in modes other than 1 the correctness is shown right away;
			// in mode 1 only once the test has ended
			if(mode != 1){
				
				if(BaseQuestionActivity.isAnswerCorrect(q)){
					viewHolder.btnQuestionNo.setBackgroundResource(R.drawable.box_green);
				}else{
					viewHolder.btnQuestionNo.setBackgroundResource(R.drawable.box_red);
				}
				
			}else{
				
				if(BaseQuestionActivity.isTestEnded()){
					if(BaseQuestionActivity.isAnswerCorrect(q)){
						viewHolder.btnQuestionNo.setBackgroundResource(R.drawable.box_green);
					}else{
						viewHolder.btnQuestionNo.setBackgroundResource(R.drawable.box_red);
					}
				}else{
					viewHolder.btnQuestionNo.setBackgroundResource(R.drawable.box_blue);
				}
			}
			
		}else{
			
			// After a mode 1 test ends, an unanswered question is shown red, the same as a wrong
			// answer.
			if(mode == 1 && BaseQuestionActivity.isTestEnded())
				viewHolder.btnQuestionNo.setBackgroundResource(R.drawable.box_red);
			else
				viewHolder.btnQuestionNo.setBackgroundResource(R.drawable.box_grey);
		}

		return convertView;
	}

}
