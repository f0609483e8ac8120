/*
 * Unchecked exception that the key helpers use to wrap failures.
 */
package cn.lorlerix.rest.crypto.exception;

public class RestCryptoException extends RuntimeException {

	private static final long serialVersionUID = -2378239220746436129L;

	public RestCryptoException() {
		super();
	}

	public RestCryptoException(String message, Throwable cause) {
		super(message, cause);
	}

	public RestCryptoException(String message) {
		super(message);
	}

	/**
	 * Formats the message with String.format; a lone String, or a String plus a Throwable, binds
	 * to the more specific constructors instead.
	 */
	public RestCryptoException(String msgFormat, Object... args) {
		super(String.format(msgFormat, args));
	}

	public RestCryptoException(Throwable cause) {
		super(cause);
	}
}
