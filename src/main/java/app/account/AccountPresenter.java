/*
 * Runs login, registration and password-reset requests from the app settings singleton as Rx
 * streams, holding each subscription in one composite so detach can cancel them all together.
 * Every flow reports its outcome through a caller-supplied error callback, and in the register
 * flow a null GenericError stands for success. After login, referral codes are recorded and an
 * affiliate sync is queued one second later; after a successful registration the account is
 * refreshed before the callback fires. Calls made after detach do nothing because the subscription
 * holder is then null.
 */
package app.account;

import app.error.ErrorCallback;
import app.error.ErrorConsumer;
import app.error.ErrorReceiver;
import app.referral2.AffiliateManager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import app.base.SchedulerPair;
import app.core.AppSettings;

import rx.Scheduler;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class AccountPresenter extends SchedulerPair {

    private Handler mainHandler;
    /**
     * Set to null by detach; every request method checks it first, so it also serves as the
     * attached flag.
     */
    private CompositeSubscription subscriptions;
    private Context context;

    public AccountPresenter(Scheduler su, Scheduler ob, Context context) {
        super(su, ob);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.subscriptions = new CompositeSubscription();
        this.context = context;
    }

    /**
     * Clearing the composite unsubscribes in-flight requests so their callbacks no longer run,
     * then both fields are nulled before the onDetach hook is called.
     */
    public void detach() {
        if (null != subscriptions) {
            subscriptions.clear();
            subscriptions = null;
        }
        if (null != mainHandler) {
            mainHandler = null;
        }
        onDetach();
    }
    /**
     * Empty hook that subclasses can override to release their own state after detach has cleared
     * the shared fields.
     */
    public void onDetach() {}

    public void login(String email, String password, final Activity activity, final ErrorReceiver receiver) {
        if (null != subscriptions) {
            subscriptions.add(AppSettings.getInstance(context).login(email, password, activity)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<GenericError>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Stream failures are wrapped in a GenericError with an empty first
                            // argument and the throwable's localized message.
                            if (null != receiver) {
                                receiver.onError(new GenericError("",
                                        e.getLocalizedMessage()));
                            }
                        }

                        @Override
                        public void onNext(GenericError resp) {
                            handleResult(resp);
                        }

                        // The receiver gets the emitted value as-is, including null, before
                        // referral handling runs, so it is notified whether or not referrals are
                        // enabled.
                        private void handleResult(final GenericError error) {
                            if (null != receiver) {
                                receiver.onError(error);
                            }

                            // Referral bookkeeping only runs when the setting is on; it then
                            // always clears the pending flag, even when no referral code is
                            // stored.
                            if(AppSettings.getInstance(context).isReferralEnabled()){
                                String androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                                        Settings.Secure.ANDROID_ID);
                                String referralCode = AppSettings.getInstance(context).getReferralCode();

                                // Both the user's referral code and the referrer code are appended
                                // against the device's ANDROID_ID, but only when a non-empty
                                // referral code exists.
                                if(referralCode != null && !referralCode.isEmpty()) {
                                    //Append referral code for user
                                    AffiliateManager.getOrCreate(context).appendUserRef(referralCode, androidId);

                                    //Append referrer code for user
                                    String referrerCode = AppSettings.getInstance(context).getReferrerCode();
                                    AffiliateManager.getOrCreate(context).appendUserRef(referrerCode, androidId);
                                }

                                AppSettings.getInstance(context).setReferralPending(false);
                            }

                            // Handler() binds to the Looper of the thread delivering this result,
                            // so the affiliate sync runs one second later on that same thread; it
                            // is scheduled for every emitted login result, whether or not
                            // referrals are enabled.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AffiliateManager.getOrCreate(context).sync();
                                }
                            }, 1000);
                        }
                    })
            );
        }
    }

    /**
     * The callback receives null once registration succeeds and the account has been refreshed, or
     * the returned error otherwise.
     */
    public void register(String email, String password, final Activity activity, final ErrorCallback callback) {
        if (null != subscriptions) {
            subscriptions.add(AppSettings.getInstance(context).register(email, password, activity)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<GenericError>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Unlike login, a stream failure is reported as a GenericError built
                            // with no arguments, so the throwable's message is not passed on.
                            if (null != callback) {
                                callback.onError(new GenericError());
                            }
                        }

                        @Override
                        public void onNext(GenericError resp) {
                            handleResult(resp);
                        }

                        private void handleResult(final GenericError error) {
                            // A null result means success: after 2500 ms the account is refreshed,
                            // and 1000 ms after that the callback gets null, so success is
                            // signalled about 3.5 seconds after the response.
                            if (null == error) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        refreshAccount();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (null != callback) {
                                                    callback.onError(null);
                                                }
                                            }
                                        }, 1000);
                                    }
                                }, 2500);
                            } else {
                                if (null != callback) {
                                    callback.onError(error);
                                }
                            }
                        }
                    })
            );
        }
    }

    /**
     * Forwards the reset outcome to the consumer: the emitted GenericError, possibly null, or a
     * wrapped stream failure.
     */
    public void requestReset(String email, final ErrorConsumer consumer) {
        if (null != subscriptions) {
            subscriptions.add(AppSettings.getInstance(context).requestPasswordReset(email)
                    .subscribeOn(observeScheduler)
                    .observeOn(subscribeScheduler)
                    .subscribe(new Subscriber<GenericError>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (null != consumer) {
                                consumer.onError(new GenericError("",
                                        e.getLocalizedMessage()));
                            }
                        }

                        @Override
                        public void onNext(GenericError resp) {
                            handleResult(resp);
                        }

                        private void handleResult(final GenericError error) {
                            if (null != consumer) {
                                consumer.onError(error);
                            }
                        }
                    })
            );
        }
    }

    public void refreshAccount() {
        // Delegates to the settings singleton; register calls this before reporting success.
        AppSettings.getInstance(context).refresh();
    }

    /**
     * Drops the signed-in session, as when the user declines to go on with an unverified account.
     */
    public void cancelSession() {
        AppSettings.getInstance(context).signOut();
    }
}
