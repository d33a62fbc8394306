/*
 * One membership level: id, name, level text, a condition block, a gift list and two equity lists.
 * Every nested class implements Serializable because the outer class does and holds them, so one
 * level can be serialized as a whole. equitieAll is the only outer list with a setter. An
 * EquitiesBean can be built locally through its six-argument constructor and marked through
 * setSelectd.
 */
package com.melsaren.core.common.bean;

import java.io.Serializable;
import java.util.List;

public class VipEquityBean implements Serializable {

    private int id;
    private String name;
    private String level;
    private ConditionBean condition;
    private List<GiftInfoBean> gifts;
    private List<EquitiesBean> equities;
    private List<EquitiesBean> equitieAll;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public ConditionBean getCondition() {
        return condition;
    }

    public List<GiftInfoBean> getGifts() {
        return gifts;
    }

    public List<EquitiesBean> getEquities() {
        return equities;
    }

    public List<EquitiesBean> getEquitieAll() {
        return equitieAll;
    }

    public void setEquitieAll(List<EquitiesBean> equitieAll) {
        this.equitieAll = equitieAll;
    }

    public static class ConditionBean implements Serializable {

        private boolean bonuStatus;
        private List<BonusBean> bonus;
        private List<BonusBean> indirect;

        public boolean getBonuStatus() {
            return bonuStatus;
        }

        public List<BonusBean> getBonus() {
            return bonus;
        }

        public List<BonusBean> getIndirect() {
            return indirect;
        }

        public static class BonusBean implements Serializable {

            private String key;
            private String desc;
            /**
             * value and result_num are ints and result is a boolean, so unset ones read as 0 and
             * false rather than null.
             */
            private int value;
            private int result_num;
            private boolean result;

            public String getKey() {
                return key;
            }

            public String getDesc() {
                return desc;
            }

            public int getValue() {
                return value;
            }

            public int getResult_num() {
                return result_num;
            }

            public boolean isResult() {
                return result;
            }
        }
    }

    public static class EquitiesBean implements Serializable {

        private int id;
        private String key;
        private String value;
        private String desc;
        private String use_icon;
        private String unused_icon;
        /**
         * Neither constructor sets selectd, so it starts false, and setSelectd is the only way to
         * change it.
         */
        private boolean selectd;

        /**
         * Declaring the six-argument constructor removes Java's implicit no-argument one, so this
         * empty constructor keeps plain construction available.
         */
        public EquitiesBean() {
        }

        /**
         * Parameter order differs from field order: id comes fourth, after desc. key, value and
         * desc are all strings, so swapping them compiles without any error.
         */
        public EquitiesBean(String key, String value, String desc, int id, String use_icon, String unused_icon) {
            this.key = key;
            this.value = value;
            this.desc = desc;
            this.id = id;
            this.use_icon = use_icon;
            this.unused_icon = unused_icon;
        }

        public int getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * Apart from selectd, desc is the only EquitiesBean field with a setter, so a built equity
         * can have its description replaced later.
         */
        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUse_icon() {
            return use_icon;
        }

        public String getUnused_icon() {
            return unused_icon;
        }

        public boolean isSelectd() {
            return selectd;
        }

        public void setSelectd(boolean selectd) {
            this.selectd = selectd;
        }
    }

    public static class GiftInfoBean implements Serializable {

        /**
         * Unlike the other ids in this file, GiftInfoBean's id is a String, so compare it with
         * equals rather than ==.
         */
        private String id;
        private String name;
        private String cover;
        private String price;
        private String eduction_num;
        private String eduction_type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getPrice() {
            return price;
        }

        public String getEduction_num() {
            return eduction_num;
        }

        public String getEduction_type() {
            return eduction_type;
        }
    }
}
