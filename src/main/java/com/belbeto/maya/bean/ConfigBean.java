/*
 * Holds the server configuration as nested Gson-filled objects. The top level has the switches and
 * ad settings; OtherInfo has the limits and contact details, the update info and three SFTP
 * accounts. Fields are read only through getters. Gson maps JSON keys to field names as written,
 * so renaming a field changes which key it reads.
 */
package com.belbeto.maya.bean;

import com.dalbelia.ad.base.AdBean;
import com.dalbelia.basemodule.utils.AutoUpDataUtil;

/**
 * The server configuration (api/configAll/getConfigAll). Gson builds it through the no-arg
 * constructors, so missing keys keep the defaults below.
 */
public class ConfigBean {
    // 支付开关
    private boolean paySwitch = true;
    // 视频教程开关
    private boolean videoTutorialSwitch = false;
    // 广告开关配置
    private AdBean adBean;
    /**
     * When the key is absent this instance stays, so getOtherInfo() is non-null; an explicit JSON
     * null still replaces it.
     */
    private OtherInfo otherInfo = new OtherInfo();

    /**
     * True unless the server sends false.
     */
    public boolean paySwitch() {
        return paySwitch;
    }

    public boolean isVideoTutorialSwitch() {
        return videoTutorialSwitch;
    }

    /**
     * Null when the key is absent; MyApplication.initSdks then substitutes a default AdBean.
     */
    public AdBean getAdBean() {
        return adBean;
    }

    public OtherInfo getOtherInfo() {
        return otherInfo;
    }

    public static class OtherInfo {
        /**
         * Same default as otherInfo, so getOtherInfo().getInfos() is non-null when both keys are
         * absent.
         */
        private Infos infos = new Infos();
        /**
         * upInfo and the three SFTP objects have no default and are null when their keys are
         * absent.
         */
        private AutoUpDataUtil.UpDataInfo upInfo;
        private SftpInfo sftpInfo;
        private SftpInfo sftpSolidInfo;
        private SftpFormatInfo sftpFormatInfo;

        public Infos getInfos() {
            return infos;
        }

        public AutoUpDataUtil.UpDataInfo getUpInfo() {
            return upInfo;
        }

        public SftpInfo getSftpInfo() {
            return sftpInfo;
        }

        public SftpInfo getSftpSolidInfo() {
            return sftpSolidInfo;
        }

        public SftpFormatInfo getSftpFormatInfo() {
            return sftpFormatInfo;
        }
    }

    /**
     * Numbers read 0 and strings read null when their key is absent. The size limits are whole
     * megabytes as sent, so freeMaxSizeMb 20 means 20 MB.
     */
    public static class Infos {
        // 预览数量
        private int preNum;
        // 预览大小(M)
        private int preMaxSizeMb;
        // 免费用户文件大小上限(M)
        private int freeMaxSizeMb;
        // VIP文件大小上限(M)
        private int vipMaxSizeMb;
        // 服务协议地址
        private String agreementPath;
        // 隐私政策
        private String privacyPath;
        // 微信号
        private String weiXin;
        // 电话
        private String tel;
        // 应用分享地址
        private String sharePath;

        public int getPreNum() {
            return preNum;
        }

        public int getPreMaxSizeMb() {
            return preMaxSizeMb;
        }

        public int getFreeMaxSizeMb() {
            return freeMaxSizeMb;
        }

        public int getVipMaxSizeMb() {
            return vipMaxSizeMb;
        }

        public String getAgreementPath() {
            return agreementPath;
        }

        public String getPrivacyPath() {
            return privacyPath;
        }

        public String getWeiXin() {
            return weiXin;
        }

        public String getTel() {
            return tel;
        }

        public String getSharePath() {
            return sharePath;
        }
    }

    /** SFTP account for mesh and solid model uploads. */
    public static class SftpInfo {
        /**
         * This class backs both sftpInfo and sftpSolidInfo; ftpPort reads 0 when absent.
         */
        private String ftpUserName;
        private String ftpUrl;
        private int ftpPort;
        private String ftpPassword;
        private String remotePathVip;
        private String remotePathFree;

        public String getFtpUserName() {
            return ftpUserName;
        }

        public String getFtpUrl() {
            return ftpUrl;
        }

        public int getFtpPort() {
            return ftpPort;
        }

        public String getFtpPassword() {
            return ftpPassword;
        }

        public String getRemotePathVip() {
            return remotePathVip;
        }

        public String getRemotePathFree() {
            return remotePathFree;
        }
    }

    /** SFTP account for CDR and AI uploads. */
    public static class SftpFormatInfo {
        /**
         * These keys carry the OtherFormat suffix, so this JSON object cannot be read into
         * SftpInfo.
         */
        private String ftpUserNameOtherFormat;
        private String ftpUrlOtherFormat;
        private int ftpPortOtherFormat;
        private String ftpPasswordOtherFormat;
        private String remotePathCdr;

        public String getFtpUserNameOtherFormat() {
            return ftpUserNameOtherFormat;
        }

        public String getFtpUrlOtherFormat() {
            return ftpUrlOtherFormat;
        }

        public int getFtpPortOtherFormat() {
            return ftpPortOtherFormat;
        }

        public String getFtpPasswordOtherFormat() {
            return ftpPasswordOtherFormat;
        }

        public String getRemotePathCdr() {
            return remotePathCdr;
        }
    }
}
