package app.core;

import android.content.Context;

import app.injection2.AppForegroundObserver;

/**
 * This class notifies AppSettings when the app returns to the foreground
 * while an action is pending.
 */
public class PendingActionGate {
  private static PendingActionGate instance;
  private Context context = null;
  private boolean pending;

  private PendingActionGate() {
  }

  public static PendingActionGate getInstance() {
    return getOrCreateInstance(null);
  }

  /**
   * Unlike the first call, a later call with a non-null context fills in a context that was null
   * at creation.
   */
  public static PendingActionGate getOrCreateInstance(Context context) {
    if (instance == null) {
      instance = new PendingActionGate();
      instance.context = context;
      instance.init();
    }
    if (instance.context == null) {
      instance.context = context;
    }
    return instance;
  }

  private void init() {
    registerListener();
  }

  /**
   * Sets a listener that fires when the app returns to the foreground. If an action is
   * pending at that time, the flag is cleared and AppSettings is notified.
   */
  private void registerListener() {
    // The listener is registered once, when the singleton is created, and is never removed.
    AppForegroundObserver.registry.addListener(new AppForegroundObserver.ForegroundListener() {
      @Override
      public void onForeground() {
        // Clearing the flag before the call means one markPending yields at most one
        // handlePendingAction, even if the app is foregrounded repeatedly.
        if (pending) {
          pending = false;
          AppSettings.getInstance().handlePendingAction();
        }
      }

      @Override
      public void onBackground() {
      }
    });
  }

  /**
   * Marks an action as pending so that AppSettings is notified the next time
   * the app returns to the foreground.
   */
  public void markPending() {
    // Marking several times before returning to the foreground still produces a single
    // notification.
    pending = true;
  }

  /**
   * Drops a pending action, so the next return to the foreground notifies nothing.
   */
  public void disablePending() {
    pending = false;
  }
}
