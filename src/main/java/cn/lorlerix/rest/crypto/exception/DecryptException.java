/*
 * Signals a failed decryption; being a RestCryptoException subtype, code catching the base type
 * also catches it.
 */
package cn.lorlerix.rest.crypto.exception;

public class DecryptException extends RestCryptoException {

	private static final long serialVersionUID = 1L;

	public DecryptException(String message, Throwable cause) {
		super(message, cause);
	}

	public DecryptException(String message) {
		super(message);
	}
}
