/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding and carries ciphertext as
 * Base64 text. Each call builds its own Cipher, so the only shared state is the provider
 * registered once when the class loads.
 */
package cn.lorlerix.rest.crypto.util;

import java.nio.charset.Charset;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import cn.lorlerix.rest.crypto.exception.DecryptException;
import cn.lorlerix.rest.crypto.exception.EncryptException;

public final class AESUtils {

	static {
		// Runs once at class load, because the transformation names PKCS7Padding, which the Bouncy
		// Castle provider supplies.
		Security.addProvider(new BouncyCastleProvider());
	}

	// CBC 分组密码链接模式，即本次要进行加密的内容需要与上一次加密结果相异或后进行
	// PKCS7Padding 是一种填充补位方式
	private static final String ALGORITHM = "CBC";
	private static final String AES_CBC_PKCS7Padding = "AES/CBC/PKCS7Padding";

	/***
	 * AES加密
	 * 
	 * @param encryptText 明文
	 * @return Base64编码的密文
	 */
	public static final String encrypt(String encryptText, String key, String iv, String charset) {
		try {
			Cipher cipher = Cipher.getInstance(AES_CBC_PKCS7Padding);
			// Key bytes use the platform default charset and must total 16, 24 or 32 bytes, and
			// the IV must encode to 16 bytes in the given charset; otherwise init throws and
			// EncryptException is raised.
			SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), ALGORITHM);
			IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(charset));
			cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
			// PKCS7 pads to whole 16-byte blocks, so 20 bytes of plaintext become 32 bytes of
			// ciphertext, which is 44 Base64 characters.
			return Base64.encodeBase64String(cipher.doFinal(encryptText.getBytes(Charset.forName(charset))));
		} catch (Exception e) {
			throw new EncryptException("encrypt failed", e);
		}
	}

	/****
	 * AES 解密
	 * 
	 * @param decryptText 密文
	 * @return 解密后的明文
	 */
	public static final String decrypt(String decryptText, String key, String iv, String charset) {
		try {
			Cipher cipher = Cipher.getInstance(AES_CBC_PKCS7Padding);
			SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), ALGORITHM);
			IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(charset));
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
			// A mismatched key or IV, or damaged input, can fail the padding check, and any such
			// failure becomes DecryptException.
			return new String(cipher.doFinal(Base64.decodeBase64(decryptText)), Charset.forName(charset));
		} catch (Exception e) {
			throw new DecryptException("decrypt failed", e);
		}
	}

}
