/*
 * Plain holder filled from the countries feed; counter is kept as a string.
 */
package com.obmetra.fmradio.models;

/**
 * One row of the country list: its id, name, station count and logo.
 */
public class Country {
	public String id;
	public String name;
	public String counter;
	public String logo;
}
