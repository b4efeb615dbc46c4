/*
 * Read-only bean and deposit counts, nested in UserInfoBean as its wallet.
 */
package com.gartatix.ml.bean;

public class UserWalletBean {
    private int beans;
    private int deposit;

    public int getBeans() {
        return beans;
    }

    public int getDeposit() {
        return deposit;
    }
}
