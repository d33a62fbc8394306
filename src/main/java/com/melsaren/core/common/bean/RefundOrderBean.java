/*
 * Mutable holder for a refund form: reason and description text, two image lists, and courier
 * name, code and number with two more image lists. Each setter only stores its argument, with no
 * checks. The three express text fields have setters but no getters.
 */
package com.melsaren.core.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A refund application: what the form collected and, through Gson, the body sent to the server.
 */
public class RefundOrderBean implements Serializable {

    private String reason;
    private String desc;
    private List<String> refund_image;
    private List<String> refund_image_select;
    private String express_name;
    private String express_code;
    private String express_no;
    private List<String> express_image;
    private List<String> express_image_select;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getRefund_image() {
        return refund_image;
    }

    /**
     * The setter keeps the caller's list itself, not a copy, so later changes to that list also
     * change what this bean holds and serializes.
     */
    public void setRefund_image(List<String> refund_image) {
        this.refund_image = refund_image;
    }

    public List<String> getRefund_image_select() {
        return refund_image_select;
    }

    public void setRefund_image_select(List<String> refund_image_select) {
        this.refund_image_select = refund_image_select;
    }

    /**
     * Express name, code and number are write-only for Java callers; they leave the object only
     * through field-level serialization such as the Gson body.
     */
    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public void setExpress_code(String express_code) {
        this.express_code = express_code;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public List<String> getExpress_image() {
        return express_image;
    }

    public void setExpress_image(List<String> express_image) {
        this.express_image = express_image;
    }

    public List<String> getExpress_image_select() {
        return express_image_select;
    }

    public void setExpress_image_select(List<String> express_image_select) {
        this.express_image_select = express_image_select;
    }
}
