// Stand-in for zhengsr ViewPagerHelper (com.zhengsr.viewpagerlib; not served by any registry): only what this app calls.
package com.zhengsr.viewpagerlib.bean;

import java.util.List;

public class PageBean {
    private final List<?> mDatas;

    private PageBean(List<?> datas) {
        mDatas = datas;
    }

    public List<?> getDatas() {
        return mDatas;
    }

    public static class Builder<T> {
        private List<? extends T> mDatas;

        public Builder<T> setDataObjects(List<? extends T> datas) {
            mDatas = datas;
            return this;
        }

        public PageBean builder() {
            return new PageBean(mDatas);
        }
    }
}
