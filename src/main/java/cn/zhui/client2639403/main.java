package cn.zhui.client2639403;

import android.app.Activity;

/**
 * The launcher activity: the home screen.
 */
public class main extends Activity {
}
