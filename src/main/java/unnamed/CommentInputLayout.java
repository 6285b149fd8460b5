/*
 * Inflates the comment layout into this LinearLayout and exposes its icon, post button, text input
 * and counter label as public fields; CommentTextWatcher reads the input and writes the counter to
 * keep the text within 140 characters.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.ActionView;

/*
Comment Input
*/
public final class CommentInputLayout extends LinearLayout {
	public CommentInputLayout(ActionView actionview, Context context) {
		super(context);
		inflate(context, R.layout.comment, this);
		icon = (ImageView) findViewById(R.id.icon);
		button = (Button) findViewById(R.id.btn_c_post);
		input = (EditText) findViewById(R.id.comment_content);
		counter = (TextView) findViewById(R.id.introwords);
	}

	public ImageView icon;
	public Button button;
	public EditText input;
	public TextView counter;
}
