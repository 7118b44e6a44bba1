/*
 * A checked exception, raised for unreadable bytes and for check value mismatches.
 */
package com.appbrain.b;

/**
 * Thrown when a message cannot be read.
 */
public class i extends Exception {

	public i(String message) {
		super(message);
	}
}
