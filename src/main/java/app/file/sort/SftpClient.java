/*
 * Uploads files over SFTP with JSch, using password login and the host settings returned by
 * getFormatInfo. One shared instance holds the session and channel. Each public operation connects
 * on its own if nothing is open, and disconnects afterwards only when it was the one that
 * connected, so the nested calls made from upload reuse its connection. upload first walks or
 * builds the remote directory through ensureRemoteDir, which leaves the channel's working
 * directory there, then writes the file by its plain name into that directory.
 */
package app.file.sort;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;
import com.belbeto.maya.bean.ConfigBean;

import app.main.AppLinks;
import app.storage.AppConfig;
import app.storage2.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class SftpClient {

    /**
     * Built on the first getInstance call and reused by every later call.
     */
    public static SftpClient instance;
    public ChannelSftp channel = null;
    public Session session = null;

    public final JSch jsch;

    public SftpClient() {
        jsch = new JSch();
    }

    public static SftpClient getInstance() {
        if (instance == null) {
            instance = new SftpClient();
        }
        return instance;
    }

    /**
     * Reloads the configuration on each call, so connect reads the current user, host, port and
     * password.
     */
    public static ConfigBean.SftpFormatInfo getFormatInfo() {
        return AppConfig.loadConfig().getOtherInfo().getSftpFormatInfo();
    }

    public final boolean connect() {
        try {
            String username = getFormatInfo().getFtpUserNameOtherFormat();
            String host = getFormatInfo().getFtpUrlOtherFormat();
            int port = getFormatInfo().getFtpPortOtherFormat();

            session = jsch.getSession(username, host, port);
            session.setPassword(getFormatInfo().getFtpPasswordOtherFormat());

            // The server key must appear in AppLinks.sftpKnownHosts. With strict checking set to
            // yes, an unknown or changed key makes session.connect throw, and connect then returns
            // false.
            jsch.setKnownHosts(new ByteArrayInputStream(AppLinks.sftpKnownHosts.getBytes(StandardCharsets.UTF_8)));
            Properties config = new Properties();
            config.put("StrictHostKeyChecking", "yes");
            session.setConfig(config);

            session.connect();

            Channel raw = session.openChannel("sftp");
            raw.connect();
            channel = (ChannelSftp) raw;
            return true;

        } catch (Exception e) {
            // Any failure tears down whatever part of the session or channel was opened before
            // connect returns false.
            e.printStackTrace();
            disconnect();
            return false;
        }
    }

    /**
     * Makes remoteDir exist and cds into it. For a missing path such as /a/b, split gives empty, a
     * and b. The empty part is skipped, and /a/ then /a/b/ are each checked, created if absent and
     * entered, before a final cd to remoteDir. Returns false only on an SftpException.
     */
    public final boolean ensureRemoteDir(String remoteDir) {
        boolean success = false;
        String path;
        StringBuffer buffer;
        boolean isConnect = false;
        try {
            if (!isConnected()) {
                connect();
                isConnect = true;
            } else {
                isConnect = false;
            }

            if (isRemoteDir(remoteDir)) {
                channel.cd(remoteDir);
            } else {
                String[] dirs = remoteDir.split("/");
                path = "/";
                buffer = new StringBuffer(path);
                for (String dir : dirs) {
                    if (!dir.equals("")) {
                        buffer.append(dir + "/");
                        // 检查子目录是否存在
                        if (isRemoteDir(buffer.toString())) {
                            channel.cd(buffer.toString());
                        } else {
                            // 建立目录
                            channel.mkdir(buffer.toString());
                            channel.cd(buffer.toString());
                        }
                    }
                }
                // cd到有效路径
                channel.cd(remoteDir);
            }
            success = true;
        } catch (SftpException e) {
            e.printStackTrace();
        } finally {
            if (isConnect) {
                disconnect();
            }
        }

        return success;
    }

    public void disconnect() {
        if (channel != null && channel.isConnected()) {
            channel.disconnect();
        }

        if (session != null && session.isConnected()) {
            session.disconnect();
        }
    }

    public final boolean isConnected() {
        return channel != null && channel.isConnected() && session != null && session.isConnected();
    }

    /**
     * Returns lstat's directory flag. Any exception from lstat or the connection, including a
     * missing path, yields false.
     */
    public final boolean isRemoteDir(String path) {
        boolean result = true;
        boolean isConnect = false;
        try {
            if (!isConnected()) {
                connect();
                isConnect = true;
            } else {
                isConnect = false;
            }

            return channel.lstat(path).isDir();
        } catch (Exception e) {
            result = false;
            if (e.getMessage().toLowerCase().equals("no such file")) {
                return false;
            }
        } finally {
            if (isConnect) {
                disconnect();
            }
        }
        return result;
    }

    /**
     * Returns true once put finishes. The input stream is closed in every case, including the
     * early returns when connecting or preparing the directory fails.
     */
    public boolean upload(InputStream input, String fileName, String remoteDir) {
        boolean flag = false;
        boolean isConnect = false;
        LogUtils.silence("上传文件：" + fileName + "      " + remoteDir );
        try {

            if (!isConnected()) {
                if (!connect()) {
                    return false;
                }

                isConnect = true;
            } else {
                isConnect = false;
            }

            if (!ensureRemoteDir(remoteDir)) {
                return false;
            }
            // fileName is relative, so the file lands in the directory that ensureRemoteDir just
            // entered.
            channel.put(input, fileName);


            flag = true;
        } catch (SftpException e) {
            e.printStackTrace();
        } finally {

            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (isConnect) {
                disconnect();
            }
        }
        return flag;
    }
}
