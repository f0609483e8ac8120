/*
 * Drives the example application through MockMvc to check both advices end to end. An
 * AES-encrypted POST body must come back decrypted and bound, and a GET response must arrive as
 * encrypted JSON. A plaintext POST body must fail. The nested class sets the algorithm property to
 * DES to show that both directions reject non-AES settings. KEY and IV have to match the
 * application's configured key and IV, since the tests encrypt and decrypt with them directly.
 */
package cn.lorlerix.rest.crypto.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.web.servlet.MockMvc;

import com.fasterxml.jackson.databind.ObjectMapper;

import cn.lorlerix.rest.crypto.exception.DecryptException;
import cn.lorlerix.rest.crypto.exception.RestCryptoException;
import cn.lorlerix.rest.crypto.util.CryptoUtils;

@SpringBootTest
@AutoConfigureMockMvc
class ExampleApplicationTests {

	private static final String KEY = "0123456789abcdef";
	private static final String IV = "fedcba9876543210";

	@Autowired
	private MockMvc mvc;

	@Autowired
	private ObjectMapper objectMapper;

	@Test
	void requestBodyIsDecryptedBeforeBinding() throws Exception {
		// The name is non-ASCII, so the check also covers the UTF-8 charset on the decrypt side.
		String body = CryptoUtils.aesEncrypt("{\"name\":\"张三\",\"age\":18}", KEY, IV, "UTF-8");
		mvc.perform(post("/user").contentType(MediaType.APPLICATION_JSON).content(body))
				.andExpect(jsonPath("$.name").value("张三"))
				.andExpect(jsonPath("$.age").value(18));
	}

	@Test
	void responseBodyIsEncryptedJson() throws Exception {
		String body = mvc.perform(get("/user")).andReturn().getResponse().getContentAsString();
		// The advice returns a String that is written as a JSON string literal, so it is unquoted
		// with readValue before decrypting.
		String cipherText = objectMapper.readValue(body, String.class);
		assertEquals("{\"name\":\"张三\",\"age\":18}", CryptoUtils.aesDecrypt(cipherText, KEY, IV, "UTF-8"));
	}

	@Test
	void bodyThatIsNotCipherTextFails() {
		// MockMvc surfaces the handler failure wrapped in another exception, so the test asserts
		// on the cause; plain JSON is not valid ciphertext.
		Exception e = assertThrows(Exception.class,
				() -> mvc.perform(post("/user").contentType(MediaType.APPLICATION_JSON).content("{\"age\":18}")));
		assertInstanceOf(DecryptException.class, e.getCause());
	}

	@Nested
	@TestPropertySource(properties = "rest.crypto.algorithms=DES")
	class OtherAlgorithms {

		@Autowired
		private MockMvc mvc;

		@Test
		void failInBothDirections() {
			// The body is valid AES ciphertext, so the failure can only come from the algorithm
			// check, and the message names the configured value.
			String body = CryptoUtils.aesEncrypt("{}", KEY, IV, "UTF-8");
			Exception e = assertThrows(Exception.class,
					() -> mvc.perform(post("/user").contentType(MediaType.APPLICATION_JSON).content(body)));
			assertInstanceOf(RestCryptoException.class, e.getCause());
			assertEquals("unsupported algorithms: DES", e.getCause().getMessage());

			// The GET fails as well, this time in the response advice.
			e = assertThrows(Exception.class, () -> mvc.perform(get("/user")));
			assertInstanceOf(RestCryptoException.class, e.getCause());
		}
	}

}
