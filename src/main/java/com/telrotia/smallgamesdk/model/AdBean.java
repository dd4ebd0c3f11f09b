/*
 * Plain data holder for one ledger row, with a getter and a setter for each field and no checks on
 * any value.
 */
package com.telrotia.smallgamesdk.model;

/**
 * One row of the ad ledger (ad_table): an ad id, its type and the event status, with the count,
 * the time in seconds, the last price, the list of prices and the summed amount (price / 1000).
 */
public class AdBean {

    private String ad_id;
    private String ad_type;
    private String ad_status;
    private int ad_num;
    private long time;
    private double ad_price;
    /**
     * Held as text, unlike ad_price, which is a double.
     */
    private String real_price;
    /**
     * Stays 0 until setAd_amount is called; nothing in this class computes it.
     */
    private double ad_amount;

    /**
     * Leaves every field at its default: null for the strings, zero for the numbers.
     */
    public AdBean() {
    }

    /**
     * Leaves real_price null and ad_amount 0; those are set afterwards through their setters.
     */
    public AdBean(String adId, String adType, String adStatus, int adNum, long timeSec, double price) {
        this.ad_id = adId;
        this.ad_type = adType;
        this.ad_status = adStatus;
        this.ad_num = adNum;
        this.time = timeSec;
        // The price is stored as given; no division by 1000 happens here.
        this.ad_price = price;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_status() {
        return ad_status;
    }

    public void setAd_status(String ad_status) {
        this.ad_status = ad_status;
    }

    public int getAd_num() {
        return ad_num;
    }

    public void setAd_num(int ad_num) {
        this.ad_num = ad_num;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getAd_price() {
        return ad_price;
    }

    public void setAd_price(double ad_price) {
        this.ad_price = ad_price;
    }

    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public double getAd_amount() {
        return ad_amount;
    }

    public void setAd_amount(double ad_amount) {
        this.ad_amount = ad_amount;
    }

    @Override
    public String toString() {
        // Lists every field, printing null ones as "null".
        return "AdBean{ad_id=" + ad_id + ", ad_type=" + ad_type + ", ad_status=" + ad_status
                + ", ad_num=" + ad_num + ", time=" + time + ", ad_price=" + ad_price
                + ", real_price=" + real_price + ", ad_amount=" + ad_amount + "}";
    }
}
