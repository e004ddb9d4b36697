/*
 * Plain entity for one row of the fileInfo table. FileInfoDao.readEntity fills it column by column
 * and its bindValues methods read it back. DaoHelp keys rows by filePath and uses a null id to
 * tell new entities from stored ones.
 */
package com.belbeto.maya.db;

/**
 * 文件信息实体，对应数据库表 fileInfo
 */
public class FileInfo {
    /**
     * Null until the row is inserted; FileInfoDao.updateKeyAfterInsert then stores the generated
     * row id here.
     */
    private Long id;
    private String filePath;
    /**
     * Boxed and nullable, yet DaoHelp.addFileInfo compares it with ints, which unboxes it, so it
     * must be set before that call.
     */
    private Integer state;
    private String transitionFileName;
    private String transitionUrls;
    private String downloadSavePath;
    private String transitionSaveDir;
    private String md5;
    private String cover;
    /**
     * A NULL column reads back as null, but getErrorNumber turns it into 0, so the next write
     * stores 0.
     */
    private Integer errorNumber;
    private Integer errorCount;
    /**
     * The three primitive fields default to false, false and 0 and map to the NOT NULL columns
     * EXAMPLE, COLLECT and PROGRESS.
     */
    private boolean example = false;
    private boolean collect = false;//是否收藏
    private int progress = 0;//进度

    /**
     * Arguments follow the column order of FileInfoDao.Properties, with transitionUrls before
     * downloadSavePath. The FileInfoHistory constructor takes these two in the reverse order, so
     * values must not be copied across by position.
     */
    public FileInfo(Long id, String filePath, Integer state,
                    String transitionFileName, String transitionUrls,
                    String downloadSavePath, String transitionSaveDir, String md5,
                    String cover, Integer errorNumber, Integer errorCount, boolean example,
                    boolean collect, int progress) {
        this.id = id;
        this.filePath = filePath;
        this.state = state;
        this.transitionFileName = transitionFileName;
        this.transitionUrls = transitionUrls;
        this.downloadSavePath = downloadSavePath;
        this.transitionSaveDir = transitionSaveDir;
        this.md5 = md5;
        this.cover = cover;
        this.errorNumber = errorNumber;
        this.errorCount = errorCount;
        this.example = example;
        this.collect = collect;
        this.progress = progress;
    }

    /**
     * For callers that fill fields through setters; the primitive fields keep their defaults.
     */
    public FileInfo() {
    }

    public boolean getCollect() {
        return this.collect;
    }

    public String getCover() {
        return this.cover;
    }

    public String getDownloadSavePath() {
        return this.downloadSavePath;
    }

    public Integer getErrorCount() {
        return this.errorCount;
    }

    /**
     * Replaces a null count with 0 and stores it, so this getter changes the object and never
     * returns null. For example, a row read with ERROR_NUMBER NULL reports 0.
     */
    public int getErrorNumber() {
        if (errorNumber == null) {
            errorNumber = 0;
        }
        return this.errorNumber;
    }

    public boolean getExample() {
        return this.example;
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

    public int getProgress() {
        return this.progress;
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

    /**
     * Returns the same value as getExample; both accessors read the example field.
     */
    public boolean isExample() {
        return this.example;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDownloadSavePath(String downloadSavePath) {
        this.downloadSavePath = downloadSavePath;
    }

    public void setErrorCount(Integer errorCount) {
        this.errorCount = errorCount;
    }

    public void setErrorNumber(Integer errorNumber) {
        this.errorNumber = errorNumber;
    }

    public void setExample(boolean example) {
        this.example = example;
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

    public void setProgress(int progress) {
        this.progress = progress;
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
