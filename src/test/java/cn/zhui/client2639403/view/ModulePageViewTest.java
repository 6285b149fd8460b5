/*
 * Robolectric tests for the module page that action item 510 opens. The page is checked through
 * the page builder it fills from the server state's "Pages" → "spring" → "Modules". Most tests
 * wait until the builder has 11 children, one per module, and then reach modules by child index: 2
 * is the slideshow strip, 3 the roller, 4 the tile grid, 6 the striped list, and 9 a titled
 * module. The tests cover the text of every kind of module, view recycling, taps, the overscroll
 * spring-back, automatic stepping, link handling in the web page that item 511 opens, and refresh.
 * The texts helper gathers visible strings recursively for the content checks.
 */
package cn.zhui.client2639403.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.component.ModulePageLayout;
import cn.zhui.client2639403.component.MyRoller;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.JsonNode;
import unnamed.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class ModulePageViewTest extends ServerTestBase {
	private ActionItem item(int id) throws Exception {
		// Re-parses the server's JSON entry for the id, so edits made to server.state earlier in a
		// test are seen.
		return new ActionItem(new JsonNode(this.server.state.getJSONObject("ActionItems").getJSONObject("" + id).toString()));
	}

	/** Runs the action as a tap from a screen and opens the screen that its task asks for. */
	private BaseActivity open(int id) throws Exception {
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionDispatcher.dispatch(from, item(id), null);
		waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static ModulePageView page(BaseActivity activity) {
		// The module page is the first child of the activity's content layout.
		return (ModulePageView) activity.contentLayout.getChildAt(0);
	}

	/**
	 * Collects the text of TextViews depth first. For an AdapterView, every row is built from the
	 * adapter with no recycled view, so rows that were never laid out are still included. Any
	 * other ViewGroup is walked through its attached children.
	 */
	private static void texts(View view, List<String> out) {
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				texts(list.getAdapter().getView(i, null, list), out);
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	@Test
	public void modulePageShowsEveryKindOfModule() throws Exception {
		BaseActivity activity = open(510);
		// Eleven is the number of modules on the spring page. Waiting for that count means every
		// module has been built.
		waitFor(() -> ModulePageView.getPageBuilder(page(activity)).getChildCount() == 11);
		List<String> shown = new ArrayList<String>();
		texts(ModulePageView.getPageBuilder(page(activity)), shown);
		for (String text : new String[] { "Black tea", "Free shipping over 99", "Cups", "Check in", "Tea guide", "How to brew",
				"Shop news", "Opening hours 9:00-21:00", "New", "Hot" }) {
			assertTrue(text + " in " + shown, shown.contains(text));
		}
	}

	@Test
	public void aRecycledRowKeepsItsStripeAndATileWithoutPictureShowsNone() throws Exception {
		JSONArray modules = this.server.state.getJSONObject("Pages").getJSONObject("spring").getJSONArray("Modules");
		JSONArray rows = modules.getJSONObject(6).getJSONArray("Items");
		// Adds a copy of the first row as a second row, and clears the image URL of the second
		// tile, so both recycling cases have a second item to show.
		rows.put(new JSONObject(rows.getJSONObject(0).toString()).put("Title", "Tea times"));
		modules.getJSONObject(4).getJSONArray("Items").getJSONObject(1).put("ImageUrl", "");
		ModulePageLayout layout = ModulePageView.getPageBuilder(page(open(510)));
		waitFor(() -> layout.getChildCount() == 11);
		AdapterView<?> list = (AdapterView<?>) layout.getChildAt(6).findViewById(cn.zhui.client2639403.R.id.list);
		View row = list.getAdapter().getView(0, null, list);
		// The first row's view is passed back as the recycled view for position 1. It has to take
		// the second row's stripe colour, 0xfff5f5f5, rather than keep the first row's background.
		assertEquals(0xfff5f5f5, ((ColorDrawable) list.getAdapter().getView(1, row, list).getBackground()).getColor());
		AdapterView<?> grid = (AdapterView<?>) layout.getChildAt(4).findViewById(cn.zhui.client2639403.R.id.grid);
		View tile = grid.getAdapter().getView(0, null, grid);
		// Reusing the first tile's view for a tile with no picture must leave the image empty, not
		// still showing the first tile's picture.
		assertNull(((ImageView) grid.getAdapter().getView(1, tile, grid).findViewById(cn.zhui.client2639403.R.id.image)).getDrawable());
	}

	@Test
	public void aTapRunsTheElementsActionAndSeveralGoAsAGroup() throws Exception {
		BaseActivity activity = open(510);
		ModulePageLayout layout = ModulePageView.getPageBuilder(page(activity));
		waitFor(() -> layout.getChildCount() == 11);
		AdapterView<?> grid = (AdapterView<?>) layout.getChildAt(4).findViewById(cn.zhui.client2639403.R.id.grid);
		grid.performItemClick(null, 1, 1);
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		BaseActivity deals = Robolectric.buildActivity(BaseActivity.class,
				shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
		List<String> sideMenu = new ArrayList<String>();
		// The side menu is the second child of the content layout's parent. Its texts show that
		// the opened screen carries the group's actions.
		texts(((ViewGroup) deals.contentLayout.getParent()).getChildAt(1), sideMenu);
		assertTrue(sideMenu.toString(), sideMenu.contains("Daily check-in"));
		// Tapping the title of module 9 runs action 501, which the server records as a call.
		layout.getChildAt(9).findViewById(cn.zhui.client2639403.R.id.titleView).performClick();
		waitFor(() -> this.server.state.getJSONArray("Calls").length() == 1);
		assertEquals("501", this.server.state.getJSONArray("Calls").getJSONObject(0).getString("ActionID"));
	}

	@Test
	public void contentPulledPastItsTopSpringsBackAfterRelease() throws Exception {
		BaseActivity activity = open(510);
		waitFor(() -> ModulePageView.getPageBuilder(page(activity)).getChildCount() == 11);
		ViewGroup scroll = (ViewGroup) page(activity).getChildAt(0);
		View content = scroll.getChildAt(0);
		// Presses at y = 50 and then drags in 40-pixel steps to y = 450, 400 pixels in all. The
		// content's scroll must go below -100, which means it was pulled past its top.
		scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
		for (int y = 90; y <= 450; y += 40) {
			scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		int pulled = content.getScrollY();
		assertTrue("pulled " + pulled, pulled < -100);
		scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 450, 0));
		// Thirty milliseconds after release the content is partway back, between the pulled offset
		// and 0. After one more second it rests at 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
		assertTrue(pulled + " then " + content.getScrollY(), content.getScrollY() > pulled && content.getScrollY() < 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, content.getScrollY());
	}

	@Test
	public void slideshowStepsByItselfAndRollerTurns() throws Exception {
		// Removing the roller's second item leaves it with one page, for the single-page case.
		this.server.state.getJSONObject("Pages").getJSONObject("spring").getJSONArray("Modules").getJSONObject(3)
				.getJSONArray("Items").remove(1);
		BaseActivity activity = open(510);
		ModulePageLayout layout = ModulePageView.getPageBuilder(page(activity));
		waitFor(() -> layout.getChildCount() == 11);
		Gallery strip = (Gallery) layout.getChildAt(2).findViewById(cn.zhui.client2639403.R.id.gallery);
		MyRoller roller = (MyRoller) layout.getChildAt(3).findViewById(cn.zhui.client2639403.R.id.roller);
		assertEquals(1, roller.gallery.getChildCount());
		// A roller of one page shows it again at each turn.
		layout.handler.sendEmptyMessage(1);
		layout.handler.sendEmptyMessage(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, roller.gallery.getChildCount());
		assertEquals(0, strip.getSelectedItemPosition());
		// The strip starts at position 0 and steps by itself. The loop advances the main looper
		// 100 ms at a time until the strip reaches position 1.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return strip.getSelectedItemPosition() == 1;
		});
	}

	@Test
	public void webPageLinksOpenTheirAppOrRunAppActions() throws Exception {
		BaseActivity activity = open(511);
		WebView web = ModulePageView.getWebView(page(activity));
		waitFor(() -> web.getVisibility() == View.VISIBLE);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// A tel: link is handled by the app, which starts an ACTION_VIEW intent for it.
		assertTrue(client.shouldOverrideUrlLoading(web, "tel:4000000000"));
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
		// An actionitem: link runs that action through the server, and an actiongroup: link is
		// handled too. Each returns true, so the web view does not load it.
		assertTrue(client.shouldOverrideUrlLoading(web, "actionitem:501"));
		waitFor(() -> this.server.state.getJSONArray("Calls").length() == 1);
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:spring"));
		// A plain http link returns false, so the web view loads it itself. When the page
		// finishes, the server records a visit.
		assertFalse(client.shouldOverrideUrlLoading(web, "http://www.shopclient.example/news"));
		client.onPageFinished(web, "http://www.shopclient.example/news");
		waitFor(() -> this.server.state.getJSONArray("Visits").length() == 1);
	}

	@Test
	public void refreshLoadsAgainAndAMissingPageOffersItsActions() throws Exception {
		BaseActivity activity = open(510);
		ModulePageView view = page(activity);
		waitFor(() -> !ModulePageView.isLoading(view));
		// Removing one module and refreshing rebuilds the page with 10 children, which shows that
		// refresh fetches again.
		this.server.state.getJSONObject("Pages").getJSONObject("spring").getJSONArray("Modules").remove(1);
		activity.refreshCallback.onRefresh();
		waitFor(() -> ModulePageView.getPageBuilder(view).getChildCount() == 10);

		// Once the page is gone from the server, refresh shows a sheet listing the page's 2
		// actions, with "Daily check-in" first.
		this.server.state.getJSONObject("Pages").remove("spring");
		activity.refreshCallback.onRefresh();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Daily check-in", sheet.getListView().getAdapter().getItem(0).toString());
		assertEquals(2, sheet.getListView().getAdapter().getCount());
	}
}
