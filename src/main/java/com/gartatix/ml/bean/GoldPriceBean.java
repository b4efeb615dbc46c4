/*
 * Read-only price row: coin id, gold amount and price, all ints.
 */
package com.gartatix.ml.bean;

public class GoldPriceBean {
    private int coinId;
    private int gold;
    private int price;

    public int getCoinId() {
        return coinId;
    }

    public int getGold() {
        return gold;
    }

    public int getPrice() {
        return price;
    }
}
