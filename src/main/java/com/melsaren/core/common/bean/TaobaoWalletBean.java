/*
 * Carries wallet totals and an income breakdown as decimal text like the sample values, and does
 * no arithmetic itself.
 */
package com.melsaren.core.common.bean;

public class TaobaoWalletBean {

    /**
     * incomes : {"train":"5.00","member":"1.00","order":"14.49","fans":"10.00","bonus":"5.00"}
     * expend_amount : 0.00
     * balance : 25.49
     * wait_amount : 0.00
     * income_amount : 0.00
     */

    private IncomeBean incomes;  // 佣金事件列表
    /**
     * All totals are strings, so callers must parse them before comparing or adding.
     */
    private String     expend_amount;  // 总支出
    private String     wait_amount;  // 总待收款
    private String     income_amount; // 总收入
    /**
     * Splits income by source, with each amount kept as text such as "14.49".
     */
    public static class IncomeBean {
        /**
         * train : 5.00
         * member : 1.00
         * order : 14.49
         * fans : 10.00
         * bonus : 5.00
         */

        private String train;
        private String member;
        private String order;
        private String fans;
        private String bonus;

        public String getTrain() {
            return train;
        }

        public void setTrain(String train) {
            this.train = train;
        }

        public String getMember() {
            return member;
        }

        public void setMember(String member) {
            this.member = member;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getBonus() {
            return bonus;
        }

        public void setBonus(String bonus) {
            this.bonus = bonus;
        }
    }

    public IncomeBean getIncomes() {
        return incomes;
    }

    public void setIncomes(IncomeBean incomes) {
        this.incomes = incomes;
    }

    public String getExpend_amount() {
        return expend_amount;
    }

    public void setExpend_amount(String expend_amount) {
        this.expend_amount = expend_amount;
    }

    /**
     * Declared after the other members and read through getBalance.
     */
    private String balance;



    // 可用余额
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }



    /**
     * The accessors are named wait and income while the fields are wait_amount and income_amount.
     * Anything that maps through the accessors sees the shorter names, and anything that maps
     * fields directly sees the longer ones.
     */
    public String getWait() {
        return wait_amount;
    }

    public void setWait(String wait) {
        this.wait_amount = wait;
    }

    public String getIncome() {
        return income_amount;
    }

    public void setIncome(String income) {
        this.income_amount = income;
    }
}
