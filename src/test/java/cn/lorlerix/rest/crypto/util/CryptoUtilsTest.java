/*
 * Exercises CryptoUtils directly, without Spring. It runs an AES round trip with fixed
 * 16-character key and IV and an RSA round trip with a key pair generated once for the class. It
 * then maps a set of failure cases to the library's exception types. TEXT includes non-ASCII
 * characters so that charset conversion is covered in both directions.
 */
package cn.lorlerix.rest.crypto.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import cn.lorlerix.rest.crypto.exception.DecryptException;
import cn.lorlerix.rest.crypto.exception.EncryptException;
import cn.lorlerix.rest.crypto.exception.RestCryptoException;

class CryptoUtilsTest {

	private static final String KEY = "0123456789abcdef";
	private static final String IV = "fedcba9876543210";
	private static final String TEXT = "{\"name\":\"张三\",\"note\":\"héllo\"}";

	private static String publicKey;
	private static String privateKey;

	@BeforeAll
	static void makeKeyPair() throws Exception {
		// The keys are stored as Base64 of their standard encodings, X.509 for the public key and
		// PKCS#8 for the private key, the string form the RSA methods take.
		KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
		privateKey = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
	}

	@Test
	void aesRoundTrip() {
		String cipherText = CryptoUtils.aesEncrypt(TEXT, KEY, IV, "UTF-8");
		assertNotEquals(TEXT, cipherText);
		assertEquals(TEXT, CryptoUtils.aesDecrypt(cipherText, KEY, IV, "UTF-8"));
	}

	@Test
	void rsaRoundTrip() {
		String cipherText = CryptoUtils.rsaEncrypt(TEXT, publicKey, "UTF-8");
		assertEquals(TEXT, CryptoUtils.rsaDecrypt(cipherText, privateKey, "UTF-8"));
	}

	@Test
	void badInputFails() {
		// Well-formed Base64 that is not a valid ciphertext must surface as DecryptException.
		assertThrows(DecryptException.class, () -> CryptoUtils.aesDecrypt("bm90IGNpcGhlcnRleHQ=", KEY, IV, "UTF-8"));

		// A null text is reported as the library's encrypt or decrypt exception rather than
		// escaping as some other type.
		assertThrows(EncryptException.class, () -> CryptoUtils.rsaEncrypt(null, publicKey, "UTF-8"));
		assertThrows(DecryptException.class, () -> CryptoUtils.rsaDecrypt(null, privateKey, "UTF-8"));
		// With an unusable key only the base type is asserted, so any RestCryptoException subtype
		// passes.
		assertThrows(RestCryptoException.class, () -> CryptoUtils.rsaEncrypt(TEXT, "bm90IGEga2V5", "UTF-8"));
		assertThrows(RestCryptoException.class, () -> CryptoUtils.rsaDecrypt("AAAA", "bm90IGEga2V5", "UTF-8"));
	}

}
