/*
 * Shows the transactions history screen. It builds a toolbar with a fixed title, keeps the screen
 * on and uses an ApiKeyPresenter to choose which of two history fragments to show. The presenter
 * is created and refreshed in onCreate, checks the API key on every resume and gets pause and
 * destroy calls forwarded to it. The overridden showHistoryFragment and showHistoryFragmentV2
 * methods each put a new fragment into the root layout and pass it to the presenter.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import app.base3.ThemedActivity;
import app.account.ui.ConnectionListener;
import app.trading.presenter.ApiKeyPresenter;
import app.util.MarketFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.TransactionsHistoryRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.TransactionsHistoryRDV2Fragment;

public class TransactionsHistoryRDActivity extends ThemedActivity implements ConnectionListener {

   /**
    * ButterKnife.bind fills these fields in onCreate, and unbind sets them back to null in
    * onDestroy.
    */
   @BindView(R.id.toolbar) Toolbar mToolbar;
   @BindView(R.id.genericToolbarTitle) TextView mToolbarTitle;
   @BindView(R.id.loadingView) ViewGroup mLoadingView;
   @BindView(R.id.loadingImage)
   ImageView mLoadingImage;

  private Context context;
  private Unbinder unbinder;
  private ApiKeyPresenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_transactions_history_rd);

    // Binding has to come after setContentView, because the ids are looked up in that layout; the
    // toolbar fields are used right after this call.
    unbinder = ButterKnife.bind(this);

    /**
     * Keep screen On
     */
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    context = this;

    // The locale is applied before getString reads the toolbar title below.
    MarketFormatUtils.applyAppLocale(getBaseContext());

    setSupportActionBar(mToolbar);
    // getSupportActionBar returns the toolbar that was just set, so these calls act on mToolbar.
    // Both the action bar title and the toolbar title are cleared, so only the custom title view
    // shows text.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("");
    mToolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back);
    mToolbar.setTitle("");

    mToolbarTitle.setVisibility(View.VISIBLE);
    mToolbarTitle.setClickable(false);
    // Passing 0 for all four positions removes any compound drawables, so the title shows as plain
    // text.
    mToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    mToolbarTitle.setText(getString(R.string.transactions));

    // Presenter
    presenter = new ApiKeyPresenter(this, context, this);
    // refresh is called once at creation; checkApiKey in onResume runs on each later return to the
    // screen.
    presenter.refresh();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // The null checks cover the case where onCreate stopped before these fields were assigned.
    if (unbinder != null) {
      unbinder.unbind();
    }

    if (presenter != null) {
      presenter.clearApiState();
    }
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // android.R.id.home is the toolbar's up arrow, which is handled the same way as the back
    // button.
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();

    if (presenter != null) {
      presenter.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    if (presenter != null) {
      presenter.checkApiKey();
    }
  }

  @Override
  public void showHistoryFragment() {
    TransactionsHistoryRDFragment historyRDFragment = new TransactionsHistoryRDFragment();

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // replace removes whatever fragment is already in the root layout, so switching between the
    // two versions leaves only one. The class name is used as the tag, and commit is applied
    // asynchronously.
    transaction.replace(R.id.transactionsHistoryRootLayout, historyRDFragment, TransactionsHistoryRDFragment.class.getName());
    transaction.commit();

    presenter.setFragment(historyRDFragment);
  }

  @Override
  public void showHistoryFragmentV2() {
    TransactionsHistoryRDV2Fragment historyRDFragment = new TransactionsHistoryRDV2Fragment();

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.transactionsHistoryRootLayout, historyRDFragment, TransactionsHistoryRDV2Fragment.class.getName());
    transaction.commit();

    // The presenter receives the fragment right after the commit is scheduled, before the fragment
    // is attached.
    presenter.setFragment(historyRDFragment);
  }
}
