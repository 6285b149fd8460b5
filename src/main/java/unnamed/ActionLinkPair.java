/*
 * Holds a label text and its value text, both set in the constructor and read as public fields.
 */
package unnamed;

import cn.zhui.client2639403.view.ActionView;

public final class ActionLinkPair {

    public ActionLinkPair(ActionView actionview, String labelText, String valueText) {
        label = labelText;
        value = valueText;
    }

    public String label;
    public String value;
}
