/*
 * Runnable that logs the height of the view given at construction each time it runs.
 */
package app.ad.infoflow;

import android.view.View;

import app.ad.topon.infoflow.InfoFlowParams;

import com.telrotia.smallgamesdk.comm.HsLogUtil;

public class ViewHeightLogger implements Runnable{
    public final View view;

    public ViewHeightLogger(InfoFlowParams renderer, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        // View.getHeight() is 0 until layout has run, so the logged value depends on when run() is
        // called.
        HsLogUtil.d("原生媒体高度 = " + view.getHeight());
    }
}
