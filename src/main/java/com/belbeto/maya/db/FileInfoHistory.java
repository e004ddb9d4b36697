/*
 * Entity for one row of the history table, one row per opened file path. It holds a copy of the
 * FileInfo fields plus the time the file was last opened. DaoHelp.addHistory creates it from a
 * FileInfo and refreshes openTime on each later open.
 */
package com.belbeto.maya.db;

/**
 * 文件打开历史记录，字段与 FileInfo 对应
 */
public class FileInfoHistory {
    /**
     * Null before insert; DaoHelp.addHistory relies on this to choose insert over update.
     */
    private Long id;
    private String filePath;
    private Integer state;
    private String transitionFileName;
    private String transitionUrls;
    private String downloadSavePath;
    private String transitionSaveDir;
    private String md5;
    private String cover;
    /**
     * Milliseconds from TimeUtils.getNowMills, set when the row is created and again on each later
     * addHistory for the same path.
     */
    private Long openTime;//上次打开的时间
    /**
     * Not set by either constructor, so every instance starts unselected.
     */
    private boolean check = false;//是否选中


    /**
     * Parameter order differs from FileInfo's: downloadSavePath comes before transitionUrls, and
     * openTime sits between transitionSaveDir and md5. Swapping the two String paths would still
     * compile, so check positions when calling.
     */
    public FileInfoHistory(Long id, String filePath, Integer state,
                           String transitionFileName, String downloadSavePath,
                           String transitionUrls, String transitionSaveDir, Long openTime,
                           String md5, String cover) {
        this.id = id;
        this.filePath = filePath;
        this.state = state;
        this.transitionFileName = transitionFileName;
        this.downloadSavePath = downloadSavePath;
        this.transitionUrls = transitionUrls;
        this.transitionSaveDir = transitionSaveDir;
        this.openTime = openTime;
        this.md5 = md5;
        this.cover = cover;
    }

    public FileInfoHistory() {
    }

    public String getCover() {
        return this.cover;
    }

    public String getDownloadSavePath() {
        return this.downloadSavePath;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public Long getId() {
        return this.id;
    }

    public String getMd5() {
        return this.md5;
    }

    public Long getOpenTime() {
        return this.openTime;
    }

    public Integer getState() {
        return this.state;
    }

    public String getTransitionFileName() {
        return this.transitionFileName;
    }

    public String getTransitionSaveDir() {
        return this.transitionSaveDir;
    }

    public String getTransitionUrls() {
        return this.transitionUrls;
    }

    public boolean isCheck() {
        return this.check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDownloadSavePath(String downloadSavePath) {
        this.downloadSavePath = downloadSavePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setOpenTime(Long openTime) {
        this.openTime = openTime;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setTransitionFileName(String transitionFileName) {
        this.transitionFileName = transitionFileName;
    }

    public void setTransitionSaveDir(String transitionSaveDir) {
        this.transitionSaveDir = transitionSaveDir;
    }

    public void setTransitionUrls(String transitionUrls) {
        this.transitionUrls = transitionUrls;
    }

}
