/*
 * Streams downloaded bytes into a file inside AppConfig.defaultPath. open creates the directory
 * and a buffered stream for the given name, write appends each chunk and adds its length to
 * bytesWritten, and close releases the stream. Every I/O error is only printed. An error during
 * write also closes the stream, so later writes are skipped.
 */
package app.file.sort;

import app.storage.AppConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadWriter {

    public String sourceUrl;
    public String fileName;
    public File outFile;
    public BufferedOutputStream out;
    public long bytesWritten;

    public String getFileName() {
        return fileName;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void close() {
        if (out != null)
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        out = null;
    }

    public void open(String fileName) {
        this.fileName = fileName;
        // Reset so the count covers only the file opened now.
        bytesWritten = 0L;
        //创建目录
        String downDir = AppConfig.defaultPath;
        File downDirFile = new File(downDir);
        if (!downDirFile.exists()) {
            new File(downDir).mkdirs();

        }
        outFile = new File(downDir, this.fileName);
        try {
            out = new BufferedOutputStream(new FileOutputStream(outFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void write(byte[] data) {
        if (out != null)
            try {
                out.write(data);
                // Counted only after the write call returns without an exception.
                bytesWritten += data.length;
            } catch (IOException e) {
                e.printStackTrace();
                close();
            }
    }


}
