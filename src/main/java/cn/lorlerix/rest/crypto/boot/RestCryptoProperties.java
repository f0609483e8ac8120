/*
 * Holds the algorithm name, charset, AES key and IV that Spring Boot binds from configuration
 * under the rest.crypto prefix.
 */
package cn.lorlerix.rest.crypto.boot;

import java.nio.charset.StandardCharsets;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * rest加密配置参数
 *
 */
@ConfigurationProperties(prefix = RestCryptoProperties.REST_CRYPTO_PREFIX)
public class RestCryptoProperties {

	/**
	 * Fields bind as rest.crypto.algorithms, rest.crypto.charset, rest.crypto.aes-key and
	 * rest.crypto.aes-iv.
	 */
	public static final String REST_CRYPTO_PREFIX = "rest.crypto";

	/**
	 * Spelled in upper case to match Algorithms.resolve, which compares names exactly.
	 */
	private static final String ALGORITHMS = "AES";
	private static final String CHARSET = StandardCharsets.UTF_8.name();

	private String algorithms = ALGORITHMS;
	private String charset = CHARSET;
	/**
	 * No default, so the key and IV stay null until configured.
	 */
	private String aesKey;
	private String aesIv;

	public String getAlgorithms() {
		return algorithms;
	}

	public void setAlgorithms(String algorithms) {
		this.algorithms = algorithms;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public String getAesKey() {
		return aesKey;
	}

	public void setAesKey(String aesKey) {
		this.aesKey = aesKey;
	}

	public String getAesIv() {
		return aesIv;
	}

	public void setAesIv(String aesIv) {
		this.aesIv = aesIv;
	}

	

}
