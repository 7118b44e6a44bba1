package com.appbrain.f;

import android.content.Context;
import android.util.SparseArray;

import cmn.ac;
import cmn.j;

import com.appbrain.b.g;
import com.appbrain.b.i;
import com.appbrain.b.m;
import com.appbrain.g.a.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for an RPC client. A client can make calls to the server.
 */
public class c {

	private static String b_3 = "There was a network error, please try again.";
	private final d c_2 = new d(new com.appbrain.f.b());
	private final List<a> e_2 = new ArrayList<a>();
	private ac d;
	
	/**
	 * The context to use when making requests.
	 */
	protected Context a_4;

	/**
	 * Creates a client.
	 *
	 * @param appContext The context to use for making requests.
	 */
	protected c(Context appContext) {
		// The application context is kept so the client does not hold on to a shorter-lived
		// context such as an activity.
		this.a_4 = appContext.getApplicationContext();
	}

	/**
	 * Build a request.
	 */
	protected a_2.a_3 a(g command, String serviceName) {
		a_2.a_3 request = a_2.H();
		request.a(com.appbrain.b.c.a(command.b()));
		request.a(serviceName);
		request.a(j.a(a_4).f());
		// Each extension with a non-null payload adds both its payload and its id to the request;
		// extensions returning null are left out entirely.
		for (a extension : e_2) {
			m p = extension.a();
			if (p != null) {
				request.b(p.a());
				request.b(extension.b());
			}
		}
		return request;
	}

	/**
	 * Sets the transport to use.
	 */
	protected final void a(ac.a transport) {
		this.d = new ac(transport);
	}

	/**
	 * Registers an extension, whose payload is added to each request.
	 */
	protected final void a(a extension) {
		e_2.add(extension);
	}

	/**
	 * Executes a call for the given command and service and returns the response data.
	 */
	protected byte[] b(g command, String serviceName) throws i, com.appbrain.c.a {
		// Only the text after the last '$' is used as the service name, so "Outer$Inner" is sent
		// as "Inner"; names without '$' pass through unchanged.
		if (serviceName.indexOf('$') != -1) {
			serviceName = serviceName.substring(serviceName.lastIndexOf('$') + 1);
		}
		a_2.a_3 requestProto = a(command, serviceName);
		byte[] serialized = d.a(serviceName, c_2.a(requestProto).b());
		// No response counts as a network error.
		b response = new b(null, b_3);
		if (serialized != null) {
			a_2 responseProto = a_2.a(serialized);
			c_2.a(responseProto);
			response = b.a(responseProto);
			if (responseProto.G() != 0) {
				// Every extension id in the response must have a matching payload, otherwise the
				// call fails with IllegalStateException.
				if (responseProto.G() != responseProto.F()) {
					throw new IllegalStateException("RPC extension count not matching " + responseProto.G() + " " + responseProto.F());
				}
				SparseArray payloads = new SparseArray(responseProto.G());
				for (int i = 0; i < responseProto.G(); i++) {
					int id = responseProto.a(i);
					payloads.put(id, responseProto.b(i));
				}
				for (a extension : e_2) {
					payloads.get(extension.b());
				}
			}
		}
		if (response.b != null) {
			throw new com.appbrain.c.a(response.b);
		}
		return response.a;
	}

	/**
	 * A response from the server.
	 */
	public static final class b {

		public final byte[] a;
		public final String b;

		private b(byte[] data, String error) {
			this.a = data;
			this.b = error;
		}

		/**
		 * Converts a proto message into a response.
		 *
		 * @param responseProto The proto message.
		 * @return The response.
		 */
		public static b a(a_2 responseProto) {
			byte[] data = null;
			// The data stays null when u() reports true.
			if (!responseProto.u()) {
				data = responseProto.i().c();
			}
			String error = null;
			if (responseProto.q()) {
				// An error flagged with an empty message falls back to the generic network error
				// text.
				if (responseProto.s().length() > 0) {
					error = responseProto.s();
				} else {
					error = b_3;
				}
			}
			return new b(data, error);
		}
	}

	/**
	 * Extensions for a request or response.
	 */
	public interface a {

		/**
		 * Return the id of the extension.
		 */
		int b();

		/**
		 * Get the payload for this extension.
		 */
		m a();
	}
}
