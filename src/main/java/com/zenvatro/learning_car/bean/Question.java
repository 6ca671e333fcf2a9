/*
 * Holds one question's data together with the user's progress on it, and can pass between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel handle the same fields in
 * the same order and with the same types. A new field therefore has to be added at the same point
 * in both methods, or every later value is read into the wrong field. isAnswered decides from the
 * three user-answer fields whether the question counts as answered.
 */
package com.zenvatro.learning_car.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Question implements Parcelable {

	private long	rowId;

	private int		box;

	private int		kapitel;

	/**
	 * String fields start as null; Parcel.writeString and readString carry null through unchanged.
	 */
	private String	amtlich			= null;
	private int		punkte;
	private String	titel			= null;
	private String	untertitel		= null;
	private String	a1				= null;
	private String	a2				= null;
	private String	a3				= null;
	private String	freit1			= null;
	private String	freit2			= null;
	private String	freit3			= null;
	private String	loesung			= null;
	private String	bild			= null;
	private String	film			= null;
	private int		dateigroesse;
	private int		markiert;
	private String	notiz			= null;
	private String	gueltig_ab		= null;
	
	/**
	 * Starts as "000", the exact value isAnswered treats as no choice made. It has to stay
	 * non-null, because isAnswered calls equals on it and a null would throw NullPointerException.
	 */
	private String	userAnswer		= "000";
	/**
	 * Any non-null value makes isAnswered return true, whatever userAnswer holds.
	 */
	private String	userAnswerFreit1	= null;
	private String	userAnswerFreit2	= null;
	
	/**
	 * Only stored and parcelled in this class; nothing here updates it.
	 */
	private int		answerCount		= 0;
	
	/**
	 * No initializer, so it is 0 until setType is called or it is read from a parcel.
	 */
	private int		type;
	
	public long getRowId() {
		return rowId;
	}

	public void setRowId(long rowId) {
		this.rowId = rowId;
	}

	public int getBox() {
		return box;
	}

	public void setBox(int box) {
		this.box = box;
	}

	public String getAmtlich() {
		return amtlich;
	}

	public void setAmtlich(String amtlich) {
		this.amtlich = amtlich;
	}

	public int getPunkte() {
		return punkte;
	}

	public void setPunkte(int punkte) {
		this.punkte = punkte;
	}

	public String getTitel() {
		return titel;
	}

	public void setTitel(String titel) {
		this.titel = titel;
	}

	public String getUntertitel() {
		return untertitel;
	}

	public void setUntertitel(String untertitel) {
		this.untertitel = untertitel;
	}

	public String getA1() {
		return a1;
	}

	public void setA1(String a1) {
		this.a1 = a1;
	}

	public String getA2() {
		return a2;
	}

	public void setA2(String a2) {
		this.a2 = a2;
	}

	public String getA3() {
		return a3;
	}

	public void setA3(String a3) {
		this.a3 = a3;
	}

	public String getFreit1() {
		return freit1;
	}

	public void setFreit1(String freit1) {
		this.freit1 = freit1;
	}

	public String getFreit2() {
		return freit2;
	}

	public void setFreit2(String freit2) {
		this.freit2 = freit2;
	}

	public String getFreit3() {
		return freit3;
	}

	public void setFreit3(String freit3) {
		this.freit3 = freit3;
	}

	public String getLoesung() {
		return loesung;
	}

	public void setLoesung(String loesung) {
		this.loesung = loesung;
	}

	public String getBild() {
		return bild;
	}

	public void setBild(String bild) {
		this.bild = bild;
	}

	public String getFilm() {
		return film;
	}

	public void setFilm(String film) {
		this.film = film;
	}

	public int getMarkiert() {
		return markiert;
	}

	public void setMarkiert(int markiert) {
		this.markiert = markiert;
	}

	public String getNotiz() {
		return notiz;
	}

	public void setNotiz(String notiz) {
		this.notiz = notiz;
	}

	public String getGueltig_ab() {
		return gueltig_ab;
	}

	public void setGueltig_ab(String gueltig_ab) {
		this.gueltig_ab = gueltig_ab;
	}

	public String getUserAnswer() {
		return userAnswer;
	}

	public void setUserAnswer(String userAnswer) {
		this.userAnswer = userAnswer;
	}

	public String getUserAnswerFreit1() {
		return userAnswerFreit1;
	}

	public void setUserAnswerFreit1(String userAnswerFreit1) {
		this.userAnswerFreit1 = userAnswerFreit1;
	}

	public int getAnswerCount() {
		return answerCount;
	}

	public void setAnswerCount(int answerCount) {
		this.answerCount = answerCount;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getKapitel() {
		return kapitel;
	}

	public void setKapitel(int kapitel) {
		this.kapitel = kapitel;
	}

	public int getDateigroesse() {
		return dateigroesse;
	}

	public void setDateigroesse(int dateigroesse) {
		this.dateigroesse = dateigroesse;
	}

	public String getUserAnswerFreit2() {
		return userAnswerFreit2;
	}

	public void setUserAnswerFreit2(String userAnswerFreit2) {
		this.userAnswerFreit2 = userAnswerFreit2;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// rowId is the only long; everything after it alternates between int and String in a fixed
		// order that createFromParcel mirrors.
		dest.writeLong(rowId);
		dest.writeInt(box);
		dest.writeInt(kapitel);
		dest.writeString(amtlich);
		dest.writeInt(punkte);
		dest.writeString(titel);
		dest.writeString(untertitel);
		dest.writeString(a1);
		dest.writeString(a2);
		dest.writeString(a3);
		dest.writeString(freit1);
		dest.writeString(freit2);
		dest.writeString(freit3);
		dest.writeString(loesung);
		dest.writeString(bild);
		dest.writeString(film);
		dest.writeInt(dateigroesse);
		dest.writeInt(markiert);
		dest.writeString(notiz);
		dest.writeString(gueltig_ab);
		dest.writeString(userAnswer);
		dest.writeString(userAnswerFreit1);
		dest.writeString(userAnswerFreit2);
		dest.writeInt(answerCount);
		dest.writeInt(type);
	}

	/**
	 * Android finds this public static final field by its name CREATOR when it rebuilds a Question
	 * from a parcel.
	 */
	public static final Parcelable.Creator<Question>	CREATOR		= new Parcelable.Creator<Question>() {

																		public Question createFromParcel(Parcel in) {
																			// Built with the implicit no-argument constructor,
																			// so each default is overwritten by the values read
																			// below.
																			Question q = new Question();

																			// Reads follow the write order exactly. Reading box
																			// before rowId, for example, would take the low or
																			// high half of the long as box and shift everything
																			// after it.
																			q.setRowId(in.readLong());
																			q.setBox(in.readInt());
																			q.setKapitel(in.readInt());
																			q.setAmtlich(in.readString());
																			q.setPunkte(in.readInt());
																			q.setTitel(in.readString());
																			q.setUntertitel(in
																					.readString());
																			q.setA1(in.readString());
																			q.setA2(in.readString());
																			q.setA3(in.readString());
																			q.setFreit1(in.readString());
																			q.setFreit2(in.readString());
																			q.setFreit3(in.readString());
																			q.setLoesung(in.readString());
																			q.setBild(in.readString());
																			q.setFilm(in.readString());
																			q.setDateigroesse(in
																					.readInt());
																			q.setMarkiert(in
																					.readInt());
																			q.setNotiz(in.readString());
																			q.setGueltig_ab(in
																					.readString());
																			q.setUserAnswer(in
																					.readString());
																			q.setUserAnswerFreit1(in
																					.readString());
																			q.setUserAnswerFreit2(in
																					.readString());
																			q.setAnswerCount(in
																					.readInt());
																			q.setType(in.readInt());

																			return q;
																		}

																		public Question[] newArray(
																				int size) {
																			// The array's slots are all null; the framework
																			// fills them.
																			return new Question[size];
																		}
																	};
												
	/**
	 * A userAnswer of "000" with both free-text answers null gives false. Setting only
	 * userAnswerFreit2 gives true, and so does any userAnswer other than "000". freit3 has no user
	 * counterpart and plays no part in this check.
	 */
	public boolean isAnswered()
	{
		return (!getUserAnswer().equals("000")
				|| getUserAnswerFreit1() != null
				|| getUserAnswerFreit2() != null);
	}
	
}
