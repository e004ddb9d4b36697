/*
 * Sends string encryption and decryption to one of two codecs, chosen by the shared static
 * cryptoMode. The value "2" picks EnDeCodeV2 and any other value picks RsaCipher. Both methods
 * read the mode on every call, so changing it switches all later calls.
 */
package app.crypto;

import android.content.Context;

import com.dalbelia.endelib.jni.EnDeCodeV2;

import app.crypto.rsa.RsaCipher;

public class CryptoUtils {
    // "2" selects the native codec, anything else the legacy RSA one
    public static String cryptoMode = "2";

    public static String decrypt(final Context context, final String cipherText) {
        if (cryptoMode.equals("2")) {
            return new EnDeCodeV2().deCode(context, cipherText);
        } else {
            return RsaCipher.decrypt(context, cipherText);
        }
    }

    public static String encrypt(Context context, String str) {
        if (cryptoMode.equals("2")) {
            return new EnDeCodeV2().enCode(context, str);
        } else {
            return RsaCipher.encrypt(context, str);
        }
    }
}
