/*
 * Gson-filled payment result. status reads false when absent, and users is null unless the server
 * sends it.
 */
package com.belbeto.maya.bean;

import com.dalbelia.basemodule.mode.LoginBean;

/**
 * An order's payment state (api/wxPay/searchOrder) and the user as the server now has them.
 */
public class OrderPayInfo {
    // 是否已支付
    private boolean status;
    private LoginBean users;

    public boolean isStatus() {
        return status;
    }

    public LoginBean getUsers() {
        return users;
    }
}
