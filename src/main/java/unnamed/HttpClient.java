package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

/**
 * The app's HTTP calls to the platform server: JSON requests, multipart uploads and files.
 */
public final class HttpClient {
	/**
	 * In milliseconds; used for both connect and read when a caller passes a timeout of 0 or less.
	 */
	private static final int DEFAULT_TIMEOUT = 15000;
	/**
	 * Parts are split on this text, so it must not appear in any field value or in a file's bytes.
	 */
	private static final String BOUNDARY = "----ZhuiFormBoundary7MA4YWxk";

	/**
	 * GETs a URL and parses its reply. The timeout is in seconds, 0 for the default; the flags
	 * are the connection's cache use and redirect following.
	 */
	public static JsonNode request(Context context, String url, int timeout, boolean useCaches,
			boolean followRedirects) throws IOException, JsonException {
		HttpURLConnection connection = open(url, timeout);
		connection.setUseCaches(useCaches);
		connection.setInstanceFollowRedirects(followRedirects);
		return new JsonNode(read(connection));
	}

	/**
	 * POSTs the form fields of postData (a=1&b=2) and the file parts as multipart/form-data and
	 * parses the reply.
	 */
	public static JsonNode upload(Context context, String url, String postData, FilePart[] parts)
			throws IOException, JsonException {
		return uploadFiles(context, url, postData, parts, null, null, null);
	}

	/**
	 * Uploads as upload does; while the files go out, the item's progress rises (short of 100,
	 * which the caller sets) and the handler redraws the adapter. A part without bytes is sent
	 * empty.
	 */
	public static JsonNode uploadFiles(Context context, String url, String postData, FilePart[] parts, Handler handler,
			WeShopEvaluationAdapter adapter, EvaluationItem item) throws IOException, JsonException {
		// Counts only file bytes, for the progress fraction; a part with null data adds 0.
		int total = 0;
		for (FilePart part : parts) {
			total += part.data == null ? 0 : part.data.length;
		}
		int sent = 0;
		HttpURLConnection connection = open(url, 0);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		OutputStream out = connection.getOutputStream();
		// Values are URL-decoded, so "+" becomes a space, while names go out as written. Pieces
		// without "=" or with an empty name are skipped.
		for (String field : postData.split("&")) {
			int eq = field.indexOf('=');
			if (eq <= 0) {
				continue;
			}
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\""
					+ field.substring(0, eq) + "\"\r\n\r\n"
					+ URLDecoder.decode(field.substring(eq + 1), "UTF-8") + "\r\n").getBytes("UTF-8"));
		}
		for (FilePart part : parts) {
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + part.name
					+ "\"; filename=\"" + part.fileName + "\"\r\nContent-Type: " + part.contentType
					+ "\r\n\r\n").getBytes("UTF-8"));
			// Sends in 4096-byte chunks: 10000 bytes go as 4096, 4096 and 1808.
			for (int at = 0; part.data != null && at < part.data.length; at += 4096) {
				int length = Math.min(4096, part.data.length - at);
				out.write(part.data, at, length);
				sent += length;
				if (item != null) {
					// Stays below 100: after 4096 of 10000 bytes this is 40, and the last chunk
					// gives 99. The handler must be set whenever item is.
					item.progress = sent * 99 / total;
					handler.post(new AdapterRefreshTask(adapter));
				}
			}
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		// Closing the body ends the request; the reply is read only after that.
		out.close();
		return new JsonNode(read(connection));
	}

	/** A picture by its URL. */
	public static Bitmap loadBitmap(Context context, String url) throws IOException {
		byte[] data = readAll(open(url, 0).getInputStream());
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		if (bitmap == null) {
			throw new IOException("not a picture: " + url);
		}
		return bitmap;
	}

	/** Writes what url answers to the stream. */
	public static void download(Context context, String url, java.io.FileOutputStream out) throws IOException {
		out.write(readAll(open(url, 0).getInputStream()));
	}

	/** Saves what url answers into the file at path and returns the path. */
	public static String download(Context context, String url, String path) throws IOException {
		// Creating the stream empties an existing file before the request starts.
		java.io.FileOutputStream out = new java.io.FileOutputStream(path);
		try {
			out.write(readAll(open(url, 0).getInputStream()));
		} finally {
			out.close();
		}
		return path;
	}

	private static HttpURLConnection open(String url, int timeout) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Seconds to milliseconds: 30 gives 30000, and 0 or below gives the 15000 default.
		int millis = timeout > 0 ? timeout * 1000 : DEFAULT_TIMEOUT;
		connection.setConnectTimeout(millis);
		connection.setReadTimeout(millis);
		return connection;
	}

	private static String read(HttpURLConnection connection) throws IOException {
		try {
			// Any status but 200 throws, even another 2xx; the connection is released either way.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + connection.getURL());
			}
			return new String(readAll(connection.getInputStream()), "UTF-8");
		} finally {
			connection.disconnect();
		}
	}

	public static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// read returns -1 at the end of the stream; the stream is closed even when reading
			// fails.
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			return bytes.toByteArray();
		} finally {
			in.close();
		}
	}
}
