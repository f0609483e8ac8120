/*
 * Checks that Algorithms.resolve matches names exactly and case-sensitively. "AES" and "RSA"
 * resolve, while lowercase "aes", the unlisted "SM4" and null each yield null.
 */
package cn.lorlerix.rest.crypto.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class AlgorithmsTest {

	@Test
	void resolveTakesTheExactName() {
		assertEquals(Algorithms.AES, Algorithms.resolve("AES"));
		assertEquals(Algorithms.RSA, Algorithms.resolve("RSA"));
		assertNull(Algorithms.resolve("aes"));
		assertNull(Algorithms.resolve("SM4"));
		assertNull(Algorithms.resolve(null));
	}

}
