/*
 * Three-level list: top entries with a name and type hold ItemsBeanX groups, which hold ItemsBean
 * products with a proid, name and perprice string.
 */
package com.melsaren.core.common.bean;

import java.util.List;

public class VipBuyBean {

    private String name;
    private String type;
    private List<ItemsBeanX> items;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<ItemsBeanX> getItems() {
        return items;
    }

    /**
     * Each level has its own name and type, and its getter returns the items list as stored, not a
     * copy.
     */
    public static class ItemsBeanX {

        private String name;
        private String type;
        private List<ItemsBean> items;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String proid;
            private String name;
            /**
             * perprice is text, so any total needs parsing.
             */
            private String perprice;

            public String getProid() {
                return proid;
            }

            public String getName() {
                return name;
            }

            public String getPerprice() {
                return perprice;
            }
        }
    }
}
