/*
 * Writes OkHttp log messages to logcat at debug level, splitting any message longer than 4000
 * characters into consecutive pieces.
 */
package net.alvanex;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 大文本分块打印的网络请求 Logger，供 HttpLoggingInterceptor 使用
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    private static final String TAG = "OkHttp";

    public static void logChunked(String message) {
        final int CHUNK_SIZE = 4000;
        int length = message.length();
        if (length > CHUNK_SIZE) {
            // Example: 9500 characters give 2 full chunks, 0 to 4000 and 4000 to 8000, and the
            // final call logs the remaining 1500.
            int chunkCount = length / CHUNK_SIZE;
            for (int i = 0; i < chunkCount; i++) {
                int max = CHUNK_SIZE * (i + 1);
                String text = message.substring(CHUNK_SIZE * i, max);
                Log.d(TAG, text);
            }
            Log.d(TAG, message.substring(CHUNK_SIZE * chunkCount, length));
        } else {
            Log.d(TAG, message);
        }
    }

    @Override
    public void log(String message) {
        logChunked(message);
    }
}
