package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Screen density, network state and file-name hashes.
 */
public final class DensityUtil {
	/** Density-independent pixels to pixels on this screen. */
	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 rounds to the nearest pixel. For example, 10 dip at density 1.5 is 15 px, and
		// 3 dip gives 4.5, which rounds to 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** A picture of the app by its name, 0 if there is none. */
	public static int getDrawableId(Context context, String name) {
		// Looked up by name at run time, so a name the build lacks gives 0 rather than an error.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** A layout resource of the app by its name, 0 if there is none. */
	public static int getLayoutResId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/** A price as text with two decimals; text that is no number stays as it is. */
	public static String formatPrice(String price) {
		try {
			// Locale.US keeps the dot as the decimal mark whatever the device locale. For example,
			// "3.5" gives "3.50".
			return String.format(java.util.Locale.US, "%.2f", Double.parseDouble(price));
		} catch (NumberFormatException e) {
			return price;
		}
	}

	/** A price with two decimals. */
	public static String formatPrice(double price) {
		return String.format(java.util.Locale.US, "%.2f", price);
	}

	/** The MD5 of a text in hex, for cache file names. */
	public static String hash(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			// %032x pads to 32 hex digits with leading zeros. Signum 1 keeps a digest with a high
			// first byte from reading as negative.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
			// Every Java platform must offer MD5 and UTF-8, so this is not expected to happen.
			throw new IllegalStateException(e);
		}
	}

	/** A picture as JPEG bytes, at full quality or, when small, at a quality fit for sending. */
	public static byte[] bitmapToBytes(android.graphics.Bitmap bitmap, boolean small) {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		// Quality is 60 when small and 100 otherwise. JPEG keeps no transparency.
		bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, small ? 60 : 100, out);
		return out.toByteArray();
	}

	/** Whether a network connection is up. */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// No active network gives null, which counts as not connected.
		return info != null && info.isConnected();
	}
}
