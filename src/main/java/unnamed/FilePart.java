package unnamed;

/**
 * One file of a multipart upload: the file name, its bytes, the form field name and its type.
 */
public final class FilePart {
	final String fileName;
	final byte[] data;
	final String name;
	final String contentType;

	public FilePart(String fileName, byte[] data, String name, String contentType) {
		this.fileName = fileName;
		// The byte array is kept as given, not copied.
		this.data = data;
		this.name = name;
		this.contentType = contentType;
	}
}
