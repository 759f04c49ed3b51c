/*
 * Builds and refreshes the trading panels that callers place inside a container of their own: an
 * account selector with broker sub-accounts, per-account status cards for a broker trade or a
 * broker bot run, and a detail card for one order. Each bind or inflate method either clears the
 * container and inflates a fresh layout or reuses a view passed back in, fills the labels from a
 * domain result, and sends taps to one of the listener interfaces. The account selector keeps its
 * state in static fields. inflateAccountInfo sets those fields, and updateBrokerSelector redraws
 * from them after every tap, so the two must be used together on the same inflated view. The
 * progress and hide helpers find the countdown bars again by id, so callers can drive or hide them
 * after binding.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.AccountsInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixAccountResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeAccountResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

import app.balance.AccountSelectAdapter;
import app.core.UserPrefs;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Abstract, and every member shown is static, so it is used only through static calls and is never
 * created as an object.
 */
public abstract class TradingViews {
	
	/**
	 * Indices into the broker status list, where 0 is the master account and 1..N are sub
	 * accounts. lastIndex is the account last confirmed with the select button, and selectedIndex
	 * is the one currently highlighted but not yet confirmed. Because they are static, only one
	 * account selector is tracked at a time, and a second inflateAccountInfo call overwrites the
	 * state of the first.
	 */
	private static int lastIndex, selectedIndex;
	/**
	 * Rebuilt on every inflateAccountInfo call with that call's status list, context and listener.
	 * selectAdapterPosition moves the selection of the latest one.
	 */
	private static AccountSelectAdapter accountsAdapter;
	
	/**
	 * Package-private accessors. The click listeners built in inflateAccountInfo use them to move
	 * the highlight and to commit it into lastIndex.
	 */
	static int getSelectedIndex() {
		return selectedIndex;
	}
	
	static void setLastIndex(int index) {
		lastIndex = index;
	}
	
	static void setSelectedIndex(int index) {
		selectedIndex = index;
	}
	
	/**
	 * Receives the taps from bindOrderInfoView. onOrderSelected fires both from the close button
	 * and, after onSeeOpenOrders or onSeeFilledOrders, from the see-orders link.
	 */
	public interface OrderInfoListener {
		void onSeeOpenOrders();
		void onSeeFilledOrders();
		void onCancelOrder(final OrderDetailResponse order);
		void onOrderInfoClicked();
		void onOrderSelected(final OrderDetailResponse order);
	}
	
	/**
	 * Receives the events of the account selector. onBrokerModeChanged returns whether the switch
	 * change is accepted, and false sends the switch back to unchecked. onSubAccountPicked
	 * receives the highlighted index when the user confirms it. onAccountEnabledChanged receives
	 * the status item after its disabled flag has already been changed.
	 */
	public interface AccountSelectorListener {
		boolean onBrokerModeChanged(boolean enabled);
		void onAccountSelected(int index);
		void onCloseRequested();
		void onSubAccountPicked(final int index);
		void onAccountEnabledChanged(final BrokerInfoAccountItem accountItem);
	}
	
	/**
	 * Receives the taps from bindBrokerTradeView. A tap on the close icon goes to onCloseClicked,
	 * and a tap on the card or its account rows goes to onContentClicked.
	 */
	public interface BrokerTradeListener {
		void onCloseClicked();
		void onContentClicked();
	}
	
	/**
	 * Same shape as BrokerTradeListener, but bindBrokerBotView uses this one for the bot result
	 * card.
	 */
	public interface BrokerBotListener {
		void onCloseClicked();
		void onContentClicked();
	}
	
