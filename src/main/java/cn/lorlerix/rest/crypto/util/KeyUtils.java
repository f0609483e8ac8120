/*
 * Turns Base64 key text into Java key objects: X.509 public keys, PKCS#8 private keys, and
 * symmetric keys derived from a seed string. Each method wraps any failure, including a null or
 * malformed input, in RestCryptoException, so callers see one exception type.
 */
package cn.lorlerix.rest.crypto.util;

import cn.lorlerix.rest.crypto.exception.RestCryptoException;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class KeyUtils {
	
	/**
	 * 根据公钥字符串生成公钥
	 * @param algorithm 加密算法
	 * @param key 公钥字符串
	 * @return 公钥
	 * @throws RestCryptoException
	 */
	public static final PublicKey getPublicKey(String algorithm, String key) throws RestCryptoException {
		try {
			// The basic decoder accepts only the plain Base64 alphabet, so PEM header lines and
			// line breaks must be removed first.
			byte[] keyBytes = Base64.getDecoder().decode(key);
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
			
			return KeyFactory.getInstance(algorithm).generatePublic(keySpec);
		} catch (Exception e) {
			throw new RestCryptoException("generate public key exception", e);
		}
	}
	/**
	 * 根据私钥字符串生成私钥
	 * @param algorithm 加密算法
	 * @param key 私钥字符串
	 * @return 私钥
	 * @throws RestCryptoException
	 */
	public static final PrivateKey getPrivateKey(String algorithm, String key) throws RestCryptoException {
		try {
			byte[] keyBytes = Base64.getDecoder().decode(key);
			// The bytes must be a DER PKCS#8 PrivateKeyInfo, because KeyFactory rejects a bare
			// PKCS#1 RSA key body.
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);

			return KeyFactory.getInstance(algorithm).generatePrivate(keySpec);
		} catch (Exception e) {
			throw new RestCryptoException("generate private key exception", e);
		}
	}
	
	/**
	 * 获取密钥
	 * @param algorithm 加密算法(AES/DES),不区分大小写
	 * @param keySize 密钥长度,可选适用于算法的长度
	 * @param key 用户指定的种子密钥
	 * @return 密钥
	 */
	public static final SecretKey getSecretKey(String algorithm, int keySize, String key) {
		try {
			// 创建密钥生成器
			KeyGenerator kg = KeyGenerator.getInstance(algorithm);
			// 初始化密钥生成器,SHA1PRNG 在取数前设种子时只由种子决定,同一种子得到同一密钥
			SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
			random.setSeed(key.getBytes());
			// keySize must suit the algorithm, for example 128, 192 or 256 for AES and 56 for DES;
			// any other size throws and is wrapped.
			kg.init(keySize, random);
			// 创建密钥
			return kg.generateKey();
		} catch (Exception e) {
			throw new RestCryptoException("generate Secretkey exception", e);
		}
	}
}
