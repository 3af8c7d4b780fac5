/*
 * An immutable holder of the selected province, city and county ids and names. The country fields
 * hold the county level from the dialog's third wheel. Any value may be an empty string when that
 * level had no data.
 */
package com.wheelview.library.dialog.entity;

/**
 * 选中的省、市、区县 (名称和编号)
 */
public class Address {

    private final String provinceID, provinceName;
    private final String cityID, cityName;
    private final String countryID, countryName;

    public Address(String provinceID, String provinceName, String cityID, String cityName,
                   String countryID, String countryName) {
        this.provinceID = provinceID;
        this.provinceName = provinceName;
        this.cityID = cityID;
        this.cityName = cityName;
        this.countryID = countryID;
        this.countryName = countryName;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityID() {
        return cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryID() {
        return countryID;
    }

    public String getCountryName() {
        return countryName;
    }
}
