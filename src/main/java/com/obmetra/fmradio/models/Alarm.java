/*
 * Plain holder for one stored alarm; AlarmService matches hour and minute to the clock and copies
 * the station fields into a RadioData.
 */
package com.obmetra.fmradio.models;

/**
 * One row of the alarm table: the station to play and the hour and minute to play it at.
 */
public class Alarm {
	public long id;
	public String stationId;
	public String countryName;
	public String radioName;
	public String address;
	public String clientUrl;
	public String streamingUrl;
	public String logoUrl;
	public int hour;
	public int minute;
	public String countryId;
}
