package cn.zhui.client2639403.component;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.FrameImageLayout;
import unnamed.FrameTextPanel;
import unnamed.GalleryAutoScrollTask;
import unnamed.GalleryLayout;
import unnamed.GallerySelectListener;
import unnamed.GridModuleLayout;
import unnamed.ImageLoader;
import unnamed.ImageTextAdapter;
import unnamed.InflatedViewLayout;
import unnamed.ItemChooseClickHandler;
import unnamed.ItemEntry;
import unnamed.ListModuleLayout;
import unnamed.ListPanel;
import unnamed.ModuleClickListener;
import unnamed.ModuleClickListenerB;
import unnamed.ModuleConfig;
import unnamed.ModuleItemAdapter;
import unnamed.ModuleItemClickHandler;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleState;
import unnamed.PageChangeHandler;
import unnamed.PageData;
import unnamed.PageIndicatorView;
import unnamed.PageItemView;
import unnamed.PageTimerTask;
import unnamed.RollerAutoScrollTask;
import unnamed.RollerLayout;
import unnamed.SearchBoxLayout;
import unnamed.SearchClickListener;
import unnamed.TextImageAdapter;

/**
 * A module page built natively: each module of the page, top to bottom, as its kind's view.
 * Strips and slideshows step by themselves on daemon threads, stop while touched and end with the
 * page; the roller turns on a timer.
 */
public class ModulePageLayout extends LinearLayout {
	/** Row colours of the striped list styles (8 and 9) and of the dividers. */
	public static final class Colors {
		public final int evenColor = 0xffffffff;
		public final int oddColor = 0xfff5f5f5;
		public final int stripeEvenColor = 0xffe3f2fd;
		public final int stripeOddColor = 0xffbbdefb;
		public final int dividerColor = 0xffdddddd;
		public final int altDividerColor = 0xff90caf9;
	}

	/** Background and text colour of each plain row style, 0 to 7. */
	private static final int[][] STYLES = { { 0x00000000, 0xff222222 }, { 0xffffffff, 0xff222222 },
			{ 0xff263238, 0xffffffff }, { 0xfffff8e1, 0xff5d4037 }, { 0xffe8f5e9, 0xff1b5e20 },
			{ 0xffe3f2fd, 0xff0d47a1 }, { 0xfffce4ec, 0xff880e4f }, { 0xff212121, 0xffffeb3b } };

