/*
 * Checks an entered pattern against the one stored through BillingController and counts down the
 * remaining attempts on each miss. A match resets the counter and finishes the activity with
 * RESULT_OK. A miss shows a formatted remaining-attempts message, or, once attempts reach zero,
 * wipes all lock data and calls the view's onFinish. The same wipe backs resetAndClose, while
 * onCancel and showRecovery only forward to view callbacks.
 */
package app.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zalvelio.forbittrex.R;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.listeners.SyncListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PatternVerifyPresenter extends BasePresenter {
  private SyncListener view;
  protected Context context;
  protected FragmentActivity activity;
  private BillingController lockManager;

  public PatternVerifyPresenter(SyncListener view, Context context, FragmentActivity activity) {
    super(AndroidSchedulers.mainThread(), Schedulers.io());
    this.view = view;
    this.context = context;
    this.activity = activity;
    // A separate controller on the same two schedulers; it supplies the stored pattern and the
    // attempt counter used by verify.
    lockManager = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
  }

  /**
   * A null activity is ignored; otherwise the activity finishes with RESULT_OK and an empty
   * intent.
   */
  static public void finishWithResult(Activity activity) {
    if (activity != null) {
      Intent i = new Intent();
      activity.setResult(Activity.RESULT_OK, i);
      activity.finish();
    }
  }

  // Clears all stored lock data and disables the lock
  private void resetLock() {
    lockManager.clearPin();
    lockManager.clearPattern();
    lockManager.setLockEnabled(false);
    lockManager.resetRemainingAttempts();
    lockManager.resetLockState();
    lockManager.resetLockSettings();
  }

  private void dismissView() {
    view.onClose();
  }

  public void verify(String password) {
    String expectedPassword = lockManager.getPattern();
    // The comparison ignores case, and a null stored pattern never matches, so an unset pattern
    // always counts as a miss.
    if (expectedPassword != null && expectedPassword.equalsIgnoreCase(password)) {
      lockManager.resetRemainingAttempts();
      finishWithResult(activity);
    } else {
      // Example: with 3 attempts left, a miss stores 2 and shows the message with 2. With 1 left,
      // a miss stores 0 and takes the reset branch. A count already at 0 or below drops further
      // and also resets.
      int remainingAttempts = lockManager.getRemainingAttempts() - 1;
      lockManager.setRemainingAttempts(remainingAttempts);
      if (remainingAttempts > 0) {
        String infoMessage = String.format(context.getString(R.string.wrong_pattern_remaining_attempts), remainingAttempts);
        view.onMessage(infoMessage);
      } else {
        resetLock();
        view.onFinish();
      }
    }
  }

  public void onCancel(){
    this.dismissView();
  }

  public void onResume(){

  }

  public void closeScreen(){
    activity.finish();
  }

  public void onClose() {
    closeScreen();
  }

  public void showRecovery() {
    view.onPrepare();
  }

  public void resetAndClose() {
    resetLock();
    closeScreen();
  }

  public void onPause(){

  }
}
