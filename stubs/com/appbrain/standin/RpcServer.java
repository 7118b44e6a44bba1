// Stand-in for the ad service's RPC server, in process: the services it was given echo the
// request's data and extensions, any other answers an error.
package com.appbrain.standin;

import cmn.ac;

import com.appbrain.b.i;
import com.appbrain.f.b;
import com.appbrain.f.d;
import com.appbrain.g.a.a_2;

import java.util.List;

public class RpcServer implements ac.a {
	private final d checker = new d(new b());
	private final List<String> services;

	public RpcServer(String... services) {
		this.services = List.of(services);
	}

	public byte[] a(String serviceName, byte[] request) {
		a_2.a_3 response = a_2.H();
		try {
			a_2 call = a_2.a(request);
			checker.a(call);
			if (!services.contains(serviceName)) {
				response.b("Unknown service: " + serviceName);
			} else {
				response.a(call.i());
				for (int k = 0; k < call.F(); k++) {
					response.b(call.b(k)).b(call.a(k));
				}
			}
		} catch (i e) {
			response.b("Unreadable request: " + e.getMessage());
		}
		return checker.a(response).b();
	}
}
