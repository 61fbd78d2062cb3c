/*
 * One country or region of the phone-login picker, parsed from AnchorApi.getLoginCounty: its name,
 * its dialling code and the URL of its flag. Serializable, so CountyActivity can hand a pick back
 * through an Intent.
 */
package com.nornelio.main.bean;

public class LoginCounty implements java.io.Serializable {

    private String country_name;
    private String code;
    private String flag;

    /** Returns country_name. */
    public String getCountry_name() {
        return country_name;
    }

    /** Sets country_name. */
    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    /** Returns code. */
    public String getCode() {
        return code;
    }

    /** Sets code. */
    public void setCode(String code) {
        this.code = code;
    }

    /** Returns flag. */
    public String getFlag() {
        return flag;
    }

    /** Sets flag. */
    public void setFlag(String flag) {
        this.flag = flag;
    }
}
