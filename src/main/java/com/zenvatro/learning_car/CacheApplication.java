/*
 * Holds test-session state in the application object, so every activity in the process reads and
 * writes the same answers, question ids, countdown view and ended flag through plain getters and
 * setters.
 */
package com.zenvatro.learning_car;

import android.app.Application;
import android.widget.TextView;

public class CacheApplication extends Application {
 
    private TextView tvCountDown;
    String[][] textAnswers ;
    private int [][] answers;
    private long [] questionIds;
    
    boolean isTestEnded;
    
    /**
     * Sized for 30 questions, with two text slots and four integer slots per question; questionIds
     * stays null until a caller sets it.
     */
    public CacheApplication() {
    	 textAnswers = new String[30][2];
    	 answers = new int[30][4];
    	
    	isTestEnded = false;
	}
 
	public TextView getTvCountDown() {
		return tvCountDown;
	}

	public void setTvCountDown(TextView tvCountDown) {
		this.tvCountDown = tvCountDown;
	}

	public String[][] getTextAnswers() {
		return textAnswers;
	}

	public void setTextAnswers(String[][] textAnswers) {
		this.textAnswers = textAnswers;
	}

	public int[][] getAnswers() {
		return answers;
	}

	public void setAnswers(int[][] answers) {
		this.answers = answers;
	}
 
	public long[] getQuestionIds() {
		return questionIds;
	}

	public void setQuestionIds(long[] questionIds) {
		this.questionIds = questionIds;
	}

	public boolean isTestEnded() {
		return isTestEnded;
	}

	public void setTestEnded(boolean isTestEnded) {
		this.isTestEnded = isTestEnded;
	}	
}
