/*
 * Holds one WeChat user's openid, nickname and avatar URL. The constructor sets only the openid,
 * so the other two stay null unless something like Gson fills them.
 */
package com.pay.wx.utils;

/**
 * A WeChat user as sns/userinfo gives it.
 */
public class WxUserInfo {
    private String openid;
    private String nickname;
    private String headimgurl;

    public WxUserInfo(String openID) {
        this.openid = openID;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
