/*
 * Shows a shared item's picture, title and description. The button opens the system chooser with a
 * plain-text ACTION_SEND intent, whose subject is the title and whose text is the title, the
 * description and, when given, the image address, each on its own line.
 */
package cn.zhui.client2639403;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shares an item (extras Title, ImageURL, Description): shows them and hands them to another app
 * that sends text.
 */
public class ShareActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String title = getIntent().getStringExtra("Title");
		final String image = getIntent().getStringExtra("ImageURL");
		final String description = getIntent().getStringExtra("Description");
		showHeader(getString(R.string.menu_share), null);
		LinearLayout body = new LinearLayout(this);
		body.setOrientation(LinearLayout.VERTICAL);
		ImageView picture = new ImageView(this);
		picture.setAdjustViewBounds(true);
		body.addView(picture);
		// Without ImageURL nothing is loaded and the picture view stays empty.
		if (image != null) {
			this.imageLoader.display(this, image, picture, this.defaultImage, 0, 0, null, 0);
		}
		TextView text = new TextView(this);
		text.setId(R.id.shareText);
		// A missing Title or Description shows as the word null, because string concatenation
		// turns null into "null"; the share text below does the same.
		text.setText(title + "\n" + description);
		body.addView(text);
		Button send = new Button(this);
		send.setId(R.id.submitButton);
		send.setText(R.string.menu_share);
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
						.putExtra(Intent.EXTRA_SUBJECT, title)
						.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + (image != null ? "\n" + image : ""));
				// The chooser asks the user to pick the receiving app each time.
				startActivity(Intent.createChooser(share, getString(R.string.share_with)));
			}
		});
		body.addView(send);
		this.contentLayout.addView(body);
	}
}
