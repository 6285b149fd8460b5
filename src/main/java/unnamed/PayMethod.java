/*
 * Holds one payment option's label and numeric type; the activity argument is not stored.
 */
package unnamed;

import cn.zhui.client2639403.WeShopPayActivity;

public final class PayMethod {
    int type;
    String label;
 
	public PayMethod(WeShopPayActivity weshoppayactivity, String label, int type) {
	      this.label=label;
	      this.type=type;
	}
}
