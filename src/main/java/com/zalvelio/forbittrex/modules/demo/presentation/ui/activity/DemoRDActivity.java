/*
 * Runs a step-by-step demo of a buy and sell flow. onCreate binds the views with ButterKnife, sets
 * up the toolbar, builds a TradePresenter and calls its onDemoInfoClicked. The presenter gets this
 * activity as its ChartActionCallback. Most of those callbacks make one change to the screen: they
 * show or hide one of six step panels, the disabling overlay or the keyboard-dismiss view, toggle
 * the buy, sell or coin inputs, or fill a label. Going the other way, button clicks and the
 * keyboard Done action call presenter methods. Resume, pause and destroy are passed on to the
 * presenter as onStart, onStop and onDestroy.
 */
package com.zalvelio.forbittrex.modules.demo.presentation.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;

import app.base3.ThemedActivity;
import app.callbacks3.ChartActionCallback;
import trading.TradePresenter;

import app.util.MarketFormatUtils;
import app.util.DialogHelper3;

/**
 * Screen that displays the demo; the TradePresenter receives it as its ChartActionCallback.
 */
public class DemoRDActivity extends ThemedActivity implements ChartActionCallback {
    @BindView(R.id.coinEditText)
    EditText mCoinEditText;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.genericToolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.writeHintLabel)
    TextView mWriteHintLabel;
    @BindView(R.id.btcValue)
    TextView mBtcValue;
    @BindView(R.id.buyInfoLabel)
    TextView mBuyInfoLabel;
    @BindView(R.id.buyPriceValue)
    TextView mBuyPriceValue;
    @BindView(R.id.buyPriceMultiplierLabel)
    TextView mBuyPriceMultiplierLabel;
    @BindView(R.id.buyButton)
    Button mBuyButton;
    @BindView(R.id.bidAskLabel)
    TextView mBidAskLabel;
    @BindView(R.id.tickerValue)
    TextView mTickerValue;
    @BindView(R.id.tickerIncrementImage)
    ImageView mTickerIncrementImage;
    @BindView(R.id.sellPriceValue)
    TextView mSellPriceValue;
    @BindView(R.id.sellUnitsValue)
    TextView mSellUnitsValue;
    @BindView(R.id.sellPriceMultiplierLabel)
    TextView mSellPriceMultiplierLabel;
    @BindView(R.id.sellButton)
    Button mSellButton;
    @BindView(R.id.sellInfoLabel)
    TextView mSellInfoLabel;
    /**
     * Shown by onInit and hidden by onUpdate.
     */
    @BindView(R.id.disableView)
    View mDisableView;
    /**
     * Its click hides the keyboard through the presenter. onRetry shows it and onReset hides it.
     */
    @BindView(R.id.dismissKeyboardView)
    View mDismissKeyboardView;
    /**
     * Each of the six step panels is shown or hidden only by the callbacks below; no click handler
     * here toggles them directly.
     */
    @BindView(R.id.step1View)
    View mStep1View;
    @BindView(R.id.step2View)
    View mStep2View;
    @BindView(R.id.step3View)
    View mStep3View;
    @BindView(R.id.step4View)
    View mStep4View;
    @BindView(R.id.step5View)
    View mStep5View;
    @BindView(R.id.step6View)
    View mStep6View;
    @BindView(R.id.step6Text)
    TextView mStep6Text;
    /**
     * Set by ButterKnife.bind in onCreate. onDestroy uses it to null the bound fields.
     */
    private Unbinder unbinder;
    private TradePresenter presenter;
    /**
     * Holds this same activity; it is the context for the presenter and for the settings dialog.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_rd);
        unbinder = ButterKnife.bind(this);
        // Keeps the display awake for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;

        // Clears the built-in toolbar title so that only the custom mToolbarTitle label shows the
        // section name, with its compound drawables removed.
        setSupportActionBar(mToolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back);
        mToolbar.setTitle("");
        mToolbarTitle.setVisibility(View.VISIBLE);
        mToolbarTitle.setClickable(false);
        mToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mToolbarTitle.setText(getString(R.string.demo_section_title));

        // Created only after ButterKnife.bind, so any callback triggered by the presenter finds
        // the view fields set. This activity is passed both as the first argument and as the
        // callback.
        this.presenter = new TradePresenter(this, context, this);
        this.presenter.onDemoInfoClicked();
    }

    // Sets up the listeners of the coin input field
    @Override
    public void onDone() {
        // Only IME_ACTION_DONE is handled. The typed text goes to the presenter as the selected
        // coin, and then the keyboard is dismissed. Returning false for other actions leaves them
        // to the default handling.
        mCoinEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent key) {
                if (id == EditorInfo.IME_ACTION_DONE) {
                    presenter.onCoinSelected(textView.getText().toString());
                    presenter.onDismissKeyboard();
                    // Clears focus from the coin field and hides the soft keyboard.
                    onTick();
                    return true;
                }
                return false;
            }
        });
        // Removes any tint filter from the field's background drawable.
        mCoinEditText.getBackground().clearColorFilter();
        mCoinEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The hint is visible only while the field is empty. For example, text "" shows
                // it, and typing "a" hides it on the next change.
                String coinName = mCoinEditText.getText().toString();
                if (coinName.isEmpty()) {
                    mWriteHintLabel.setVisibility(View.VISIBLE);
                } else {
                    mWriteHintLabel.setVisibility(View.GONE);
                }
            }
        });
        mCoinEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch still reaches the EditText and it can take focus and
                // open the keyboard.
                presenter.onRetry();
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow reports android.R.id.home, which is treated like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind sets every bound view field to null. Callbacks that null-check their view, such
        // as onRename or onMarketToggled, then do nothing if they arrive later.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @OnClick(R.id.buyButton)
    public void onBuyButtonClicked() {
    }

    @OnClick(R.id.sellButton)
    public void onSellButtonClicked() {
        presenter.onOrderFilled();
    }

    /**
     * The continue buttons move the demo forward by calling presenter methods. The step-3 handler
     * is bound to buyButtonDemo rather than a continue button.
     */
    @OnClick(R.id.continueStep1Button)
    public void onContinueStep1ButtonClicked() {
        presenter.onRefresh();
    }

    @OnClick(R.id.continueStep2Button)
    public void onContinueStep2ButtonClicked() {
        presenter.onWalletChanged();
    }

    @OnClick(R.id.buyButtonDemo)
    public void onContinueStep3ButtonClicked() {
        presenter.onOrderPlaced();
    }

    @OnClick(R.id.continueStep4Button)
    public void onContinueStep4ButtonClicked() {
        presenter.onClose();
    }

    @OnClick(R.id.continueStep5Button)
    public void onContinueStep5ButtonClicked() {
        presenter.onBalanceUpdated();
    }

    @OnClick(R.id.continueStep6Button)
    public void onContinueStep6ButtonClicked() {
        presenter.onBackPressed();
    }

    @OnClick(R.id.dismissKeyboardView)
    public void onDismissKeyboardView() {
        presenter.onDismissKeyboard();
    }

    @Override
    public void onInit() {
        mDisableView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUpdate() {
        mDisableView.setVisibility(View.GONE);
    }

    @Override
    public void onTick() {
        // Focus is cleared before the keyboard is hidden, so the field does not keep its cursor.
        mCoinEditText.clearFocus();
        MarketFormatUtils.hideKeyboard(this, mCoinEditText);
    }

    @Override
    public void onReset() {
        mDismissKeyboardView.setVisibility(View.GONE);
    }

    @Override
    public void onRetry() {
        mDismissKeyboardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStartStreaming() {
        mBuyButton.setEnabled(true);
    }

    @Override
    public void onStopStreaming() {
        // Hides step 4; onPause3 shows it again.
        mStep4View.setVisibility(View.GONE);
    }

    @Override
    public void onStop2() {
        mBuyButton.setEnabled(false);
    }

    @Override
    public void onResume3() {
        mCoinEditText.setEnabled(false);
    }

    @Override
    public void onPause3() {
        mStep4View.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReconnect() {
        // Shows step 1; onCloseSettings hides it.
        mStep1View.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClearAll() {
        // Shows step 2; onSelectAll hides it.
        mStep2View.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelectAll() {
        mStep2View.setVisibility(View.GONE);
    }

    @Override
    public void onSaveState() {
        // Shows step 3; onRefreshRequested hides it.
        mStep3View.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStep5View() {
        mStep5View.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        mStep6View.setVisibility(View.GONE);
    }

    @Override
    public void onPairAdded(String pair) {
        mSellUnitsValue.setText(pair);
    }

    @Override
    public void onPairRemoved(String pair) {
    }

    @Override
    public void onRename(String coinName, String currencyAbrev) {
        // The format string gets the coin name and the currency abbreviation, in that order, as
        // its two arguments.
        String text = String.format(
                getString(R.string.demo_step6_text1),
                coinName,
                currencyAbrev);
        // Skipped once the bindings are cleared. Step 6 is shown only when its text was set;
        // onDestroyView hides it again.
        if (mStep6Text != null) {
            mStep6Text.setText(text);
            mStep6View.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMarketToggled(final String s, boolean collapsed) {
        if (mBuyInfoLabel != null) {
            // When collapsed, the label fades out over 200 ms, takes the new text, and fades back
            // in over 200 ms, about 400 ms in all. When not collapsed, the text is replaced at
            // once without animation.
            if (collapsed) {
                mBuyInfoLabel.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the views may be unbound while the fade-out is
                        // running.
                        if (mBuyInfoLabel != null) {
                            mBuyInfoLabel.setText(s);
                            mBuyInfoLabel.animate().setDuration(200).alpha(1f).start();
                        }
                    }
                }).start();
            } else {
                mBuyInfoLabel.setText(s);
            }
        }
    }

    @Override
    public void onSymbolToggled(final String s, boolean collapsed) {
        if (mSellInfoLabel != null) {
            // Same fade-out, swap and fade-in as onMarketToggled, but for the sell info label.
            if (collapsed) {
                mSellInfoLabel.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (mSellInfoLabel != null) {
                            mSellInfoLabel.setText(s);
                            mSellInfoLabel.animate().setDuration(200).alpha(1f).start();
                        }
                    }
                }).start();
            } else {
                mSellInfoLabel.setText(s);
            }
        }
    }

    @Override
    public void onSearch(final String s) {
        if (mTickerValue != null) {
            // Unlike the toggle callbacks, this one always animates the ticker text change.
            mTickerValue.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                @Override
                public void run() {
                    if (mTickerValue != null) {
                        mTickerValue.setText(s);
                        mTickerValue.animate().setDuration(200).alpha(1f).start();
                    }
                }
            }).start();
        }
    }

    @Override
    public void onFilter(String s) {
        if (mBuyPriceMultiplierLabel != null) {
            mBuyPriceMultiplierLabel.setText(s);
        }
    }

    @Override
    public void onSelect(String s) {
        mBuyPriceValue.setText(s);
    }

    @Override
    public void onRemove(String s) {
        mSellPriceValue.setText(s);
    }

    @Override
    public void onError(String s) {
        if (mSellPriceMultiplierLabel != null) {
            mSellPriceMultiplierLabel.setText(s);
        }
    }

    @Override
    public void onBack() {
        mSellButton.setEnabled(false);
    }

    @Override
    public void onOrderPlaced(String tickerValue) {
        mBtcValue.setText(tickerValue);
    }

    @Override
    public void onRefreshRequested() {
        mStep3View.setVisibility(View.GONE);
    }

    @Override
    public void onOrderCancelled(String bidAsk) {
        mBidAskLabel.setText(bidAsk);
    }

    /**
     * Builds the message by putting the demo coin name into the error format string; the final
     * false argument is passed to DialogHelper3.showMessageDialog unchanged.
     */
    @Override
    public void onOpenSettings() {
        // The demo coin name is put into the error format string as its single argument.
        String coinName = getString(R.string.demo_coin_name);
        String errorString = context.getString(R.string.demo_coin_error);
        errorString = String.format(errorString, coinName);
        DialogHelper3.showMessageDialog(context,
                context.getString(R.string.attention),
                errorString,
                false);
    }

    @Override
    public void onCloseSettings() {
        mStep1View.setVisibility(View.GONE);
    }
}
