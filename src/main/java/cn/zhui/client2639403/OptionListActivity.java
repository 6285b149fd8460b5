package cn.zhui.client2639403;

/**
 * The options screen (the last cell of the bottom menu).
 */
public class OptionListActivity extends BaseActivity {
}
