/*
 * A reason string with a select flag, both settable, so a list of these can track which choice is
 * picked.
 */
package com.melsaren.core.common.bean;

/**
 * One choice of ReasonDialog, built locally.
 */
public class ReasonBean {

    private String reason;
    private boolean select;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Setting this on one choice leaves the others unchanged, so a single choice needs the caller
     * to clear the rest.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
