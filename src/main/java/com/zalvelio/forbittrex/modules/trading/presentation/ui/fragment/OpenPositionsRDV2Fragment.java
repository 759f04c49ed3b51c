/*
 * Shows a list of open trading positions and hosts three overlay panels: a margin-transfer form,
 * an editor for take profit, stop loss and trailing stop, and a slide-in broker order card. The
 * fragment is a passive view. The OpenPositionPresenter built in onActivityCreated calls the show,
 * hide and set methods here to decide what appears. Click handlers, spinner picks, checkbox
 * changes and focus loss send user input back to that presenter. Views are bound by ButterKnife in
 * onCreateView and unbound in onDestroy, so most view methods first test a bound field for null
 * and otherwise do nothing. Displayed prices go through the shared priceFormat, whose pattern is
 * only set in onActivityCreated.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

import app.balance.OpenPositionV2Adapter;
import app.base4.InflatedFragment;
import app.net.tls.SwipeTouchListener;
import app.trading.presenter.OpenPositionPresenter;
import app.account.ui.PositionEventListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.util.DialogHelper3;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;
import app.util.TradingViews;

public class OpenPositionsRDV2Fragment extends InflatedFragment implements PositionEventListener {

    /**
     * ButterKnife assigns these fields in onCreateView and sets them back to null on unbind, which
     * is why the view methods below test them before use.
     */
    @BindView(R.id.openOrdersRecyclerView)
    RecyclerView mOpenOrdersRecyclerView;

    @BindView(R.id.errorView)
    ViewGroup mErrorView;

    @BindView(R.id.error_text)
    TextView mErrorText;

    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;

    @BindView(R.id.empty_text)
    TextView mEmptyText;

    @BindView(R.id.loadingView)
    View mLoadingView;

    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.transferMarginView)
    ViewGroup mTransferMarginView;

    @BindView(R.id.transferMarginTypeView)
    ViewGroup mTransferMarginTypeView;

    @BindView(R.id.availableMarginView)
    ViewGroup mAvailableMarginView;

    @BindView(R.id.maxRemovableView)
    ViewGroup mMaxRemovableView;

    @BindView(R.id.marginValueCoin)
    TextView mMarginValueCoin;

    @BindView(R.id.addMarginViewButton)
    TextView mAddMarginViewButton;

    @BindView(R.id.removeMarginViewButton)
    TextView mRemoveMarginViewButton;

    @BindView(R.id.saveMarginViewButton)
    TextView mSaveMarginViewButton;

    @BindView(R.id.currentPositionValue)
    TextView mCurrentPositionValue;

    @BindView(R.id.assignedMarginValue)
    TextView mAssignedMarginValue;

    @BindView(R.id.availableMarginValue)
    TextView mAvailableMarginValue;

    @BindView(R.id.maxRemovableValue)
    TextView mMaxRemovableValue;

    @BindView(R.id.marginTypesRadioGroup)
    RadioGroup mMarginTypesRadioGroup;

    @BindView(R.id.marginValue)
    EditText mMarginValue;

    @BindView(R.id.brokerOrderInfoContainerView)
    ViewGroup mBrokerOrderInfoContainerView;

    @BindView(R.id.transferMarginLoadingView)
    View mTransferMarginLoadingView;

    @BindView(R.id.transferMarginLoadingImage)
    ImageView mTransferMarginLoadingImage;

    @BindView(R.id.updateTakeStopTrailView)
    ViewGroup mUpdateTakeStopTrailView;

     @BindView(R.id.tSTTakeProfitLabelContainer)
    ViewGroup mTSTTakeProfitLabelContainer;

    @BindView(R.id.tSTTakeProfitInfoView)
    ViewGroup mTSTTakeProfitInfoView;

    @BindView(R.id.tSTTakeProfitTriggerTypesView)
    ViewGroup mTSTTakeProfitTriggerTypesView;

    @BindView(R.id.tSTTakeProfitCheck)
    AppCompatCheckBox mTSTTakeProfitCheck;

    @BindView(R.id.tSTTakeProfitValue)
    EditText mTSTTakeProfitValue;


    @BindView(R.id.tSTTakeProfitInfoLabel)
    TextView mTSTTakeProfitInfoLabel;

    @BindView(R.id.tSTTakeProfitAddButton)
    TextView mTSTTakeProfitAddButton;

    @BindView(R.id.tSTTakeProfitRemoveButton)
    TextView mTSTTakeProfitRemoveButton;

    @BindView(R.id.tSTTakeProfitSpinner)
    CustomSelectableSpinner mTSTTakeProfitSpinner;

    @BindView(R.id.takeProfitIndexButton)
    ViewGroup mTakeProfitIndexButton;

    @BindView(R.id.takeProfitLastButton)
    ViewGroup mTakeProfitLastButton;

    @BindView(R.id.takeProfitMarkButton)
    ViewGroup mTakeProfitMarkButton;

    @BindView(R.id.tSTTrailingStopInfoLabel)
    TextView mTSTTrailingStopInfoLabel;

    @BindView(R.id.tSTTrailingStopInfoView)
    ViewGroup mTSTTrailingStopInfoView;

    @BindView(R.id.tSTTrailingStopCheck)
    AppCompatCheckBox mTSTTrailingStopCheck;

    @BindView(R.id.tSTTrailingStopValue)
    EditText mTSTTrailingStopValue;



    @BindView(R.id.tSTTrailingStopAddButton)
    TextView mTSTTrailingStopAddButton;

    @BindView(R.id.tSTTrailingStopRemoveButton)
    TextView mTSTTrailingStopRemoveButton;

    @BindView(R.id.tSTStopLossLabelContainer)
    ViewGroup mTSTStopLossLabelContainer;

    @BindView(R.id.tSTStopLossInfoView)
    ViewGroup mTSTStopLossInfoView;

    @BindView(R.id.tSTStopLossTriggerTypesView)
    ViewGroup mTSTStopLossTriggerTypesView;

    @BindView(R.id.tSTStopLossCheck)
    AppCompatCheckBox mTSTStopLossCheck;

    @BindView(R.id.tSTStopLossValue)
    EditText mTSTStopLossValue;

    @BindView(R.id.tSTStopLossInfoLabel)
    TextView mTSTStopLossInfoLabel;

    @BindView(R.id.tSTStopLossAddButton)
    TextView mTSTStopLossAddButton;

    @BindView(R.id.tSTStopLossRemoveButton)
    TextView mTSTStopLossRemoveButton;

    @BindView(R.id.tSTStopLossSpinner)
    CustomSelectableSpinner mTSTStopLossSpinner;

    @BindView(R.id.stopLossIndexButton)
    ViewGroup mStopLossIndexButton;

    @BindView(R.id.stopLossLastButton)
    ViewGroup mStopLossLastButton;

    @BindView(R.id.stopLossMarkButton)
    ViewGroup mStopLossMarkButton;

    @BindView(R.id.updateTSTLastValue)
    TextView mUpdateTSTLastValue;

    /**
     * Created in onActivityCreated and null before that; the refresh entry points that can run
     * earlier check it, while onPause and the click handlers expect it to exist.
     */
    private OpenPositionPresenter presenter;
    private Unbinder unbinder;

    /**
     * Host activity, cast in onActivityCreated; onCreateOptionsMenu treats a non-null value as a
     * sign that setup has run.
     */
    private MainRDActivity mainActivity;
    /**
     * Replaced on every showOpenPositions call and null until the first list arrives, which makes
     * updateOpenPositionPrice a no-op until then.
     */
    private OpenPositionV2Adapter positionsAdapter;
    /**
     * True while the fragment is hidden, seeded from the isHidden argument and then kept by
     * onHiddenChanged; the options menu is only inflated while it is false.
     */
    private boolean isHidden;

    /**
     * Marks last price as the single selected stop-loss trigger and tells the presenter so;
     * showTakeStopTrailView uses this as the default when a position has no stop loss. Only the
     * last-price button is null-checked, on the rule that all three buttons are bound together.
     */
    public void selectStopLossLastPrice() {
        if(mStopLossLastButton != null) {
            mStopLossLastButton.setSelected(true);
            mStopLossIndexButton.setSelected(false);
            mStopLossMarkButton.setSelected(false);
            presenter.setStopPriceType("LAST_PRICE");
        }
    }

    /**
     * Same exclusive selection as selectStopLossLastPrice, for the three take-profit trigger
     * buttons.
     */
    public void selectTakeProfitLastPrice() {
        if(mTakeProfitLastButton != null) {
            mTakeProfitLastButton.setSelected(true);
            mTakeProfitIndexButton.setSelected(false);
            mTakeProfitMarkButton.setSelected(false);
            presenter.setTakeProfitPriceType("LAST_PRICE");
        }
    }

    /**
     * Null or empty text hides the info row instead of showing a blank label; setStopLossValue
     * passes an empty string for values of zero or less to get exactly that.
     */
    public void setStopLossInfo(String stopLossInfo) {
        if(mTSTStopLossInfoView != null) {
            if(stopLossInfo != null && !stopLossInfo.isEmpty()) {
                mTSTStopLossInfoView.setVisibility(View.VISIBLE);
                mTSTStopLossInfoLabel.setText(stopLossInfo);
            } else {
                mTSTStopLossInfoView.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Switches the margin panel to remove mode, where the max-removable row replaces the
     * available-margin row. It uses the bound views directly, so it must only run while the view
     * is bound.
     */
    @Override
    public void showRemoveMarginMode() {
        mAvailableMarginView.setVisibility(View.GONE);
        mMaxRemovableView.setVisibility(View.VISIBLE);
        mAddMarginViewButton.setVisibility(View.GONE);
        mRemoveMarginViewButton.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the margin field's text unparsed, so an empty field reaches the presenter as an empty
     * string.
     */
    @OnClick(R.id.removeMarginViewButton)
    public void onRemoveMarginButtonClicked() {
        if(mMarginValue != null) {
            presenter.setStopPrice(mMarginValue.getText().toString());
        }
    }

    public void setTakeProfitInfo(String takeProfitInfo) {
        if(mTSTTakeProfitInfoView != null) {
            if(takeProfitInfo != null && !takeProfitInfo.isEmpty()) {
                mTSTTakeProfitInfoView.setVisibility(View.VISIBLE);
                mTSTTakeProfitInfoLabel.setText(takeProfitInfo);
            } else {
                mTSTTakeProfitInfoView.setVisibility(View.GONE);

            }
        }
    }


    @OnClick(R.id.saveMarginViewButton)
    public void onSaveMarginButtonClicked() {
        if(mMarginValue != null) {
            presenter.setTakeProfitPrice(mMarginValue.getText().toString());
        }
    }

    /**
     * Like the other margin buttons, it hands over the raw field text and leaves any parsing to
     * the presenter.
     */
    @OnClick(R.id.addMarginViewButton)
    public void onAddMarginButtonClicked() {
        if(mMarginValue != null) {
            presenter.onMarketPriceChanged(mMarginValue.getText().toString());
        }
    }

    /**
     * Touches no view itself; any change to the panel is left to the presenter's callbacks.
     */
    @OnClick(R.id.closeTransferMarginViewButton)
    public void onCloseTransferMarginViewButtonClicked() {
        presenter.clearPosition();
    }



    /**
     * Does nothing here; the list changes through showOpenPositions and updateOpenPositionPrice
     * instead.
     */
    @Override
    public void onPositionsUpdated() {

    }

    @Override
    public void setAvailableMargin(double margin, String currency) {
        // Formats the margin to four places through the shared helper, then joins it with the
        // currency code after one space.
        String formatted = MarketFormatUtils.formatWithPrecision(margin, 4, true);
        String marginStr = formatted + " " + currency;
        mAvailableMarginValue.setText(marginStr);
    }

    @Override
    public void showAddMarginMode() {
        mAvailableMarginView.setVisibility(View.VISIBLE);
        mMaxRemovableView.setVisibility(View.GONE);
        mAddMarginViewButton.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the remove button's space in the layout, so the row
        // does not shift when the two modes swap.
        mRemoveMarginViewButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Shared by every price display. It starts as the plain US-locale number format and only gets
     * its fixed pattern and HALF_DOWN rounding in onActivityCreated, so anything formatted earlier
     * uses the locale defaults. The US locale keeps a dot as the decimal separator whatever the
     * device language.
     */
    DecimalFormat priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    /**
     * Given DOWN rounding and a two-decimal pattern in onActivityCreated.
     */
    DecimalFormat amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

    @Override
    public void setLastValue(double value) {
        // new BigDecimal(double) takes the exact binary value, so 0.1 becomes
        // 0.1000000000000000055... . setScale(10, HALF_DOWN) cuts that to 0.1000000000, and the
        // optional # digits of the pattern drop trailing zeros; 12.5 likewise ends up shown as
        // 12.5.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(10, RoundingMode.HALF_DOWN);
        String lastValue = priceFormat.format(bd);
        mUpdateTSTLastValue.setText(lastValue);
    }

    /**
     * Read from the isReduced argument and passed to the presenter's constructor; stays false when
     * the fragment has no arguments.
     */
    private boolean isReduced = false;

    @Override
    public void hideLoading() {
      if(mLoadingView != null) {
        mLoadingView.setVisibility(View.GONE);
      }
    }

    @Override
    public void showLoading() {
        if(mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideError() {
        if(mErrorView != null) mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        if(mErrorView != null) {
            // The text is set before the view becomes visible, so the error never flashes with the
            // previous message.
            mErrorText.setText(message);
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmpty(String message) {
        if(mEmptyView != null) {
            mEmptyText.setText(message);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOpenPositions(ArrayList Positions) {
        // Builds a fresh adapter on every call instead of updating the old one, so any row state
        // held by the previous adapter is dropped; the raw list goes to the adapter as given.
        positionsAdapter = new OpenPositionV2Adapter(getActivity(), Positions);
        // Each row action maps to one presenter call with the row's OpenPositionResponse; the
        // close request also carries the entered price and whether it is a limit close.
        positionsAdapter.setListener(new OpenPositionV2Adapter.ActionListener() {
            @Override
            public void onPositionClick(OpenPositionResponse item) {
                presenterOf(OpenPositionsRDV2Fragment.this).openPositionDetails(item);
            }

            @Override
            public void onCloseRequested(OpenPositionResponse item, String price, boolean isLimit) {
                presenterOf(OpenPositionsRDV2Fragment.this).closePosition(item,price, isLimit);
            }

            @Override
            public void onMarketCloseRequested(OpenPositionResponse item) {
                presenter.loadPositionMargin(item);
            }

            @Override
            public void onCancelRequested(OpenPositionResponse item) {
                presenter.confirmCancelCloseOrder(item);
            }

            @Override
            public void onFooterClick(OpenPositionResponse item) {
                presenter.bindPosition(item);
            }

            @Override
            public void onCloseValueChanged(OpenPositionResponse item, String value) {
               presenter.applyStopLossInput(item, value);
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mOpenOrdersRecyclerView.setLayoutManager(mLayoutManager);
        // setHasFixedSize(true) tells RecyclerView that item changes never alter its own size, so
        // it can skip a full relayout on updates.
        mOpenOrdersRecyclerView.setHasFixedSize(true);
        mOpenOrdersRecyclerView.setAdapter(positionsAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void showErrorAlert(String message) {
        // All four alert methods build the same dialog with the attention title, so errors,
        // information, warnings and alerts look alike to the user.
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void showInfoAlert(String message) {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void showWarning(String message) {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void showAlert(String message) {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void showConfirmDialog(String message, OpenPositionResponse itemToCancel) {
        // onCancelPosition runs only from the dialog's accept callback; itemToCancel is captured
        // so the position cancelled is the one named in the message.
        DialogHelper3.showAcceptDialog(context, context.getString(R.string.attention), message, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                presenterOf(OpenPositionsRDV2Fragment.this).onCancelPosition(itemToCancel);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_positions_rd, container, false);
        // Binds every @BindView field to the inflated layout; onDestroy uses the Unbinder kept
        // here to release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void enableStopLoss(OpenPositionResponse Position) {
        // With a position, the field is first filled with its last price and the matching buy or
        // sell info text; with null, the current text stays and only the controls are enabled.
        if(mTSTStopLossValue != null)  {
            if(Position != null) {
                setStopLossValue(Position.getLastPrice(), Position.isBuy());
            }

            mTSTStopLossValue.setEnabled(true);
            mTSTStopLossAddButton.setEnabled(true);
            mTSTStopLossRemoveButton.setEnabled(true);
            mTSTStopLossLabelContainer.setClickable(true);
        }
    }

    @Override
    public void setStopLossValue(double stopValue, boolean isLong) {
        if(mTSTStopLossValue != null)  {
            // Values of zero or less still put the formatted number in the field, but they produce
            // empty info text, which hides the info row. isLong only chooses between the buy and
            // sell wording of the string resource.
            BigDecimal bd = new BigDecimal(stopValue);
            bd = bd.setScale(10, RoundingMode.HALF_DOWN);
            String stopLossText = priceFormat.format(bd);
            mTSTStopLossValue.setText(stopLossText);

            String defaultInfo = "";
            if(stopValue > 0) {
                defaultInfo = isLong ?
                        String.format(context.getString(R.string.tst_stop_loss_buy_info_text), stopLossText) :
                        String.format(context.getString(R.string.tst_stop_loss_sell_info_text), stopLossText);
            }
            setStopLossInfo(defaultInfo);
        }
    }

    /**
     * Tapping the label opens the stop-loss spinner's dropdown as if the spinner itself had been
     * tapped.
     */
    @OnClick(2131300891)
    public void onTSTStolPossButtonClicked() {
        mTSTStopLossSpinner.performClick();
    }

    @Override
    public void clearStopLoss() {
        // Empties and disables every stop-loss control and hides its info row; the text is cleared
        // directly, so no info text is computed.
        if(mTSTStopLossValue != null) {
            mTSTStopLossValue.setText("");
            mTSTStopLossValue.setEnabled(false);
            mTSTStopLossAddButton.setEnabled(false);
            mTSTStopLossRemoveButton.setEnabled(false);
            mTSTStopLossLabelContainer.setClickable(false);
            mTSTStopLossInfoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearPendingState() {
    }

    @Override
    public void hideEmptyView() {
        if(mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void enableTakeProfit(OpenPositionResponse Position) {
        // Mirrors enableStopLoss: a non-null position pre-fills its last price and the info text,
        // and null only enables the controls.
        if(mTSTTakeProfitValue != null) {
            if(Position != null) {
                setTakeProfitValue(Position.getLastPrice(), Position.isBuy());
            }

            mTSTTakeProfitValue.setEnabled(true);
            mTSTTakeProfitAddButton.setEnabled(true);
            mTSTTakeProfitRemoveButton.setEnabled(true);
            mTSTTakeProfitLabelContainer.setClickable(true);
        }
    }

    @Override
    public void clearTakeProfit() {
        if(mTSTTakeProfitValue != null) {
            mTSTTakeProfitValue.setText("");
            mTSTTakeProfitValue.setEnabled(false);
            mTSTTakeProfitAddButton.setEnabled(false);
            mTSTTakeProfitRemoveButton.setEnabled(false);
            mTSTTakeProfitLabelContainer.setClickable(false);
            mTSTTakeProfitInfoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTakeProfitValue(double takeProfitValue, boolean isLong) {
        // Example: 250 on a long position shows 250 in the field and the buy info text built from
        // "250"; on a short it uses the sell text; 0 or less hides the info row.
        if(mTSTTakeProfitValue != null)  {
            BigDecimal bd = new BigDecimal(takeProfitValue);
            bd = bd.setScale(10, RoundingMode.HALF_DOWN);
            String takeProfitText = priceFormat.format(bd);
            mTSTTakeProfitValue.setText(takeProfitText);

            String defaultInfo = "";
            if(takeProfitValue > 0) {
                defaultInfo = isLong ?
                        String.format(context.getString(R.string.tst_take_profit_buy_info_text), takeProfitText) :
                        String.format(context.getString(R.string.tst_take_profit_sell_info_text), takeProfitText);
            }
            setTakeProfitInfo(defaultInfo);
        }
    }

    /**
     * Opens the take-profit spinner's dropdown, as the stop-loss label does for its spinner.
     */
    @OnClick(2131300904)
    public void onTSTTakeProfitButtonClicked() {
        mTSTTakeProfitSpinner.performClick();
    }


    @Override
    public void clearTrailingStop() {
        if(mTSTTrailingStopValue != null) {
            mTSTTrailingStopValue.setText("");
            mTSTTrailingStopValue.setEnabled(false);
            mTSTTrailingStopAddButton.setEnabled(false);
            mTSTTrailingStopRemoveButton.setEnabled(false);
            mTSTTrailingStopInfoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void enableTrailingStop(OpenPositionResponse Position) {
        // A position sets the literal "0" directly rather than going through setTrailingStopValue,
        // so the trailing-stop info row is left as it was.
        if(mTSTTrailingStopValue != null) {
            if(Position != null) {
                mTSTTrailingStopValue.setText("0");
            }

            mTSTTrailingStopValue.setEnabled(true);
            mTSTTrailingStopAddButton.setEnabled(true);
            mTSTTrailingStopRemoveButton.setEnabled(true);
        }
    }

    /**
     * Each add and remove button only signals the presenter and does not change the field here.
     */
    @OnClick(R.id.tSTTrailingStopAddButton)
    public void onTSTTrailingStopAddButtonClicked() {
        presenter.increaseTrailing();
    }

    @OnClick(R.id.tSTStopLossAddButton)
    public void onTSTStopLossAddButtonClicked() {
        presenter.increaseStopLoss();
    }

    @OnClick(R.id.tSTTakeProfitAddButton)
    public void onTSTTakeProfitAddButtonClicked() {
        presenter.increaseTakeProfit();
    }

    @OnClick(R.id.tSTTrailingStopRemoveButton)
    public void onTSTTrailingStopRemoveButtonClicked() {
        presenter.decreaseTrailing();
    }

    @OnClick(R.id.tSTStopLossRemoveButton)
    public void onTSTStopLossRemoveButtonClicked() {
        presenter.decreaseStopLoss();
    }

    @OnClick(R.id.tSTTakeProfitRemoveButton)
    public void onTSTTakeProfitRemoveButtonClicked() {
        presenter.decreaseTakeProfit();
    }


    @Override
    public void setTrailingStopValue(double trailingStopValue, boolean isLong) {
        // Formatted like the other two values, but the trailing-stop info strings take a second
        // argument fixed to "USD" after the value.
        if(mTSTTrailingStopValue != null) {
            BigDecimal bd = new BigDecimal(trailingStopValue);
            bd = bd.setScale(10, RoundingMode.HALF_DOWN);
            String trailingStopText = priceFormat.format(bd);
            mTSTTrailingStopValue.setText(trailingStopText);

            String defaultInfo = "";
            if(trailingStopValue > 0) {
                defaultInfo = isLong ?
                        String.format(context.getString(R.string.tst_trailing_stop_buy_info_text), trailingStopText, "USD") :
                        String.format(context.getString(R.string.tst_trailing_stop_sell_info_text), trailingStopText, "USD");
            }
            setTrailingStopInfo(defaultInfo);
        }
    }


    @Override
    public void showTakeStopTrailView(OpenPositionResponse Position, ArrayList openPositionTakeProfitData, ArrayList stopLossData) {
        // Fills and opens the editor for one position, which must not be null because its prices
        // are read without a check. For each of the three kinds, a value above zero checks the
        // box, enables the controls and shows the formatted value. Zero or less unchecks it,
        // empties and disables the controls and hides the trigger types; for take profit and stop
        // loss it also falls back to the last-price trigger.
        if (mUpdateTakeStopTrailView != null)  {

                mUpdateTakeStopTrailView.setVisibility(View.VISIBLE);

                // The header shows the position's last price with the same scale-10 formatting as
                // the editable values.
                BigDecimal bd = new BigDecimal(Position.getLastPrice());
                bd = bd.setScale(10, RoundingMode.HALF_DOWN);
                String lastExchangeValue = priceFormat.format(bd);
                mUpdateTSTLastValue.setText(lastExchangeValue);

                // Spinner entries are the caller's list as given; the presenter receives the index
                // of the chosen entry, not its text.
                ArrayAdapter<String> openPositionSpinnerAdapterTP = new ArrayAdapter(context, R.layout.spinner_sell_units_main_item, openPositionTakeProfitData);
                openPositionSpinnerAdapterTP.setDropDownViewResource(R.layout.spinner_sell_units_layout);
                mTSTTakeProfitSpinner.setAdapter(openPositionSpinnerAdapterTP);
                mTSTTakeProfitSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        presenterOf(OpenPositionsRDV2Fragment.this).applyLeveragePercent(position);
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {
                    }
                });

                try {
                    // Tints the popup background to the theme's primary background colour; any
                    // failure while loading or tinting is ignored, and the spinner keeps its
                    // default popup look.
                    Drawable popupDrawable = getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(popupDrawable, MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));
                    mTSTTakeProfitSpinner.setPopupBackgroundDrawable(popupDrawable);
                } catch (Exception e) {
                }

            double takeProfitValue = Position.getTakeProfit();
            if(takeProfitValue > 0) {
                mTSTTakeProfitCheck.setChecked(true);
                mTSTTakeProfitAddButton.setEnabled(true);
                mTSTTakeProfitRemoveButton.setEnabled(true);
                mTSTTakeProfitLabelContainer.setClickable(true);
                mTSTTakeProfitValue.setEnabled(true);
                setTakeProfitValue(takeProfitValue, Position.isBuy());
            } else {
                mTSTTakeProfitCheck.setChecked(false);
                mTSTTakeProfitValue.setText("");
                mTSTTakeProfitAddButton.setEnabled(false);
                mTSTTakeProfitRemoveButton.setEnabled(false);
                mTSTTakeProfitLabelContainer.setClickable(false);
                mTSTTakeProfitValue.setEnabled(false);
                mTSTTakeProfitTriggerTypesView.setVisibility(View.GONE);
                selectTakeProfitLastPrice();
            }

            mTSTTakeProfitCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                presenterOf(OpenPositionsRDV2Fragment.this).toggleStopLoss(isChecked);
            });

            // Done on the keyboard only clears focus and hides the keyboard; the focus listener
            // below sends the value once focus is lost. Returning true consumes Done, and other
            // actions fall through.
            mTSTTakeProfitValue.setOnEditorActionListener((v, actionId, event) -> {
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    mTSTTakeProfitValue.clearFocus();
                    MarketFormatUtils.hideKeyboard(getActivity(), mTSTTakeProfitValue);
                    return true;
                }
                return false;
            });

                // Edits reach the presenter only on focus loss, as unparsed text; that is why the
                // close and save handlers clear focus first.
                mTSTTakeProfitValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if(!hasFocus) {
                            String takeProfitValue = mTSTTakeProfitValue.getText().toString();
                            presenterOf(OpenPositionsRDV2Fragment.this).setStopLoss(takeProfitValue);

                        }
                    }
                });

                ArrayAdapter<String> openPositionSpinnerAdapterSL = new ArrayAdapter(context, R.layout.spinner_sell_units_main_item, stopLossData);
                openPositionSpinnerAdapterSL.setDropDownViewResource(R.layout.spinner_sell_units_layout);
                mTSTStopLossSpinner.setAdapter(openPositionSpinnerAdapterSL);
                mTSTStopLossSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        presenterOf(OpenPositionsRDV2Fragment.this).applyRiskPercent(position);
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {
                    }
                });

                try {
                    Drawable popupDrawable = getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                    DrawableCompat.setTint(popupDrawable, MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));
                    mTSTStopLossSpinner.setPopupBackgroundDrawable(popupDrawable);
                } catch (Exception e) {
                }

                double stopValue = Position.getStopLoss();
                if(stopValue > 0) {
                    mTSTStopLossCheck.setChecked(true);
                    mTSTStopLossAddButton.setEnabled(true);
                    mTSTStopLossRemoveButton.setEnabled(true);
                    mTSTStopLossLabelContainer.setClickable(true);
                    mTSTStopLossValue.setEnabled(true);
                    setStopLossValue(stopValue, Position.isBuy());
                } else {
                    mTSTStopLossCheck.setChecked(false);
                    mTSTStopLossValue.setText("");
                    mTSTStopLossAddButton.setEnabled(false);
                    mTSTStopLossRemoveButton.setEnabled(false);
                    mTSTStopLossLabelContainer.setClickable(false);
                    mTSTStopLossValue.setEnabled(false);
                    mTSTStopLossTriggerTypesView.setVisibility(View.GONE);
                    selectStopLossLastPrice();
                }

            mTSTStopLossCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                presenterOf(OpenPositionsRDV2Fragment.this).toggleTakeProfit(isChecked);
            });

           mTSTStopLossValue.setOnEditorActionListener((v, actionId, event) -> {
                 if(actionId == EditorInfo.IME_ACTION_DONE) {
                    mTSTStopLossValue.clearFocus();
                    MarketFormatUtils.hideKeyboard(getActivity(), mTSTStopLossValue);
                    return true;
                }
                return false;
            });

                mTSTStopLossValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if(!hasFocus) {
                            String takeProfitValue = mTSTStopLossValue.getText().toString();
                            presenterOf(OpenPositionsRDV2Fragment.this).setTakeProfit(takeProfitValue);

                        }
                    }
                });

            mTSTTrailingStopCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                presenterOf(OpenPositionsRDV2Fragment.this).toggleTrailing(isChecked);
            });

            mTSTTrailingStopValue.setOnEditorActionListener((v, actionId, event) -> {
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    mTSTTrailingStopValue.clearFocus();
                    MarketFormatUtils.hideKeyboard(getActivity(), mTSTTrailingStopValue);
                    return true;
                }
                return false;
            });

            double trailingValue = Position.getTrailingStop();
            // The listener is detached before setChecked, so restoring the box from the stored
            // value does not fire toggleTrailing; the same handler is attached again once the
            // state is set.
            mTSTTrailingStopCheck.setOnCheckedChangeListener(null);

            if(trailingValue > 0) {
                mTSTTrailingStopCheck.setChecked(true);
                mTSTTrailingStopAddButton.setEnabled(true);
                mTSTTrailingStopRemoveButton.setEnabled(true);
                mTSTTrailingStopValue.setEnabled(true);
                setTrailingStopValue(trailingValue, Position.isBuy());
            } else {
                mTSTTrailingStopCheck.setChecked(false);
                mTSTTrailingStopValue.setText("");
                mTSTTrailingStopAddButton.setEnabled(false);
                mTSTTrailingStopRemoveButton.setEnabled(false);
                mTSTTrailingStopValue.setEnabled(false);
                mTSTStopLossTriggerTypesView.setVisibility(View.GONE);
            }

                mTSTTrailingStopValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if(!hasFocus) {
                            String takeProfitValue = mTSTTrailingStopValue.getText().toString();
                            presenterOf(OpenPositionsRDV2Fragment.this).setTrailingStop(takeProfitValue);

                        }
                    }
                });

            mTSTTrailingStopCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                presenterOf(OpenPositionsRDV2Fragment.this).toggleTrailing(isChecked);
            });

        }
    }

    /**
     * Focus is cleared before the form is reset, so the values sent by the focus listeners reach
     * the presenter before the reset.
     */
    @OnClick(R.id.closeTSTViewButton)
    public void onCloseTSTViewButtonClicked() {
        mTSTTakeProfitValue.clearFocus();
        mTSTStopLossValue.clearFocus();
        mTSTTrailingStopValue.clearFocus();
        presenter.resetForm();

    }

    /**
     * The save only runs while the margin field is bound. Focus is cleared before recalculateOrder,
     * so the edits sent by the focus listeners reach the presenter before the recalculation.
     */
    @OnClick(R.id.saveTSTViewButton)
    public void onSaveTSTViewButtonClicked() {
        if(mMarginValue != null) {
            mTSTTakeProfitValue.clearFocus();
            mTSTStopLossValue.clearFocus();
            mTSTTrailingStopValue.clearFocus();
            presenter.recalculateOrder();
        }
    }

    /**
     * Same rule as the other info setters: null or empty text hides the row.
     */
    public void setTrailingStopInfo(String trailingStopInfo) {
        if(mTSTTrailingStopInfoView != null) {
            if(trailingStopInfo != null && !trailingStopInfo.isEmpty()) {
                mTSTTrailingStopInfoView.setVisibility(View.VISIBLE);
                mTSTTrailingStopInfoLabel.setText(trailingStopInfo);
            } else {
                mTSTTrailingStopInfoView.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void showTransferMarginView(OpenPositionResponse Position, double availableMargin) {
        // Opens the margin panel in add mode for one non-null position and fills its rows:
        // position size, position margin, available margin and the cross value. Each margin figure
        // is formatted to five places and labelled with the position's realised-PnL market.
        if(mTransferMarginView != null) {

            mTransferMarginView.setVisibility(View.VISIBLE);
            mAvailableMarginView.setVisibility(View.VISIBLE); // main view show
            mMaxRemovableView.setVisibility(View.GONE);
            mAddMarginViewButton.setVisibility(View.VISIBLE);
            mRemoveMarginViewButton.setVisibility(View.INVISIBLE);
            mTransferMarginTypeView.setVisibility(View.GONE);
            // Math.abs drops the sign, so a quantity of -150 is formatted from 150 at two-place
            // precision.
            String contractsFormat = MarketFormatUtils.formatWithPrecision(Math.abs(Position.getQuantity()), 2, false) + " " + context.getString(R.string.contracts);
            mCurrentPositionValue.setText(contractsFormat);

            String posMarginStr = MarketFormatUtils.formatWithPrecision(Position.getPosMargin(), 5, true);
            String assignedMarginStr = posMarginStr + " " + Position.getRealisedPnlMarket();
            mAssignedMarginValue.setText(assignedMarginStr);

            assignedMarginStr = MarketFormatUtils.formatWithPrecision(availableMargin, 5, true) + " " + Position.getRealisedPnlMarket();
            mAvailableMarginValue.setText(assignedMarginStr);

            assignedMarginStr = MarketFormatUtils.formatWithPrecision(Position.getPosCross(), 5, true) + " " + Position.getRealisedPnlMarket();
            mMaxRemovableValue.setText(assignedMarginStr);

            // The input starts with the current position margin, the same string shown in the
            // assigned row.
            mMarginValue.setText(posMarginStr);
            mSaveMarginViewButton.setVisibility(View.VISIBLE);
            mAddMarginViewButton.setVisibility(View.GONE);
            mMarginValueCoin.setText(Position.getExchange());

            // The add option is checked before the listener is attached, so this default does not
            // reach the new listener; later changes call refreshPositionList for add and
            // showConfirmDialog for remove.
            RadioButton addMarginButton = mMarginTypesRadioGroup.findViewById(R.id.addMarginButton);
            addMarginButton.setChecked(true); // default
            mMarginTypesRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch(checkedId) {
                        case R.id.addMarginButton:
                            presenterOf(OpenPositionsRDV2Fragment.this).refreshPositionList();
                            break;
                        case R.id.removeMarginButton:
                           presenter.showConfirmDialog();
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void hideTransferMarginView() {
        if(mTransferMarginView != null) {
            mTransferMarginView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the presenter field at call time, so anonymous callbacks see whatever presenter the
     * fragment holds when they fire.
     */
    static OpenPositionPresenter presenterOf(OpenPositionsRDV2Fragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void showTransferLoading() {
        if(mTransferMarginLoadingView != null) {
            mTransferMarginLoadingView.setVisibility(View.VISIBLE);
            // Each call restarts the animated loading GIF in the image through Glide.
            Glide.with(context).asGif().load(R.raw.loading).into(mTransferMarginLoadingImage);
        }
    }

    @Override
    public void hideTransferLoading() {
        if(mTransferMarginLoadingView != null) {
            mTransferMarginLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // ButterKnife's unbind nulls the bound fields, so view callbacks that arrive later are
        // skipped by their null checks; the presenter is released, but the field keeps its
        // reference.
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground re-initialises the presenter; onActivityCreated runs
        // before the first onResume, so the presenter exists here.
        presenter.initialize();
    }

    @Override
    public void updateOpenPositionPrice(OpenPositionResponse Position, double closePrice) {
        // A no-op until showOpenPositions has created an adapter.
        if(positionsAdapter != null) {
            positionsAdapter.updateClosePrice(Position, closePrice);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be a MainRDActivity; the cast throws otherwise.
        mainActivity = (MainRDActivity) getActivity();
        MarketFormatUtils.applyAppLocale(mainActivity.getBaseContext());
        mSwipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary)
        );

        // The swipe spinner is stopped at once and the reload goes through presenter.onResume, the
        // same path as the refresh menu item.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
                presenter.onResume();
            }
        });

        // The formats are set up before the presenter is created, so any price it pushes during
        // refreshSymbol already uses the final pattern.
        priceFormat.setRoundingMode(RoundingMode.HALF_DOWN);
        priceFormat.applyPattern("########.##########");
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        amountFormat.applyPattern("0.00");
        isHidden = false;
        isReduced = false;

        String tradingMarket = "";
        String market = "";

        // Without arguments the fragment runs visible, not reduced, and with empty market strings;
        // getString returns null for a missing key, and that null is passed on as is.
        Bundle arguments = getArguments();
        if(arguments != null) {
            isHidden = arguments.getBoolean("isHidden");
            isReduced = arguments.getBoolean("isReduced");
            tradingMarket = arguments.getString("tradingMarket");
            market = arguments.getString("market");
        }
        presenter = new OpenPositionPresenter(this,context,mainActivity, this, isReduced, tradingMarket, market);
        presenter.refreshSymbol();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
        // Becoming visible again re-initialises the presenter as onResume does; hiding only
        // records the flag.
        if(!hidden) {
            // visible
            if(presenter != null) presenter.initialize();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the refresh item is handled; returning false lets other items reach other handlers.
        switch(item.getItemId()) {
            case R.id.refresh_positions:
                presenter.onResume();
                return true;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is rebuilt only once the activity is set and while the fragment is shown.
        // Clearing first drops any items already in the menu, and the presenter's countdown is
        // stopped each time the menu is built.
        if(mainActivity != null && inflater != null && !isHidden) {
            menu.clear();
            inflater.inflate(R.menu.open_positions_fragment_menu, menu);
            presenter.stopCountdown();
        }
    }

    @Override
    public void hideBrokerOrderInfoNow() {
        // Hides the card through the helper at once, without the slide-out animation, and keeps
        // the view reference.
        if(this.brokerOrderInfoView != null) {
            TradingViews.hideBrokerTimeProgressContainer(brokerOrderInfoView);
        }
    }

    @Override
    public void hideUpdateTakeStopTrailView() {
        if (mUpdateTakeStopTrailView != null) {
            mUpdateTakeStopTrailView.setVisibility(View.GONE);
        }
    }

    /**
     * The broker card currently inside mBrokerOrderInfoContainerView, or null when none is shown;
     * hideBrokerOrderInfo resets it once its animation ends.
     */
    ViewGroup brokerOrderInfoView;
    @Override
    public void setBrokerOrderInfoOffset(int offset) {
        // A no-op when no card is bound.
        if(brokerOrderInfoView != null) {
            TradingViews.setBrokerProgress(brokerOrderInfoView, offset);
        }
    }

    @Override
    public void showConfirmation(String title, String message, OpenPositionResponse item, String price, boolean isLimit) {
        // The accept callback passes the captured item, price and limit flag unchanged to
        // onClosePositionClicked.
        DialogHelper3.showAcceptDialog(context, title, message, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                presenterOf(OpenPositionsRDV2Fragment.this).onClosePositionClicked(item, price, isLimit);

            }
        });
    }

    @Override
    public void showBrokerOrderInfo(BrokerTradeResult brokerTradeResult) {
        if (mBrokerOrderInfoContainerView != null) {
            // Nothing is bound without a presenter, since the card's callbacks would have nothing
            // to call.
            if(presenter == null) return; // couldn't show
            // Read before rebinding because the helper may reuse the current view; only a card
            // that was not already on screen gets the swipe listener and the entrance animation.
            boolean isVisibleNow = this.brokerOrderInfoView != null && this.brokerOrderInfoView.getVisibility() == View.VISIBLE;
            this.brokerOrderInfoView =
                    TradingViews.bindBrokerTradeView(brokerTradeResult,mBrokerOrderInfoContainerView,brokerOrderInfoView,context,
                            new TradingViews.BrokerTradeListener() {
                                @Override
                                public void onContentClicked() {
                                    if(presenter != null) presenter.stopCountdown();
                                }

                                @Override
                                public void onCloseClicked() {
                                    if(presenter != null) presenter.hideProgress();
                                }
                            });

            // Entrance: the card starts 200 px lower and fully transparent, then animates to 3 px
            // down at full opacity. setListener(null) clears the end listener that an earlier
            // hideBrokerOrderInfo left on this view's animator. ViewPropertyAnimator keeps
            // listeners across animations, so without that call the end of the show animation
            // would hide the card and drop the reference.
            if(brokerOrderInfoView != null && !isVisibleNow) {
                brokerOrderInfoView.setOnTouchListener(new SwipeTouchListener(context) {
                    @Override
                    public void onSwipeDown() {
                        if(presenter != null) {
                            presenter.refreshPositionView();
                        }
                    }

                    @Override
                    public void onSwipeRight() {
                    }

                    @Override
                    public void onSwipeLeft() {
                    }

                    @Override
                    public void onSwipeUp() {

                    }
                });
                // show animated
                brokerOrderInfoView.setTranslationY(200f); // 200 px down
                brokerOrderInfoView.setAlpha(0f); // full invisible
                brokerOrderInfoView.setVisibility(View.VISIBLE);
                // animate
                brokerOrderInfoView.animate().translationY(3f).alpha(1.0f)
                        .setListener(null);
            }
        }
    }

    @Override
    public void hideBrokerOrderInfo() {
        // Slides the card down by its own height while fading it out. At the end the card is
        // hidden, the container emptied and the reference cleared, so the next showBrokerOrderInfo
        // builds and animates a fresh card. The null checks inside matter because the end can run
        // after the views were unbound.
        if(brokerOrderInfoView != null) {
            brokerOrderInfoView.animate()
                    .translationY(brokerOrderInfoView.getHeight())
                    .alpha(0.0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if(brokerOrderInfoView != null) {
                                brokerOrderInfoView.setVisibility(View.GONE);
                            }
                            if(mBrokerOrderInfoContainerView != null) {
                                mBrokerOrderInfoContainerView.removeAllViews();
                            }
                            brokerOrderInfoView = null;
                        }
                    });
        }
    }

    public void refreshPositions() {
        // Reloads without resetting the symbol.
        refreshPositionsOptionally(false);
    }

    public void refreshPositionsOptionally(boolean refreshSymbol) {
        // Does nothing until onActivityCreated has created the presenter; with refreshSymbol true,
        // the symbol is reset before onResume so the reload uses the reset value.
        if(presenter != null) {
            if(refreshSymbol) {
                presenter.resetSymbol();
            }
            presenter.onResume();
        }
    }
}
