/*
 * Checks that KeyUtils.getSecretKey builds AES and DES keys of the requested bit size from a seed
 * string. It accepts lowercase "aes" while the key reports "AES", and it returns identical bytes
 * for the same seed.
 */
package cn.lorlerix.rest.crypto.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.crypto.SecretKey;

import org.junit.jupiter.api.Test;

class KeyUtilsTest {

	@Test
	void secretKeyForAesAndDes() {
		SecretKey aes = KeyUtils.getSecretKey("aes", 128, "seed");
		assertEquals("AES", aes.getAlgorithm());
		// A 128-bit AES key encodes to 16 bytes.
		assertEquals(16, aes.getEncoded().length);

		SecretKey des = KeyUtils.getSecretKey("DES", 56, "seed");
		assertEquals("DES", des.getAlgorithm());
		// A 56-bit DES key encodes to 8 bytes because each byte carries a parity bit.
		assertEquals(8, des.getEncoded().length);

		// the same seed gives the same key
		assertArrayEquals(aes.getEncoded(), KeyUtils.getSecretKey("AES", 128, "seed").getEncoded());
		assertArrayEquals(des.getEncoded(), KeyUtils.getSecretKey("DES", 56, "seed").getEncoded());
	}

}
