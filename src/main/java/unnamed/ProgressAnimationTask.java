package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2639403.view.WeShopPersonalCenterView;

public final class ProgressAnimationTask extends AsyncTask
{
    private WeShopPersonalCenterView view;

    ProgressAnimationTask(WeShopPersonalCenterView view)
    {
        this.view = view;
    }

    /**
     * Params are the total distance and the signed step; every step is published to the UI thread.
     */
    protected final Object doInBackground(Object[] params)
    {
        return animateProgress((Integer[])params);
    }

    // values: total distance, step (its sign gives the direction), number of the current step;
    // the last step only covers what is left of the distance
    protected final void onProgressUpdate(Object[] progress)
    {
        // Example: distance 25, step 10 gives 3 steps of 10, 10 and 5; with step -10 the moves are
        // -10, -10, -5.
        Integer[] values = (Integer[])progress;
        int i = Math.abs(values[1].intValue());
        int j = i * values[2].intValue();
        int k = values[0].intValue() - j;
        if (values[1].intValue() < 0)
        {
            if (k > 0)
                j = values[1].intValue();
            else
                j = -(Math.abs(values[1].intValue()) - Math.abs(k));
        }
        else if (k > 0)
            j = values[1].intValue();
        else
            j = Math.abs(values[1].intValue()) - Math.abs(k);
        WeShopPersonalCenterView.moveBy(this.view, j);
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();
    }

    private Void animateProgress(Integer[] integers)
    {
        // A high priority of the stepping thread keeps the 10 ms step spacing steady so the
        // animation does not stutter.
        android.os.Process.setThreadPriority(-19);
        // Rounds up so a remainder gets its own final step, e.g. 25 / 10 gives 3 steps. A step of
        // 0 throws ArithmeticException.
        int i = integers[0].intValue() / Math.abs(integers[1].intValue());
        if (integers[0].intValue() % Math.abs(integers[1].intValue()) != 0)
            i++;
        for (int j = 0; j < i; j++)
        {
            Integer[] values = new Integer[3];
            values[0] = integers[0];
            values[1] = integers[1];
            values[2] = Integer.valueOf(j + 1);
            publishProgress(values);
            try
            {
                // An interrupt only logs and the loop goes on, so the animation always runs every
                // step.
                Thread.sleep(10L);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }
}
