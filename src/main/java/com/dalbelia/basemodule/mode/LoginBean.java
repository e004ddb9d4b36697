/*
 * Holds the user account data Gson reads from the login reply. The getters return "" or 0 in place
 * of null, so screens need no null checks. The boolean methods derive login, WeChat binding and
 * VIP state from the id, openId and state flags.
 */
package com.dalbelia.basemodule.mode;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class LoginBean {

    //1代表vip
    @SerializedName("vipState")
    private Integer vipState;
    //1代表永久
    @SerializedName("perpetualState")
    private Integer perpetualState;
    //别名
    @SerializedName("alias")
    private String alias;
    //用户ID
    @SerializedName("userId")
    private Integer userId;
    //用户名
    @SerializedName("userName")
    private String name;
    //用户头像
    @SerializedName("img")
    private String headImg;
    //最后一次更新时间
    private String updateTime;
    //创建时间
    private String createTime;
    //用户微信openId
    private String openId;
    //vip开始时间
    private String vipStartTime;
    //vip结束时间
    private String vipEndTime;

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getImg() {
        return headImg == null ? "" : headImg;
    }

    public String getOpenId() {
        return openId == null ? "" : openId;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public String getUserAlias() {
        return alias == null ? "" : alias;
    }

    public int getUserId() {
        // A missing id is reported as 0, which isLogin also treats as logged out.
        return userId == null ? 0 : userId.intValue();
    }

    public String getUserName() {
        // An empty or missing name shows as "User".
        return TextUtils.isEmpty(name) ? "User" : name;
    }

    public String getVipTime() {
        return vipEndTime == null ? "" : vipEndTime;
    }

    public boolean isBindLogin() {
        // A bound login needs both a positive userId and a non-empty openId, while isWxLogin
        // checks openId alone.
        return isLogin() && !TextUtils.isEmpty(openId);
    }

    public boolean isLogin() {
        return userId != null && userId > 0;
    }

    public boolean isPerpetualVip() {
        // The null check comes first because the comparison unboxes the Integer. Only the value 1
        // counts, so 0 or 2 return false.
        return perpetualState != null && perpetualState == 1;
    }

    public boolean isVip() {
        return vipState != null && vipState == 1;
    }

    public boolean isWxLogin() {
        return !TextUtils.isEmpty(openId);
    }
}
