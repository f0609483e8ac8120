package cn.lorlerix.rest.crypto.enums;

import java.util.Objects;

public enum Algorithms {

	AES,

	DES,

	RSA;

	/**
	 * Resolve the given algorithms names to an {@code Algorithms}.
	 * 
	 * @param algorithms the algorithms name to resolve
	 * @return the corresponding {@code Algorithms}, or {@code null} if none found
	 */
	public static Algorithms resolve(String algorithms) {
		for (Algorithms alg : values()) {
			if (Objects.equals(alg.name(), algorithms)) {
				return alg;
			}
		}
		return null;
	}

}
