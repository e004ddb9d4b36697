/*
 * Describes one entry in a file list, which is either a file or, when a FolderBean is attached, a
 * folder. An entry can be built from a path, a File, a DocumentFile (copied to local storage when
 * it lies under Android/data/), or a Parcel. compareTo sorts newest first. It prefers the exact
 * millisecond time and falls back to parsing the formatted date string. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.dalbelia.basemodule.mode;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import app.storage2.FileSaver;
import app.storage2.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileBean implements Parcelable, Comparable {

    //文件路径
    private String filePath;

    //文件URI
    private transient Uri fileUri = null;

    //文件名称
    private String fileName;

    //文件Size
    private long fileSize;

    //文件修改时间
    private String fileDate;

    //图标id
    private int fileIcon;

    //文件修改时间
    private long fileTime = 0L;

    //文件状态
    private int fileState;

    // 是否被选中
    private boolean isCheck;

    //是否显示提示
    private boolean showTip;

    //所在目录
    private FolderBean dirPath;

    /**
     * Compares the other bean's date against this one, which reverses natural order so sorting
     * puts the newest first. For example, if this bean is 10:00 and the other is 11:00, the result
     * is positive and this bean sorts after. Beans without a date (folders) sort last. obj must be
     * a FileBean.
     */
    @Override
    public int compareTo(Object obj) {
        FileBean other = (FileBean) obj;
        // Each side prefers its exact fileTime and falls back to its fileDate string.
        Date otherDate = other.fileTime > 0L ? new Date(other.fileTime) : stringToDate(other.getFileDate());
        Date thisDate = fileTime > 0L ? new Date(fileTime) : stringToDate(fileDate);
        // Undated beans go last. For example, if this date is null and the other is not,
        // Boolean.compare(true, false) gives 1. If both are null, the result is 0.
        if (otherDate == null || thisDate == null) {
            return Boolean.compare(thisDate == null, otherDate == null);
        }
        return otherDate.compareTo(thisDate);
    }

    /**
     * Only dirPath is set here, so filePath and fileName stay null until their setters are called.
     */
    public FileBean(FolderBean dirPath) {
        this.dirPath = dirPath;
    }

    public FileBean(String filePath) {
        this(new File(filePath));
    }

    public FileBean(String filePath, long time) {
        this(new File(filePath));
        // This replaces the lastModified value the File constructor stored, so getFileTime and
        // compareTo use the given time while fileDate still shows the file's own time.
        this.fileTime = time;
    }

    public FileBean(File file) {
        this.filePath = file.getAbsolutePath();
        this.fileName = file.getName();
        this.fileSize = file.length();
        // The assignment inside the call stores lastModified in fileTime and formats it. A missing
        // file gives 0, so compareTo then falls back to parsing fileDate.
        this.fileDate = FileUtils.formatFileTime(this.fileTime = file.lastModified());
    }


    public FileBean(Context mContext, DocumentFile file) {
        this.fileUri = file.getUri();
        String uriPath = file.getUri().getPath();
        // A URI whose path contains "Android/data/" is copied to a local file, and filePath points
        // at the copy. Any other URI keeps its URI path, which need not be a real file path.
        // fileUri is kept in both cases, so getInputStream reads through it.
        if (file.getUri().getPath().contains("Android/data/")) {
            this.filePath = FileSaver.copyUriToLocal(mContext, file.getUri(), file.getName(), false);
        } else {
            this.filePath = uriPath;
        }
        this.fileName = file.getName();
        this.fileSize = file.length();
        this.fileDate = FileUtils.formatFileTime(this.fileTime = file.lastModified());
    }

    /**
     * Same as the constructor above, but passes external to the copy instead of false.
     */
    public FileBean(Context mContext, DocumentFile file, boolean external) {
        this.fileUri = file.getUri();
        String uriPath = file.getUri().getPath();
        if (file.getUri().getPath().contains("Android/data/")) {
            this.filePath = FileSaver.copyUriToLocal(mContext, file.getUri(), file.getName(), external);
        } else {
            this.filePath = uriPath;
        }
        this.fileName = file.getName();
        this.fileSize = file.length();
        this.fileDate = FileUtils.formatFileTime(this.fileTime = file.lastModified());
    }

    public FolderBean getDirPath() {
        return dirPath;
    }

    public String getFileDate() {
        return fileDate == null ? "" : fileDate;
    }

    /**
     * The result includes the dot, so "/a/b.pdf" gives ".pdf". Folders and paths without a dot
     * give "".
     */
    public String getFileFormat() {
        if (!isDir()) {
            int formatIndex = filePath.lastIndexOf(".");
            if (formatIndex >= 0) {
                return filePath.substring(formatIndex);
            }
        }
        return "";
    }

    public int getFileIcon() {
        return fileIcon;
    }

    public String getFileName() {
        // With no name set, it uses the text after the last '/', so "/sdcard/x.txt" gives "x.txt".
        if (TextUtils.isEmpty(fileName)) {
            int startIndex = filePath.lastIndexOf("/");
            return filePath.substring(startIndex + 1);
        }
        return fileName;
    }

    public String getFileNameNotFormat() {

        if (isDir()) {
            return getDirPath().getName();
        }
        int startIndex = filePath.lastIndexOf("/");
        int endIndex = filePath.lastIndexOf(".");
        // endIndex > startIndex ignores dots in folder names: "/a.b/c" gives "c" and "/d/x.tar.gz"
        // gives "x.tar". A path with no '/' returns fileName unchanged.
        if (startIndex >= 0) {
            return endIndex > startIndex ? filePath.substring(startIndex + 1, endIndex) : filePath.substring(startIndex + 1);
        } else {
            return fileName;
        }
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public long getFileSize() {
        // The size is read from disk again whenever it is 0, which means on every call for empty
        // or missing files.
        if (fileSize == 0L) {
            fileSize = new File(filePath).length();
        }
        return fileSize;
    }

    public String getFileTime() {
        // When no time is set, this returns the raw fileDate, which can be null, unlike
        // getFileDate.
        return fileTime > 0L ? FileUtils.formatFileTime(fileTime) : fileDate;
    }

    public long getFileTimeLong() {
        return fileTime;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public InputStream getInputStream(Context mContext) {
        try {
            // A URI is opened through the content resolver in preference to the path. The method
            // returns null if opening fails, and the caller must close the stream.
            if (fileUri != null) {
                return mContext.getContentResolver().openInputStream(fileUri);
            }
            return new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isDir() {
        return dirPath != null;
    }

    public boolean isImg() {
        String path = filePath.toLowerCase();
        // The suffix check has no dot and ignores case, so any path ending in "png" counts.
        return path.endsWith("jpg") || path.endsWith("jpeg")
                || path.endsWith("png") || path.endsWith("webp");
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDirPath(FolderBean dirPath) {
        this.dirPath = dirPath;
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }

    public void setFileIcon(int fileIcon) {
        this.fileIcon = fileIcon;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileTime(long fileTime) {
        this.fileTime = fileTime;
    }

    public Date stringToDate(String dateString) {
        Date date = null;
        try {
            // 时间格式化
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The text must match "yyyy-MM-dd HH:mm". Any exception, including on null or ""
            // input, is printed and gives null, which compareTo treats as undated.
            date = simpleDateFormat.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding a field means
     * changing both methods at the same position.
     */
    public FileBean(Parcel in) {
        filePath = in.readString();
        fileUri = in.readParcelable(Uri.class.getClassLoader());
        fileName = in.readString();
        fileDate = in.readString();
        fileIcon = in.readInt();
        fileTime = in.readLong();
        fileSize = in.readLong();
        fileState = in.readInt();
        isCheck = in.readByte() != 0;
        showTip = in.readByte() != 0;
        dirPath = in.readParcelable(FolderBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeParcelable(fileUri, flags);
        dest.writeString(fileName);
        dest.writeString(fileDate);
        dest.writeInt(fileIcon);
        dest.writeLong(fileTime);
        dest.writeLong(fileSize);
        dest.writeInt(fileState);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeByte((byte) (showTip ? 1 : 0));
        // The folder is written last, and as null for plain files, so isDir still holds after the
        // bean is recreated.
        dest.writeParcelable(dirPath, flags);
    }

    public static final Creator<FileBean> CREATOR = new Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel in) {
            return new FileBean(in);
        }

        @Override
        public FileBean[] newArray(int size) {
            return new FileBean[size];
        }
    };
}
