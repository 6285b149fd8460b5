/*
 * Returns to the main activity. CLEAR_TOP finishes the activities above an existing instance, and
 * SINGLE_TOP reuses that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2639403.main;

final class OpenMainClickListener implements View.OnClickListener
{
    private ImageGridAdapter adapter;

    OpenMainClickListener(ImageGridAdapter adapter)
    {
        this.adapter=adapter;
    }
    
    @Override
    public final void onClick(View v)
    {
        Intent i = new Intent(this.adapter.context, main.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.context.startActivity(i);
    }
}
