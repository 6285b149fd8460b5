/*
 * Keeps a comment input within 140 characters while showing its length: each change writes the
 * current length followed by the label_lbracket string into the counter.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2639403.R;
import cn.zhui.client2639403.view.ActionView;

public final class CommentTextWatcher implements TextWatcher {

    public CommentTextWatcher(ActionView actionView, CommentInputLayout inputLayout) {
        this.actionView = actionView;
        this.holder = inputLayout;
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        holder.counter.setText((new StringBuilder()).append(holder.input.getText().length()).append(actionView.getResources().getString(R.string.label_lbracket)).toString());
        // Past 140 the text is cut to its first 140 characters and the counter turns red; at 140
        // or fewer the counter takes the item_date colour. A 150-character paste is cut to 140.
        if (holder.input.getText().length() > 140) {
            holder.input.setText(holder.input.getText().subSequence(0, 140));
            holder.counter.setTextColor(Color.RED);
        } else {
            holder.counter.setTextColor(actionView.getResources().getColor(R.color.item_date));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (holder.input.getText().length() > 140) {
            holder.input.getText().subSequence(0, 140);
        }
    }

    private ActionView actionView;
    private CommentInputLayout holder;
}
