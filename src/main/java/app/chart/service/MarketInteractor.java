package app.chart.service;

import android.content.Context;

import app.base.SchedulerPair;

import rx.Scheduler;

/**
 * Market data access for the trading presenters, on the same scheduler pair as the other
 * interactors of this package.
 */
public class MarketInteractor extends SchedulerPair {

    private Context context;

    public MarketInteractor(Scheduler subscribeScheduler, Scheduler observeScheduler, Context context) {
        super(subscribeScheduler, observeScheduler);
        this.context = context;
    }
}
