/*
 * Read-only holder pairing an order id with its prepay data; with no setters or constructor
 * arguments, both fields stay null unless filled reflectively.
 */
package com.belbeto.maya.bean;

import com.pay.wx.utils.WxOrderResult;

/**
 * A new WeChat order (api/wxPay/newOrder): the order id and the prepay data to pay it with.
 */
public class WxPayBean {
    private String orderId;
    private WxOrderResult orderResult;

    public String getOrderId() {
        return orderId;
    }

    public WxOrderResult getOrderResult() {
        return orderResult;
    }
}
