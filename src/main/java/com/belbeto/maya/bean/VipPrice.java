/*
 * Gson-filled plan whose prices are shown through plain, which drops a needless fraction.
 */
package com.belbeto.maya.bean;

import java.math.BigDecimal;

/**
 * One VIP plan (api/vipPrice/getVipPrice).
 */
public class VipPrice {
    private int id;
    // 价格(元)
    private double price;
    // 原价(元)，0 为无原价
    private double oldPrice;
    // 时长说明
    private String timeMsg;
    // 底部说明
    private String bottomMsg;

    public int getId() {
        return id;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    /** The price as shown: "19.9", or "20" without a needless ".0". */
    public String getPriceInt() {
        return plain(price);
    }

    public String getOldPriceInt() {
        return plain(oldPrice);
    }

    public String getTimeMsg() {
        return timeMsg;
    }

    public String getBottomMsg() {
        return bottomMsg;
    }

    private static String plain(double value) {
        // BigDecimal.valueOf starts from the double's shortest text. For 20.0, stripping gives
        // 2E+1, so toPlainString turns it back into 20; an oldPrice of 0 prints as 0.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
