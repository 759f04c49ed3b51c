/*
 * Holds the currency it was built with and passes it to the view's setupTabs when loadCurrency is
 * called, while onPause and onResume do nothing. markDestroyed sets the inherited loading flag,
 * the same flag BorrowBalancePresenter checks before touching its view in callbacks.
 */
package app.trading.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.account.ui.SimpleStringCallback;
import app.base2.BasePresenter;

import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.BorrowRepayBalanceActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RepayBalancePresenter extends BasePresenter {
    private SimpleStringCallback view;
    private String currency;
    protected Context context;
    protected AppCompatActivity activity;

    public RepayBalancePresenter(SimpleStringCallback view, Context context, BorrowRepayBalanceActivity activity, String currency) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());

        this.view = view;
        this.context = context;
        this.activity = activity;
        this.currency = currency;
    }

    private void notifyView() {
        view.setupTabs(currency);
    }

    public void onPause() {

    }

    public void onResume() {
    }

    public void loadCurrency() {
        notifyView();
    }

    public void markDestroyed() {
        loading = true;
    }
}