	public Handler handler;
	private final Context context;
	private final ImageLoader imageLoader;
	private final Colors colors = new Colors();
	/** Per strip or slideshow: whether it is being touched (its index in the list is its own). */
	private final ArrayList<Boolean> autoScrollFlags = new ArrayList<Boolean>();
	/** Per strip or slideshow: whether its first element is the selected one. */
	private final ArrayList<Boolean> selectionFlags = new ArrayList<Boolean>();
	private int currentIndex;
	private Timer rollerTimer;
	/** The strips' and slideshows' stepping threads, which end when the page leaves the window. */
	private final ArrayList<Thread> loops = new ArrayList<Thread>();

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.imageLoader = new ImageLoader(context);
		setOrientation(VERTICAL);
	}

	/** Builds the page's modules, each under the last; true when the page had any to show. */
	public boolean addModulePage(PageData page, cn.zhui.client2639403.BaseActivity activity) {
		// Rebuilding replaces every module view of the page.
		removeAllViews();
		for (ModuleConfig module : page.modules) {
			View view = buildModule(module);
			if (view != null) {
				addView(view);
			}
		}
		// Kinds that build no view are skipped, so a page of only unknown kinds reports false.
		return getChildCount() > 0;
	}

	private View buildModule(ModuleConfig module) {
		ArrayList<ItemEntry> items = module.items;
		switch (module.kind) {
		case ModuleConfig.KIND_SEARCH:
			SearchBoxLayout searchBox = new SearchBoxLayout(this, this.context);
			searchBox.label.setOnClickListener(new SearchClickListener(this, searchBox, module));
			return searchBox;
		case ModuleConfig.KIND_IMAGE_STRIP:
			GalleryLayout strip = new GalleryLayout(this, this.context);
			strip.gallery.setAdapter(new ImageTextAdapter(this, this.context, items, 0, module));
			strip.gallery.setOnItemClickListener(new ModuleItemClickListener(this, items));
			// The stepping loop starts at once on a daemon thread, so it never keeps the process
			// alive.
			daemon(new RollerAutoScrollTask(this, strip, items, module));
			return strip;
		case ModuleConfig.KIND_SLIDESHOW:
			PageIndicatorView slides = new PageIndicatorView(this, this.context);
			slides.gallery.setAdapter(new ImageTextAdapter(this, this.context, items, 2, module));
			slides.gallery.setOnItemClickListener(new ModuleItemClickHandler(this, items));
			slides.gallery.setOnItemSelectedListener(new GallerySelectListener(this, slides));
			// One dot for each item.
			slides.pointView.setPageCount(items.size());
			daemon(new GalleryAutoScrollTask(this, slides, items));
			return slides;
		case ModuleConfig.KIND_ROLLER:
			RollerLayout roller = new RollerLayout(this, this.context);
			// The field keeps only the handler of the last roller built. Message 1 is sent at
			// once, before the timer's first tick.
			this.handler = new PageChangeHandler(this, items.size(), roller, module,
					new TextImageAdapter(this, this.context, items, module), null);
			this.handler.sendEmptyMessage(1);
			// A single timer per layout, created only once and shared by later rollers; it first
			// fires after 3 s, then every 3 s, on a daemon thread.
			if (this.rollerTimer == null) {
				this.rollerTimer = new Timer(true);
				this.rollerTimer.schedule(new PageTimerTask(this), 3000, 3000);
			}
			return roller;
		case ModuleConfig.KIND_IMAGE_GRID:
		case ModuleConfig.KIND_ICON_GRID:
			GridModuleLayout grid = new GridModuleLayout(this, this.context);
			// A perRow of 0 or less means 4 columns.
			grid.grid.setNumColumns(module.perRow > 0 ? module.perRow : 4);
			if (module.kind == ModuleConfig.KIND_IMAGE_GRID) {
				grid.grid.setAdapter(new ImageTextAdapter(this, this.context, items, 1, module));
				grid.grid.setOnItemClickListener(new ModuleItemClickListener(this, items));
			} else {
				grid.grid.setAdapter(new ModuleState(this, module));
			}
			return grid;
		case ModuleConfig.KIND_LIST:
			ListModuleLayout list = new ListModuleLayout(this, this.context);
			list.list.setAdapter(new ModuleItemAdapter(this, this.context, items, module));
			return list;
		case ModuleConfig.KIND_TEXT_LIST:
			ListPanel panel = new ListPanel(this, this.context);
			panel.listView.setAdapter(new TextImageAdapter(this, this.context, items, module));
			panel.listView.setOnItemClickListener(new ModuleItemClickListener(this, items));
			return panel;
		case ModuleConfig.KIND_IMAGE:
			FrameImageLayout image = new FrameImageLayout(this, this.context);
			// Image modules use only the first item; an empty item list throws here. There is no
			// placeholder, and 0 sizes are passed.
			this.imageLoader.display(this.context, items.get(0).imageUrl, image.image, null, 0, 0, null, 0);
			image.image.setOnClickListener(new ItemChooseClickHandler(this, items.get(0)));
			return image;
		case ModuleConfig.KIND_TEXT:
			FrameTextPanel text = new FrameTextPanel(this, this.context);
			// State 2 is the normal, unselected look.
			text.titleView.applyStyle(module, 2, getFrameMode(this));
			text.titleView.setText(items.get(0).title);
			text.titleView.setOnClickListener(new ModuleClickListener(this, items.get(0)));
			return text;
		case ModuleConfig.KIND_TABS:
			LinearLayout tabs = new LinearLayout(this.context);
			for (int i = 0; i < items.size(); i++) {
				// The first tab starts selected.
				PageItemView tab = new PageItemView(this, this.context, module, i == 0);
				tab.textView.setText(items.get(i).title);
				tab.setOnClickListener(new ModuleClickListenerB(this, items.get(i)));
				tabs.addView(tab);
			}
			return tabs;
		case ModuleConfig.KIND_LAYOUT:
			return new InflatedViewLayout(this, this.context, module.viewName);
		default:
			return null;
		}
	}

	/**
	 * The thread is kept so that leaving the window can interrupt it.
	 */
	private void daemon(Runnable loop) {
		Thread thread = new Thread(loop);
		thread.setDaemon(true);
		thread.start();
		this.loops.add(thread);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		for (Thread loop : this.loops) {
			// Interrupting only asks the loop to stop: a sleeping loop wakes with an exception,
			// and a running one has to check the flag.
			loop.interrupt();
		}
	}

	/**
	 * Puts the background and text colour of a row style on a row and returns the text colour;
	 * the striped styles (8, 9) keep the plain white row's.
	 */
	public static int applyItemStyle(ModulePageLayout layout, View view, int style) {
		// Styles 8 and 9, and any out-of-range style, take style 1's white background and
		// 0xff222222 text.
		int[] colors = STYLES[style >= 0 && style < STYLES.length ? style : 1];
		view.setBackgroundColor(colors[0]);
		return colors[1];
	}

	public static Context getContext(ModulePageLayout layout) {
		return layout.context;
	}

	/** The width that the modules take: the screen's. */
	public static int getWidth(ModulePageLayout layout) {
		// The full screen width, not this view's measured width or its padding.
		return layout.getResources().getDisplayMetrics().widthPixels;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.imageLoader;
	}

	/** What an element shows while its picture loads: nothing. */
	public static Object getImageOptions(ModulePageLayout layout) {
		return null;
	}

	/** Text modules and tabs are drawn framed. */
	public static int getFrameMode(ModulePageLayout layout) {
		return 1;
	}

	public static Colors getColors(ModulePageLayout layout) {
		return layout.colors;
	}

	public static ArrayList<Boolean> getAutoScrollFlags(ModulePageLayout layout) {
		return layout.autoScrollFlags;
	}

	public static ArrayList<Boolean> getSelectionFlags(ModulePageLayout layout) {
		return layout.selectionFlags;
	}

	/** Whether a strip or slideshow of the page is being touched. */
	public static boolean isTouching(ModulePageLayout layout) {
		// True while any one strip or slideshow is held.
		return layout.autoScrollFlags.contains(Boolean.TRUE);
	}

	public static int getCurrentIndex(ModulePageLayout layout) {
		return layout.currentIndex;
	}

	public static void setCurrentIndex(ModulePageLayout layout, int index) {
		layout.currentIndex = index;
	}

	public static void incrementIndex(ModulePageLayout layout) {
		// There is no wrap-around here.
		layout.currentIndex++;
	}
}
