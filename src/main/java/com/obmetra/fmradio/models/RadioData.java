/*
 * Plain holder for one station; AlarmService builds one from an Alarm, filling id, name, address,
 * web, stream URL and country name.
 */
package com.obmetra.fmradio.models;

/**
 * One station, as the station feeds and the favourites table give it.
 */
public class RadioData {
	public String id;
	public String stationName;
	public String streamingUrl;
	public String address;
	public String countryName;
	public String web;
	public String countryId;
	public String districtId;
	public String category;
	public String stationTag;
}
