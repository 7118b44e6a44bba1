/*
 * b() supplies the raw bytes that a client sends as the call's data.
 */
package com.appbrain.b;

/**
 * A command that a client sends to a service.
 */
public interface g {

	byte[] b();
}
