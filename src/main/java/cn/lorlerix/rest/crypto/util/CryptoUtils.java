/*
 * Single entry point that forwards each call unchanged to RSAUtils or AESUtils, so arguments,
 * results and thrown exceptions pass straight through.
 */
package cn.lorlerix.rest.crypto.util;

public final class CryptoUtils {
	
	public static final String rsaEncrypt(String encryptText, String publicKey, String charset) {
		return RSAUtils.encrypt(encryptText, publicKey, charset);
	}

	/**
	 * privateKey is Base64 PKCS#8 text, parsed again on every call.
	 */
	public static final String rsaDecrypt(String decryptText, String privateKey, String charset) {
		return RSAUtils.decrypt(decryptText, privateKey, charset);
	}

	public static final String aesEncrypt(String encryptText, String key, String iv, String charset) {
		return AESUtils.encrypt(encryptText, key, iv, charset);
	}

	public static final String aesDecrypt(String decryptText, String key, String iv, String charset) {
		return AESUtils.decrypt(decryptText, key, iv, charset);
	}

}
