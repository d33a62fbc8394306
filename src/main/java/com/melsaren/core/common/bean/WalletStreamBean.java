/*
 * One wallet statement line with title, type, action, status, currency, amount and time, plus
 * nested goods or token details and a transfer record. getPriceName and getPriceName2 prefix the
 * amount with a sign picked from action. They differ only in which ConvertUtils formatter they
 * apply. The class is not Serializable, but its OperateBean is.
 */
package com.melsaren.core.common.bean;

import com.melsaren.core.common.utils.ConvertUtils;

import java.io.Serializable;

/**
 * action 1 is money in, 2 money out.
 */
public class WalletStreamBean {

    private String title;
    private int type;
    private int action;
    private int status;
    private String currency;
    private String amount;
    private String created_at;
    private ExtendGood extend;
    private OperateBean operateBean;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getAction() {
        return action;
    }

    public int getStatus() {
        return status;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public ExtendGood getExtend() {
        return extend;
    }

    public OperateBean getOperateBean() {
        return operateBean;
    }

    public String getPriceName() {
        // Only action 1 gets "+"; 2 and any other value, including an unassigned 0, get "-".
        return (action == 1 ? "+" : "-") + ConvertUtils.removeZero(amount);
    }

    /**
     * As getPriceName, cut to four decimals for the token wallets.
     */
    public String getPriceName2() {
        return (action == 1 ? "+" : "-") + ConvertUtils.subToFour(amount);
    }

    public static class ExtendGood {

        /**
         * ExtendGood holds a type string next to its goods and token parts. Nothing in the class
         * ties type to which part is present, so check each part for null.
         */
        private String type;
        private GoodsBean goods;
        private TokenBean token;

        public String getType() {
            return type;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public TokenBean getToken() {
            return token;
        }

        public static class GoodsBean {

            private String image;

            public String getImage() {
                return image;
            }
        }
    }

    /**
     * A COMC transfer out: status 4 done, 2 failed, else waiting for its 12 confirmations.
     */
    public static class OperateBean implements Serializable {

        private int status;
        /**
         * confirm is stored as given; nothing here compares it with the required 12.
         */
        private int confirm;
        private String from;
        private String to;
        private String amount;
        private String created_at;

        public int getStatus() {
            return status;
        }

        public int getConfirm() {
            return confirm;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
