/*
 * Holds an RPC envelope's fields and writes them with DataOutputStream in a fixed order: optional
 * data, service name, version code, optional error, check value, then the id list and the payload
 * list. a(byte[]) reads them back in the same order, so both methods must change together. The
 * builder a_3 fills a private instance, and d() copies it by writing and reading it.
 */
package com.appbrain.g.a;

import com.appbrain.b.c;
import com.appbrain.b.i;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The envelope of an RPC call, one message type for the request and its response.
 */
public final class a_2 {

	private c a_5;
	private String b_4 = "";
	private int c_3;
	private String d_2;
	private long e_3;
	private final List<Integer> f_2 = new ArrayList<>();
	private final List<c> g_2 = new ArrayList<>();

	public static a_3 H() {
		return new a_3();
	}

	public byte[] b() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			// The flag lets a(byte[]) tell null from empty: null writes one false byte, while an
			// empty c writes true and then a zero length.
			out.writeBoolean(a_5 != null);
			if (a_5 != null) {
				a(out, a_5);
			}
			// writeUTF puts a two-byte length before modified UTF-8, so a name over 65535 encoded
			// bytes throws UTFDataFormatException, which is caught below.
			out.writeUTF(b_4);
			out.writeInt(c_3);
			out.writeBoolean(d_2 != null);
			if (d_2 != null) {
				out.writeUTF(d_2);
			}
			out.writeLong(e_3);
			out.writeInt(f_2.size());
			for (int id : f_2) {
				out.writeInt(id);
			}
			out.writeInt(g_2.size());
			for (c payload : g_2) {
				a(out, payload);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		// A message with nothing set gives 24 bytes: a 1-byte flag, 2 bytes for the empty name, a
		// 4-byte version, a 1-byte flag, an 8-byte check value and two 4-byte zero counts.
		return bytes.toByteArray();
	}

	public static a_2 a(byte[] bytes) throws i {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
		a_2 message = new a_2();
		try {
			if (in.readBoolean()) {
				message.a_5 = a(in);
			}
			message.b_4 = in.readUTF();
			message.c_3 = in.readInt();
			if (in.readBoolean()) {
				message.d_2 = in.readUTF();
			}
			message.e_3 = in.readLong();
			// A count of zero or below reads nothing; a count larger than the bytes left ends in
			// EOFException and so becomes i.
			for (int n = in.readInt(); n > 0; n--) {
				message.f_2.add(in.readInt());
			}
			for (int n = in.readInt(); n > 0; n--) {
				message.g_2.add(a(in));
			}
		} catch (IOException e) {
			// For example, the bytes 1, 2, 3: the first reads as true, then the data length needs
			// four bytes but only two remain.
			throw new i("Unreadable message: " + e);
		}
		return message;
	}

	private static void a(DataOutputStream out, c value) throws IOException {
		byte[] bytes = value.c();
		out.writeInt(bytes.length);
		out.write(bytes);
	}

	private static c a(DataInputStream in) throws IOException {
		int length = in.readInt();
		// Checks the length against the bytes left before allocating, so a corrupt length such as
		// 2147483647 fails at once.
		if (length < 0 || length > in.available()) {
			throw new IOException("bad length " + length);
		}
		byte[] value = new byte[length];
		in.readFully(value);
		return c.a(value);
	}

	public c i() {
		return a_5 == null ? c.a(new byte[0]) : a_5;
	}

	public boolean u() {
		return a_5 == null;
	}

	/**
	 * Only null means no error, so an empty error text still gives true here, while s() gives ""
	 * in both cases.
	 */
	public boolean q() {
		return d_2 != null;
	}

	public String s() {
		return d_2 == null ? "" : d_2;
	}

	/**
	 * Defaults to 0, which is also the CRC-32 of empty data, so a message with neither data nor a
	 * stamp passes d's check.
	 */
	public long w() {
		return e_3;
	}

	public int G() {
		return f_2.size();
	}

	public int F() {
		return g_2.size();
	}

	public int a(int index) {
		return f_2.get(index);
	}

	public c b(int index) {
		return g_2.get(index);
	}

	/**
	 * Sets a(c) data, a(String) service, a(int) version code, b(c) and b(int) an extension's
	 * payload and id, b(String) error, c(long) check value; d() builds a copy.
	 */
	public static final class a_3 {

		private final a_2 a = new a_2();

		public a_3 a(c data) {
			a.a_5 = data;
			return this;
		}

		public a_3 a(String serviceName) {
			a.b_4 = serviceName;
			return this;
		}

		public a_3 a(int versionCode) {
			a.c_3 = versionCode;
			return this;
		}

		public a_3 b(c payload) {
			a.g_2.add(payload);
			return this;
		}

		public a_3 b(int id) {
			a.f_2.add(id);
			return this;
		}

		public a_3 b(String error) {
			a.d_2 = error;
			return this;
		}

		public a_3 c(long check) {
			a.e_3 = check;
			return this;
		}

		/**
		 * Because d() copies the message, later builder calls leave messages already built
		 * unchanged; a string too long for writeUTF fails here with IllegalStateException from
		 * b().
		 */
		public a_2 d() {
			try {
				return a_2.a(a.b());
			} catch (i e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
