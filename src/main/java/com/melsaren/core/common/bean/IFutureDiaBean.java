package com.melsaren.core.common.bean;

/**
 * What IFutureDialog shows: its title, the account to confirm, or the ore amount to move.
 */
public class IFutureDiaBean {

    private String title;
    private String account;
    private String passward;
    private String oreAmount;

    public String getTitle() {
        return title;
    }

    public String getAccount() {
        return account;
    }

    public String getPassward() {
        return passward;
    }

    public String getOreAmount() {
        return oreAmount;
    }
}
