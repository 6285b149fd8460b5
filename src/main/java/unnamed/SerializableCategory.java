/*
 * Serializable ListItem subclass that adds only a fixed serialVersionUID.
 */
package unnamed;

public final class SerializableCategory extends ListItem {
	private static final long serialVersionUID = 993108215512626027L;
}
