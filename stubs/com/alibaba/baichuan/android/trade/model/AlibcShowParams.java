// Stand-in for Alibaba Baichuan's AlibcShowParams (com.alibaba.baichuan.android.trade.model).
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
}
