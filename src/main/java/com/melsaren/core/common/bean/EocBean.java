/*
 * Holds an eocNum and allowableDeductions, both as Strings, plus an isDeduction flag.
 */
package com.melsaren.core.common.bean;

public class EocBean {

    private String eocNum;
    private String allowableDeductions;
    private boolean isDeduction;

    /**
     * The accessors are isDeduction() and setDeduction(), so JavaBeans property lookup names this
     * property deduction while the field is isDeduction.
     */
    public boolean isDeduction() {
        return isDeduction;
    }

    public void setDeduction(boolean deduction) {
        isDeduction = deduction;
    }

    public String getAllowableDeductions() {
        return allowableDeductions;
    }

    public void setAllowableDeductions(String allowableDeductions) {
        this.allowableDeductions = allowableDeductions;
    }

    public String getEocNum() {
        return eocNum;
    }

    public void setEocNum(String eocNum) {
        this.eocNum = eocNum;
    }
}
