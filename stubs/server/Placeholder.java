/*
 * Part of the stand-in shop server (see StubServer): the pictures it serves are plain solid
 * squares, their colour taken from the requested URL so that different pictures differ.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Placeholder {
	private static final int SIZE = 64;

	static byte[] png(String key) throws IOException {
		int rgb = key.hashCode() & 0xffffff;
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		DeflaterOutputStream deflater = new DeflaterOutputStream(raw);
		for (int y = 0; y < SIZE; y++) {
			deflater.write(0);
			for (int x = 0; x < SIZE; x++) {
				deflater.write(new byte[] { (byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb });
			}
		}
		deflater.close();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(png);
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		DataOutputStream head = new DataOutputStream(header);
		head.writeInt(SIZE);
		head.writeInt(SIZE);
		head.write(new byte[] { 8, 2, 0, 0, 0 });
		chunk(out, "IHDR", header.toByteArray());
		chunk(out, "IDAT", raw.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
		out.writeInt(data.length);
		byte[] name = type.getBytes("US-ASCII");
		out.write(name);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(name);
		crc.update(data);
		out.writeInt((int) crc.getValue());
	}
}
