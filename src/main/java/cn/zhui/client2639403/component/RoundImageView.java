package cn.zhui.client2639403.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A picture cut to a circle, such as an avatar. ImageLoader loads its pictures with BitmapLoadTask.
 */
public class RoundImageView extends ImageView {
	private final Path clip = new Path();

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		this.clip.reset();
		// The circle is rebuilt on each draw so it follows size changes; its diameter is the
		// shorter side, centred.
		this.clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		canvas.clipPath(this.clip);
		super.onDraw(canvas);
	}
}
