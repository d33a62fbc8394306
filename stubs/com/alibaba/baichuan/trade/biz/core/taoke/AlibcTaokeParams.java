// Stand-in for Alibaba Baichuan's AlibcTaokeParams (com.alibaba.baichuan.trade.biz.core.taoke).
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
}
