/*
 * Read-only record with a title, an integer amount and a long time, all without setters.
 */
package com.gartatix.ml.bean;

public class EnergyDetailedBean {
    private String title;
    private int amount;
    private long time;

    public String getTitle() {
        return title;
    }

    public int getAmount() {
        return amount;
    }

    public long getTime() {
        return time;
    }
}
