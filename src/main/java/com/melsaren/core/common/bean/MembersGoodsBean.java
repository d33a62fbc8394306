/*
 * One member level with an id, name, icon and level, a nested condition and a select flag. The
 * price sits two levels down in condition.direct, next to a GiftDeductionBean, so reading it needs
 * a null check at each step.
 */
package com.melsaren.core.common.bean;

public class MembersGoodsBean {

    private int id;
    private String name;
    private String icon;
    private String level;
    private ConditionBean condition;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLevel() {
        return level;
    }

    public ConditionBean getCondition() {
        return condition;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * select is the only field that can change. Setting it on one item does not clear it on the
     * others, so a caller wanting a single choice must unset the rest itself.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class ConditionBean {

        private DirectBean direct;

        public DirectBean getDirect() {
            return direct;
        }

        public static class DirectBean {

            private String price;
            private GiftDeductionBean deduction;

            public String getPrice() {
                return price;
            }

            public GiftDeductionBean getDeduction() {
                return deduction;
            }

        }
    }
}
