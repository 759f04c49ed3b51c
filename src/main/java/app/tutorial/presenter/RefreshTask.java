/*
 * Timer task for the wallet tutorial reload; it runs on the Timer's own thread, so each tick only
 * posts a RefreshRunnable to the main looper, where the view is touched.
 */
package app.tutorial.presenter;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

class RefreshTask extends TimerTask {
    final WalletTutorialPresenter presenter;
    final String url;

    RefreshTask(WalletTutorialPresenter presenter, String url) {
        this.presenter = presenter;
        this.url = url;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new RefreshRunnable(this));
    }
}
