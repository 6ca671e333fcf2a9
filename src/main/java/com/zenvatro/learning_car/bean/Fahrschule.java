/*
 * Holds one driving school's record. Every field except distance is set once by the constructor
 * and read through getters; there are no setters.
 */
package com.zenvatro.learning_car.bean;

/**
 * A driving school of the Fahrschulen table.
 */
public class Fahrschule {

	private int id;
	private String name;
	private String street;
	private int zipcode;
	private String city;
	private double latitude;
	private double longitude;
	/**
	 * The validity and change dates are kept as the strings given, unparsed.
	 */
	private String validto;
	private String changedate;
	/**
	 * The constructor takes no distance, so getDistance returns 0.0 for any instance built by it.
	 */
	private double distance;

	public Fahrschule(int id, String name, String street, int zipcode, String city, double latitude,
			double longitude, String validto, String changedate) {
		this.id = id;
		this.name = name;
		this.street = street;
		this.zipcode = zipcode;
		this.city = city;
		this.latitude = latitude;
		this.longitude = longitude;
		this.validto = validto;
		this.changedate = changedate;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getStreet() {
		return street;
	}

	public int getZipcode() {
		return zipcode;
	}

	public String getCity() {
		return city;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getValidto() {
		return validto;
	}

	public String getChangedate() {
		return changedate;
	}

	public double getDistance() {
		return distance;
	}
}
