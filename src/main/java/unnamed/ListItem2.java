package unnamed;

/**
 * One picture of a picture strip (LayoutImageView): its address, which a tap opens.
 */
public final class ListItem2 {
	public String sourceId;
}
