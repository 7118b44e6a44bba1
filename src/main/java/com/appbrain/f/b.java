/*
 * Covers only the data bytes from i(), which are empty when no data is set.
 */
package com.appbrain.f;

import com.appbrain.g.a.a_2;

import java.util.zip.CRC32;

/**
 * Computes the check value of a message: a CRC-32 over its data.
 */
public class b {

	public long a(a_2 message) {
		CRC32 crc = new CRC32();
		crc.update(message.i().c());
		return crc.getValue();
	}
}
