package com.melsaren.core.common.bean;

/**
 * One cell of the withdraw amount grid, built locally from the configured amounts.
 */
public class AmountBean {

    private String amount;
    private boolean select;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