	/**
	 * Replaces the container's content with the account info layout and returns its inner
	 * accountInfoView, or null when containerLayout or statusResult is null. It wires the regular
	 * account list and, when brokerAvailable is true, the broker mode switch plus one master
	 * button and maxSubAccount sub-account buttons. It seeds selectedIndex and lastIndex from
	 * statusResult and then calls updateBrokerSelector for the first draw. Every later tap changes
	 * the static indices and calls updateBrokerSelector again on the same root view.
	 */
	public static ViewGroup inflateAccountInfo(final AccountsInfoItem statusResult, final boolean brokerAvailable, final int maxSubAccount, final ViewGroup containerLayout, final Context context, final AccountSelectorListener mListener) {
		
		ViewGroup rootView = null;
		boolean brokerModeEnabled;
		int currentIndex;
		
		// Both arguments are required. Without them the method leaves the container untouched and
		// returns null.
		if(containerLayout != null && statusResult != null) {
			
			brokerModeEnabled = statusResult.isBrokerMode();
			
			currentIndex = statusResult.getAccountIndex();
			
			// Clears the container so that calling this again replaces the panel instead of
			// stacking a second one below it.
			containerLayout.removeAllViews();
        	
        	LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        	// Inflated with no parent, so the view is attached to the container only by the
        	// addView call near the end, after all wiring is done.
        	final View infoView = inflater.inflate(R.layout.layout_account_info_container, null);
        	rootView = infoView.findViewById(R.id.accountInfoView);
        	final ViewGroup selectorContainerView = infoView.findViewById(R.id.accountSelectorContainerView);
        	final ImageView closeAccountInfoButton = infoView.findViewById(R.id.closeAccountInfoButton);
	        final RecyclerView accountsRecyclerView = infoView.findViewById(R.id.accountsRecyclerView);

			// While broker mode is on, the regular account list is hidden. The broker switch
			// listener below toggles this same container and the broker selector in opposite
			// directions.
			if(brokerModeEnabled) {
				selectorContainerView.setVisibility(View.GONE);
			} else {
				selectorContainerView.setVisibility(View.VISIBLE);
			}

	        // A new adapter is built on every call so that it holds this call's list, context and
	        // mListener.
	        accountsAdapter = new AccountSelectAdapter(context, statusResult.getStatusList(), currentIndex);
	        accountsAdapter.setListener(new AccountSelectAdapter.OnAccountSelectedListener() {
				@Override
				public void onAccountSelected(int index) {
					if(mListener != null) {
						mListener.onAccountSelected(index);
					}
				}
	        });

	        // Horizontal account list. Scrolling to currentIndex - 1 puts the account before the
	        // current one at the left edge, so the current account shows second. For example,
	        // currentIndex 3 scrolls to position 2.
	        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
	        accountsRecyclerView.setLayoutManager(layoutManager);
	        accountsRecyclerView.setHasFixedSize(true);
	        accountsRecyclerView.setAdapter(accountsAdapter);
	        layoutManager.scrollToPositionWithOffset(currentIndex - 1, 0);
			
	        // The close icon only reports onCloseRequested, and any removal of the panel is left
	        // to the listener.
	        closeAccountInfoButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if(mListener != null) {
						mListener.onCloseRequested();
					}
				}
			});

	        View subAccountsLayout = rootView.findViewById(R.id.subaccountView);
	        final TextView subAccountValue = rootView.findViewById(R.id.subaccountValue);
	        CustomSelectableSpinner selectSubaccountSpinner = rootView.findViewById(R.id.selectSubaccountSpinner);
	        // The spinner-based sub-account row is always hidden here. The button row built below
	        // is the only sub-account picker shown.
	        subAccountsLayout.setVisibility(View.GONE);
	        
	        // Clamps the broker index to the list. An index at or past the end falls back to the
	        // master account, so index 4 with 3 entries becomes 0. The clamped value seeds
	        // selectedIndex, while lastIndex further down takes the raw, unclamped value.
	        int selectedBrokerAccountIndex = statusResult.getBrokerAccountIndex();
	        
	        int correctedBrokerAccountIndex;
	        if(selectedBrokerAccountIndex >= statusResult.getBrokerStatusList().size()) {
	        	correctedBrokerAccountIndex = 0;
	        } else {
	        	correctedBrokerAccountIndex = selectedBrokerAccountIndex;
	        }
	        
	        selectedIndex = correctedBrokerAccountIndex;
	        
	        ViewGroup brokerSelectorContainerView = infoView.findViewById(R.id.brokerSelectorContainerView);
			ViewGroup brokerSelectorView = infoView.findViewById(R.id.brokerSelectorView);
			SwitchCompat brokerModeSwitch = infoView.findViewById(R.id.brokerModeSwitch);
			ViewGroup brokerMasterAccountButton = infoView.findViewById(R.id.brokerMasterAccountButton);
			ImageView brokerMasterSelectedImage = infoView.findViewById(R.id.brokerMasterSelectedImage);
			TextView brokerAccountNameLabel = infoView.findViewById(R.id.brokerAccountNameLabel);
			ViewGroup brokerValidationView = infoView.findViewById(R.id.brokerValidationView);
			ViewGroup brokerSubAccountsView = infoView.findViewById(R.id.brokerSubAccountsView);
			TextView brokerSelectAccountButton = infoView.findViewById(R.id.brokerSelectAccountButton);
			
			// The broker section appears only when brokerAvailable is true. The confirm button
			// listener and the final updateBrokerSelector call still run when it is hidden.
			if(brokerAvailable) {
				
				brokerSelectorContainerView.setVisibility(View.VISIBLE);
				
				if(brokerModeEnabled) {
					brokerSelectorView.setVisibility(View.VISIBLE);
				} else {
					brokerSelectorView.setVisibility(View.GONE);
				}
				
				// The switch is set before its listener is attached, so this initial state is not
				// reported to the listener.
				brokerModeSwitch.setChecked(brokerModeEnabled);
				brokerModeSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// Only changes made while the switch is pressed are handled, so setChecked
						// calls from code outside a user tap do nothing here.
						if(buttonView.isPressed()) {
							
							if(mListener != null) {
								// A refused change forces the switch back off and returns before
								// the visibility swap, so the panels stay as they were. With no
								// listener, every change is accepted.
								if(!mListener.onBrokerModeChanged(isChecked)) {
									buttonView.setChecked(false);
									return;
								}
							}
							
							if(isChecked) {
								brokerSelectorView.setVisibility(View.VISIBLE);
								selectorContainerView.setVisibility(View.GONE);
							} else {
								brokerSelectorView.setVisibility(View.GONE);
								selectorContainerView.setVisibility(View.VISIBLE);
							}
						}
					}
				});
				
				//Son 0-N
		        int bindSelectedBrokerAccountIndex = statusResult.getBrokerAccountIndex();
		        
		        // Same clamp as above, used for the name label. When brokers are available, the
		        // broker status list is expected to hold at least one entry, because index 0 is
		        // read from it.
		        if(bindSelectedBrokerAccountIndex >= statusResult.getBrokerStatusList().size()) {
		        	bindSelectedBrokerAccountIndex = 0;
		        }
		        
		        brokerAccountNameLabel.setText(statusResult.getBrokerStatusList().get(bindSelectedBrokerAccountIndex).getAccountName());
				
				// Clears any sub-account rows left in this container before the loop adds a fresh
				// set.
				brokerSubAccountsView.removeAllViews();
				
				// rootView is assigned inside this method and so is not effectively final. This
				// final copy is what the click listeners capture.
				final View rootViewReference = rootView;
				
				// Tapping master only moves the highlight to index 0 and redraws. lastIndex
				// changes only through the confirm button.
				brokerMasterAccountButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						setSelectedIndex(0);
						updateBrokerSelector(rootViewReference, statusResult, context, mListener);
					}
				});
				
				// Adds one row for each sub account from 1 to maxSubAccount, and a value of zero
				// or less adds none. Each row stores its upper-cased sub label, such as the prefix
				// followed by "2", as its tag. updateBrokerSelector strips the prefix from that
				// tag to recover the index, so the label and the tag must keep this exact format.
				for(int i = 1; i <= maxSubAccount; i++) {
					View subAccountItemView = inflater.inflate(R.layout.broker_account_item_resume_layout, null, false);
					
					View accountButton = subAccountItemView.findViewById(R.id.acountView);
					TextView subaccountLabel = subAccountItemView.findViewById(R.id.textPicker);
		
					// A final copy of the loop counter, so each listener captures its own row's
					// index and not the last value of i.
					final int subAccountIndex = i;
					
					String subAccountText = context.getString(R.string.sub).toUpperCase() + i;
					subaccountLabel.setText(subAccountText);
					
					accountButton.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							setSelectedIndex(subAccountIndex);
							updateBrokerSelector(rootViewReference, statusResult, context, mListener);
						}
					});
					
					subAccountItemView.setTag(subAccountText);
					
					// Rows start unselected, and updateBrokerSelector sets the real selected and
					// activated states from the static indices.
					accountButton.setSelected(false);
					
					//Añado al layout principal
					brokerSubAccountsView.addView(subAccountItemView);
					
				}
				
				// Initial state only. The updateBrokerSelector call at the end resets the master
				// button's selected state and the confirm button's visibility from lastIndex and
				// selectedIndex.
				brokerMasterAccountButton.setSelected(true);
				
				if(correctedBrokerAccountIndex == 0) {
					brokerSelectAccountButton.setVisibility(View.GONE);
				} else {
					brokerSelectAccountButton.setVisibility(View.VISIBLE);
				}
				
				// The validation row is always shown in broker mode, and its icon and text are
				// filled in by updateBrokerSelector.
				brokerValidationView.setVisibility(View.VISIBLE);
				
			} else {
				brokerSelectorContainerView.setVisibility(View.GONE);
			}
			
			// Written after the broker branch, so the confirmed index is set even when brokers are
			// unavailable. Unlike selectedIndex, it is not clamped to the list size.
			lastIndex = statusResult.getBrokerAccountIndex();

			brokerSelectAccountButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Commits the highlighted index as confirmed, then reports it. With no
					// listener, neither step happens, so lastIndex keeps its old value.
					if(mListener != null) {
						setLastIndex(getSelectedIndex());
						mListener.onSubAccountPicked(getSelectedIndex());
					}
				}
			});
	
	        // Attached before the first redraw, so that redraw runs on the finished view tree,
	        // including the sub-account rows.
	        containerLayout.addView(infoView);
	        
	        updateBrokerSelector(rootView, statusResult, context, mListener);
		}
		return rootView;
	}
	
	/**
	 * Fills the broker trade card and returns its root, or returns inflatedView unchanged when
	 * containerLayout or tradeResult is null. Passing the view returned by an earlier call in
	 * inflatedView rebinds that same card in place without clearing the container. Passing null
	 * clears the container and inflates a new card. For running and finished trades, it adds one
	 * row per account result, and finished buy or sell rows also get a block with the trade's
	 * details.
	 */
	public static ViewGroup bindBrokerTradeView(final BrokerTradeResult tradeResult, final ViewGroup containerLayout, ViewGroup inflatedView, final Context context, final BrokerTradeListener mListener) {
		
		ViewGroup rootView;
		if(containerLayout != null && tradeResult != null) {
			
			// US locale, at most 10 fraction digits, no grouping and HALF_DOWN rounding. For
			// example, 1234.5 prints as "1234.5" and 2.0 prints as "2". Because the pattern has no
			// grouping separator, large prices are printed without commas.
			DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
			formatter.setRoundingMode(RoundingMode.HALF_DOWN);
			formatter.applyPattern("########.##########");
			
			final LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			if(inflatedView == null) {
				containerLayout.removeAllViews();
	        	
	        	final View infoView = inflater.inflate(R.layout.layout_broker_order_info_container, null);
	        	rootView = infoView.findViewById(R.id.brokerOrderInfoView);
	        	containerLayout.addView(infoView);
			} else {
				rootView = inflatedView;
			}
        	
        	TextView brokerOrderInfoStatusLabel = rootView.findViewById(R.id.brokerOrderInfoStatus);
			TextView brokerOrderDescriptionLabel = rootView.findViewById(R.id.brokerOrderDescription);
			ViewGroup brokerOrderContainerView = rootView.findViewById(R.id.brokerOrderContainerView);
        	final ProgressBar hideBrokerTimeProgress = rootView.findViewById(R.id.hideBrokerTimeProgress);

			// Removes the rows from the previous bind, so rebinding a reused view does not
			// duplicate them.
			brokerOrderContainerView.removeAllViews();

			String statusText = "";
			String descriptionText = "";
			int statusColor = 0;
			TradingConstants.TaskState status = tradeResult.getStatus();

			// Only EXECUTING, FINISHED and FINISHED_WITH_ERRORS build account rows. The other
			// states set just the header text, description and colour.
			switch(status) {
				case EXECUTING:
				case FINISHED:
				case FINISHED_WITH_ERRORS:

					// Chooses the header text and colour for the three states that share this
					// branch. The header description stays empty, so it is hidden below.
					if(status == TradingConstants.TaskState.FINISHED) {
						statusText = context.getString(R.string.finished);
						descriptionText = "";
						statusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen);
					} else if(status == TradingConstants.TaskState.FINISHED_WITH_ERRORS) {

						statusText = context.getString(R.string.finished_with_errors);
						descriptionText = "";
						statusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
					} else if(status == TradingConstants.TaskState.EXECUTING) {

						statusText = context.getString(R.string.executing);
						descriptionText = "";
						statusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor);
					}

					ArrayList<BrokerTradeAccountResult> accountResults = tradeResult.getAccountResults();

					// Adds one row per account result, in list order. An empty list leaves only
					// the header.
					for(BrokerTradeAccountResult accountResult : accountResults) {

						// The row description defaults to the account's status message. Only ERROR
						// replaces it, using the error message or the generic broker trade text
						// when that message is null or empty.
						String individualStatusText = "";
						String individualDescriptionText = accountResult.getStatusMessage();
						int individualStatusColor = 0;

						switch(accountResult.getStatus()) {

							case WAITING:
								individualStatusText = context.getString(R.string.waiting);
								individualDescriptionText = accountResult.getStatusMessage();
								individualStatusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor);
								break;

							case EXECUTING:
								individualStatusText = context.getString(R.string.executing);
								individualDescriptionText = accountResult.getStatusMessage();
								individualStatusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor);
								break;

							case FINISHED:

								individualStatusText = context.getString(R.string.finished);
								individualDescriptionText = accountResult.getStatusMessage();
								individualStatusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen);
								break;

							case ERROR:

								individualStatusText = context.getString(R.string.error);

								// For an ERROR row, the account result is expected to carry a
								// generic error object, since it is read without a null check.
								String errorMessage = accountResult.getGenericError().getErrorMessage();

								if(errorMessage == null || errorMessage.isEmpty()) {
									errorMessage = context.getString(R.string.error_generic_broker_trade);
								}

								individualDescriptionText = errorMessage;

								individualStatusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
								break;

							case DISCARDED:
								individualStatusText = context.getString(R.string.trading_bot_status_discarded);
								individualDescriptionText = accountResult.getStatusMessage();
								individualStatusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
								break;
						}

						// Inflated with no parent and attached by the addView call at the end of
						// the loop body, whether or not the trade block is added.
						View childInfoView = inflater.inflate(R.layout.layout_broker_order_account_info_container, null);

						TextView orderInfoAccountNameLabel = childInfoView.findViewById(R.id.accountName);
						TextView orderInfoStatusLabel = childInfoView.findViewById(R.id.accountStatus);
						TextView orderStatusLabel = childInfoView.findViewById(R.id.orderStatus);
						TextView orderInfoDescriptionLabel = childInfoView.findViewById(R.id.accountDescription);
						ViewGroup orderContainerView = childInfoView.findViewById(R.id.orderContainerView);

						orderInfoAccountNameLabel.setText(accountResult.getAccountName());
						orderInfoStatusLabel.setText(individualStatusText);
						orderInfoStatusLabel.setTextColor(individualStatusColor);
						orderInfoDescriptionLabel.setText(individualDescriptionText);

						// Only finished buy or sell results get the trade block, and for those
						// rows the text description is hidden in its place.
						if(accountResult.isFinished()
								&& (accountResult.getTradeType() == TradingConstants.BrokerAction.BROKER_BUY
								|| accountResult.getTradeType() == TradingConstants.BrokerAction.BROKER_SELL)) {

							orderInfoDescriptionLabel.setVisibility(View.GONE);

							View tradeInfoView = inflater.inflate(R.layout.layout_broker_account_trade_container, null);

							TextView orderInfoTypeLabel = tradeInfoView
									.findViewById(R.id.orderInfoTypeLabel);
							ViewGroup orderInfoStopPriceView = tradeInfoView
									.findViewById(R.id.orderInfoStopPriceView);
							TextView orderInfoStopPriceSignLabel = tradeInfoView
									.findViewById(R.id.orderInfoStopPriceSignLabel);
							TextView orderInfoStopPriceValueLabel = tradeInfoView
									.findViewById(R.id.orderInfoStopPriceValueLabel);
							TextView orderInfoTriggerStatusLabel = tradeInfoView
									.findViewById(R.id.orderInfoTriggerStatusLabel);
							ViewGroup orderInfoPriceView = tradeInfoView
									.findViewById(R.id.orderInfoPriceView);
							TextView orderInfoPriceValueLabel = tradeInfoView
									.findViewById(R.id.orderInfoPriceValueLabel);
							ViewGroup orderInfoQtyView = tradeInfoView
									.findViewById(R.id.orderInfoQtyView);
							TextView orderInfoQtyValueLabel = tradeInfoView
									.findViewById(R.id.orderInfoQtyValueLabel);

							// The stop block shows only for a positive stop price. A nonzero peg
							// offset adds a trailing label built as "(" plus the formatFullAmount
							// text plus "% TR)". A zero offset, or no stop price at all, hides the
							// trailing label.
							if(accountResult.getStopPrice() > 0) {
								orderInfoStopPriceView.setVisibility(View.VISIBLE);
								orderInfoStopPriceSignLabel.setText(accountResult.getStopSign());
								orderInfoStopPriceValueLabel.setText(formatter.format(accountResult.getStopPrice()));

								double pegOffsetValue = accountResult.getPegOffsetValue();

								if(pegOffsetValue != 0) {

									String peggedString = MarketFormatUtils.formatFullAmount(pegOffsetValue);
									orderInfoTriggerStatusLabel.setText("(" + peggedString + "% TR)");

									orderInfoTriggerStatusLabel.setVisibility(View.VISIBLE);
								} else {
									orderInfoTriggerStatusLabel.setVisibility(View.GONE);
								}

							} else {
								orderInfoStopPriceView.setVisibility(View.GONE);
								orderInfoTriggerStatusLabel.setVisibility(View.GONE);
							}

							String orderType = accountResult.getOrderType();

							// A positive price is printed with the formatter. Otherwise the order
							// type decides the label. Market-like types show the market text,
							// TrailingStop hides the whole price row, and any other type shows
							// "-". A null type with no price leaves the label as inflated.
							if(accountResult.getPrice() > 0) {

								orderInfoPriceValueLabel.setText(formatter.format(accountResult.getPrice()));
								orderInfoPriceValueLabel.setVisibility(View.VISIBLE);
							} else if(orderType != null) {

								if(orderType.equalsIgnoreCase("Market") || orderType.contains("Market")) {
									orderInfoPriceValueLabel.setText(context.getString(R.string.market));
								} else if(orderType.equalsIgnoreCase("StopLoss")) {
									orderInfoPriceValueLabel.setText(context.getString(R.string.market));
								} else if(orderType.equalsIgnoreCase("TakeProfit")) {
									orderInfoPriceValueLabel.setText(context.getString(R.string.market));
								} else if(orderType.equalsIgnoreCase("CondMarket")) {
									orderInfoPriceValueLabel.setText(context.getString(R.string.market));
								} else if(orderType.equalsIgnoreCase("TrailingStop")) {
									orderInfoPriceView.setVisibility(View.GONE);
								} else {
									orderInfoPriceValueLabel.setText("-");
								}
							}

							// The quantity is always printed with 8 fixed digits.
							orderInfoQtyValueLabel.setText(MarketFormatUtils.formatFixedDigits(accountResult.getQuantity(), 8, false));

							// The guard above lets only BROKER_BUY and BROKER_SELL reach here, so
							// the badge is always set to either the buy style or the sell style.
							if(accountResult.getTradeType() == TradingConstants.BrokerAction.BROKER_BUY) {

								orderInfoTypeLabel.setText(context.getString(R.string.buy).toUpperCase());
								orderInfoTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
							} else if(accountResult.getTradeType() == TradingConstants.BrokerAction.BROKER_SELL) {

								orderInfoTypeLabel.setText(context.getString(R.string.sell).toUpperCase());
								orderInfoTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
							}

							String orderTypeTitle = "";

							// Order matters. The exact checks, including CondLimit, and the
							// LimitTPSL check all run before the generic contains("Limit") test,
							// which would otherwise claim them. The contains tests are
							// case-sensitive, while the equals tests ignore case. An unmatched
							// type leaves the title empty, so the row reads only " (open)" or "
							// (filled)".
							if(orderType != null && !orderType.isEmpty()) {

								if(orderType.equalsIgnoreCase("TrailingStop")) {
									orderTypeTitle += context.getString(R.string.order_type_trailing_stop_title);
								} else if(orderType.equalsIgnoreCase("StopLoss")) {
									orderTypeTitle += context.getString(R.string.order_type_stop_market_title);
								} else if(orderType.equalsIgnoreCase("TakeProfit")) {
									orderTypeTitle += context.getString(R.string.order_type_take_profit_market_title);
								} else if(orderType.equalsIgnoreCase("SETTLE-POSITION")) {
									orderTypeTitle += context.getString(R.string.order_type_settle_position_title);
								} else if(orderType.equalsIgnoreCase("CondLimit")) {
									orderTypeTitle += context.getString(R.string.order_type_conditional_limit_title);
								} else if(orderType.equalsIgnoreCase("CondMarket")) {
									orderTypeTitle += context.getString(R.string.order_type_conditional_market_title);
								} else if(orderType.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
									orderTypeTitle += context.getString(R.string.order_type_stop_limit_title);
								} else if(orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
									orderTypeTitle += context.getString(R.string.order_type_take_profit_limit_title);
								} else if(orderType.equalsIgnoreCase("LimitTPSL") || orderType.contains("LimitTPSL")) {
									orderTypeTitle += context.getString(R.string.order_type_limit_tpsl_title);
								} else if(orderType.equalsIgnoreCase("Limit") || orderType.contains("Limit")) {
									orderTypeTitle += context.getString(R.string.order_type_limit_title);
								} else if(orderType.equalsIgnoreCase("Market") || orderType.contains("Market")) {
									orderTypeTitle += context.getString(R.string.order_type_market_title);
								}
							}

							String orderStatusString;

							if(accountResult.isOrderFilled()) {
								orderStatusString = orderTypeTitle + " (" + context.getString(R.string.filled) + ")";
							} else {
								orderStatusString = orderTypeTitle + " (" + context.getString(R.string.open) + ")";
							}

							// Only the first account's row gets the master amount percentage, and
							// only when it is positive. The ratio is a fraction where 1 means
							// 100%. It is first rounded HALF_UP to 2, 3 or 4 decimals depending on
							// its size. The US-locale text always uses '.', so Double.valueOf can
							// read it back.
							if(accountResult.isFirstAccount()) {
								if(tradeResult.getBrokerTradeMasterConfig() != null && tradeResult.getBrokerTradeMasterConfig().getAmountPercentage() > 0) {
									double tradeRatio = tradeResult.getBrokerTradeMasterConfig().getAmountPercentage();

									DecimalFormat tradeRatioFormatter = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
									tradeRatioFormatter.setRoundingMode(RoundingMode.HALF_UP);

									if(tradeRatio > 0.01) {
										tradeRatioFormatter.applyPattern("0.##");
									} else if(tradeRatio > 0.001) {
										tradeRatioFormatter.applyPattern("0.###");
									} else {
										tradeRatioFormatter.applyPattern("0.####");
									}

									String tradeRatioString = tradeRatioFormatter.format(tradeRatio);
									double tradeRatioReturnStr = Double.valueOf(tradeRatioString);
									// Trace for a ratio of 0.2567: pattern "0.##" gives "0.26",
									// which times 100 is 26 and so goes to formatAmountRounded
									// with 0 decimals. Trace for 0.0004: pattern "0.####" keeps
									// 0.0004, which times 100 is 0.04, so it takes the 2-decimal
									// formatAmountFull branch.
									double ratioValue = tradeRatioReturnStr * 100;

									if(ratioValue < 0.01) {
								  		orderStatusString += " " + MarketFormatUtils.formatAmountFull(ratioValue, false, false, 3, 3) + "%";
								  	} else if(ratioValue < 0.1) {
								  		orderStatusString += " " + MarketFormatUtils.formatAmountFull(ratioValue, false, false, 2, 2) + "%";
								  	} else if(ratioValue < 1.0) {
								  		orderStatusString += " " + MarketFormatUtils.formatAmountFull(ratioValue, false, false, 1, 1) + "%";
								  	} else {
								  		orderStatusString += " " + MarketFormatUtils.formatAmountRounded(ratioValue, false, false, 0) + "%";
								  	}
								}
							}

							orderStatusLabel.setText(orderStatusString);

							orderContainerView.addView(tradeInfoView);

						}

						brokerOrderContainerView.addView(childInfoView);
					}
					break;
				// WAITING uses the same waiting text for both the header and the description, and
				// adds no account rows.
				case WAITING:
					statusText = context.getString(R.string.waiting);
					descriptionText = context.getString(R.string.waiting);
					statusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor);
					break;
				case PREPARING:
					statusText = context.getString(R.string.preparing);
					descriptionText = context.getString(R.string.broker_trade_preparing_text);
					statusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor);
					break;
				case ERROR:

					// The description comes from the generic error when one is present. A null or
					// empty message there hides the description line below, because the generic
					// fallback text is used only when the error object is missing.
					GenericError genericError = tradeResult.getGenericError();

					statusText = context.getString(R.string.error);
					statusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);

					if(genericError != null) {
						descriptionText = tradeResult.getGenericError().getErrorMessage();
					} else {
						descriptionText = context.getString(R.string.error_generic_broker_trade);
					}
					break;

				case DISCARDED:
					statusText = context.getString(R.string.trading_bot_status_discarded);
					descriptionText = "";
					statusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
					break;
			}

			brokerOrderInfoStatusLabel.setText(statusText);
			brokerOrderInfoStatusLabel.setTextColor(statusColor);

			// A null or empty description hides its label completely, so it takes no space.
			if(descriptionText != null && !descriptionText.isEmpty()) {
				brokerOrderDescriptionLabel.setVisibility(View.VISIBLE);
				brokerOrderDescriptionLabel.setText(descriptionText);
			} else {
				brokerOrderDescriptionLabel.setVisibility(View.GONE);
			}

			ImageView closeBrokerOrderInfoButton = rootView.findViewById(R.id.closeBrokerOrderInfoButton);

			// The close icon is null-checked, so a layout without it still binds.
			if(closeBrokerOrderInfoButton != null) {
				closeBrokerOrderInfoButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if(mListener != null) {
							mListener.onCloseClicked();
						}
					}
				});
			}

			// Taps on the card and on its rows container both report onContentClicked.
			rootView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					if(mListener != null) {
						mListener.onContentClicked();
					}
				}
			});

			brokerOrderContainerView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if(mListener != null) {
						mListener.onContentClicked();
					}
				}
			});

			// Resets the countdown bar on every bind. Its max is 10000, so setBrokerProgress with
			// 5000 later fills it halfway.
			hideBrokerTimeProgress.setProgress(0);
			hideBrokerTimeProgress.setMax(10000);
		} else {
			// With no container or no result, the reused view, which may be null, is returned
			// untouched.
			rootView = inflatedView;
		}
		return rootView;
	}
	
	/**
	 * Fills the same broker card layout as bindBrokerTradeView, but for a bot creation result, and
	 * returns the root or returns inflatedView unchanged when containerLayout or botResult is
	 * null. The reuse and clearing rules for inflatedView match bindBrokerTradeView. Each account
	 * row shows only the name, status and description, with no trade block, and the header title
	 * is set to the bot info text.
	 */
	public static ViewGroup bindBrokerBotView(final BrokerCreateRenteNixResult botResult, final ViewGroup containerLayout, ViewGroup inflatedView, final Context context, final BrokerBotListener mListener) {
		
		ViewGroup rootView;
		if(containerLayout != null && botResult != null) {
			
			DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
			formatter.setRoundingMode(RoundingMode.HALF_DOWN);
			formatter.applyPattern("########.##########");
			
			final LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			if(inflatedView == null) {
				containerLayout.removeAllViews();
	        	
	        	final View infoView = inflater.inflate(R.layout.layout_broker_order_info_container, null);
	        	rootView = infoView.findViewById(R.id.brokerOrderInfoView);
	        	containerLayout.addView(infoView);
			} else {
				rootView = inflatedView;
			}
			
			TextView brokerOrderInfoLabel = rootView.findViewById(R.id.brokerOrderInfoLabel);
			TextView brokerOrderInfoStatusLabel = rootView.findViewById(R.id.brokerOrderInfoStatus);
			TextView brokerOrderDescriptionLabel = rootView.findViewById(R.id.brokerOrderDescription);
			ViewGroup brokerOrderContainerView = rootView.findViewById(R.id.brokerOrderContainerView);
			final ProgressBar hideBrokerTimeProgress = rootView.findViewById(R.id.hideBrokerTimeProgress);

			// Clears rows from an earlier bind, so a reused view does not repeat them.
			brokerOrderContainerView.removeAllViews();
			
			brokerOrderInfoLabel.setText(context.getString(R.string.broker_trading_bot_info));

			String statusText = "";
			String descriptionText = "";
			int statusColor = 0;
			TradingConstants.TaskState status = botResult.getStatus();

			switch(status) {
				case WAITING:
					statusText = context.getString(R.string.waiting);
					descriptionText = context.getString(R.string.waiting);
					statusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor);
					break;
				case EXECUTING:
				case FINISHED:
				case FINISHED_WITH_ERRORS:

					if(status == TradingConstants.TaskState.FINISHED) {
						statusText = context.getString(R.string.finished);
						statusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen);
					} else if(status == TradingConstants.TaskState.FINISHED_WITH_ERRORS) {
						statusText = context.getString(R.string.finished_with_errors);
						statusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
					} else if(status == TradingConstants.TaskState.EXECUTING) {
						statusText = context.getString(R.string.executing);
						statusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor);
					}

					// Adds one row per account result. The description starts as the status
					// message and is replaced for error states.
					ArrayList<BrokerCreateRenteNixAccountResult> accountResults = botResult.getAccountResults();

					for(BrokerCreateRenteNixAccountResult accountResult : accountResults) {

						String individualStatusText = "";
						String individualDescriptionText = accountResult.getStatusMessage();
						int individualStatusColor = 0;

						switch(accountResult.getStatus()) {

							case WAITING:
								individualStatusText = context.getString(R.string.waiting);
								individualDescriptionText = accountResult.getStatusMessage();
								individualStatusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor);
								break;

							case EXECUTING:
								individualStatusText = context.getString(R.string.executing);
								individualDescriptionText = accountResult.getStatusMessage();
								individualStatusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor);
								break;

							case FINISHED:
								individualStatusText = context.getString(R.string.finished);
								individualDescriptionText = accountResult.getStatusMessage();
								individualStatusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen);
								break;

							// The braces give each error case its own scope, because ERROR and
							// FINISHED_WITH_SKIP_ERROR both declare a local named errorMessage
							// inside this one switch.
							case ERROR: {
								individualStatusText = context.getString(R.string.error);

								String errorMessage = accountResult.getGenericError().getErrorMessage();

								if(errorMessage == null || errorMessage.isEmpty()) {
									errorMessage = context.getString(R.string.error_generic_broker_trade);
								}

								individualDescriptionText = errorMessage;

								individualStatusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
								break;
							}

							case DISCARDED:
								individualStatusText = context.getString(R.string.trading_bot_status_discarded);
								individualDescriptionText = accountResult.getStatusMessage();
								individualStatusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
								break;

							// Shown exactly like ERROR, with the same text, the same fallback
							// message and the same red colour.
							case FINISHED_WITH_SKIP_ERROR: {
								individualStatusText = context.getString(R.string.error);

								String errorMessage = accountResult.getGenericError().getErrorMessage();

								if(errorMessage == null || errorMessage.isEmpty()) {
									errorMessage = context.getString(R.string.error_generic_broker_trade);
								}

								individualDescriptionText = errorMessage;

								individualStatusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
								break;
							}
						}

						View childInfoView = inflater.inflate(R.layout.layout_broker_order_account_info_container, null);

						TextView orderInfoAccountNameLabel = childInfoView.findViewById(R.id.accountName);
						TextView orderInfoStatusLabel = childInfoView.findViewById(R.id.accountStatus);
						TextView orderStatusLabel = childInfoView.findViewById(R.id.orderStatus);
						TextView orderInfoDescriptionLabel = childInfoView.findViewById(R.id.accountDescription);
						ViewGroup orderContainerView = childInfoView.findViewById(R.id.orderContainerView);

						orderInfoAccountNameLabel.setText(accountResult.getAccountName());
						orderInfoStatusLabel.setText(individualStatusText);
						orderInfoStatusLabel.setTextColor(individualStatusColor);
						orderInfoDescriptionLabel.setText(individualDescriptionText);

						brokerOrderContainerView.addView(childInfoView);
					}

					// Cleared after the rows are built, so the header description is hidden for
					// running and finished runs.
					descriptionText = "";
					break;
				case ERROR:

					GenericError genericError = botResult.getGenericError();

					statusText = context.getString(R.string.error);
					statusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);

					if(genericError != null) {
						// Like the trade card, a present error object with a null or empty message
						// hides the description, and the fallback text applies only when the error
						// object is missing.
						descriptionText = botResult.getGenericError().getErrorMessage();
					} else {
						descriptionText = context.getString(R.string.error_generic_broker_trade);
					}
					break;

				case DISCARDED:
					statusText = context.getString(R.string.trading_bot_status_discarded);
					descriptionText = "";
					statusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed);
					break;
				case PREPARING:
					statusText = context.getString(R.string.preparing);
					descriptionText = context.getString(R.string.broker_trade_preparing_text);
					statusColor = MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor);
					break;
			}

			brokerOrderInfoStatusLabel.setText(statusText);
			brokerOrderInfoStatusLabel.setTextColor(statusColor);

			if(descriptionText != null && !descriptionText.isEmpty()) {
				brokerOrderDescriptionLabel.setVisibility(View.VISIBLE);
				brokerOrderDescriptionLabel.setText(descriptionText);
			} else {
				brokerOrderDescriptionLabel.setVisibility(View.GONE);
			}

			ImageView closeBrokerOrderInfoButton = rootView.findViewById(R.id.closeBrokerOrderInfoButton);

			if(closeBrokerOrderInfoButton != null) {
				closeBrokerOrderInfoButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if(mListener != null) {
							mListener.onCloseClicked();
						}
					}
				});
			}

			rootView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if(mListener != null) {
						mListener.onContentClicked();
					}
				}
			});

			brokerOrderContainerView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if(mListener != null) {
						mListener.onContentClicked();
					}
				}
			});

			// Resets the bot card's countdown on each bind, against the same 10000 max used by
			// setBrokerProgress.
			hideBrokerTimeProgress.setProgress(0);
			hideBrokerTimeProgress.setMax(10000);
		} else {
			rootView = inflatedView;
		}
		return rootView;
	}
	
	/**
	 * Always clears the container and inflates a fresh order card, fills every field from
	 * orderItem, wires the buttons to mListener and attaches the card last. It returns the card's
	 * orderInfoView, or null when containerLayout is null. orderItem must not be null, since it is
	 * read as soon as the container check passes.
	 */
	public static ViewGroup bindOrderInfoView(final OrderDetailResponse orderItem, final ViewGroup containerLayout, final Context context, final boolean openOrdersOption, final OrderInfoListener mListener) {
		ViewGroup rootView = null;
		if(containerLayout != null) {
			
			ExchangeInfoItem infoItem = orderItem.getInfoItem();
			
			DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
			formatter.setRoundingMode(RoundingMode.HALF_DOWN);
			formatter.applyPattern("########.##########");
			
			containerLayout.removeAllViews();
        	
        	LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        	final View infoView = inflater.inflate(R.layout.layout_order_info_container, null);
        	rootView = infoView.findViewById(R.id.orderInfoView);
        	
        	TextView orderInfoStatusLabel = infoView.findViewById(R.id.orderInfoStatus);
			TextView orderDateLabel = infoView.findViewById(R.id.orderDateLabel);
			ImageView closeOrderInfoButton = infoView.findViewById(R.id.closeOrderInfoButton);
        	TextView orderInfoTypeLabel = infoView.findViewById(R.id.orderInfoTypeLabel);
        	ImageView orderInfoCurrencyIconImage = infoView.findViewById(R.id.orderInfoCurrencyIcon);
        	TextView orderInfoCurrencyLabel = infoView.findViewById(R.id.orderInfoCurrency);
			TextView orderInfoMarketSeparator = infoView.findViewById(R.id.orderInfoMarketSeparator);
        	TextView orderInfoTradingMarketLabel = infoView.findViewById(R.id.orderInfoTradingMarket);
			TextView orderInfoTradingModeLabel = infoView.findViewById(R.id.orderInfoTradingMode);
			TextView orderInfoOrderTypeLabel = infoView.findViewById(R.id.orderInfoType);
			ViewGroup orderInfoStopPriceView = infoView.findViewById(R.id.orderInfoStopPriceView);
			TextView orderInfoStopPriceSignLabel = infoView.findViewById(R.id.orderInfoStopPriceSignLabel);
			TextView orderInfoStopPriceValueLabel = infoView.findViewById(R.id.orderInfoStopPriceValueLabel);
			TextView orderInfoTriggerStatusLabel = infoView.findViewById(R.id.orderInfoTriggerStatusLabel);
			TextView orderInfoPriceValueLabel = infoView.findViewById(R.id.orderInfoPriceValueLabel);
			TextView orderInfoQtyValueLabel = infoView.findViewById(R.id.orderInfoQtyValueLabel);
			ViewGroup orderInfoTotalView = infoView.findViewById(R.id.orderInfoTotalView);
			TextView orderInfoTotalLabel = infoView.findViewById(R.id.orderInfoTotalLabel);
			TextView orderInfoTotalValueLabel = infoView.findViewById(R.id.orderInfoTotalValueLabel);
			ViewGroup filledView = infoView.findViewById(R.id.filledView);
			TextView filledValueLabel = infoView.findViewById(R.id.filledValueLabel);
			TextView cancelOrderLabel = infoView.findViewById(R.id.cancelOrderLabel);
			TextView seeOrdersLabel = infoView.findViewById(R.id.seeOrdersLabel);

			final ProgressBar hideTimeProgress = infoView.findViewById(R.id.hideTimeProgress);
			

			String orderStatusString;
			
			// A canceled order shows as canceled even if it is also flagged open. Otherwise an
			// open order shows as open, and any other order shows as filled.
			if(orderItem.isCanceled()) {
				orderStatusString = context.getString(R.string.canceled);
				orderInfoStatusLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
			} else {
				if(orderItem.isOpen()) {
					orderStatusString = context.getString(R.string.open);
					orderInfoStatusLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
				} else {
					orderStatusString = context.getString(R.string.filled);
					orderInfoStatusLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
				}
			}
			
			orderInfoStatusLabel.setText(orderStatusString);

			String orderDate = "";
			Date date;
			
			// The opened date is read as epoch milliseconds and printed with the device's default
			// time zone and locale. Any parse failure is caught, and the date label stays empty.
			try {
				SimpleDateFormat formatterDate = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
				
				if(orderItem.isOpen()) {
					date = new Date(Long.valueOf(orderItem.getOpenedDate()));
				} else {
					date = new Date(Long.valueOf(orderItem.getOpenedDate()));
				}
				
				orderDate = formatterDate.format(date);
				
				
			} catch(Exception e) {
				e.printStackTrace();
			}
			
			orderDateLabel.setText(orderDate);
			
			// A side of "buy", in any case, gets the buy badge. Any other value, including null,
			// gets the sell badge.
			if(orderItem.getSide() != null && orderItem.getSide().equalsIgnoreCase("buy")) {
				orderInfoTypeLabel.setText(context.getString(R.string.buy).toUpperCase());
				orderInfoTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
			} else {
				orderInfoTypeLabel.setText(context.getString(R.string.sell).toUpperCase());
				orderInfoTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
			}
			
			String market = orderItem.getMarket();
			String tradingCurrency = orderItem.getTradingMarket();
			
			// Text shown next to the icon; the currency below only selects the icon
			String currencyLabel = market;
			String currency;
			
			// Builds the icon key. The exchange info symbol is used when present. Otherwise the
			// market is stripped of the trading currency, XBT becomes BTC, the text is lowercased
			// and parenthetical text is removed. For example, market "ETHBTC" with trading
			// currency "BTC" becomes "ETH" and then "eth". A null market gives an empty key.
			if(infoItem != null && infoItem.getMarketSymbol() != null) {
				
				currency = infoItem.getMarketSymbol();
				
			} else {
				
				if(market != null) {
					
					currency = market;
					
					if(!market.isEmpty() ) {
						
						if(ExchangeFuturesList.EMPTY_LIST.length > 0) {
							currency = MarketFormatUtils.removeCurrencyCodes(currency);
						}
						
				    	if(currency.endsWith(tradingCurrency)) {
				    		currency = currency.replace(tradingCurrency, "");
				    	}
				    	
				    	currency = currency.replace("XBT", "BTC");
				    	
				    	currency = currency.toLowerCase();
				    	
				    	// Keys that start with a digit get a leading underscore, so "3abc" becomes
				    	// "_3abc".
				    	if(currency != null && !currency.isEmpty()) {
				    		if(Character.isDigit(currency.charAt(0))) {
				    			currency = "_" + currency;
				    		}
				    	}
				    	
					}
					
					if(currency.contains("(") && currency.contains(")")) {
						currency = MarketFormatUtils.stripParenthetical(currency);
					}
				} else {
					currency = "";
				}
			}

			// In night mode, the euro and dollar keys switch to their "_w" icon variants. The
			// check ignores case, so it also matches the lowercased derived keys.
			if(currency.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
				currency = "eur_w";
			} else if(currency.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
				currency = "usd_w";
			}
			
			String coinIconPath = MarketFormatUtils.buildCoinIconPath(currency, context);
			
			// The icon stays hidden when loading fails and is shown when it loads. Both callbacks
			// return false, so Glide still applies the loaded image, or its failure handling, to
			// the view itself.
			Glide.with(context)
			.load(coinIconPath)
			.listener(new RequestListener() {

				public boolean onImageLoaded(Drawable resource, Object model, Target target, DataSource source, boolean isFirstResource) {
					orderInfoCurrencyIconImage.setVisibility(View.VISIBLE);
					return false;
				}

				@Override
				public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
					orderInfoCurrencyIconImage.setVisibility(View.GONE);
					return false;
				}

				@Override
				public boolean onResourceReady(Object resource, Object model, Target target, DataSource source, boolean isFirstResource) {
					return onImageLoaded((Drawable) resource, model, target, source, isFirstResource);
				}
				
			}).into(orderInfoCurrencyIconImage);
			
			// The exchange info overrides the display pair. With isTitleIsSymbol, it shows the
			// pair name and the market tag, using empty text when there is no tag. Otherwise, base
			// "ETH" and quote "BTC" with no tag show "ETH" over "BTC". With the tag "PERP", they
			// show "ETHBTC" over "PERP".
			if(infoItem != null) {
				if(infoItem.isTitleIsSymbol()) {
					currencyLabel = infoItem.getPairName();
					tradingCurrency = infoItem.getMarketTag();
					
					if(tradingCurrency == null || tradingCurrency.isEmpty()) {
						tradingCurrency = "";
					}
				} else {
					
					String customMarket = infoItem.getMarketTag();
					if(customMarket != null && !customMarket.isEmpty()) {
						tradingCurrency = customMarket;
						currencyLabel = infoItem.getBaseCurrency() + infoItem.getQuoteCurrency();
					} else {
						tradingCurrency = infoItem.getQuoteCurrency();
						currencyLabel = infoItem.getBaseCurrency();
					}
				}
			}
			
			orderInfoCurrencyLabel.setText(currencyLabel);
			
			orderInfoMarketSeparator.setVisibility(View.VISIBLE);
			orderInfoTradingMarketLabel.setText(tradingCurrency);
			
			String tradingModeString = "";

			String tradingMode = orderItem.getTradingMode();
			
			// The mode suffix appears only when ACCOUNT_TYPES has more than one entry, and
			// tradingMode must then be non-null. An unrecognised mode leaves the suffix empty.
			if(ExchangeFuturesList.ACCOUNT_TYPES.length > 1) {
				if(tradingMode.equalsIgnoreCase("EXCHANGE")) {
					
					tradingModeString = "(" + context.getString(R.string.spot) + ")";
				} else {
					
					if(tradingMode.equalsIgnoreCase("MARGIN")) {
						tradingModeString = "(" + context.getString(R.string.margin) + ")";
					} else if(tradingMode.equalsIgnoreCase("MARGIN_ISO")) {
						tradingModeString = "(" + context.getString(R.string.margin_iso) + ")";
					} else if(tradingMode.equalsIgnoreCase("FUTURES")) {
						tradingModeString = "(" + context.getString(R.string.futures) + ")";
					} else if(tradingMode.equalsIgnoreCase("FUT_USDC")) {
						tradingModeString = "(" + context.getString(R.string.futures_usdc) + ")";
					} else if(tradingMode.equalsIgnoreCase("FUT_COIN_M")) {
						tradingModeString = "(" + context.getString(R.string.futures_coin_m) + ")";
					}
				}
			}

			orderInfoTradingModeLabel.setText(tradingModeString);
			
			// These are exact, case-insensitive matches only, unlike the broker rows, which also
			// match substrings. A null or unknown type leaves the label empty.
			String orderType = orderItem.getType();

			String orderTypeString = "";
			
			if(orderType != null) {
				
				if(orderType.equalsIgnoreCase("Limit")) {
					orderTypeString = context.getString(R.string.order_type_limit_title);
				} else if(orderType.equalsIgnoreCase("LimitTPSL")) {
					orderTypeString = context.getString(R.string.order_type_limit_tpsl_title);
				} else if(orderType.equalsIgnoreCase("Market")) {
					orderTypeString = context.getString(R.string.order_type_market_title);
				} else if(orderType.equalsIgnoreCase("StopLoss")) {
					orderTypeString = context.getString(R.string.order_type_stop_loss_title);
				
				} else if(orderType.equalsIgnoreCase("TakeProfit")) {
					orderTypeString = context.getString(R.string.order_type_take_profit_title);
				} else if(orderType.equalsIgnoreCase("SETTLE-POSITION")) {
					orderTypeString = context.getString(R.string.order_type_settle_position_title);
				}
				
				else if(orderType.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
					orderTypeString = context.getString(R.string.order_type_stop_limit_title);
				} else if(orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")) {
					orderTypeString = context.getString(R.string.order_type_take_profit_limit_title);
				} 
				
				else if(orderType.equalsIgnoreCase("CondLimit")) {
					orderTypeString = context.getString(R.string.order_type_conditional_limit_title);
				} else if(orderType.equalsIgnoreCase("CondMarket")) {
					orderTypeString = context.getString(R.string.order_type_conditional_market_title);
				}
				
				else if(orderType.equalsIgnoreCase("TrailingStop")) {
					orderTypeString = context.getString(R.string.order_type_trailing_stop_title);
				}		
			}

			orderInfoOrderTypeLabel.setText(orderTypeString);
			
			
			double stopPrice = orderItem.getStopPrice();
			
			// This is the same stop and trailing-offset rule as the broker trade rows. A nonzero
			// peg offset adds the "% TR" label, and no stop price hides both parts.
			if(stopPrice > 0) {
				orderInfoStopPriceView.setVisibility(View.VISIBLE);
				
				orderInfoStopPriceSignLabel.setText(orderItem.getStopSign());
				String stopPriceSign = formatter.format(stopPrice);
				orderInfoStopPriceValueLabel.setText(stopPriceSign);
				
				double pegOffsetValue = orderItem.getPegOffsetValue();
				
				if(pegOffsetValue != 0) {
					
					String peggedString = MarketFormatUtils.formatFullAmount(pegOffsetValue);
					orderInfoTriggerStatusLabel.setVisibility(View.VISIBLE);
					orderInfoTriggerStatusLabel.setText("(" +peggedString + "% TR)");
					
				} else {
					orderInfoTriggerStatusLabel.setVisibility(View.GONE);
				}
				
			} else {
				orderInfoStopPriceView.setVisibility(View.GONE);
				orderInfoTriggerStatusLabel.setVisibility(View.GONE);
			}
			
			double price;
			
			// Canceled and open orders show their limit price, and filled orders show the executed
			// price. A price of exactly 0 is shown as the market text.
			if(orderItem.isCanceled()) {
				price = orderItem.getLimit();
			} else {
				if(orderItem.isOpen()) {
					price = orderItem.getLimit();
				} else {
					price = orderItem.getPrice();
				}
			}
			
			if(price == 0) {
				orderInfoPriceValueLabel.setText(context.getString(R.string.market));
			} else {
				orderInfoPriceValueLabel.setText(formatter.format(price));
			}
			
			// Positive leverage is added after the 8-digit quantity as String.valueOf of the
			// double, so a leverage of 10 shows as " (10.0x)".
			String qtyString = MarketFormatUtils.formatFixedDigits(orderItem.getQuantity(), 8, false);
			double leverage = orderItem.getLeverage();
			
			if(leverage > 0) {
				
				String leverageString = String.valueOf(leverage);
				
				if(leverageString != null && !leverageString.isEmpty()) {
					qtyString += " ("+leverageString+"x)";
				}
			}
			
			orderInfoQtyValueLabel.setText(qtyString);
			
			// Open orders show the filled share instead of a total. For example, 0.25 filled of
			// 1.0 gives 25, printed with 2 fixed digits and "%". A quantity of zero keeps it at 0.
			if(orderItem.isOpen()) {
				filledView.setVisibility(View.VISIBLE);
				orderInfoTotalView.setVisibility(View.GONE);
				
				double filledPercent = 0;
				double quantity = orderItem.getQuantity();

				if(quantity > 0) {
					filledPercent = orderItem.getQuantityFilled() / orderItem.getQuantity() * 100;
				}

				filledValueLabel.setText(MarketFormatUtils.formatFixedDigits(filledPercent, 2, true) + "%");
				
			} else {

				// For contract-size markets, the total is quantity × contractSize ÷ price, so 100
				// × 1 ÷ 50000 gives 0.002. A zero price or a zero result shows "-". The label is
				// the market name with its parenthetical text removed.
				double contractSize = orderItem.getContractSize();
				
				if(contractSize > 0) {
					
					orderInfoTotalLabel.setText(MarketFormatUtils.stripParenthetical(orderItem.getMarket()) +":");
					
					double totalValue = 0;
					
					if(price > 0) {
						totalValue = (orderItem.getQuantity() * contractSize) / price;
					}
					
					if(totalValue == 0) {
						orderInfoTotalValueLabel.setText("-");
					} else {
						orderInfoTotalValueLabel.setText(MarketFormatUtils.formatAmountDecimals(totalValue, 6));
					}
				} else {
					// For other markets, the total is price × quantity, so 0.5 × 2000 gives 1000.
					// A custom total market or value replaces the defaults when present. Otherwise
					// the label is the trading market upper-cased with underscores dropped, so
					// "abc_d" shows as "ABCD".
					double totalValue = (price * orderItem.getQuantity());

					String customTotalMarket = orderItem.getCustomTotalMarket();

					if(customTotalMarket != null && !customTotalMarket.isEmpty()) {
						orderInfoTotalLabel.setText(customTotalMarket + ":");
					} else {
						orderInfoTotalLabel.setText(orderItem.getTradingMarket().toUpperCase().replace("_", "") + ":");
					}

					double customTotalValue = orderItem.getCustomTotalValue();

					if(customTotalValue > 0) {
						orderInfoTotalValueLabel.setText(MarketFormatUtils.formatAmountNoGroup(customTotalValue, false));
					} else {
						orderInfoTotalValueLabel.setText(MarketFormatUtils.formatAmountNoGroup(totalValue, false));
					}
				}
				
				orderInfoTotalView.setVisibility(View.VISIBLE);
				filledView.setVisibility(View.GONE);
			}
			
			if(closeOrderInfoButton != null) {
				// The close icon reports onOrderSelected with this order. There is no separate
				// close callback.
				closeOrderInfoButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(mListener != null) {
							mListener.onOrderSelected(orderItem);
						}
					}
				});
			}
			
			if(seeOrdersLabel != null) {
				// The link shows only when openOrdersOption is true. It opens the open or the
				// filled list depending on the order's state, then reports the order as selected.
				if(openOrdersOption) {
					seeOrdersLabel.setVisibility(View.VISIBLE);
					seeOrdersLabel.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if(mListener != null) {
								if(orderItem.isOpen()) {
									mListener.onSeeOpenOrders();
								} else {
									mListener.onSeeFilledOrders();
								}
								mListener.onOrderSelected(orderItem);
							}
						}
					});
				} else {
					seeOrdersLabel.setVisibility(View.GONE);
				}
			}
			
			if(cancelOrderLabel != null) {
				// Cancel is offered only for open orders. Canceled orders that are still flagged
				// open also get it, because this check does not look at isCanceled.
				if(orderItem.isOpen()) {
					cancelOrderLabel.setVisibility(View.VISIBLE);
					cancelOrderLabel.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if(mListener != null) {
								mListener.onCancelOrder(orderItem);
							}
						}
					});
				} else {
					cancelOrderLabel.setVisibility(View.GONE);
				}
			}
			
			rootView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(mListener != null) {
						mListener.onOrderInfoClicked();
					}
				}
			});

			// Resets the order card's countdown, with a max of 10000 for setTimeProgress.
			hideTimeProgress.setProgress(0);
			hideTimeProgress.setMax(10000);
        	
        	// Attached only after every field and listener is set.
        	containerLayout.addView(infoView);
		}
		return rootView;
	}

	/**
	 * Hides the broker card's countdown area. INVISIBLE keeps its space, so the card does not
	 * change height.
	 */
	public static void hideBrokerTimeProgressContainer(View containerView) {
		ViewGroup brokerTimeProgress;

		if(containerView != null) {
			brokerTimeProgress = containerView.findViewById(R.id.hideBrokerTimeProgressContainer);

			if(brokerTimeProgress != null) {
				brokerTimeProgress.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Same lookup and effect as hideBrokerTimeProgressContainer, but typed as a plain View.
	 */
	public static void hideBrokerTimeProgressPanel(View containerView) {
		if(containerView != null) {
			View progressView = containerView.findViewById(R.id.hideBrokerTimeProgressContainer);
			if(progressView != null) {
				progressView.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * Hides the order card's countdown area and, like the broker version, keeps its space.
	 */
	public static void hideTimeProgressContainer(View containerView) {
		ViewGroup progressTimeView;
		
		if(containerView != null) {
			progressTimeView = containerView.findViewById(R.id.hideTimeProgressContainer);
			
			if(progressTimeView != null) {
				progressTimeView.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Forwards to the adapter from the latest inflateAccountInfo call, and does nothing before the
	 * first call. The parameter shadows the static selectedIndex and leaves it unchanged.
	 */
	public static void selectAdapterPosition(final int selectedIndex) {
		if(accountsAdapter != null) {
			accountsAdapter.setSelectedPosition(selectedIndex);
		}
	}

	/**
	 * Redraws the broker selector from the static lastIndex and selectedIndex. Sub row i takes its
	 * status from list entry i + 1, because entry 0 is the master account. A selectedIndex with no
	 * entry in the broker status list is shown as an account without keys.
	 */
	public static void updateBrokerSelector(final View rootView, final AccountsInfoItem statusResult, final Context context, final AccountSelectorListener mListener) {
		// Expects rootView to contain the broker selector views from the account info layout,
		// because they are used without null checks.
		if(rootView != null && statusResult != null) {

			BrokerInfoAccountItem masterStatusItem, subStatusItem, updateStatusItem;

			ArrayList<BrokerInfoAccountItem> statusList = statusResult.getBrokerStatusList();

			ViewGroup brokerMasterAccountButton = rootView.findViewById(R.id.brokerMasterAccountButton);
			ImageView brokerMasterSelectedImage = rootView.findViewById(R.id.brokerMasterSelectedImage);
			ViewGroup brokerSubAccountsView = rootView.findViewById(R.id.brokerSubAccountsView);
			TextView brokerSelectAccountButton = rootView.findViewById(R.id.brokerSelectAccountButton);
			TextView brokerAccountNameLabel = rootView.findViewById(R.id.brokerAccountNameLabel);

			TextView brokerValidationLabel = rootView.findViewById(R.id.brokerValidationLabel);
			ImageView brokerValidationImage = rootView.findViewById(R.id.brokerValidationImage);

			ViewGroup brokerDisableContainer = rootView.findViewById(R.id.brokerDisableContainer);
			AppCompatCheckBox brokerDisableCheckBox = rootView.findViewById(R.id.brokerDisableCheckBox);

			// Two separate looks. "Selected" with the check mark marks the confirmed account,
			// lastIndex, and "activated" marks the highlighted one, selectedIndex.
			if(lastIndex == 0) {
				brokerMasterAccountButton.setSelected(true);
				brokerMasterSelectedImage.setVisibility(View.VISIBLE);
			} else {
				brokerMasterAccountButton.setSelected(false);
				brokerMasterSelectedImage.setVisibility(View.GONE);
			}

			// Shows the highlighted account's name, or, when it has no entry, the sub prefix plus
			// its index. selectedIndex 3 with 2 entries gives the prefix followed by "3".
			if(statusList != null && statusList.size() > selectedIndex) {
				brokerAccountNameLabel.setText(statusList.get(selectedIndex).getAccountName());
			} else {
				brokerAccountNameLabel.setText(context.getString(R.string.sub).toUpperCase() + selectedIndex);
			}

			if(selectedIndex == 0) {
				brokerMasterAccountButton.setActivated(true);
			} else {
				brokerMasterAccountButton.setActivated(false);
			}

			masterStatusItem = statusList != null ? (!statusList.isEmpty() ? statusList.get(0) : null) : null;

			// The status ladder, checked in order: wrong keys is negative, broker allowed is
			// positive, both spot and futures enabled is positive, neither enabled is negative,
			// and exactly one enabled is a warning. A missing or empty status shows the neutral
			// look. The sub rows and the validation row use the same order.
			if(masterStatusItem != null && !masterStatusItem.isEmpty()) {
				if(masterStatusItem.isWrongKeys()) {
					brokerMasterAccountButton.setBackground(ContextCompat.getDrawable(context, R.drawable.tab_selector_negative_background));
				} else if(masterStatusItem.isBrokerAllowed()) {
					brokerMasterAccountButton.setBackground(ContextCompat.getDrawable(context, R.drawable.tab_selector_positive_background));
				} else if(masterStatusItem.isSpotEnabled() && masterStatusItem.isFuturesEnabled()) {
					brokerMasterAccountButton.setBackground(ContextCompat.getDrawable(context, R.drawable.tab_selector_positive_background));
				} else if(!masterStatusItem.isSpotEnabled() && !masterStatusItem.isFuturesEnabled()) {
					brokerMasterAccountButton.setBackground(ContextCompat.getDrawable(context, R.drawable.tab_selector_negative_background));
				} else {
					brokerMasterAccountButton.setBackground(ContextCompat.getDrawable(context, R.drawable.tab_selector_warning_background));
				}
			} else {
				brokerMasterAccountButton.setBackground(ContextCompat.getDrawable(context, R.drawable.tab_selector_none_background));
			}

			// Walks the sub-account rows that inflateAccountInfo added. Row i takes its status
			// from list entry i + 1.
			int subAccountCount = brokerSubAccountsView.getChildCount();

			for(int i = 0; i < subAccountCount; i++) {

				if(statusList != null) {
					if(statusList.size() > i + 1) {
						subStatusItem = statusList.get(i + 1);
					} else {
						subStatusItem = null;
					}
				} else {
					subStatusItem = null;
				}

				View subAccountViewLayout = brokerSubAccountsView.getChildAt(i);

				View acountView = subAccountViewLayout.findViewById(R.id.acountView);
				ImageView subAccountSelectedImage = subAccountViewLayout.findViewById(R.id.subAccountSelectedImage);
				TextView textLabel = subAccountViewLayout.findViewById(R.id.textPicker);

				String stringReplace = context.getString(R.string.sub).toUpperCase();

				// Recovers the row's index from its tag by removing the upper-cased sub prefix, so
				// the prefix followed by "2" becomes 2. This depends on the tag format set in
				// inflateAccountInfo.
				String indexString = ((String) subAccountViewLayout.getTag()).replace(stringReplace, "");
				Integer subIndex = Integer.valueOf(indexString);

				// Comparing an Integer with an int unboxes it, so this is a numeric comparison and
				// not a reference check.
				if(subIndex == selectedIndex) {
					acountView.setActivated(true);
				} else {
					acountView.setActivated(false);
				}

				if(subIndex == lastIndex) {
					acountView.setSelected(true);
					subAccountSelectedImage.setVisibility(View.VISIBLE);
				} else {
					acountView.setSelected(false);
					subAccountSelectedImage.setVisibility(View.GONE);
				}

				// Rows with any known status keep the primary text colour. Missing or empty ones
				// use the alternate colour and the neutral background.
				if(subStatusItem != null && !subStatusItem.isEmpty()) {
					if(subStatusItem.isWrongKeys()) {
						acountView.setBackground(ContextCompat.getDrawable(context, R.drawable.tab_selector_negative_background));
						textLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
					} else if(subStatusItem.isBrokerAllowed()) {
						acountView.setBackground(ContextCompat.getDrawable(context, R.drawable.tab_selector_positive_background));
						textLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
					} else if(subStatusItem.isSpotEnabled() && subStatusItem.isFuturesEnabled()) {
						acountView.setBackground(ContextCompat.getDrawable(context, R.drawable.tab_selector_positive_background));
						textLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
					} else if(!subStatusItem.isSpotEnabled() && !subStatusItem.isFuturesEnabled()) {
						acountView.setBackground(ContextCompat.getDrawable(context, R.drawable.tab_selector_negative_background));
						textLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
					} else {
						acountView.setBackground(ContextCompat.getDrawable(context, R.drawable.tab_selector_warning_background));
						textLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
					}
				} else {
					acountView.setBackground(ContextCompat.getDrawable(context, R.drawable.tab_selector_none_background));
					textLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryAlt2Color));
				}
			}

			// The validation icon and text describe the highlighted account, not the confirmed
			// one.
			if(statusList != null) {
				if(statusList.size() > selectedIndex) {
					updateStatusItem = statusList.get(selectedIndex);
				} else {
					updateStatusItem = null;
				}
			} else {
				updateStatusItem = null;
			}

			if(updateStatusItem != null && !updateStatusItem.isEmpty()) {
				if (updateStatusItem.isWrongKeys()) {
					brokerValidationImage.setImageResource(R.drawable.red_cross);
					brokerValidationLabel.setText(R.string.wrong_keys);
				} else if (updateStatusItem.isBrokerAllowed()) {
					brokerValidationImage.setImageResource(R.drawable.green_tick);
					brokerValidationLabel.setText(R.string.valid);
				} else if (updateStatusItem.isSpotEnabled() && updateStatusItem.isFuturesEnabled()) {
					brokerValidationImage.setImageResource(R.drawable.green_tick);
					brokerValidationLabel.setText(R.string.valid);
				} else if (!updateStatusItem.isSpotEnabled() && !updateStatusItem.isFuturesEnabled()) {
					brokerValidationImage.setImageResource(R.drawable.red_cross);
					brokerValidationLabel.setText(R.string.not_valid);
				} else {
					// Exactly one of spot or futures is enabled here, so exactly one of the two
					// labels is set.
					brokerValidationImage.setImageResource(R.drawable.yellow_tick);

					if(updateStatusItem.isSpotEnabled()) {
						brokerValidationLabel.setText(R.string.spot_only);
					} else if(updateStatusItem.isFuturesEnabled()) {
						brokerValidationLabel.setText(R.string.futures_only);
					}
				}
			} else {
				brokerValidationImage.setImageResource(R.drawable.red_cross);
				brokerValidationLabel.setText(R.string.no_keys);
			}

			// Accounts without an entry, and unusable ones, cannot be confirmed or disabled.
			if(updateStatusItem == null || !updateStatusItem.isUsable()) {
				brokerSelectAccountButton.setVisibility(View.GONE);
				brokerDisableContainer.setVisibility(View.GONE);
			} else {
				// Confirm and disable appear only when the user highlights a usable account that
				// differs from the confirmed one. The disable option is never offered for the
				// master account.
				if(lastIndex == selectedIndex) {
					brokerSelectAccountButton.setVisibility(View.GONE);
					brokerDisableContainer.setVisibility(View.GONE);
				} else {
					brokerSelectAccountButton.setVisibility(View.VISIBLE);

					if(selectedIndex > 0) {
						brokerDisableContainer.setVisibility(View.VISIBLE);

						// The checkbox may still hold the listener from an earlier redraw. Because
						// of that listener's isPressed check, this setChecked from code reports
						// nothing.
						if(updateStatusItem.isDisabled()) {
							brokerDisableCheckBox.setChecked(true);
						} else {
							brokerDisableCheckBox.setChecked(false);
						}

						BrokerInfoAccountItem current = updateStatusItem;

						brokerDisableCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
								if(buttonView.isPressed()) {
									if(mListener != null) {
										// Changes the status list entry itself before reporting
										// it. With no listener, the flag is not changed even
										// though the box stays toggled.
										current.setDisabled(isChecked);
										mListener.onAccountEnabledChanged(current);
									}
								}
							}
						});
					} else {
						brokerDisableContainer.setVisibility(View.GONE);
					}
				}
			}

		}
	}

	/**
	 * Sets the broker card's countdown value. The binders set the max to 10000, and a missing bar
	 * is ignored.
	 */
	public static void setBrokerProgress(View containerView, int value) {
		if(containerView != null) {
			ProgressBar hideBrokerTimeProgress = containerView.findViewById(R.id.hideBrokerTimeProgress);

			if(hideBrokerTimeProgress != null) {

				hideBrokerTimeProgress.setProgress(value);
			}
		}
	}

	/**
	 * Same lookup and effect as setBrokerProgress.
	 */
	public static void setBrokerProgressValue(View containerView, int value) {
		if(containerView != null) {
			ProgressBar hideBrokerTimeProgress = containerView.findViewById(R.id.hideBrokerTimeProgress);

			if(hideBrokerTimeProgress != null) {

				hideBrokerTimeProgress.setProgress(value);
			}
		}
	}
	
	/**
	 * Sets the order card's countdown value against the 10000 max set by bindOrderInfoView, and
	 * ignores a missing bar.
	 */
	public static void setTimeProgress(View containerView, int value) {
		if(containerView != null) {
			ProgressBar hideTimeProgress = (ProgressBar) containerView.findViewById(R.id.hideTimeProgress);
			
			if(hideTimeProgress != null) {

				hideTimeProgress.setProgress(value);
			}
		}
	}
}
