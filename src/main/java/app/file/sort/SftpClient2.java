/*
 * Uploads a stream to an SFTP server with JSch, creating the target directory path as needed. A
 * shared instance from getInstance holds the session and the sftp channel. connect opens both with
 * password login and strict host key checking against AppLinks.sftpKnownHosts. changeToDirectory,
 * isDirectory and upload each note whether a connection existed on entry, connect if it did not,
 * and disconnect in finally only when they opened it, so a connection the caller already holds
 * survives the nested calls.
 */
package app.file.sort;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpATTRS;
import com.jcraft.jsch.SftpException;
import com.belbeto.maya.bean.ConfigBean;

import app.main.AppLinks;
import app.storage2.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class SftpClient2 {
    public final JSch jsch;
    public ChannelSftp channel = null;
    public Session session = null;

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static SftpClient2 instance = null;

    public SftpClient2() {
        this.jsch = new JSch();
    }

    public static SftpClient2 getInstance() {
        if (instance == null) {
            instance = new SftpClient2();
        }
        return instance;
    }

    public final boolean connect(ConfigBean.SftpInfo config) {
        try {
            session = jsch.getSession(config.getFtpUserName(),
                    config.getFtpUrl(),
                    config.getFtpPort());
            session.setPassword(config.getFtpPassword());
            // Host keys come from a fixed known-hosts string. With StrictHostKeyChecking set to
            // "yes", a host key missing from it makes session.connect throw, and connect returns
            // false.
            jsch.setKnownHosts(new ByteArrayInputStream(AppLinks.sftpKnownHosts.getBytes(StandardCharsets.UTF_8)));
            Properties sshConfig = new Properties();
            sshConfig.put("StrictHostKeyChecking", "yes");
            session.setConfig(sshConfig);
            session.connect();
            Channel channel = session.openChannel("sftp");
            channel.connect();
            this.channel = (ChannelSftp) channel;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Closes whatever opened before the failure; the channel and session fields keep their
            // objects, now disconnected.
            disconnect();
            return false;
        }
    }

    /**
     * 更改当前工作目录，若指定目录路径不存在，则会逐级创建。
     */
    public final boolean changeToDirectory(ConfigBean.SftpInfo config, String directory) {
        boolean flag = true;
        // The connection state on entry decides whether finally disconnects.
        boolean isConnected = isConnected();

        try {
            if (!isConnected) {
                this.connect(config);
            }


            // isDirectory sees the connection that is now open, so it leaves it open.
            if (!this.isDirectory(config, directory)) {
                // For "/data/in", split gives ["", "data", "in"]. The empty first part is skipped,
                // and the loop visits "/data/" and then "/data/in/", creating and entering each
                // missing level.
                String[] str = directory.split("/");
                // 逐级创建不存在的路径对应的目录
                StringBuffer tempSB = new StringBuffer("/");
                for (String s : str) {
                    if (!s.equals("")) { // 排除最前面的根目录的空字符串
                        tempSB.append(s + "/");
                        if (this.isDirectory(config, tempSB.toString())) {
                            channel.cd(tempSB.toString());
                        } else {
                            channel.mkdir(tempSB.toString());
                            channel.cd(tempSB.toString());
                        }
                    }
                }
                // The final cd leaves the channel's working directory on the full path, ready for
                // the put that follows.
                channel.cd(directory);
            } else {
                channel.cd(directory);
            }
        } catch (SftpException e) {
            e.printStackTrace();
            flag = false;
        } finally {
            // If this call opened the connection it closes it here, and the working directory goes
            // with it. upload connects before calling, so its channel stays open.
            if (!isConnected) {
                this.disconnect();
            }
        }
        return flag;
    }

    public void disconnect() {
        // Each part is checked on its own, so this also works after a failed or partial connect.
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

    public final boolean isDirectory(ConfigBean.SftpInfo config, String dir) {
        boolean flag = true;
        boolean isConnected = isConnected();
        SftpATTRS sftpAttrs;
        try {
            if (!isConnected) {
                connect(config);
            }
            // lstat does not follow symbolic links, so a link that points to a directory reports
            // false.
            sftpAttrs = channel.lstat(dir);
            flag = sftpAttrs.isDir();
        } catch (Exception e) {
            // Any exception, whether from a missing path, an unreachable server or a null channel,
            // yields false.
            flag = false;
            // 若目录不存在或不能访问也会抛异常，干脆一起处理算了
            if (e.getMessage() != null) {
                if (!e.getMessage().equalsIgnoreCase("no such file")) {
                    flag = false;
                }
            }
        } finally {
            if (!isConnected) {
                disconnect();
            }
        }
        return flag;
    }

    /**
     * 上传二进制文件
     */
    public boolean upload(ConfigBean.SftpInfo config, InputStream stream, String fileName, String directory) {
        LogUtils.debug("上传文件 ----------> 名称：" + fileName + "，地址：" + directory + "\n" +
                "总配置：" + config.getFtpUserName() + "@" + config.getFtpUrl() + ":" + config.getFtpPort());
        boolean isConnected = isConnected();
        try {
            // An existing connection is reused. Otherwise a failed connect ends the upload with
            // false, and finally still closes the stream.
            if (!isConnected && !connect(config)) {
                return false;
            }
            if (!this.changeToDirectory(config, directory)) {
                return false;
            }
            // put writes fileName relative to the directory that changeToDirectory entered.
            channel.put(stream, fileName);
        } catch (SftpException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The stream is closed on every path, including failures, so callers cannot reuse it.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!isConnected) {
                this.disconnect();
            }
        }
        return true;
    }
}
