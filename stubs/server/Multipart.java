/*
 * Part of the stand-in shop server (see StubServer): reads a multipart/form-data body.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

final class Multipart {
	static void parse(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
		byte[] marker = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
		int start = indexOf(body, marker, 0);
		while (start >= 0) {
			int headStart = start + marker.length + 2;
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), headStart);
			int next = indexOf(body, marker, headStart);
			if (headEnd < 0 || next < 0) {
				return;
			}
			String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
			byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
			String name = attribute(head, "name");
			if (head.contains("filename=")) {
				files.put(name, data);
			} else {
				fields.put(name, new String(data, StandardCharsets.UTF_8));
			}
			start = next;
		}
	}

	private static String attribute(String head, String key) {
		int at = head.indexOf(" " + key + "=\"") + key.length() + 3;
		return head.substring(at, head.indexOf('"', at));
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
