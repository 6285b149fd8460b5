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
	public final ItemEntry entry;

	public InnerItem(boolean showGroup, ShareGroup group, ItemEntry entry) {
		this.showGroup = showGroup;
		// A module element's actions stand as its group, so its screen offers them as a group's.
		if (group == null && entry != null) {
			// The new group shares the entry's actions list rather than a copy. With both group
			// and entry null, group stays null.
			group = new ShareGroup();
			group.title = entry.title;
			group.actions = entry.actions;
		}
		this.group = group;
		this.entry = entry;
	}
}
