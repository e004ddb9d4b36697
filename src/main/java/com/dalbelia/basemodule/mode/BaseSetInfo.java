/*
 * Holds app settings read with Gson from JSON whose "info" key fills OtherInfo. OtherInfo in turn
 * carries the contact and agreement links (Info) and the update data (AutoUpDataUtil.UpDataInfo),
 * so callers reach a link through getOtherInfo().getInfo().
 */
package com.dalbelia.basemodule.mode;

import com.dalbelia.basemodule.utils.AutoUpDataUtil;

import com.google.gson.annotations.SerializedName;

public class BaseSetInfo {

    /**
     * The JSON key "info" maps to this field, and OtherInfo has its own field named info, so the
     * contact data sits two levels deep, at info.info.
     */
    @SerializedName("info")
    private OtherInfo otherInfo;

    public OtherInfo getOtherInfo() {
        return otherInfo;
    }

    public static class OtherInfo {
        private Info info;
        private AutoUpDataUtil.UpDataInfo upInfo;

        public Info getInfo() {
            return info;
        }

        public AutoUpDataUtil.UpDataInfo getUpInfo() {
            return upInfo;
        }
    }

    public static class Info {

        /**
         * Gson can build Info through its default constructor, so this stays true when the JSON
         * leaves the key out.
         */
        private boolean paySwitch = true;

        //微信号
        private String weiXin;
        //电话
        private String tel;
        //应用分享地址
        private String sharePath;
        //服务协议地址
        private String agreementPath;
        //隐私政策
        private String privacyPath;

        public String getAgreementPath() {
            return agreementPath;
        }

        public String getPrivacyPath() {
            return privacyPath;
        }

        public String getSharePath() {
            return sharePath;
        }

        public String getTel() {
            return tel;
        }

        public String getWeiXin() {
            return weiXin;
        }

        public void setAgreementPath(String agreementPath) {
            this.agreementPath = agreementPath;
        }

        public void setPrivacyPath(String privacyPath) {
            this.privacyPath = privacyPath;
        }

        public void setSharePath(String sharePath) {
            this.sharePath = sharePath;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setWeiXin(String weiXin) {
            this.weiXin = weiXin;
        }

        public boolean isPaySwitch() {
            return paySwitch;
        }
    }
}
