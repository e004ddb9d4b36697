package net.ellazo;

import app.crypto.CryptoUtils;
import app.main.AppContext;

/**
 * 数据传输加解密工具类
 */
public class ApiCrypto {

    //解密后台返回的数据
    public static String decrypt(String data) {
        // EncryptionInterceptor applies it to the response data field.
        return CryptoUtils.decrypt(AppContext.getInstance(), data);
    }

    //加密发往后台的数据
    public static String encrypt(String data) {
        // Used for request bodies, queries and the data header.
        return CryptoUtils.encrypt(AppContext.getInstance(), data);
    }

    //是否开启了加密
    public static boolean isEncryptionEnabled() {
        return true;
    }

    //获取加密方式
    public static String getEncType() {
        return CryptoUtils.cryptoMode;
    }
}
