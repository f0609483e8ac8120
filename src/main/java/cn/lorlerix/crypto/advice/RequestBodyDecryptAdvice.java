/*
 * Decrypts the request body of handler methods annotated with @RequestBodyDecrypt before Spring's
 * message converter binds it. supports lets the advice run only for annotated methods.
 * beforeBodyRead then checks that the configured algorithm resolves to AES and reads the whole
 * body as text in the configured charset. It AES-decrypts that text with the configured key and IV
 * and hands the converter a replacement message carrying the plaintext bytes. The injected
 * properties are the only state, read fresh on every request.
 */
package cn.lorlerix.crypto.advice;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import org.springframework.core.MethodParameter;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.util.StreamUtils;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.RequestBodyAdviceAdapter;

import cn.lorlerix.rest.crypto.annotation.RequestBodyDecrypt;
import cn.lorlerix.rest.crypto.boot.RestCryptoProperties;
import cn.lorlerix.rest.crypto.enums.Algorithms;
import cn.lorlerix.rest.crypto.exception.RestCryptoException;
import cn.lorlerix.rest.crypto.util.CryptoUtils;

/**
 * 请求体解密：方法添加@RequestBodyDecrypt注解时，请求体在绑定前先解密
 *
 */
@ControllerAdvice
public class RequestBodyDecryptAdvice extends RequestBodyAdviceAdapter {

	private final RestCryptoProperties properties;

	public RequestBodyDecryptAdvice(RestCryptoProperties properties) {
		this.properties = properties;
	}

	@Override
	public boolean supports(MethodParameter methodParameter, Type targetType,
			Class<? extends HttpMessageConverter<?>> converterType) {
		// The check looks at the method, not the parameter, so any @RequestBody parameter of an
		// annotated method is decrypted.
		return methodParameter.hasMethodAnnotation(RequestBodyDecrypt.class);
	}

	@Override
	public HttpInputMessage beforeBodyRead(HttpInputMessage inputMessage, MethodParameter parameter, Type targetType,
			Class<? extends HttpMessageConverter<?>> converterType) throws IOException {
		// The check runs per request, so a setting that resolve does not map to AES fails the
		// call, not startup; the tests show lowercase "aes" resolves to null.
		if (Algorithms.resolve(properties.getAlgorithms()) != Algorithms.AES) {
			throw new RestCryptoException("unsupported algorithms: %s", properties.getAlgorithms());
		}
		Charset charset = Charset.forName(properties.getCharset());
		// The entire body is buffered in memory and must be the ciphertext text itself.
		String body = StreamUtils.copyToString(inputMessage.getBody(), charset);
		byte[] plain = CryptoUtils.aesDecrypt(body, properties.getAesKey(), properties.getAesIv(), properties.getCharset())
				.getBytes(charset);

		// getBody builds a new stream over the same plaintext array on each call, so repeated
		// reads start from the beginning.
		return new HttpInputMessage() {

			@Override
			public InputStream getBody() {
				return new ByteArrayInputStream(plain);
			}

			@Override
			public HttpHeaders getHeaders() {
				// The original headers, such as Content-Type, are kept so converter selection is
				// unchanged.
				return inputMessage.getHeaders();
			}
		};
	}

}
