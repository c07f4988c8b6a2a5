/*
 * An immutable pair of a city name and its STD code, built from database rows and read by
 * StdAdapter.
 */
package com.alpha.callername.MobileNumberLocation.model;

/**
 * One saved city and its STD code.
 */
public class Std_Code {
    private String cityName;
    private String stdCode;

    public Std_Code(String cityName, String stdCode) {
        this.cityName = cityName;
        this.stdCode = stdCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStdCode() {
        return stdCode;
    }
}
