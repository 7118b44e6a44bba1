/*
 * Copies the bytes when it is created and again on every read, so no caller can change the held
 * array.
 */
package com.appbrain.b;

/**
 * An immutable sequence of bytes.
 */
public final class c {

	private final byte[] a;

	private c(byte[] bytes) {
		this.a = bytes;
	}

	public static c a(byte[] bytes) {
		return new c(bytes.clone());
	}

	public byte[] c() {
		return a.clone();
	}
}
