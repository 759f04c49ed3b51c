/*
 * Reads, writes and clears the current key held by the UserPrefs singleton. saveValue waits for
 * that singleton: until UserPrefs.isInstantiated() is true it retries on a timer thread every 100
 * ms, so the write may land later and off the caller's thread.
 */
package app.billing;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

import app.base.SchedulerPair;
import app.core.UserPrefs;

import rx.Scheduler;

public class SettingsWriter extends SchedulerPair {

    private Context context;

    public SettingsWriter(Scheduler subscribeScheduler, Scheduler observeScheduler, Context context) {
        super(subscribeScheduler, observeScheduler);
        this.context = context;
    }

    public void commit() {
        UserPrefs.getInstanceWithContext(context).clearCurrentKey();
    }

    public String getSavedValue() {
        return UserPrefs.getInstanceWithContext(context).getCurrentKey();
    }

    public void saveValue(String value) {

        // if the UserPrefs singleton is instantiated, write the value immediately
        if(UserPrefs.isInstantiated())
            UserPrefs.getInstanceWithContext(context).setCurrentKey(value);

        // otherwise schedule this saveValue to run again in 100ms
        else {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Ends this one-shot Timer's background thread; each retry makes a new Timer,
                    // so skipping this would leave one live thread per attempt.
                    timer.cancel();
                    saveValue(value);
                }
            }, 100L);
        }
    }
}
