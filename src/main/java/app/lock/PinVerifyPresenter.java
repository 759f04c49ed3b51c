/*
 * Confirms a PIN against one supplied at construction. On a match it saves the PIN through
 * BillingController, enables the lock and finishes the activity with RESULT_OK. A mismatch only
 * asks the view to refresh, with no attempt counting, and cancel closes the view.
 */
package app.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.listeners.SessionListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PinVerifyPresenter extends BasePresenter {
  private SessionListener view;
  protected Context context;
  protected FragmentActivity activity;
  private BillingController lockManager;
  private String expectedPin;

  public PinVerifyPresenter(SessionListener view, Context context, FragmentActivity activity, String expectedPin) {
    super(AndroidSchedulers.mainThread(), Schedulers.io());
    this.view = view;
    this.context = context;
    this.activity = activity;
    this.expectedPin = expectedPin;
    lockManager = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
  }

  static public void finishWithResult(Activity activity) {
    if (activity != null) {
      Intent i = new Intent();
      activity.setResult(Activity.RESULT_OK, i);
      activity.finish();
    }
  }

  private void dismissView() {
    view.onClose();
  }

  public void verify(String pin) {
    // Matching ignores case, and a null expected PIN always fails, so nothing is saved or enabled
    // unless both entries agree.
    if (expectedPin != null && expectedPin.equalsIgnoreCase(pin)) {
      // The entered PIN is stored, which may differ from expectedPin in letter case only.
      lockManager.savePin(pin);
      lockManager.setLockEnabled(true);
      finishWithResult(activity);
    } else {
      showError();
    }
  }

  private void showError() {
    view.onRefresh();
  }

  public void onCancel(){
    this.dismissView();
  }

  public void onResume(){

  }

  public void onPause(){

  }
}
