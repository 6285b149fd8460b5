package unnamed;

import java.io.Serializable;

/**
 * The group that an opened action belongs to, handed to its screen with the action: the group's
 * other actions, and the module element that it came from.
 */
public final class InnerItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public final boolean showGroup;
	public final ShareGroup group;
	public final Object entry;

	public InnerItem(boolean showGroup, ShareGroup group, Object entry) {
		this.showGroup = showGroup;
		this.group = group;
		this.entry = entry;
	}
}
