/*
 * Encrypts the response of handler methods annotated with @ResponseBodyEncrypt. supports selects
 * those methods by annotation. beforeBodyWrite checks that the configured algorithm resolves to
 * AES and serializes the returned object to JSON with the injected ObjectMapper. It then
 * AES-encrypts that JSON with the configured key, IV and charset and returns the ciphertext string
 * in place of the original body. The example tests read the written response as a JSON string
 * literal and unquote it before decrypting.
 */
package cn.lorlerix.crypto.advice;

import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import cn.lorlerix.rest.crypto.annotation.ResponseBodyEncrypt;
import cn.lorlerix.rest.crypto.boot.RestCryptoProperties;
import cn.lorlerix.rest.crypto.enums.Algorithms;
import cn.lorlerix.rest.crypto.exception.RestCryptoException;
import cn.lorlerix.rest.crypto.util.CryptoUtils;

/**
 * 响应体加密：方法添加@ResponseBodyEncrypt注解时，响应体转为JSON后加密输出
 *
 */
@ControllerAdvice
public class ResponseBodyEncryptAdvice implements ResponseBodyAdvice<Object> {

	private final RestCryptoProperties properties;
	private final ObjectMapper objectMapper;

	public ResponseBodyEncryptAdvice(RestCryptoProperties properties, ObjectMapper objectMapper) {
		this.properties = properties;
		this.objectMapper = objectMapper;
	}

	@Override
	public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
		// Only the method annotation decides, whatever the return type or converter.
		return returnType.hasMethodAnnotation(ResponseBodyEncrypt.class);
	}

	@Override
	public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType selectedContentType,
			Class<? extends HttpMessageConverter<?>> selectedConverterType, ServerHttpRequest request,
			ServerHttpResponse response) {
		// Checked per response, so a non-AES setting fails each annotated call at write time.
		if (Algorithms.resolve(properties.getAlgorithms()) != Algorithms.AES) {
			throw new RestCryptoException("unsupported algorithms: %s", properties.getAlgorithms());
		}
		try {
			// Serializing here means the encrypted text covers the full JSON form; for example,
			// User("张三", 18) becomes {"name":"张三","age":18} before encryption.
			String json = objectMapper.writeValueAsString(body);
			return CryptoUtils.aesEncrypt(json, properties.getAesKey(), properties.getAesIv(), properties.getCharset());
		} catch (JsonProcessingException e) {
			// Jackson's checked exception is wrapped so callers see the library's own exception
			// type.
			throw new RestCryptoException("write body to json failed", e);
		}
	}

}
