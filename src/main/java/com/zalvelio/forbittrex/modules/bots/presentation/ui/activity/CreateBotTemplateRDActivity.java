/*
 * Edits a bot template as a list of operations. onCreate reads UPDATE_BOT_TEMPLATE and builds a
 * BotTemplateEditPresenter, which receives the activity as its BotTemplateCallbacks. Through those
 * callbacks, the activity builds the BotTemplateAdapter2 list in onTemplatesLoaded, adds, removes
 * or refreshes single rows, toggles the empty view and the save item, and shows snackbars or
 * dialogs. Edits travel the other way too: the adapter's OperationListener and the add-operation
 * popup pass each change to the presenter with the item and the chosen index. The save and help
 * menu items, and the lifecycle events, also go to the presenter.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base3.ThemedActivity;
import app.bots.presenter.BotTemplateEditPresenter;
import app.bots.view.BotTemplateCallbacks;
import app.rentenix.adapter.BotTemplateAdapter2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.BotTemplateOperationItem;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.util.DialogHelper3;
import app.util.TradingConstants;

public class CreateBotTemplateRDActivity extends ThemedActivity implements BotTemplateCallbacks {

    private Context context;
    private Unbinder unbinder;
    private BotTemplateEditPresenter presenter;
    /**
     * Null until onCreateOptionsMenu runs, which is why onLoading and onClearAll check it before
     * changing its visibility.
     */
    private MenuItem saveMenuItem;
    /**
     * Null until onTemplatesLoaded runs. Most row callbacks check for this, but onTemplateSelect
     * and onTemplateOpen use it directly and need the list to be loaded first.
     */
    private BotTemplateAdapter2 adapter;
    private Snackbar snackbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.addOperationButton)
    FloatingActionButton mAddOperationButton;
    @BindView(R.id.botsRecyclerView)
    RecyclerView mBotsRecyclerView;
    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.botTemplateView)
    View mRootView;
    @BindView(R.id.genericToolbarTitle)
    TextView mToolbarTitle;

    /**
     * A number formatter using the US locale; onCreate sets it to round down and show 2 to 8
     * decimals, so 1.234567891 becomes "1.23456789" and 5 becomes "5.00".
     */
    DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

    /**
     * Reads the field when called, so the anonymous listeners always reach the presenter set in
     * onCreate.
     */
    static BotTemplateEditPresenter getPresenter(CreateBotTemplateRDActivity newBotTemplateActivity) {
        return newBotTemplateActivity.presenter;
    }

    @Override
    public void onLoading() {
        // Hides the save item while loading; onClearAll shows it again.
        MenuItem menuItem = this.saveMenuItem;
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
    }

    @Override
    public void onTemplateEdit(BotTemplateOperationItem operationItem) {
        // Refreshes the stop offset text of this item's row; ignored if the list has not been
        // built yet.
        BotTemplateAdapter2 botTemplateAdapter2 = this.adapter;
        if (botTemplateAdapter2 != null) {
            botTemplateAdapter2.updateStopOffsetText(operationItem);
        }
    }

    @Override
    public void onTemplateDelete(BotTemplateOperationItem operationItem) {
        // Refreshes the price offset text of this item's row; ignored if the list has not been
        // built yet.
        BotTemplateAdapter2 botTemplateAdapter2 = this.adapter;
        if (botTemplateAdapter2 != null) {
            botTemplateAdapter2.updatePriceOffsetText(operationItem);
        }
    }

    @Override
    public void onClearAll() {
        MenuItem menuItem = this.saveMenuItem;
        if (menuItem != null) {
            menuItem.setVisible(true);
        }
    }

    @Override
    public void logScreen(String error) {
        // Attached to mRootView; each call replaces the stored snackbar reference without
        // dismissing an earlier one.
        this.snackbar = Snackbar.make(this.mRootView, error, Snackbar.LENGTH_LONG);
        this.snackbar.show();
    }

    @Override
    public void onTemplateSelect(BotTemplateOperationItem operationItem) {
        this.adapter.addItem(operationItem);
    }

    @Override
    public void onTemplateCopy(BotTemplateOperationItem operationItem) {
        // Refreshes the trigger offset text of this item's row.
        BotTemplateAdapter2 botTemplateAdapter2 = this.adapter;
        if (botTemplateAdapter2 != null) {
            botTemplateAdapter2.updateTriggerOffsetText(operationItem);
        }
    }

    @Override
    public void onTemplateOpen(BotTemplateOperationItem operationItem) {
        // Removes the row, then clears the recycled view pool so no previously recycled row view
        // is reused afterwards.
        this.adapter.removeItem(operationItem);
        this.mBotsRecyclerView.getRecycledViewPool().clear();
    }

    @Override
    public void onTemplatesLoaded(ArrayList buyItems, ArrayList sellItems, ArrayList stopLossItems, ArrayList buyStopItems, ArrayList trailingBuyItems, ArrayList trailingSellItems, boolean notifyDatasetChanged) {
        // Each call builds a new adapter from six lists, one per operation kind, replacing any
        // earlier adapter and its listener; notifyDatasetChanged is passed through unchanged.
        this.adapter = new BotTemplateAdapter2(this, buyItems, sellItems, stopLossItems, buyStopItems, trailingBuyItems, trailingSellItems, notifyDatasetChanged);
        this.adapter.setListener(new BotTemplateAdapter2.OperationListener() {
            // Each listener method passes the same item, plus the selected position or entered
            // text, to the matching presenter method; the activity keeps no row state of its own.
            public void onRemoveClicked(BotTemplateOperationItem item) {
                CreateBotTemplateRDActivity.getPresenter(CreateBotTemplateRDActivity.this).removeOperation(item);
            }

            public void onTotalSelected(BotTemplateOperationItem item, int position) {
                CreateBotTemplateRDActivity.getPresenter(CreateBotTemplateRDActivity.this).selectPercentOption(item, position);
            }

            public void onComparatorSelected(BotTemplateOperationItem item, int position) {
                CreateBotTemplateRDActivity.getPresenter(CreateBotTemplateRDActivity.this).selectCondition(item, position);
            }

            public void onStopOffsetChanged(BotTemplateOperationItem item, String stopOffsetPercent) {
                CreateBotTemplateRDActivity.getPresenter(CreateBotTemplateRDActivity.this).setStopOffsetPercent(item, stopOffsetPercent);
            }

            public void onUnitsChanged(BotTemplateOperationItem item, String quantity) {
                CreateBotTemplateRDActivity.getPresenter(CreateBotTemplateRDActivity.this).setQuantity(item, quantity);
            }

            public void onPriceOffsetChanged(BotTemplateOperationItem item, String pricePercent) {
                CreateBotTemplateRDActivity.getPresenter(CreateBotTemplateRDActivity.this).setPricePercent(item, pricePercent);
            }

            public void onUnitsSelected(BotTemplateOperationItem item, int position) {
                CreateBotTemplateRDActivity.getPresenter(CreateBotTemplateRDActivity.this).selectDirectionOption(item, position);
            }

            public void onTriggerOffsetChanged(BotTemplateOperationItem item, String triggerPercent) {
                CreateBotTemplateRDActivity.getPresenter(CreateBotTemplateRDActivity.this).setTriggerPercent(item, triggerPercent);
            }

            public void onStopOffsetSelected(BotTemplateOperationItem item, int position) {
                CreateBotTemplateRDActivity.getPresenter(CreateBotTemplateRDActivity.this).selectStopOffset(item, position);
            }
        });
        // With a cache size of 0, rows scrolled off screen go straight to the recycled pool and
        // are bound again when they return.
        this.mBotsRecyclerView.setItemViewCacheSize(0);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.mBotsRecyclerView.setLayoutManager(manager);
        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size.
        this.mBotsRecyclerView.setHasFixedSize(true);
        this.mBotsRecyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onTemplateShare(BotTemplateOperationItem operationItem) {
        BotTemplateAdapter2 botTemplateAdapter2 = this.adapter;
        if (botTemplateAdapter2 != null) {
            // Has the adapter save the input that currently has focus for this item; ignored
            // before the list exists.
            botTemplateAdapter2.saveFocusedInput(operationItem);
        }
    }

    @Override
    public void onDone() {
        View view = this.mEmptyView;
        if (view != null) {
            // Hides the empty view; onOpen shows it again.
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message) {
        // showError and showMessage both show the same non-styled attention dialog with the given
        // text.
        DialogHelper3.showMessageDialog(this.context, this.context.getString(R.string.attention), message, false);
    }

    @Override
    public void showMessage(String message) {
        DialogHelper3.showMessageDialog(this.context, this.context.getString(R.string.attention), message, false);
    }

    @Override
    public void onOpen() {
        View view = this.mEmptyView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.addOperationButton})
    public void onAddOperationButtonClicked() {
        // The popup is themed with PopupMenuStyle and anchored to the add-operation button.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this.context, R.style.PopupMenuStyle);
        PopupMenu popup = new PopupMenu(contextThemeWrapper, this.mAddOperationButton);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Menu ids map to the codes passed to addOperation: buy 0, sell 1, stop loss 2,
                // buy stop 3, trailing sell 4, trailing buy 5. Unknown ids return false.
                switch (item.getItemId()) {
                    case R.id.buy:
                        CreateBotTemplateRDActivity.getPresenter(CreateBotTemplateRDActivity.this).addOperation(0);
                        return true;
                    case R.id.buystop:
                        CreateBotTemplateRDActivity.getPresenter(CreateBotTemplateRDActivity.this).addOperation(3);
                        return true;
                    case R.id.sell:
                        CreateBotTemplateRDActivity.getPresenter(CreateBotTemplateRDActivity.this).addOperation(1);
                        return true;
                    case R.id.stoploss:
                        CreateBotTemplateRDActivity.getPresenter(CreateBotTemplateRDActivity.this).addOperation(2);
                        return true;
                    case R.id.trailingbuy:
                        CreateBotTemplateRDActivity.getPresenter(CreateBotTemplateRDActivity.this).addOperation(5);
                        return true;
                    case R.id.trailingsell:
                        CreateBotTemplateRDActivity.getPresenter(CreateBotTemplateRDActivity.this).addOperation(4);
                        return true;
                    default:
                        return false;
                }
            }
        });
        popup.inflate(R.menu.bot_template_add_item_menu);
        popup.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_new_bot_template_rd);
        this.unbinder = ButterKnife.bind(this);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.context = this;
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back);
        mToolbar.setTitle("");
        this.mToolbarTitle.setVisibility(View.VISIBLE);
        this.mToolbarTitle.setClickable(false);
        this.mToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.mToolbarTitle.setText(this.getString(R.string.bot_template_activity_title));

        // Rounding mode and pattern are set before any use of the formatter.
        this.decimalFormat.setRoundingMode(RoundingMode.DOWN);
        this.decimalFormat.applyPattern("0.00######");

        // Stays false when the intent has no extras or lacks the key.
        boolean updateExisting = false;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            updateExisting = getIntent().getBooleanExtra("UPDATE_BOT_TEMPLATE", false);
        }
        this.presenter = new BotTemplateEditPresenter(this, this.context, this, updateExisting);
        // Called only after the presenter is fully built and the views are bound.
        this.presenter.initialize();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first means that rebuilding the menu does not duplicate its items.
        menu.clear();
        getMenuInflater().inflate(R.menu.create_bot_template_rd_menu, menu);
        this.saveMenuItem = menu.findItem(R.id.save_new_bot);
        // Runs every time the menu is built, after saveMenuItem is set, so any onLoading or
        // onClearAll it causes finds the item.
        this.presenter.onResume();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
        if (this.presenter != null) {
            // The presenter is told after the views are already unbound.
            this.presenter.onDestroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.save_new_bot) {
            // The activity performs no validation of its own; it only delegates the save.
            this.presenter.validateAndSave();
            return true;
        } else if (id == R.id.help) {
            this.presenter.onStart();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // No null check here; onPause relies on onCreate having built the presenter.
        this.presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the activity calls the presenter's onStop method.
        this.presenter.onStop();
    }

    @Override
    public void onTemplateRun(BotTemplateOperationItem operationItem) {
        BotTemplateAdapter2 botTemplateAdapter2 = this.adapter;
        // Refreshes this item's row text; ignored before the list has been built.
        if (botTemplateAdapter2 != null) {
            botTemplateAdapter2.refreshItemText(operationItem);
        }
    }
}
