// Stand-in for Alibaba Baichuan's AlibcTradeResult (com.alibaba.baichuan.trade.biz.context).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
