/*
 * Scroll listener type that adds nothing to AbsListView.OnScrollListener.
 */
package unnamed;

import android.widget.AbsListView;

public interface XListScrollListener extends AbsListView.OnScrollListener {
}
