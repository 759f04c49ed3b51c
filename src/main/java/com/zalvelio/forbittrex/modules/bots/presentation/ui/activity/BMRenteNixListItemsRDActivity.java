/*
 * Shows one list's bot items in a single fragment container under a toolbar that displays only a
 * title. onCreate binds the views, keeps the screen on and reads an optional LIST_ID extra. It
 * passes that id to a BotItemsPresenter, which also receives the activity itself twice in its
 * constructor. Whenever onTextEntered is called, a RenteNixMixedRDFragment for the given id
 * replaces whatever the container holds, and the presenter is told which fragment is now current.
 * Pause, resume and destroy are forwarded to the presenter, so the presenter must already exist by
 * the time onPause runs.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base3.ThemedActivity;
import app.bots.presenter.BotItemsPresenter;
import app.bots.view.TextEntryListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.RenteNixMixedRDFragment;

import app.util.MarketFormatUtils;

public class BMRenteNixListItemsRDActivity extends ThemedActivity implements TextEntryListener {

    private Context context;
    private Unbinder unbinder;
    private BotItemsPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.genericToolbarTitle)
    TextView mToolbarTitle;

    @Override
    public void onTextEntered(String listId) {
        Fragment fragment = new RenteNixMixedRDFragment();
        Bundle bundle = new Bundle();
        // The fragment receives only two arguments here: isHidden, always true, and the list id
        // exactly as the caller passed it.
        bundle.putBoolean("isHidden", true);
        bundle.putString("listId", listId);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace rather than add, so repeated calls keep only one fragment in
        // runningTBListItemsRootLayout; the fragment is tagged with its class name.
        transaction.replace(R.id.runningTBListItemsRootLayout, fragment, RenteNixMixedRDFragment.class.getName());
        transaction.commit();
        // commit only schedules the transaction, so the fragment passed here may not be attached
        // yet.
        this.presenter.setFragment(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tb_running_list_items_rd);
        // Must come after setContentView, because the bound toolbar views are looked up in the
        // content view; calling it earlier leaves mToolbar null for the lines below.
        this.unbinder = ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.context = this;
        setSupportActionBar(this.mToolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these two
        // steps keep this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        this.mToolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back);
        MarketFormatUtils.applyAppLocale(this.getBaseContext());
        this.mToolbar.setTitle("");
        this.mToolbarTitle.setVisibility(View.VISIBLE);
        this.mToolbarTitle.setClickable(false);
        this.mToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.mToolbarTitle.setText(this.getString(R.string.broker_bots));
        final Bundle bundle = getIntent().getExtras();
        // Stays empty when the intent has no extras; if extras exist without LIST_ID,
        // getStringExtra returns null, so the presenter can receive either "" or null.
        String listId = "";
        if (bundle != null) {
            listId = getIntent().getStringExtra("LIST_ID");
        }
        this.presenter = new BotItemsPresenter(this, this.context, this, listId);
        this.presenter.submitBot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is still null if onCreate failed before binding.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
        if (this.presenter != null) {
            this.presenter.markReady();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the toolbar's back arrow; every other item returns false so default menu
        // handling still runs.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is used without a null check, relying on onCreate having built it.
        this.presenter.resetState();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.clearState();
    }
}
