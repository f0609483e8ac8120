/*
 * Encrypts and decrypts strings with RSA and carries ciphertext as Base64 text. The public methods
 * parse the key through KeyUtils and the charset by name, then hand off to private overloads that
 * run the Cipher.
 */
package cn.lorlerix.rest.crypto.util;

import cn.lorlerix.rest.crypto.exception.DecryptException;
import cn.lorlerix.rest.crypto.exception.EncryptException;

import java.nio.charset.Charset;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Base64;

import javax.crypto.Cipher;

public final class RSAUtils {

	// rsa/ecb/pkcs1padding (1024位的证书，加密时最大支持117个字节，解密时为128个字节)
	private static final String ALGORITHM = "RSA";

	/**
	 * RSA加密
	 * 
	 * @param encryptText 明文
	 * @return Base64编码的密文
	 */
	public static final String encrypt(String encryptText, String publicKey, String charsetName) {
		// Key and charset errors happen outside the private try block, so they surface as
		// RestCryptoException or the charset exception rather than EncryptException.
		PublicKey pubKey = KeyUtils.getPublicKey(ALGORITHM, publicKey);
		return encrypt(encryptText, pubKey, Charset.forName(charsetName));
	}

	private static final String encrypt(String encryptText, PublicKey publicKey, Charset charset) {
		// Checked before the try so this message is not replaced by the generic wrapper.
		if (encryptText == null) {
			throw new EncryptException("encryptText must not be null");
		}
		try {
			final Cipher cipher = Cipher.getInstance(ALGORITHM);

			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			byte[] bs = cipher.doFinal(encryptText.getBytes(charset));

			// Ciphertext length equals the key modulus, so a 2048-bit key gives 256 bytes, which
			// is 344 Base64 characters.
			return Base64.getEncoder().encodeToString(bs);
		} catch (Exception e) {
			throw new EncryptException("encrypt failed", e);
		}
	}

	/**
	 * RSA解密
	 * 
	 * @param decryptText Base64编码的密文
	 * @return 解密后的明文
	 */
	public static final String decrypt(String decryptText, String privateKey, String charsetName) {
		PrivateKey priKey = KeyUtils.getPrivateKey(ALGORITHM, privateKey);
		return decrypt(decryptText, priKey, Charset.forName(charsetName));
	}

	private static final String decrypt(String decryptText, PrivateKey privateKey, Charset charset) {
		if (decryptText == null) {
			throw new DecryptException("decryptText must not be null");
		}
		try {
			final Cipher cipher = Cipher.getInstance(ALGORITHM);

			cipher.init(Cipher.DECRYPT_MODE, privateKey);

			// The input must be one whole block from a single encrypt call, because longer text is
			// not split into chunks.
			byte[] bs = cipher.doFinal(Base64.getDecoder().decode(decryptText));
			return new String(bs, charset);
		} catch (Exception e) {
			throw new DecryptException("decrypt failed", e);
		}
	}

}
