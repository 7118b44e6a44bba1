/*
 * a() gives the payload's bytes as an immutable c.
 */
package com.appbrain.b;

/**
 * The payload of an extension.
 */
public interface m {

	c a();
}
