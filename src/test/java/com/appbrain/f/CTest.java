/*
 * Tests the RPC client c from end to end. Requests are built through a_2 and sent through a
 * transport lambda or RpcServer, and the answers are read, checked with d and unpacked by c. The
 * helpers build a client with a given transport and extensions, fake an extension from an id and a
 * payload, and make a transport that always returns one stamped response.
 */
package com.appbrain.f;

import static org.junit.Assert.*;

import cmn.ac;

import com.appbrain.b.g;
import com.appbrain.b.i;
import com.appbrain.g.a.a_2;
import com.appbrain.standin.RpcServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CTest {

	private static final g HELLO = () -> "hello".getBytes();
	private static final com.appbrain.b.c ONE = com.appbrain.b.c.a(new byte[] {1});

	/**
	 * Sets the transport first, then adds the extensions in the order given.
	 */
	private static c client(ac.a transport, c.a... extensions) {
		c client = new c(RuntimeEnvironment.getApplication());
		client.a(transport);
		for (c.a extension : extensions) {
			client.a(extension);
		}
		return client;
	}

	private static c.a extension(int id, com.appbrain.b.m payload) {
		return new c.a() {
			public int b() {
				return id;
			}

			public com.appbrain.b.m a() {
				return payload;
			}
		};
	}

	private static c answering(a_2.a_3 response) {
		// Ignores the request and stamps the response on every call, so the response always passes
		// the check.
		return client((service, request) -> new d(new b()).a(response).b());
	}

	@Test
	public void requestCarriesDataServiceVersionAndExtensionsWithPayloads() {
		var app = RuntimeEnvironment.getApplication();
		// Fixes the version code at 42 so that the request's version field has a known value.
		Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 42;
		// The transport is null because a() only builds the request; extension 8 has a null
		// payload and is left out of the request.
		c client = client(null, extension(7, () -> ONE), extension(8, null));
		// Byte equality fixes the field order: data "hello", then service, version 42, then
		// payload ONE with id 7. The check value is 0 on both sides, so a() returns the request
		// before it is stamped.
		byte[] expected = a_2.H().a(com.appbrain.b.c.a("hello".getBytes())).a("Inner").a(42).b(ONE).b(7).d().b();
		assertArrayEquals(expected, client.a(HELLO, "Inner").d().b());
	}

	// The stand-in serves "Inner" alone, so only a call sent as "Inner" gets the data back.
	@Test
	public void callGoesToTheNameAfterTheLastDollarAndReturnsTheData() throws Exception {
		assertEquals("hello", new String(client(new RpcServer("Inner"), extension(7, () -> ONE)).b(HELLO, "a$Outer$Inner")));
	}

	@Test
	public void serverErrorThrowsWithItsTextOrTheNetworkErrorText() {
		c unknown = client(new RpcServer("Inner"));
		assertEquals("Unknown service: Other", assertThrows(com.appbrain.c.a.class, () -> unknown.b(HELLO, "Outer$Other")).getMessage());
		// An empty error text and a null answer from the transport both give the generic
		// network-error text.
		for (c client : new c[] {answering(a_2.H().b("")), client((service, request) -> null)}) {
			assertEquals("There was a network error, please try again.", assertThrows(com.appbrain.c.a.class, () -> client.b(HELLO, "Inner")).getMessage());
		}
	}

	@Test
	public void responseWithUnpairedExtensionsOrThatCannotBeReadOrCheckedThrows() {
		// Ids 7 and 8 but only one payload: the response's extensions cannot be paired, which
		// gives IllegalStateException.
		assertThrows(IllegalStateException.class, () -> answering(a_2.H().b(7).b(8).b(ONE)).b(HELLO, "Inner"));
		// The bytes 1, 2, 3 cannot be parsed, so a_2.a throws i.
		assertThrows(i.class, () -> client((service, request) -> new byte[] {1, 2, 3}).b(HELLO, "Inner"));
		// The data is ONE but the check value 12345 is not its CRC-32, so d's check throws i.
		byte[] tampered = a_2.H().a(ONE).c(12345).d().b();
		assertThrows(i.class, () -> client((service, request) -> tampered).b(HELLO, "Inner"));
	}
}
