/*
 * A message built by a(builder) passes a(message) as long as its data is unchanged, because both
 * sides use the same b.
 */
package com.appbrain.f;

import com.appbrain.b.i;
import com.appbrain.g.a.a_2;

/**
 * Stamps the messages sent with their check value and checks the ones received.
 */
public class d {

	private final b a;

	public d(b checker) {
		this.a = checker;
	}

	public a_2 a(a_2.a_3 message) {
		// Builds once to compute the value from the data, then builds again with that value set.
		return message.c(a.a(message.d())).d();
	}

	public void a(a_2 message) throws i {
		if (message.w() != a.a(message)) {
			throw new i("Check value mismatch");
		}
	}
}
