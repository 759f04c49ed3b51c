/*
 * Base presenter for lock screens. Work is observed on the Android main thread and subscribed on
 * the io scheduler. A cancel is passed to the view as its onPatternSetup callback, and showMessage
 * opens a confirmation lock screen through Navigator. closeScreen finishes the hosting activity.
 */
package app.lock;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.base2.BasePresenter;
import app.listeners.DialogView;
import app.navigation.Navigator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LockBasePresenter extends BasePresenter {
  private DialogView view;
  protected Context context;
  protected FragmentActivity activity;
  public LockBasePresenter(DialogView view, Context context, FragmentActivity activity) {
    super(AndroidSchedulers.mainThread(), Schedulers.io());
    this.view = view;
    this.context = context;
    this.activity = activity;
  }

  private void dismissView() {
    view.onPatternSetup();
  }

  public void showMessage(String message) {
    Navigator.openLockScreenConfirm(activity, message);
  }

  /**
   * Cancel reaches the view as onPatternSetup, since the view has no separate cancel callback.
   */
  public void onCancel(){
    this.dismissView();
  }

  public void onResume(){

  }


  public void closeScreen(){
    activity.finish();
  }

  public void onPause(){

  }
}
