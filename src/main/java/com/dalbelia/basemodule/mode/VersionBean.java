package com.dalbelia.basemodule.mode;

/**
 * Plain field holder with public fields. Unset strings stay null and forcedType stays 0.
 */
public class VersionBean {

     public String id;            // ID
    public String systemName;     // 英文名
    public String systemCname;// 中文名
    public String version;     // 当前版本号
    public String versionNo;    // 内部版本号
     public String downPath;      // 下载路径
     public int forcedType;      // 强制更新类型
     public String updateMemo;  // 版本更新信息
     public String updatetime;  // 更新时间
     public String remark;      // 备注
}
