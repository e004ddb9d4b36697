/*
 * Gson-filled conversion result. An absent code reads 0, which counts as failed, and downloads may
 * be null.
 */
package com.belbeto.maya.bean;

import java.util.List;

/**
 * A conversion's answer: code 1 with the result files' URLs, 40 too complex, 0 or 999 failed,
 * anything else still converting.
 */
public class FileInfoResult {
    private int code;
    private List<String> downloads;

    public int getCode() {
        return code;
    }

    public List<String> getDownloads() {
        return downloads;
    }
}
