package unnamed;

import cn.zhui.client2639403.WeShopPayActivity;

public final class PayMethod {
    int type;
    String label;
 
	/**
	 * The activity argument is unused.
	 */
	public PayMethod(WeShopPayActivity weshoppayactivity, String s, int i) {
	      this.label=s;
	      this.type=i;
	}
}
