package cn.zhui.client2639403.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2639403.R;
import unnamed.XListListener;
import unnamed.XListViewClickListener;

/**
 * A list that loads more at its end: a tap on the footer, or scrolling to the last row, asks its
 * listener for the next page, until the last page has come (lastPage).
 */
public class XListView extends ListView {
	/**
	 * Callers set this directly, but the footer changes only when updateFooter() is called.
	 */
	public boolean lastPage;
	private final TextView footer;
	private XListListener listener;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.footer = new TextView(context);
		this.footer.setId(R.id.xlistFooter);
		this.footer.setPadding(16, 16, 16, 16);
		this.footer.setText(R.string.load_more);
		this.footer.setOnClickListener(new XListViewClickListener(this));
		addFooterView(this.footer);
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
				// Loads only once scrolling stops with the last row in view. getCount() includes
				// the footer, so the last row is the footer itself.
				if (state == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
					startLoadMore();
				}
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
			}
		});
	}

	public void setXListListener(XListListener listener) {
		this.listener = listener;
	}

	/** Asks for the next page, unless the last one has come. */
	public void startLoadMore() {
		// With lastPage set or no listener, a tap or a scroll to the end asks for nothing.
		if (!this.lastPage && this.listener != null) {
			this.listener.onLoadMore();
		}
	}

	/** The footer shows only while there are more pages. */
	public void updateFooter() {
		this.footer.setVisibility(this.lastPage ? GONE : VISIBLE);
	}
}
