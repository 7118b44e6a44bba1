/*
 * A checked exception that carries only a message and no cause.
 */
package com.appbrain.c;

/**
 * Thrown when the server answers a call with an error; the message is the server's error text.
 */
public class a extends Exception {

	public a(String message) {
		super(message);
	}
}
