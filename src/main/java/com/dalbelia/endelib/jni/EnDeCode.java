/*
 * Declares three native string methods backed by the EnDeCodeUtil library, which is loaded once
 * when the class initializes.
 */
package com.dalbelia.endelib.jni;

import android.content.Context;

public class EnDeCode {
    static {
        System.loadLibrary("EnDeCodeUtil");
    }
    public native String enCode(String str);
    public native String deCode(String str);
    public native String getDbMm(Context context,int index);
}
