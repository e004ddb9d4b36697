/*
 * Runs a NanoHTTPD server inside an Android Service, so it lives between startServer and
 * stopServer. Any request that isn't a POST gets the upload form with an empty result slot. A POST
 * is parsed by NanoHTTPD into temporary files, each is copied out by save, and the reply is the
 * same page listing the names that were saved. The broadcast is limited to this app's own package.
 */
package com.belbeto.maya.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.file.sort.DownloadWriter;
import app.storage2.LogUtils;
import fi.iki.elonen.NanoHTTPD;

/**
 * Wi-Fi transfer from a PC: an HTTP server on port 8888 serves an upload page; each uploaded file
 * is written into AppConfig.defaultPath and announced with the "upload" broadcast (extra
 * "fileName").
 */
public class WebService extends Service {
    /**
     * Fixed port; starting the service again while it runs doesn't rebind, since onCreate runs
     * once per service instance.
     */
    public static final int PORT = 8888;

    private Server server;

    public static void startServer(Context context) {
        context.startService(new Intent(context, WebService.class));
    }

    public static void stopServer(Context context) {
        context.stopService(new Intent(context, WebService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        server = new Server();
        try {
            // false makes the server thread non-daemon; a start failure such as a port already in
            // use is only logged, and onDestroy still calls stop on the server.
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        } catch (IOException e) {
            LogUtils.error("传输服务启动失败：" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        server.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * %s receives the list of received files on a POST reply and an empty string otherwise; the
     * form posts multipart data under the field name file.
     */
    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>电脑互传</title></head><body>"
            + "<h3>选择文件上传到手机</h3><form method=\"post\" action=\"/upload\" enctype=\"multipart/form-data\">"
            + "<input type=\"file\" name=\"file\" multiple><button type=\"submit\">上传</button></form>%s</body></html>";

    private class Server extends NanoHTTPD {
        Server() {
            super(PORT);
        }

        @Override
        public Response serve(IHTTPSession session) {
            if (session.getMethod() != Method.POST) {
                return newFixedLengthResponse(Response.Status.OK, MIME_HTML, String.format(PAGE, ""));
            }
            Map<String, String> files = new HashMap<>();
            try {
                // parseBody stores each uploaded part in a temporary file and puts its path into
                // files, keyed by form field; a malformed body ends the request with 400 and the
                // error text.
                session.parseBody(files);
            } catch (IOException | ResponseException e) {
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.getMessage());
            }
            StringBuilder received = new StringBuilder();
            for (Map.Entry<String, String> file : files.entrySet()) {
                List<String> names = session.getParameters().get(file.getKey());
                // The client's file name is read from the parameters under the same key; if none
                // is there, the key itself becomes the name.
                String name = names == null || names.isEmpty() ? file.getKey() : names.get(0);
                // Files that fail to save are left out of both the page and the broadcast.
                if (save(file.getValue(), name)) {
                    received.append("<p>已接收：").append(name).append("</p>");
                    sendBroadcast(new Intent("upload").putExtra("fileName", name).setPackage(getPackageName()));
                }
            }
            return newFixedLengthResponse(Response.Status.OK, MIME_HTML, String.format(PAGE, received));
        }
    }

    /**
     * Copies the temp file through DownloadWriter in 8 KB chunks; Arrays.copyOf trims the buffer
     * so a short final read of, say, 100 bytes writes only those 100 bytes. Success is judged by
     * writer.out being non-null after the copy, and close runs whether or not copying fails.
     */
    private static boolean save(String tempPath, String name) {
        DownloadWriter writer = new DownloadWriter();
        writer.open(name);
        try (InputStream in = new FileInputStream(tempPath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                writer.write(Arrays.copyOf(buffer, read));
            }
            return writer.out != null;
        } catch (IOException e) {
            LogUtils.error("保存上传文件失败：" + e.getMessage());
            return false;
        } finally {
            writer.close();
        }
    }
}
