/*
 * Abstract holder for two RxJava schedulers, one for subscribing and one for observing, both set
 * by the constructor.
 */
package app.base;

import rx.Scheduler;

public abstract class SchedulerPair {

    protected Scheduler subscribeScheduler;
    protected Scheduler observeScheduler;

    public SchedulerPair(Scheduler sub, Scheduler obs) {
        this.subscribeScheduler = sub;
        this.observeScheduler = obs;
    }


}
