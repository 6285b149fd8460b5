/*
 * Serializable GridItem subclass that adds only a fixed serialVersionUID.
 */
package unnamed;

public final class SerializableGroup extends GridItem {
	private static final long serialVersionUID = 8349953933591718290L;
}
