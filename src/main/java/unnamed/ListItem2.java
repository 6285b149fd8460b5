package unnamed;

/**
 * One picture of a picture strip (LayoutImageView): its address, which a tap opens.
 */
public final class ListItem2 implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Starts null; only code outside this class sets it.
	 */
	public String sourceId;
}
