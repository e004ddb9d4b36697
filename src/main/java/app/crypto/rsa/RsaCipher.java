/*
 * Encrypts and decrypts strings with RSA/ECB/PKCS1Padding using Base64 key text that
 * EnDeCode.getDbMm supplies and that is cached in static fields. encrypt builds a public key from
 * an X509 spec, runs doCipher over 117-byte plaintext chunks and Base64-encodes the result.
 * decrypt Base64-decodes its input, builds a private key from a PKCS8 spec and runs doCipher over
 * 128-byte ciphertext chunks. The two sizes fit a 128-byte modulus: 117 is 128 minus the 11 bytes
 * that PKCS#1 v1.5 padding takes.
 */
package app.crypto.rsa;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.dalbelia.endelib.jni.EnDeCode;

import app.crypto.DebugLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

@Deprecated
public class RsaCipher {
	/**
	 * Cached key text. An empty value makes the matching getter fetch the key again.
	 */
	public static String publicKeyCache = "";
	public static String privateKeyCache = "";

	// Runs the cipher block by block, since RSA can only process blockSize bytes at once
	public static byte[] doCipher(byte[] in, Cipher cipher, int blockSize) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			int off = 0;
			int remaining = in.length - off;
			byte[] data;
			// Each chunk goes through its own doFinal and the outputs are joined in order. For
			// example, 300 bytes with blockSize 117 run as 117, 117 and then 66.
			while (remaining > 0) {
				if (remaining >= blockSize) {
					data = cipher.doFinal(in, off, blockSize);
				} else {
					data = cipher.doFinal(in, off, remaining);
				}
				baos.write(data);
				off += blockSize;
				remaining = in.length - off;
			}
			baos.close();
		} catch (IOException | BadPaddingException | IllegalBlockSizeException e) {
			// After an exception the loop stops, and only the bytes gathered before it are
			// returned.
			e.printStackTrace();
		}
		return baos.toByteArray();
	}

	/**
	 * Returns null if building the key or cipher throws one of the caught exceptions.
	 */
	public static String decrypt(Context context, String encryptedText) {
		String privateKey;
		try {
			privateKey = getPrivateKey(context);
			byte[] decoded = Base64.decode(privateKey, Base64.DEFAULT);
			PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(decoded);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PrivateKey rsaKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, rsaKey);
			byte[] inputArray = Base64.decode(encryptedText, Base64.DEFAULT);
			byte[] decryptedBytes = doCipher(inputArray, cipher, 128);
			// The bytes become text in the platform default charset, the same charset encrypt's
			// getBytes uses, so a round trip keeps the text.
			String decryptedText = new String(decryptedBytes);
			DebugLogger.log("解密后数据 --> " + decryptedText);
			return decryptedText;
		} catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidKeySpecException e) {
			e.printStackTrace();
			return null;
		}

	}

	public static String encrypt(Context context, String data) {
		String publicKey;
		try {
			publicKey = getPublicKey(context);
			byte[] bytes = Base64.decode(publicKey, Base64.DEFAULT);
			X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(bytes);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PublicKey rsaKey = keyFactory.generatePublic(x509EncodedKeySpec);
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, rsaKey);
			byte[] bs = doCipher(data.getBytes(), cipher, 117);
			// Base64.DEFAULT breaks long output into lines; Base64.decode in decrypt reads them
			// back.
			return Base64.encodeToString(bs, Base64.DEFAULT);
		} catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidKeySpecException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Loads the key once through getDbMm(context, 1). A key that comes back empty is fetched again
	 * on the next call.
	 */
	public static String getPublicKey(Context context) {
		if (TextUtils.isEmpty(publicKeyCache)) {
			publicKeyCache = new EnDeCode().getDbMm(context, 1);
		}
		return publicKeyCache;
	}

	public static String getPrivateKey(Context context) {
		if (TextUtils.isEmpty(privateKeyCache)) {
			privateKeyCache = new EnDeCode().getDbMm(context, 2);
		}
		return privateKeyCache;
	}
}
