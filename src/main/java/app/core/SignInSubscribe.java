/*
 * Signs a user in with Firebase email and password authentication and reports the outcome as a
 * GenericError stream. If authentication fails, the exception's localized message is emitted. If
 * it succeeds, onSignedIn runs, and the user record is then loaded, applied and validated. A valid
 * record is passed to completeSignIn together with the subscriber, and every settings listener is
 * notified afterwards. An invalid record is handled after a three-second delay. For one specific
 * error message the database connection is cycled and the data loaded once more. Any other error,
 * and any load error, runs onLoginFailed and is emitted.
 */
package app.core;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.core.AppSettings.SettingsListener;
import app.core.AppSettings.UserDataCallback;
import app.util.MarketFormatUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;

import rx.Observable;
import rx.Subscriber;

class SignInSubscribe implements Observable.OnSubscribe<GenericError> {
    /**
     * The email is kept here because completeSignIn receives it again after a successful load.
     */
    private final String email;
    private final String password;
    private final AppSettings settings;
    /**
     * Passed to addOnCompleteListener, which ties the completion listener to this activity. It is
     * also the source of the locale context and is forwarded to completeSignIn.
     */
    private final Activity activity;

    SignInSubscribe(AppSettings set, String userMail, String pass, Activity activity) {
        this.settings = set;
        this.email = userMail;
        this.password = pass;
        this.activity = activity;
    }

    @Override
    public void call(final Subscriber subscriber) {
        settings.getAuth().signInWithEmailAndPassword(email, password)
           .addOnCompleteListener(activity, new OnCompleteListener<AuthResult>() {
               @Override
               public void onComplete(@NonNull Task<AuthResult> task) {
                   // The app locale is applied again to the activity's base context before either
                   // outcome is handled. The null check lets a missing activity skip this step.
                   if (activity != null) MarketFormatUtils.applyAppLocale(activity.getBaseContext());
                   if (!task.isSuccessful()) {
                       // A failed sign-in emits a GenericError with an empty code and the
                       // exception's localized message, then completes.
                       subscriber.onNext(new GenericError("", task.getException().getLocalizedMessage()));
                       subscriber.onCompleted();
                   } else {
                       // The signed-in state is recorded with the user key before the user data
                       // request starts.
                       settings.onSignedIn(settings.getUserKey());
                       settings.loadUserData(new UserDataCallback() {

                           @Override
                           public void onDataReceived(final DataSnapshot snoText) {
                               // The snapshot is applied before it is validated, so its values
                               // reach settings even when validation then returns an error.
                               settings.applyUserData(snoText);
                               final GenericError e = settings.validateUserData(snoText);
                               if (e == null) {
                                   final String brokerUid = settings.getBrokerUid();
                                   // Crashlytics gets the broker uid as its user id when one is
                                   // present. Otherwise it gets the fixed id NotLogged.
                                   if (brokerUid != null && !brokerUid.isEmpty()) {
                                       FirebaseCrashlytics.getInstance().setUserId(brokerUid);
                                   } else {
                                       FirebaseCrashlytics.getInstance().setUserId("NotLogged");
                                   }

                                   // completeSignIn receives the subscriber, so emitting the
                                   // successful result is left to it. This code emits nothing
                                   // itself on this path.
                                   settings.completeSignIn(subscriber, snoText, email, password, activity);
                                   // Listeners are notified only after completeSignIn returns, on
                                   // both the first and the retried path.
                                   for (SettingsListener s : settings.getSettingsListeners()) {
                                       s.onSettingsChanged();
                                   }
                                   AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                                   // Notification permission request, Android 13+ only
                                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                           && activity instanceof MainRDActivity) {
                                        ((MainRDActivity) activity).requestNotificationPermission();
                                    }

                               } else {
                                   // A failed validation is handled 3000 ms later on a Handler.
                                   // The no-argument Handler uses the looper of the thread running
                                   // this data callback.
                                   new Handler().postDelayed(new Runnable() {
                                       @Override
                                       public void run() {
                                           // Only an error whose message equals this fixed code,
                                           // ignoring case, gets the reconnect and retry. Every
                                           // other message fails the sign-in at once.
                                           if (e.getErrorMessage().equalsIgnoreCase("1234567")) {
                                               // Reconnect the database and load the user data again
                                               FirebaseDatabase.getInstance().purgeOutstandingWrites();
                                               // Pending writes are purged and the connection is
                                               // dropped and reopened. The root reference in
                                               // settings is then replaced before the single
                                               // reload.
                                               FirebaseDatabase.getInstance().goOffline();
                                               FirebaseDatabase.getInstance().goOnline();
                                               settings.setRootReference(FirebaseDatabase.getInstance().getReference());
                                               settings.loadUserData(new UserDataCallback() {

                                                   @Override
                                                   public void onDataReceived(DataSnapshot snoText) {
                                                       settings.applyUserData(snoText);
                                                       // The retry validates again. A second failure is
                                                       // emitted as is, with no further delay or attempt.
                                                       final GenericError e = settings.validateUserData(snoText);
                                                       if (e == null) {
                                                           settings.completeSignIn(subscriber, snoText, email, password, activity);
                                                           for (SettingsListener s : settings.getSettingsListeners()) {
                                                               s.onSettingsChanged();
                                                           }
                                                       } else {
                                                           settings.onLoginFailed();
                                                           subscriber.onNext(e);
                                                           subscriber.onCompleted();
                                                       }
                                                   }
                                                   @Override
                                                   public void onError(GenericError error) {
                                                       // A load error during the retry ends the sign-in the
                                                       // same way as a failed validation.
                                                       settings.onLoginFailed();
                                                       subscriber.onNext(error);
                                                       subscriber.onCompleted();
                                                   }
                                               });

                                           } else {
                                               settings.onLoginFailed();
                                               subscriber.onNext(e);
                                               subscriber.onCompleted();
                                           }
                                       }
                                   }, 3000);
                               }
                           }
                           @Override
                           public void onError(GenericError error) {
                               // A load error on the first attempt gets no delay or retry. It runs
                               // onLoginFailed and is emitted immediately.
                               settings.onLoginFailed();
                               subscriber.onNext(error);
                               subscriber.onCompleted();
                           }
                       });
                   }
               }
           });
    }
}
