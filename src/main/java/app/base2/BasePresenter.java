package app.base2;

import rx.Scheduler;

abstract public class BasePresenter {
  protected Scheduler observeScheduler;
  protected Scheduler subscribeScheduler;
  protected boolean loading = false;

  public BasePresenter(Scheduler observeScheduler, Scheduler subscribeScheduler) {
    this.observeScheduler = observeScheduler;
    this.subscribeScheduler = subscribeScheduler;
    this.loading = false;
  }
}
