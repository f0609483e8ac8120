/*
 * Signals a failed encryption; being a RestCryptoException subtype, code catching the base type
 * also catches it.
 */
package cn.lorlerix.rest.crypto.exception;

public class EncryptException extends RestCryptoException {

	private static final long serialVersionUID = 1L;

	public EncryptException(String message, Throwable cause) {
		super(message, cause);
	}

	public EncryptException(String message) {
		super(message);
	}
}
