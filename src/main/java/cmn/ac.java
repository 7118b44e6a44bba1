/*
 * Wraps one transport and hands it each call's service name and request bytes, returning its
 * response bytes unchanged.
 */
package cmn;

/**
 * Sends calls through the transport that a client was given.
 */
public class ac {

	private final a a;

	public ac(a transport) {
		this.a = transport;
	}

	public byte[] a(String serviceName, byte[] request) {
		return a.a(serviceName, request);
	}

	/** A transport: delivers a request to a service and returns the response bytes. */
	public interface a {

		byte[] a(String serviceName, byte[] request);
	}
}
