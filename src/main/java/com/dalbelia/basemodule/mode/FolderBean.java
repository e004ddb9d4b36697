/*
 * Describes a folder by name, path and modification time, and marks a FileBean as a folder when
 * attached to it. Its fields are public and also have getters and setters. It is written to a
 * Parcel as name, path, then time, and the Parcel constructor reads them back in that same order.
 */
package com.dalbelia.basemodule.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class FolderBean implements Parcelable {

    //文件夹地址
    public String folderPath;

    //文件夹名字
    public String name;

    //文件夹修改时间
    public long folderDate;

    public FolderBean(String name, String folderPath, long folderDate) {
        this.name = name;
        this.folderPath = folderPath;
        this.folderDate = folderDate;
    }

    public long getFolderDate() {
        return folderDate;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public String getName() {
        return name;
    }

    public void setFolderDate(long folderDate) {
        this.folderDate = folderDate;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.folderPath);
        dest.writeLong(this.folderDate);
    }

    public FolderBean(Parcel in) {
        // The read order must match writeToParcel; swapping name and folderPath would exchange
        // them silently, since both are strings.
        this.name = in.readString();
        this.folderPath = in.readString();
        this.folderDate = in.readLong();
    }

    public static final Parcelable.Creator<FolderBean> CREATOR = new Parcelable.Creator<FolderBean>() {
        @Override
        public FolderBean createFromParcel(Parcel source) {
            return new FolderBean(source);
        }

        @Override
        public FolderBean[] newArray(int size) {
            return new FolderBean[size];
        }
    };
}
