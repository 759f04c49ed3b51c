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

  /** Lifecycle hooks a screen forwards to its presenter; a presenter overrides the ones it needs. */
  public void onStart() {
  }

  public void initView() {
  }

  public void onPause() {
  }

  public void onDestroy() {
  }
}
