/*
 * Presenter for the main tabbed screen. It creates one fragment per bottom-bar section the first
 * time that section is selected, switches between sections with add, show and hide transactions,
 * and passes account, connection, order, affiliate and points events from the shared settings
 * object (accountRepository) and the order interactor on to the view and the visible fragment.
 * create() has to run first. It clears fragments kept from an earlier instance, builds the drawer
 * and the mode selector, schedules delayed loads of markets, balances and config, and registers
 * the listeners, several of which release() removes again. currentFragment and currentSectionId
 * hold the section on screen, and most forwarding methods act only while currentFragment is a
 * TradingRDV2Fragment. A six-second countdown drives and then closes the order popup.
 */
package app.main.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.BotsRDFragment;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment.BotsRDV2Fragment;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.MarketsAndPositionsRDV2Fragment;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.MarketsRDFragment;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.MarketsRDV2Fragment;
import com.zalvelio.forbittrex.modules.settings.domain.model.CustomSupportMessageInfo;
import com.zalvelio.forbittrex.modules.settings.domain.model.NewAnnouncementInfo;
import com.zalvelio.forbittrex.modules.settings.presentation.ui.fragment.SettingsRDFragment;
import com.zalvelio.forbittrex.modules.store.presentation.ui.fragment.ProfileFragment;
import com.zalvelio.forbittrex.modules.store.presentation.ui.fragment.StoreRDFragment;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.AccountsInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerInfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingPointsRepository;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.TradingRDV2Fragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.WalletRDV2Fragment;

import de.cketti.mailto.EmailIntentBuilder;

import affiliate3.AffiliateStatus;
import affiliate3.AmountSummary;
import affiliate3.TradeLimitTracker;
import api.ReferralApi;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.billing.SettingsWriter;
import app.bots.BotManager;
import app.callbacks2.MapCallback;
import app.callbacks2.TradeResultCallback;
import app.ralvovo.ui2.RalvoVoFragment;
import app.core.AppSettings;
import currencies.data.CurrencyDataManager;
import favorites.FavoritesInteractor;
import listeners.ConfigLoadedCallback;
import listeners.UserInfoLoadedCallback;
import view.TradingView;
import affiliate2.AffiliateRepository;
import app.navigation.Navigator;
import positions.PositionsInteractor;
import app.referral.ReferralInfoPresenter;
import callbacks2.ListErrorCallback;
import app.ui.scalping.ScalpingFragment;
import app.chart.service.OrdersInteractor;
import app.chart.service.WalletBalanceManager;
import app.trading.ui.TradingFragment;
import app.trading.ui.TradingFragment2;
import app.util.AnalyticsEvents;
import app.util.DebugLog;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The boolean loading that cancelOrder reads is not declared here, so it comes from BasePresenter,
 * which receives the main-thread and io schedulers in the constructor.
 */
public class MainRDPresenterImpl extends BasePresenter {

	private TradingView view;
	protected Context context;
	protected MainRDActivity activity;

	/**
	 * The section fragments stay null until selectSection first picks their section, either by
	 * reusing a fragment found under the section's tag or by creating one. refreshFragmentViews
	 * and the forwarding methods skip any that are still null.
	 */
	private Fragment botsFragment = null;
	private Fragment tradingFragment = null;
	private Fragment scalpingFragment = null;
	private Fragment walletFragment = null;
	private Fragment ralvoVoFragment = null;
	private Fragment marketsFragment = null;
	private Fragment settingsFragment = null;
	private Fragment storeFragment = null;
	
	/**
	 * This is the fragment that the last accepted selectSection showed or added. It is set at
	 * once, even when the add itself runs 250 ms later, and refreshTradingMode clears it so that
	 * the trading section is built again.
	 */
	private Fragment currentFragment = null;
	/**
	 * This is the id of the last section that selectSection accepted. The broker-mode rejections
	 * pass it to restoreSelectedSection so the bar moves back, and selecting the same id again is
	 * a no-op.
	 */
	private int currentSectionId;
	/**
	 * Set by setRedirectPending. While it is true, resume no longer opens the lock screen for an
	 * active demo session. No code here sets it back to false.
	 */
	private boolean redirectPending = false;
	/**
	 * At most one timer exists at a time. startCountdown cancels the old timer before it creates a
	 * new one, and cancelCountdown sets the field to null.
	 */
	private CountDownTimer countdownTimer;
	private OrdersInteractor marketsRepository;
	private BillingController accountRepository;
	private SettingsWriter signalRepository;
	private ReferralInfoPresenter sessionRepository;
	private CurrencyDataManager exchangeRepository;
	private WalletBalanceManager walletRepository;
	private FavoritesInteractor featureRepository;
	private PositionsInteractor positionRepository;
	/**
	 * modeKeys holds ExchangeFuturesList.ACCOUNT_TYPES in their order. The position of a key in
	 * this list is the tab index that showItems, showTab and selectMode use. modeLabels holds
	 * upper-cased labels, but only for the six keys that setupModes recognises.
	 */
	private ArrayList modeKeys = new ArrayList();
	private ArrayList modeLabels = new ArrayList();
	/**
	 * This is the mode key last applied here. refreshModeSelection and selectMode compare it
	 * case-insensitively with the key stored in accountRepository, so they only act when the mode
	 * has really changed.
	 */
	private String currentMode;
	/**
	 * Holds the current market search text. It is "" when there is no search, because
	 * onSearchTextChanged turns null into "" and onSearchMarketClosed clears it.
	 */
	private String pendingSymbol = "";
	/** The last banner text shown through showSuccess; onHighlightsClicked shows it in full. */
	private String lastBannerMessage = "";
	/**
	 * The constructor's bundle. create() hands it to handleIntentExtras once, with handleNow
	 * false, so a "url" extra opens after two seconds.
	 */
	private Bundle initialArguments = null;

	/**
	 * tabHandler holds the pending delayed add and hideHandler the pending delayed hide. Each new
	 * selection drops the callbacks still queued from the previous one, so after two quick taps
	 * only the latest fragment is added and only the latest previous one is hidden.
	 */
	private Handler tabHandler = null;
	private Handler hideHandler = null;
	/**
	 * These listeners are kept in fields so that release() can unregister the same instances that
	 * create() and subscribeNavDrawerUpdates registered.
	 */
	private AppSettings.AccountListener accountListener, navDrawerAccountListener;
	private AffiliateRepository.AffiliateRepositoryListener affiliateListener;
	private OrdersRepository.OrderDetailCallback orderListener;
	private TradingPointsRepository.PointsObserver tradeLimitObserver;

	public MainRDPresenterImpl(TradingView view, Context context, MainRDActivity activity, Bundle arguments) {
		super(AndroidSchedulers.mainThread(), Schedulers.io());

		this.view = view;
		this.context = context;
		this.activity = activity;

		// Each helper gets the same main-thread and io schedulers as the presenter, plus the
		// context. All of them are created before create() can use them.
		this.marketsRepository = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
		this.accountRepository = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
		this.signalRepository = new SettingsWriter(AndroidSchedulers.mainThread(), Schedulers.io(), context);
		this.sessionRepository = new ReferralInfoPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), context);
		this.exchangeRepository = new CurrencyDataManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
		this.walletRepository = new WalletBalanceManager(AndroidSchedulers.mainThread(), Schedulers.io(), context);
		this.featureRepository = new FavoritesInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
		this.positionRepository = new PositionsInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);

		// The bundle is only stored here. It is read at the end of create(), after setupModes, so
		// a link it carries opens once the screen is in place.
		this.initialArguments = arguments;
	}

	/**
	 * Builds the drawer content. accountRepository supplies the base item, the nav helper adds the
	 * affiliate status, and the visibility flags are fixed here: trading params appear only
	 * outside broker mode, the trading-parameters menu item is always hidden, and the rest are
	 * shown. The item goes to view.selectNavDrawerItem. create(), onMarketsPressed and the drawer
	 * listeners rebuild it this way.
	 */
	private void buildNavDrawerItem() {
		// The instanceof test just below holds whenever activity is not null, because the field is
		// declared as MainRDActivity.
		KTNavDrawerInfoItem navDrawerInfoItem = accountRepository.buildNavDrawerInfo();
		// add affiliate program info
		if (activity instanceof MainRDActivity) {
			AffiliateStatus affiliateInfoItem = activity.getNavHelper().getAffiliateInfo();
			navDrawerInfoItem.setAffiliateInfo(affiliateInfoItem);
		}
		if (accountRepository.isBrokerMode()) {
			navDrawerInfoItem.setShowTradingParams(false);
		} else {
			navDrawerInfoItem.setShowTradingParams(true);
		}
		navDrawerInfoItem.setShowMarketsParams(true);
		navDrawerInfoItem.setShowConfigurationParams(true);
		navDrawerInfoItem.setShowTradingParametersMenuItem(false);
		navDrawerInfoItem.setShowSupportParams(true);
		navDrawerInfoItem.setShowSessionParams(true);
		view.selectNavDrawerItem(navDrawerInfoItem);
	}

	/**
	 * Asks every section fragment that has already been created to reload its data. Account
	 * changes, broker account picks, the trading-mode switch and start()/reload() call it. Bots
	 * and markets fragments can be any of several classes, so each class gets its own refresh
	 * call.
	 */
	private void refreshFragmentViews() {
		if (tradingFragment != null) {
			// The trading fragment is refreshed only while the visible fragment is a
			// TradingRDV2Fragment. When another section is showing, its trading page is left as it
			// was.
			if (tradingFragment != null && currentFragment instanceof TradingRDV2Fragment) {
				((TradingRDV2Fragment) tradingFragment).refreshCurrentPage();
			}
		}
		if (scalpingFragment != null) {
			((ScalpingFragment) scalpingFragment).resetState();
		}
		if (botsFragment != null) {
			if (botsFragment instanceof BotsRDFragment) {
				((BotsRDFragment) botsFragment).refreshData();
			} else if (botsFragment instanceof BotsRDV2Fragment) {
				((BotsRDV2Fragment) botsFragment).refreshCurrentTab();
			}
		}
		if (walletFragment != null) {
			((WalletRDV2Fragment) walletFragment).refreshWalletData();
		}
		// The markets fragment's class depends on the account kind at the time it was created (see
		// selectSection), so all three possible classes are tested.
		if (marketsFragment != null && marketsFragment instanceof MarketsRDFragment) {
			((MarketsRDFragment) marketsFragment).refreshPresenter();
		} else if (marketsFragment != null && marketsFragment instanceof MarketsRDV2Fragment) {
			((MarketsRDV2Fragment) marketsFragment).reloadData();
		} else if (marketsFragment != null && marketsFragment instanceof MarketsAndPositionsRDV2Fragment) {
			((MarketsAndPositionsRDV2Fragment) marketsFragment).refreshPresenter();
		}
		if (settingsFragment != null) {
			((SettingsRDFragment) settingsFragment).refreshPresenter();
		}
	}

	/**
	 * Fills modeKeys and modeLabels from ExchangeFuturesList.ACCOUNT_TYPES, finds the index of the
	 * stored trading mode, and gives the labels and that index to view.showItems. create() calls
	 * it once.
	 */
	private void setupModes() {
		// mode keys
		this.modeKeys = new ArrayList();
		for (String accountType : ExchangeFuturesList.ACCOUNT_TYPES) {
			modeKeys.add(accountType);
		}
		this.currentMode = accountRepository.getTradingModeKey();
		// selectedIndex counts the keys passed before a case-insensitive match. For keys
		// [EXCHANGE, MARGIN, FUTURES] and stored mode "futures", the loop stops at 2.
		int selectedIndex = 0;
		for (Object key : modeKeys) {
			if (((String) key).equalsIgnoreCase(currentMode)) {
				break;
			}
			selectedIndex++;
		}
		// When no key matches, the loop finishes with selectedIndex equal to the list size (3 in
		// the example above). The index then falls back to the first tab, 0.
		if (selectedIndex > modeKeys.size() - 1) {
			selectedIndex = 0;
		}

		// mode labels
		this.modeLabels = new ArrayList();
		// Each recognised key is mapped to its string resource and upper-cased. A key that matches
		// none of the six branches adds no label.
		for (String key : ExchangeFuturesList.ACCOUNT_TYPES) {
			if (key.equalsIgnoreCase("EXCHANGE")) {
				modeLabels.add(context.getString(R.string.spot).toUpperCase());
			} else if (key.equalsIgnoreCase("MARGIN")) {
				modeLabels.add(context.getString(R.string.margin).toUpperCase());
			} else if (key.equalsIgnoreCase("MARGIN_ISO")) {
				modeLabels.add(context.getString(R.string.margin_iso).toUpperCase());
			} else if (key.equalsIgnoreCase("FUTURES")) {
				modeLabels.add(context.getString(R.string.futures).toUpperCase());
			} else if (key.equalsIgnoreCase("FUT_USDC")) {
				modeLabels.add(context.getString(R.string.futures_usdc).toUpperCase());
			} else if (key.equalsIgnoreCase("FUT_COIN_M")) {
				modeLabels.add(context.getString(R.string.futures_coin_m).toUpperCase());
			}
		}
		// Both the labels and the index are computed from the same ACCOUNT_TYPES order, which
		// keeps the tab index in line with the label the view shows.
		view.showItems(modeLabels, selectedIndex);
	}

	/**
	 * Returns the fragments that are visible and whose tag is one of
	 * TradingConstants.FragmentNames.FRAGMENT_NAMES. A null manager or a null fragment list gives
	 * an empty list.
	 */
	private ArrayList getVisibleFragments(FragmentManager fm) {
		ArrayList visibles = new ArrayList();
		if (fm != null) {
			List<Fragment> fragments = fm.getFragments();
			if (fragments != null) {
				for (Fragment item : fragments) {
					// The tag filter keeps out fragments that are not sections, such as dialogs,
					// so selectSection never hides them.
					if (Arrays.asList(TradingConstants.FragmentNames.FRAGMENT_NAMES).contains(item.getTag())) {
						if (item.isVisible()) {
							visibles.add(item);
						}
					}
				}
			}
		}
		return visibles;
	}

	/**
	 * Finds the first fragment whose tag is one of the section names and equals tag without regard
	 * to case. Returns null if there is none or if the manager is null.
	 */
	private Fragment findFragmentByTag(FragmentManager fm, String tag) {
		if (fm != null) {
			List<Fragment> fragments = fm.getFragments();
			if (fragments != null) {
				for (Fragment item : fragments) {
					if (Arrays.asList(TradingConstants.FragmentNames.FRAGMENT_NAMES).contains(item.getTag())) {
						// The null check is needed because fragments added without a tag return
						// null from getTag.
						if (item.getTag() != null && item.getTag().equalsIgnoreCase(tag)) {
							return item;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * resume() calls this with the signal URL saved in signalRepository. The URL counts as a
	 * signal only if it contains the prefix resource with every ".*" removed. If it does, the bots
	 * section is opened after 500 ms and a bot is first tried at 1000 ms; if rights are still
	 * missing, a second try follows at 3000 ms.
	 */
	private void handleSignal(String signalUrl) {
		if (signalUrl != null && !signalUrl.isEmpty()) {
			// signalData is either the whole URL or "". Everything that follows is keyed on it not
			// being empty.
			String signalData = signalUrl.contains(context.getString(R.string.CREATE_SIGNAL_BOT_GENERIC_PREFIX).replace(".*", "")) ? signalUrl : "";
			if (!signalData.isEmpty()) {

				// When bots are not allowed, the trading-mode switch is turned off and the title
				// is refreshed before the bots section is opened.
				if (!accountRepository.isBotsAllowed()) {
					accountRepository.setTradingModeSwitch(false);
					refreshTitle();
				}

				// The bots section is opened once the section the main screen restores at its start
				// (chosen after 100 ms, added 250 ms later) is in place; opened earlier, that
				// section would replace it before the bot is created.
				new Handler().postDelayed(activity::clickBotsMenu, 500L);

				// try to create the bot after one second
				new Handler().postDelayed(new SignalRetryTask(signalData), 1000L);
			}
		}
		// commit() runs whether or not the URL matched the signal prefix.
		signalRepository.commit();
	}

	/**
	 * Calls only view.showLoading. selectSection calls it each time broker mode rejects the bots
	 * or scalping section.
	 */
	private void dismissSignalDialog() {
		view.showLoading();
	}

	/**
	 * A delayed try to create a bot from a signal URL. createBotFromSignal does nothing while
	 * botsFragment is null, so a try only works once the bots section opened 500 ms earlier has
	 * set that field.
	 */
	private class SignalRetryTask implements Runnable {

		private final String signalUrl;
		public SignalRetryTask(String signalUrl) {
			this.signalUrl = signalUrl;
		}
		@Override
		public void run() {
			// check if user can use auto trading
			if (accountRepository.canUseAutoTrading() && accountRepository.hasRealBotsAccess()) {
				// Both auto-trading and real-bots access are needed. Without them, one more try is
				// scheduled two seconds later.
				createBotFromSignal(signalUrl);
			} else {
				// one more try after two seconds
				new Handler().postDelayed(new SignalNotEnabledTask(), 2000L);
			}
		}

		/**
		 * The second and last try. It reads signalUrl from the enclosing task. If access is still
		 * missing, a toast is shown instead, and only when both view and context are still set.
		 */
		private class SignalNotEnabledTask implements Runnable {
			@Override
			public void run() {
				// check if user can use auto trading
				if (accountRepository.canUseAutoTrading() && accountRepository.hasRealBotsAccess()) {
					createBotFromSignal(signalUrl);
				} else {
					if (view != null) {
						if (context != null) {
							view.showToast(context.getString(R.string.bot_premium_real_bots_not_enabled_message));
						}
					}
				}
			}
		}
	}

	/**
	 * Asks accountRepository for the referral URL, then opens an email through EmailIntentBuilder.
	 * The callback runs whether or not a URL came back.
	 */
	private void sendAffiliateEmail() {
		// opens the email client with the affiliate link in the body
		accountRepository.fetchReferralUrl(new ReferralApi.UrlCallback() {
			@Override
			public void onUrl(String url) {
				// The body stays "" when the URL is null or empty, so the email still opens, just
				// without the link block.
				String affiliateUrl = "";

				if (url != null && !url.isEmpty()) {
					String header = "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n";
					String affiliateLinkLabel = context.getString(R.string.my_affiliate_link_colon);
					// The label resource is a format string that takes the URL as its one
					// argument. The formatted line is placed between two lines of dash characters,
					// followed by a blank line.
					String linkFormatted = String.format(affiliateLinkLabel, url);
					affiliateUrl = header + linkFormatted + "\n\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n\n";
				}

				// The subject is the rewards subject resource with a fixed suffix. The recipient
				// is a fixed address.
				EmailIntentBuilder.from(activity).to("rewards@support.example").subject(context.getString(R.string.support_email_rewards_program_subject) + " (Bybit)").body(affiliateUrl).start();
			}
		});
	}

	/**
	 * Passes the "broker user not logged" message to view.showUrl. switchTradingMode calls it when
	 * the settings report no connection.
	 */
	private void showBrokerNotLoggedMessage() {
		String errorMessage = context.getString(R.string.broker_user_not_logged_message);
		view.showUrl(errorMessage);
	}

	private void showCancelError() {
		String errorMessage = context.getString(R.string.order_could_not_cancel_error);
		view.showToast(errorMessage);
	}

	private void showLoadingScreen() {
		String message = context.getString(R.string.loading_screen_data);
		showLoading(message);
	}

	/**
	 * Sends the message to view.showWarning. selectSection calls it before a section's fragment is
	 * first created. Settings, store and markets use the general loading text; the trading
	 * sections use the "initializing trading interface" text.
	 */
	private void showLoading(String message) {
		view.showWarning(message);
	}

	/**
	 * Shows order-popup progress for six seconds, then closes the popup. Calling it again restarts
	 * the timer, so every new order popup gets the full six seconds.
	 */
	private void startCountdown() {
		// lets cancel any countdown in execution
		cancelCountdown();

		// The times are in milliseconds: the timer runs 6000 ms and ticks every 10 ms.
		final long MAX_TIME = 6000;
		final long SEC_TIME = 10;

		// hides the order notification after six seconds, updating its progress meanwhile
		countdownTimer = new CountDownTimer(MAX_TIME, SEC_TIME) {

			@Override
			public void onFinish() {
				// view.onBack() is what takes the order popup away when the time runs out.
				view.onBack();
			}

			@Override
			public void onTick(long millisUntilFinished) {
				// Progress goes from 0 to 10000. With 3000 ms left, (6000 - 3000) * 10000 / 6000 =
				// 5000, which is half-way.
				float progress = (MAX_TIME - millisUntilFinished) * 10000f / MAX_TIME;
				view.showError((int) progress);
			}
		}.start();
	}

	/**
	 * Stops the running countdown, if there is one. confirmCancelOrder,
	 * onOrderNotificationClicked, onOrderInfoClosed and onStop all call it.
	 */
	private void cancelCountdown() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
			// Setting the field to null makes a second call a no-op, and it means a finished or
			// cancelled timer is never cancelled twice.
			countdownTimer = null;
		}
	}

	/**
	 * Passes the flag to view.setRefreshing. switchTradingMode calls it with the switch value
	 * inverted.
	 */
	private void updateLoggedInState(boolean demoActive) {
		if (view != null) {
			view.setRefreshing(demoActive);
		}
	}

	/**
	 * Passes the item to view.removeNavDrawerItem. The affiliate listener uses it, while the
	 * points observer uses addNavDrawerItem.
	 */
	private void showNavDrawerItem(KTNavDrawerInfoItem infoItem) {
		if (view != null) {
			view.removeNavDrawerItem(infoItem);
		}
	}

	/**
	 * Passes an item carrying only trading-points info to view.addNavDrawerItem. It does nothing
	 * when the view is null.
	 */
	private void addNavDrawerItem(KTNavDrawerInfoItem infoItem) {
		if (view != null) {
			view.addNavDrawerItem(infoItem);
		}
	}

	/**
	 * Counts the open items: one for new orders plus one for each pending deposit, pending
	 * positions, pending alerts and unread notifications, so the count is between 0 and 5. For
	 * example, new orders plus an unread notification gives 2.
	 */
	private void updateBadges() {
		int currentProgress = accountRepository.hasNewOrders() ? 1 : 0;

		boolean existsDepositRequest = accountRepository.hasPendingDeposit();
		boolean positionHistory = accountRepository.hasPendingPositions();
		boolean savedAlert = accountRepository.hasPendingAlerts();
		boolean newAnnouncement = accountRepository.hasUnreadNotifications();

		if (existsDepositRequest) currentProgress++;
		if (positionHistory) currentProgress++;
		if (savedAlert) currentProgress++;
		if (newAnnouncement) currentProgress++;

		// The count goes to view.showProgress. create(), update(), refreshOnResume,
		// onHodlActionRequested and onPriceAlertUpdated all refresh it this way.
		view.showProgress(currentProgress);
	}

	/**
	 * Every announcement that accountRepository reports is handed to the view, unless the view is
	 * null by then.
	 */
	private void subscribeAnnouncements() {
		accountRepository.addPreferenceListener(new AppSettings.AnnouncementListener() {
			@Override
			public void onAnnouncement(NewAnnouncementInfo newAnnouncement) {
				if (view != null) {
					view.showAnnouncement(newAnnouncement);
				}
			}
		});
	}

	private void subscribeSupportMessages() {
		accountRepository.addSupportListener(new AppSettings.SupportMessageListener() {
			@Override
			public void onSupportMessage(CustomSupportMessageInfo supportMessage) {
				if (view != null) {
					view.showSupportMessage(supportMessage);
				}
			}
		});
	}

	/**
	 * Each banner message from accountRepository is shown through view.showSuccess and also kept
	 * for onHighlightsClicked.
	 */
	private void subscribeBanners() {
		accountRepository.addErrorListener(new AppSettings.ErrorMessageListener() {
			@Override
			public void onErrorMessage(String errorMessage) {
				// The message is stored before the view check, so it can be replayed later even if
				// no view was set when it arrived.
				lastBannerMessage = errorMessage;
				if (view != null) {
					view.showSuccess(errorMessage);
				}
			}
		});
	}

	/**
	 * accountRepository decides whether the rating prompt is due. create() asks it once.
	 */
	private void maybeShowRating() {
		if (accountRepository.shouldShowRatingPrompt()) {
			view.showRatingDialog();
		}
	}

	/**
	 * resume() calls this to pick up a trading-mode change made while the screen was in the
	 * background. On a change it moves the selector tab, refreshes the mode menu items and
	 * refreshes the trading section.
	 */
	public void refreshModeSelection() {
		String updatedMode = accountRepository.getTradingModeKey();

		// check if the trading mode changed since the last update
		if (!updatedMode.equalsIgnoreCase(currentMode)) {

			// currentMode is updated before refreshTradingMode runs, so a nested call sees the new
			// mode. A null currentMode always counts as a change, because equalsIgnoreCase(null)
			// is false.
			this.currentMode = updatedMode;

			int selectedIndex = 0;
			for (Object key : modeKeys) {
				if (((String) key).equalsIgnoreCase(currentMode)) {
					break;
				}
				selectedIndex++;
			}
			// No matching key falls back to tab 0, the same way setupModes does.
			if (selectedIndex > modeKeys.size() - 1) {
				selectedIndex = 0;
			}

			// Only the selector tab moves here. The labels built by setupModes stay as they are.
			view.showTab(selectedIndex);
			activity.showTradingModeMenuItems();
			refreshTradingMode();
		}
	}

	/**
	 * Sets up the screen once per activity instance. It starts the session and cache, removes
	 * fragments left over, prepares the views, drawer, badges and mode selector, schedules
	 * staggered background loads, logs version and login analytics, and registers the order,
	 * account and connection listeners.
	 */
	public void create() {
		DebugLog.logWithElapsed("PERFORM-TIME", "MainRDPresenterImpl create start");
		// The session and cache are started before any drawer, badge or mode value is read from
		// accountRepository below.
		accountRepository.initSession();
		sessionRepository.initCache();

		// remove fragments left from a previous instance
		FragmentManager fm = activity.getSupportFragmentManager();
		// Fragments restored by the system from an earlier instance are removed, so that the
		// section fields, which all start null here, match the fragment manager and selectSection
		// builds every section afresh.
		List<Fragment> fragments = fm.getFragments();
		if (fragments != null) {
			for (Fragment fragment : fragments) {
				// Each fragment is removed in its own transaction, and the back stack is popped
				// right after it.
				fm.beginTransaction().remove(fragment).commit();
				fm.popBackStackImmediate();
			}
		}

		// setupViews runs before anything that talks to the view. subscribeNavDrawerUpdates
		// registers the drawer listeners before the first drawer build, so no account change in
		// between is missed.
		view.setupViews();
		view.showNoAccounts();
		subscribeNavDrawerUpdates();
		buildNavDrawerItem();
		updateBadges();

		// Background loads start 250 ms after create: markets, currencies, the default exchange
		// balance and favorites. The order interactor's market load and check follow at 750 ms,
		// and the user-info refresh at 1250 ms.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				exchangeRepository.loadMarkets(null);
				exchangeRepository.ensureCurrenciesLoaded();
				walletRepository.fetchExchangeBalanceDefault(true, null);
				featureRepository.refreshFavorites();
				// The market load and check run half a second after the first batch. Only timing
				// is logged; the result map and error are not used.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						DebugLog.logWithElapsed("PERFORM-TIME", "MainRDPresenter checkMarkets start");
						marketsRepository.loadMarkets(null);
						marketsRepository.checkMarkets(new MapCallback() {
							@Override
							public void onResult(Map map, GenericError error) {
								DebugLog.logWithElapsed("PERFORM-TIME", "MainRDPresenter checkMarkets finished");
							}
						});
					}
				}, 500L);
				// Remote config is loaded only if it has not been loaded yet. Once applied, it
				// fetches the default balance again, but only while the sync flag is unset, and
				// then sets that flag.
				if (!accountRepository.isRemoteConfigLoaded()) {
					accountRepository.loadRemoteConfig(new ConfigLoadedCallback() {
						@Override
						public void onLoaded() {
							accountRepository.applyRemoteConfig();
							if (!accountRepository.isSyncDone()) {
								walletRepository.fetchExchangeBalanceDefault(true, null);
								accountRepository.markSyncDone();
							}
						}
					});
				}
				// User info is refreshed only for a logged-in user who needs it, and only one
				// second after the other loads start.
				if (accountRepository.isUserLogged() && accountRepository.isUserInfoRefreshNeeded()) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							accountRepository.refreshUserInfo(new UserInfoLoadedCallback() {
								@Override
								public void onLoaded() {
									accountRepository.applyUserInfo();
								}
							});
						}
					}, 1000L);
				}
			}
		}, 250L);

		// The version name comes from the package manager. If the package cannot be found, the
		// version is logged as "0".
		String versionName;
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException ex) {
			ex.printStackTrace();
			versionName = "0";
		}
		Bundle bundle = new Bundle();
		bundle.putString("version", versionName);
		AnalyticsEvents.logEvent(context, "version", bundle);
		// Exactly one of the two login events is logged on each create.
		if (accountRepository.isUserLogged()) {
			AnalyticsEvents.logSimpleEvent(context, "user_logged");
		} else {
			AnalyticsEvents.logSimpleEvent(context, "user_not_logged");
		}

		// The listeners are registered after the delayed work has been scheduled. setupModes must
		// run before handleIntentExtras, so the mode selector exists before any intent extra is
		// handled.
		subscribeBanners();
		subscribeAnnouncements();
		subscribeSupportMessages();
		maybeShowRating();
		setupModes();
		// The constructor's bundle is handled with handleNow false, so a "url" extra waits two
		// seconds before it opens.
		handleIntentExtras(initialArguments, false);

		// Order events may arrive off the main thread, so fragment and view work is posted to the
		// UI thread. Null orders and demo mode are ignored before anything else. Added and executed
		// orders reach the Trading tab's page (which ends its order with them) also with order
		// notifications off; those gate only the notification side (the records and the popup).
		marketsRepository.addOrderListener(orderListener = new OrdersRepository.OrderDetailCallback() {
			@Override
			public void onOrderOpened(OrderDetailResponse order) {
				if (order == null) {
					return;
				}
				// Demo mode ends handling before anything is recorded or forwarded.
				if (accountRepository.isDemoMode()) {
					return;
				}
				// The order id is recorded only when order notifications are on and the account is
				// a futures account.
				if (accountRepository.isOrderNotificationsEnabled() && accountRepository.isFuturesAccount()) {
					accountRepository.recordAddedOrder(order.getOrderUuid());
				}
				// The trading page gets the order whenever it is the visible fragment. No popup is
				// shown for an added order.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (currentFragment != null) {
							if (currentFragment instanceof TradingRDV2Fragment) {
								((TradingRDV2Fragment) currentFragment).applyDetailToCurrentPage(order);
							}
						}
					}
				});
			}

			@Override
			public void onOrderChanged(OrderDetailResponse order) {
				if (order == null) {
					return;
				}
				if (accountRepository.isDemoMode()) {
					return;
				}
				// The executed order is recorded before the client-id check below, so orders whose
				// client id ends in "BCK" are still recorded.
				if (accountRepository.isOrderNotificationsEnabled() && accountRepository.isFuturesAccount()) {
					accountRepository.recordExecutedOrder(order);
				}
				// Orders whose client id ends in "BCK" go no further: no fragment update and no
				// popup.
				if (order.getClientOrderId() != null && order.getClientOrderId().endsWith("BCK")) {
					return;
				}
				// On the UI thread, a TradingRDV2Fragment gets the first chance: a popup appears
				// only if applyDetailBuySellOrders returns false. The scalping, both older
				// trading, wallet and markets-and-positions fragments always suppress it, and any
				// other fragment, or none, lets it through. In every case in-app order alerts must
				// also be on.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// notify unless the current fragment already handles the order
						if ((currentFragment == null || (currentFragment instanceof TradingRDV2Fragment
								? !((TradingRDV2Fragment) currentFragment).applyDetailBuySellOrders(order)
								: !(currentFragment instanceof ScalpingFragment) && !(currentFragment instanceof TradingFragment)
								&& !(currentFragment instanceof TradingFragment2) && !(currentFragment instanceof WalletRDV2Fragment)
								&& !(currentFragment instanceof MarketsAndPositionsRDV2Fragment)))
								&& accountRepository.isInAppOrderAlertsEnabled()) {
							// The popup is shown first, then a fresh six-second countdown starts
							// to close it.
							view.showOrderResult(order);
							startCountdown();
						}
					}
				});
			}

			@Override
			public void onOrderCancelled(OrderDetailResponse order) {
				// Unlike added and executed orders, cancellations are not recorded for futures
				// accounts.
				if (order == null) {
					return;
				}
				// Notifications are checked first, so with notifications off a cancellation
				// reaches neither the trading page nor the popup. This differs from executed
				// orders.
				if (!accountRepository.isOrderNotificationsEnabled()) {
					return;
				}
				if (accountRepository.isDemoMode()) {
					return;
				}
				if (order.getClientOrderId() != null && order.getClientOrderId().endsWith("BCK")) {
					return;
				}
				// The same rules as for executed orders apply, except that TradingRDV2Fragment
				// decides through applyDetailBuySellPositions.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// notify unless the current fragment already handles the order
						if ((currentFragment == null || (currentFragment instanceof TradingRDV2Fragment
								? !((TradingRDV2Fragment) currentFragment).applyDetailBuySellPositions(order)
								: !(currentFragment instanceof ScalpingFragment) && !(currentFragment instanceof TradingFragment)
								&& !(currentFragment instanceof TradingFragment2) && !(currentFragment instanceof WalletRDV2Fragment)
								&& !(currentFragment instanceof MarketsAndPositionsRDV2Fragment)))
								&& accountRepository.isInAppOrderAlertsEnabled()) {
							view.showOrderResult(order);
							startCountdown();
						}
					}
				});
			}
		});

		// On a change of account item, the sections reload, the title refreshes and the account
		// name is logged as a screen, so the item must not be null. The boolean form reloads only
		// when it receives true.
		accountRepository.addAccountListener(accountListener = new AppSettings.AccountListener() {
			@Override
			public void onAccountChanged(InfoAccountItem item) {
				refreshFragmentViews();
				refreshTitle();
				view.logScreen(item.getAccountName());
			}

			@Override
			public void onAccountChanged(boolean changed) {
				if (changed) {
					refreshFragmentViews();
				}
			}
		});

		// The drawer is hidden while disconnected and shown again on connection.
		// subscribeNavDrawerUpdates registers a second connection listener, which rebuilds the
		// drawer content.
		accountRepository.addConnectionListener(new AppSettings.ConnectionListener() {
			@Override
			public void onDisconnected() {
				activity.hideNavDrawer();
			}

			@Override
			public void onConnected() {
				activity.showNavDrawer();
			}
		});

		DebugLog.logWithElapsed("PERFORM-TIME", "MainRDPresenterImpl create end");
	}

	public void refreshSettings() {
		if (settingsFragment != null) {
			((SettingsRDFragment) settingsFragment).refreshPresenter();
		}
	}

	/**
	 * The URL is stored in the BotManager singleton before the bots fragment is asked to open its
	 * create-from-signal flow. Without a bots fragment nothing happens, and no analytics event is
	 * logged.
	 */
	public void createBotFromSignal(String signalData) {
		if (botsFragment != null) {
			BotManager.getInstance(context).setRequestUrl(signalData);
			if (botsFragment instanceof BotsRDFragment) {
				((BotsRDFragment) botsFragment).showCreateBotFromSignal();
			} else if (botsFragment instanceof BotsRDV2Fragment) {
				((BotsRDV2Fragment) botsFragment).showCreateBotFromSignal();
			}
			AnalyticsEvents.logSimpleEvent(context, "create_bot_from_signal_try");
		}
	}

	/**
	 * Only shows the order together with the confirmation text. The cancel itself happens in
	 * confirmCancelOrder.
	 */
	public void showCancelOrderConfirmation(OrderDetailResponse order) {
		String message = context.getString(R.string.cancel_order_confirmation_text);
		view.showOrderDetail(order, message);
	}

	/** Removes what this screen added to the shared settings, orders, trading points and nav helper, so a destroyed screen's listeners no longer run. */
	public void release() {
		accountRepository.removeAccountListener(accountListener);
		accountRepository.removeAccountListener(navDrawerAccountListener);
		activity.getNavHelper().removeListener(affiliateListener);
		marketsRepository.removeOrderListener(orderListener);
		accountRepository.removePointsObserver(tradeLimitObserver);
	}

	/**
	 * The market, symbol and uuid come from the order, and the side is flipped into a sell flag: a
	 * buy order gives sell = false.
	 */
	public void cancelOrder(OrderDetailResponse order) {
		String market = order.getMarket();
		String currency = order.getSymbol();
		String orderUuid = order.getOrderUuid();
		boolean sell = !order.isBuySide();
		// A callback with a null error counts as success and records the uuid as cancelled. A
		// non-null error shows the "could not cancel" toast. Neither happens when the view is gone
		// or the inherited loading flag is set. The trade-result callback is ignored.
		marketsRepository.cancelOrderDetail(market, currency, orderUuid, sell, new TradeResultCallback() {
			@Override
			public void onError(GenericError error) {
				if (view != null && !loading) {
					if (error == null) {
						// flag order as cancelled
						accountRepository.recordCancelledOrder(orderUuid);
					} else {
						showCancelError();
					}
				}
			}

			@Override
			public void onTradeResult(BrokerTradeResult brokerTradeResult) {

			}
		});
	}

	/**
	 * The cancel request is sent first. The countdown is then stopped and the popup closed
	 * straight away, without waiting for the result.
	 */
	public void confirmCancelOrder(OrderDetailResponse order) {
		cancelOrder(order);
		cancelCountdown();
		view.onBack();
	}

	public void resume() {
		// The pending state set by clearTradeHistory is cleared on every resume.
		accountRepository.setPendingState(false);

		// An active demo session opens the lock screen and skips the rest of resume, unless
		// setRedirectPending was called.
		if (accountRepository.isDemoSessionActive() && !redirectPending) {
			Navigator.openLockScreen(activity);
			return;
		}

		// A saved signal URL is passed to handleSignal on every resume while it is not empty.
		String signalUrl = signalRepository.getSavedValue();
		if (signalUrl != null && !signalUrl.isEmpty()) {
			handleSignal(signalUrl);
		}

		// Mode changes made elsewhere are applied before the futures data refresh and the title
		// update that follow.
		refreshModeSelection();

		if (accountRepository.isFuturesAccount()) {
			marketsRepository.refreshFuturesData();
		}

		updateTitle();

		// The order interactor's state is reset last, after the futures refresh above.
		marketsRepository.resetRepositoryState();
	}

	/**
	 * The account index is stored first, then the view shows the new account. The order cache is
	 * cleared before the sections reload, so they do not show the previous account's orders.
	 */
	public void selectBrokerAccount(int position) {
		accountRepository.selectAccountIndex(position);
		AccountsInfoItem account = accountRepository.getCurrentAccountItem();
		view.showAccount(account);
		marketsRepository.clearOrderCache();
		refreshFragmentViews();
		refreshTitle();
	}

	/**
	 * Handles push or launch extras by their "type". "price_alert" opens price alerts at once.
	 * "url" opens the link after 2000 ms, or at once when handleNow is true. A missing link and
	 * any other type are ignored.
	 */
	public void handleIntentExtras(Bundle data, boolean handleNow) {
		if (data != null) {
			String type = data.getString("type");
			if (MarketFormatUtils.hasText(type)) {
				switch (type) {
					case "price_alert":
						Navigator.openPriceAlerts(activity);
						break;
					case "url":
						final String url = data.getString("url");
						if (url != null && !url.isEmpty()) {
							// With handleNow false, as in create(), the two-second delay leaves
							// time for the first section to be added before the link opens.
							long delay = handleNow ? 0 : 2000;
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									Navigator.openUrl(activity, url);
								}
							}, delay);
						}
						break;
				}
			}
		}
	}

	/**
	 * The bots fragment reloads its selected page or tab. The call depends on which of the two
	 * bots classes it is.
	 */
	public void refreshBots() {
		if (botsFragment != null) {
			if (botsFragment instanceof BotsRDFragment) {
				((BotsRDFragment) botsFragment).reloadSelectedPage();
			} else if (botsFragment instanceof BotsRDV2Fragment) {
				((BotsRDV2Fragment) botsFragment).refreshRenteNixTab();
			}
		}
	}

	/**
	 * Both this method and the next act only while the visible fragment is a TradingRDV2Fragment.
	 * showTradingBalanceTab does so by hiding that fragment's positions tab.
	 */
	public void selectTradingFirstTab() {
		if (currentFragment != null && currentFragment instanceof TradingRDV2Fragment) {
			((TradingRDV2Fragment) currentFragment).selectBuyPage();
		}
	}

	public void showTradingBalanceTab() {
		if (currentFragment != null && currentFragment instanceof TradingRDV2Fragment) {
			((TradingRDV2Fragment) currentFragment).hidePositionsTab();
		}
	}

	/**
	 * Registers the drawer-related listeners and stores the ones that release() removes. create()
	 * calls it before the first drawer build.
	 */
	public void subscribeNavDrawerUpdates() {
		accountRepository.addAccountListener(navDrawerAccountListener = new AppSettings.AccountListener() {
			@Override
			public void onAccountChanged(InfoAccountItem item) {
				updateTitle();
				buildNavDrawerItem();
			}

			@Override
			public void onAccountChanged(boolean changed) {
				buildNavDrawerItem();
			}
		});
		accountRepository.addConnectionListener(new AppSettings.ConnectionListener() {
			@Override
			public void onDisconnected() {
				buildNavDrawerItem();
			}

			@Override
			public void onConnected() {
				buildNavDrawerItem();
			}
		});
		// Affiliate and points updates each build a new info item holding only their own part. The
		// item is posted to the main looper so that the view is only touched on the UI thread.
		activity.getNavHelper().addListener(affiliateListener = new AffiliateRepository.AffiliateRepositoryListener() {
			@Override
			public void onInfoChanged(AffiliateStatus affiliateStatus) {
				KTNavDrawerInfoItem infoItem = new KTNavDrawerInfoItem();
				infoItem.setAffiliateInfo(affiliateStatus);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						showNavDrawerItem(infoItem);
					}
				});
			}
		});
		// Points updates go through addNavDrawerItem, while affiliate updates go through
		// showNavDrawerItem.
		accountRepository.addPointsObserver(tradeLimitObserver = new TradingPointsRepository.PointsObserver() {
			@Override
			public void onPointsChanged(TradeLimitTracker tradeLimitInfo) {
				KTNavDrawerInfoItem infoItem = new KTNavDrawerInfoItem();
				infoItem.setTradingPointsInfo(tradeLimitInfo);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						addNavDrawerItem(infoItem);
					}
				});
			}
		});
	}

	/**
	 * The check is on currentFragment, but the call goes to tradingFragment. selectSection creates
	 * a TradingRDV2Fragment only for the trading section, so while that section is shown they are
	 * the same object. The other forwarding methods below follow the same pattern.
	 */
	public void showPosition(OpenPositionResponse position) {
		if (tradingFragment != null && currentFragment instanceof TradingRDV2Fragment) {
			((TradingRDV2Fragment) tradingFragment).showPosition(position);
		}
	}

	/**
	 * @return true if user is in futures
	 */
	public boolean isFuturesAccount() {
		return accountRepository.isFuturesAccount();
	}

	public boolean isUserLogged() {
		return accountRepository.isUserLogged();
	}

	public void selectBuyPage() {
		if (tradingFragment != null && currentFragment instanceof TradingRDV2Fragment) {
			((TradingRDV2Fragment) tradingFragment).selectBuyPage();
		}
	}

	public void reloadCurrentOrders() {
		if (currentFragment != null && currentFragment instanceof TradingRDV2Fragment) {
			((TradingRDV2Fragment) currentFragment).reloadCurrentOrders();
		}
	}

	public void showBuyOrder(String market, String currency, String type) {
		if (tradingFragment != null && currentFragment instanceof TradingRDV2Fragment) {
			((TradingRDV2Fragment) tradingFragment).showBuyOrder(market, currency, type);
		}
	}

	public void showTradingPositionsTab() {
		if (currentFragment != null && currentFragment instanceof TradingRDV2Fragment) {
			((TradingRDV2Fragment) currentFragment).showPositionsTab();
		}
	}

	public void showOrdersAndRefresh() {
		if (tradingFragment != null && currentFragment instanceof TradingRDV2Fragment) {
			((TradingRDV2Fragment) tradingFragment).showOrders();
		}
	}

	/**
	 * storeFragment is created as a ProfileFragment. The branch follows the class of the visible
	 * fragment, so nothing happens unless the store section is showing.
	 */
	public void resetStoreSection() {
		if (storeFragment != null) {
			if (currentFragment instanceof StoreRDFragment) {
				((StoreRDFragment) storeFragment).selectFirstTab();
			} else if (currentFragment instanceof ProfileFragment) {
				((ProfileFragment) storeFragment).selectFirstPage();
			}
		}
	}

	/**
	 * Sets the pending state before clearing history. The next resume clears it again.
	 */
	public void clearTradeHistory() {
		if (marketsRepository != null) {
			accountRepository.setPendingState(true);
			marketsRepository.clearTradeHistory();
		}
	}

	public void showOrders() {
		if (tradingFragment != null && currentFragment instanceof TradingRDV2Fragment) {
			((TradingRDV2Fragment) tradingFragment).showOrders();
		}
	}

	public void showSellOrder(String market, String currency, String type) {
		if (tradingFragment != null && currentFragment instanceof TradingRDV2Fragment) {
			((TradingRDV2Fragment) tradingFragment).showSellOrder(market, currency, type);
		}
	}

	public void refreshTitle() {
		updateTitle();
	}

	public void showBotsTab() {
		if (botsFragment != null) {
			if (botsFragment instanceof BotsRDFragment) {
				((BotsRDFragment) botsFragment).showCurrentTab();
			} else if (botsFragment instanceof BotsRDV2Fragment) {
				((BotsRDV2Fragment) botsFragment).openRenteNixTab();
			}
		}
	}

	/**
	 * Invoked when user selects a broker balance item.
	 */

	public void selectBrokerAccountItem(BrokerInfoAccountItem brokerAccountItem) {
		// The broker account item is stored in the settings before the sections reload.
		accountRepository.selectBrokerAccountItem(brokerAccountItem);
		refreshFragmentViews();
	}

	/**
	 * Invoked when a tab bar section is selected.
	 */

	public void selectSection(int sectionId) {

		// Shows the section with the given id. A first switch picks the tag, tracks the section
		// and shows a loading text. Broker-mode rules and a repeated tap can end the call early.
		// Otherwise a fragment found by tag is reused or a new one is built, added or shown, the
		// previous fragment is hidden, and currentFragment is set at once. lastSection is read
		// here, before trackSection below changes it.
		String lastSection = AppSettings.getInstance(context).getLastSection();

		String currentTag = "";
		String fragmentTag;

		// save last section
		switch (sectionId) {
			case R.id.settings_section:
				if (settingsFragment == null) {
					showLoadingScreen();
				}
				fragmentTag = "SETTINGS_FRAGMENT";
				break;
			case R.id.store_section:
				if (storeFragment == null) {
					showLoadingScreen();
				}
				fragmentTag = "STORE_FRAGMENT";
				break;
			case R.id.hodl_section:
				accountRepository.trackSection("markets_section");
				if (marketsFragment == null) {
					showLoadingScreen();
				}
				fragmentTag = "MARKETS_FRAGMENT";
				break;
			case R.id.bots_section:
				accountRepository.trackSection("trading_bots_section");
				if (botsFragment == null) {
					showLoading(context.getString(R.string.initializing_trading_interface));
				}
				fragmentTag = "TRADING_BOT_FRAGMENT";
				break;
			case R.id.scalping_section:
				accountRepository.trackSection("scalping_section");
				if (scalpingFragment == null) {
					showLoading(context.getString(R.string.initializing_trading_interface));
				}
				fragmentTag = "SCALPING_FRAGMENT";
				break;
			case R.id.copy_trading_section:
				accountRepository.trackSection("copy_trading_section");
				if (ralvoVoFragment == null) {
					showLoading(context.getString(R.string.initializing_trading_interface));
				}
				fragmentTag = "COPY_TRADING_FRAGMENT";
				break;
			case R.id.trading_section:
				accountRepository.trackSection("buy_section");
				if (tradingFragment == null) {
					showLoading(context.getString(R.string.initializing_trading_interface));
				}
				fragmentTag = "TRADING_FRAGMENT";
				break;
			case R.id.wallet_section:
				accountRepository.trackSection("wallet_section");
				fragmentTag = "WALLET_FRAGMENT";
				break;
			default:
				fragmentTag = "";
				break;
		}

		FragmentManager fm = activity.getSupportFragmentManager();

		// broker mode restricts bots and scalping
		if (accountRepository.isBrokerMode()) {
			// In broker mode, bots are refused unless allowed and scalping is always refused. The
			// bar moves back to currentSectionId and the method returns before any state changes.
			if (sectionId == R.id.bots_section) {
				if (!accountRepository.isBotsAllowed()) {
					activity.restoreSelectedSection(currentSectionId);
					String notAvailableText = context.getString(R.string.future_not_available_broker_mode);
					view.showToast(notAvailableText);
					dismissSignalDialog();
					return;
				}
			} else if (sectionId == R.id.scalping_section) {
				activity.restoreSelectedSection(currentSectionId);
				String notAvailableText = context.getString(R.string.future_not_available_broker_mode);
				view.showToast(notAvailableText);
				dismissSignalDialog();
				return;
			}
		}

		// avoid refresh again same tab
		if (currentFragment != null && sectionId == currentSectionId) {
			// A repeated tap on the shown section changes nothing, except that the V2 bots
			// fragment goes back to its first tab. Because currentFragment must not be null,
			// refreshTradingMode can force a rebuild by clearing it.
			if (sectionId == R.id.bots_section && currentFragment instanceof BotsRDV2Fragment) {
				((BotsRDV2Fragment) currentFragment).resetToFirstTab();

				accountRepository.trackSection("trading_bots_section");
			}
			return;
		}

		// currentSectionId changes only after the rejections and the repeated-tap return, so those
		// paths keep the old section.
		currentSectionId = sectionId;

		boolean futuresMode = accountRepository.isFuturesAccount();

		view.setItemSelected(sectionId, futuresMode);

		// check existing fragment to create or use
		final Fragment fragToAdd = findFragmentByTag(fm, fragmentTag);

		// doAdd marks a newly built fragment. With doDelayed set, as for bots, scalping, copy
		// trading, trading and wallet, the add waits 250 ms and the hide of the previous fragment
		// waits 500 ms, so the new section is in place before the old one goes. Settings, store
		// and markets use 0 for both.
		boolean doAdd = false;
		boolean doDelayed = true;

		final String tag = fragmentTag;
		final Fragment toAdd;

		switch (sectionId) {
			case R.id.settings_section:
				if (fragToAdd != null) {
					toAdd = settingsFragment = fragToAdd;
				} else {
					toAdd = settingsFragment = new SettingsRDFragment();
					doAdd = true;
				}
				doDelayed = false;
				AnalyticsEvents.logSimpleEvent(context, "settings_section");
				break;
			case R.id.store_section:
				if (fragToAdd != null) {
					toAdd = storeFragment = fragToAdd;
				} else {
					toAdd = storeFragment = new ProfileFragment();
					doAdd = true;
				}
				doDelayed = false;
				AnalyticsEvents.logSimpleEvent(context, "store_section");
				break;
			// The markets class is fixed when it is built: a futures account gets
			// MarketsRDFragment. Otherwise a MarketsAndPositionsRDV2Fragment is built, with its
			// header hidden through HIDE_HEADER_EXTRA.
			case R.id.hodl_section:
				if (fragToAdd != null) {
					toAdd = marketsFragment = fragToAdd;
				} else {
					if (accountRepository.isFuturesAccount()) {
						toAdd = marketsFragment = new MarketsRDFragment();
					} else {
						toAdd = marketsFragment = new MarketsAndPositionsRDV2Fragment();
						Bundle data = new Bundle();
						data.putBoolean("HIDE_HEADER_EXTRA", true);
						toAdd.setArguments(data);
					}
					doAdd = true;
				}
				doDelayed = false;
				AnalyticsEvents.logSimpleEvent(context, "markets_section");
				break;
			case R.id.bots_section:
				if (fragToAdd != null) {
					toAdd = botsFragment = fragToAdd;
				} else {
					toAdd = botsFragment = new BotsRDV2Fragment();

					// If the last tracked section was scalping, the new bots fragment is told to
					// open its scalping part.
					if (MarketFormatUtils.hasText(lastSection) && lastSection.equalsIgnoreCase("scalping_section")) {
						Bundle data = new Bundle();
						data.putBoolean("loadScalpingSection", true);
						toAdd.setArguments(data);
					}
					doAdd = true;
				}
				AnalyticsEvents.logSimpleEvent(context, "bots_section");
				break;
			case R.id.scalping_section:
				if (fragToAdd != null) {
					toAdd = scalpingFragment = fragToAdd;
				} else {
					toAdd = scalpingFragment = new ScalpingFragment();
					doAdd = true;
				}
				AnalyticsEvents.logSimpleEvent(context, "scalping_section");
				break;
			case R.id.copy_trading_section:
				if (fragToAdd != null) {
					toAdd = ralvoVoFragment = fragToAdd;
				} else {
					toAdd = ralvoVoFragment = new RalvoVoFragment();
					doAdd = true;
				}
				AnalyticsEvents.logSimpleEvent(context, "copy_trading_section");
				break;
			case R.id.trading_section:
				if (fragToAdd != null) {
					toAdd = tradingFragment = fragToAdd;
				} else {
					// Legacy trading takes priority and builds TradingFragment2. Otherwise futures
					// accounts get TradingRDV2Fragment and other accounts get TradingFragment.
					// refreshTradingMode compares against exactly this choice.
					if (accountRepository.isLegacyTrading()) {
						toAdd = tradingFragment = new TradingFragment2();
					} else {
						if (accountRepository.isFuturesAccount()) {
							toAdd = tradingFragment = new TradingRDV2Fragment();
						} else {
							toAdd = tradingFragment = new TradingFragment();
						}
					}
					doAdd = true;
				}
				AnalyticsEvents.logSimpleEvent(context, "trading_section");
				break;
			case R.id.wallet_section:
				if (fragToAdd != null) {
					toAdd = walletFragment = fragToAdd;
				} else {
					toAdd = walletFragment = new WalletRDV2Fragment();
					Bundle data = new Bundle();
					data.putString("tradingMode", accountRepository.getTradingModeValue());
					data.putBoolean("fromNewTrading", true);
					data.putBoolean("IS_MAIN_SECTION", true);
					toAdd.setArguments(data);
					doAdd = true;
				}
				AnalyticsEvents.logSimpleEvent(context, "wallet_section");
				break;
			// An unknown id leaves toAdd null and doDelayed false.
			default:
				toAdd = null;
				doDelayed = false;
				break;
		}

		// The visible section fragments are collected before any of the transactions below change
		// visibility.
		final ArrayList visibles = getVisibleFragments(fm);

		if (doAdd) {
			if (tabHandler != null) {
				tabHandler.removeCallbacksAndMessages(null);
			}
			// new fragments of heavy sections are added with a short delay
			long delay = doDelayed ? 250 : 0;

			// The add is posted even when the delay is 0, so a new fragment is attached after this
			// call returns. commitAllowingStateLoss lets it commit after the activity state has
			// been saved.
			tabHandler = new Handler();
			tabHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					fm.beginTransaction()
							.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
							.add(R.id.rootLayout, toAdd, tag)
							.commitAllowingStateLoss();
				}
			}, delay);

		} else {
			// A reused fragment is shown at once. Only new fragments wait.
			fm.beginTransaction()
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
					.show(fragToAdd)
					.commitAllowingStateLoss();
		}

		// The previous fragment is hidden by a posted task, after 500 ms in delayed sections and
		// otherwise on the next loop pass.
		if (currentFragment != null) {
			if (hideHandler != null) {
				hideHandler.removeCallbacksAndMessages(null);
			}
			// The delay example: opening trading from wallet with no trading fragment yet adds it
			// at 250 ms and hides wallet at 500 ms.
			long delay = doDelayed ? 500 : 0;

			final Fragment toHide = currentFragment;
			hideHandler = new Handler();
			hideHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					fm.beginTransaction()
							.hide(toHide)
							.commitAllowingStateLoss();
				}
			}, delay);

			// get current tag
			currentTag = currentFragment.getTag();
		}

		// Any other visible section fragment is hidden at once, except the previous fragment
		// (hidden by the task above) and the one being shown. With no previous fragment currentTag
		// is "", so every visible section fragment other than toAdd is hidden.
		if (visibles != null) {
			for (Object f : visibles) {

				// hide any other visible section fragment
				if (currentTag != null && !currentTag.equalsIgnoreCase(((Fragment) f).getTag())) {

					if (f != toAdd) {
						fm.beginTransaction()
								.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
								.hide((Fragment) f)
								.commitAllowingStateLoss();
					}
				}
			}
		}

		// set this fragment as current
		currentFragment = toAdd;
	}

	/**
	 * Returns false and changes nothing while the settings report no connection. Otherwise it
	 * applies the switch, updates the refreshing state with the value inverted, reloads the
	 * sections and refreshes the title, then returns true.
	 */
	public boolean switchTradingMode(boolean isChecked) {
		if (!AppSettings.getInstance(context).isConnected()) {
			showBrokerNotLoggedMessage();
			return false;
		}

		// If bots are not allowed and a BotsRDFragment is showing, the trading section is opened
		// before the switch changes.
		if (!accountRepository.isBotsAllowed() && currentFragment instanceof BotsRDFragment) {
			activity.openTradingSection();
		}

		accountRepository.setTradingModeSwitch(isChecked);

		updateLoggedInState(!isChecked);

		refreshFragmentViews();

		refreshTitle();

		return true;
	}

	public void showAccounts() {
		AccountsInfoItem account = accountRepository.getCurrentAccountItem();
		// The converted balance is shown unless the user has hidden balances. The stored index
		// marks the selected row.
		boolean showAccountBalanceConverted = !accountRepository.isBalanceHidden();
		int selectedIndex = accountRepository.getAccountIndex();
		view.showAccountInfo(account, showAccountBalanceConverted, selectedIndex);
		view.hideKeyboard();
	}

	public void switchAccount(int selectedIndex) {
		accountRepository.switchAccount(selectedIndex);
	}

	/**
	 * The rating handlers store "ALREADY_RATED", "RATE" or "NOT_NOW" and then hide the banner
	 * through view.showEmptyList.
	 */
	public void onRateAlreadyClicked() {
		view.showEmptyList();

		accountRepository.recordRatingAction("ALREADY_RATED");

		AnalyticsEvents.logSimpleEvent(context, "home_rate_already_button");
	}

	public void openAnnouncementLink(NewAnnouncementInfo announcementInfo) {
		String url = announcementInfo.getActionLink();
		// An empty or null link does nothing. Any exception from parsing or starting the view
		// intent, such as no app to handle the link, is swallowed.
		if (url != null && !url.isEmpty()) {
			try {
				Uri webpage = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
				context.startActivity(intent);
			} catch (Exception e) {

			}
		}
	}

	public void refreshPositions() {
		if (positionRepository != null) {
			// The trading pages are refreshed when the position load reports back, whether it sent
			// items or an error. The items themselves are not used here.
			positionRepository.loadPositions(new ListErrorCallback() {
				@Override
				public void onItemsError(ArrayList items, GenericError error) {
					if (tradingFragment != null && currentFragment instanceof TradingRDV2Fragment) {
						((TradingRDV2Fragment) tradingFragment).refreshAllPages();
					}
				}
			});
		}
	}

	public void onHistoryClicked() {
		view.showEmptyState();

		view.hideEmptyState();
	}

	/**
	 * Nothing is saved unless market and base are both set; quote may be null. The summary is
	 * saved under the current trading-mode key.
	 */
	public void saveMarket(String market, String base, String quote) {
		if (market != null && base != null) {
			String exchangeKey = accountRepository.getTradingModeKey();
			MarketSummaryItem marketSummary = new MarketSummaryItem();
			marketSummary.setMarketName(market);
			marketSummary.setQuoteCurrency(quote);
			marketSummary.setBaseCurrency(base);
			accountRepository.saveMarketSummary(marketSummary, exchangeKey);
		}
	}

	public void onBrokerAccountSelected(int position) {
		String confirmText = context.getString(R.string.select_broker_account_confirm_text);
		// Position 0 is selected at once. Any other position first shows a confirmation through
		// view.showPrice with that position.
		if (position > 0) {
			view.showPrice(confirmText, position);
		} else {
			// just select item
			selectBrokerAccount(position);
		}
	}

	/**
	 * Refreshes the trading section for a changed mode: it picks the positions or balance tab,
	 * resets the order cache and refreshes the pages. If the trading fragment's class no longer
	 * fits the account, it is dropped. Everything except the markets tab refresh needs a trading
	 * fragment to exist.
	 */
	public void refreshTradingMode() {
		if (tradingFragment != null) {
			// A mode key that MarketFormatUtils treats as a futures market shows the positions
			// tab; any other shows the balance tab. Both do nothing unless a TradingRDV2Fragment
			// is showing.
			if (MarketFormatUtils.isFuturesMarket(accountRepository.getTradingModeKey())) {
				showTradingPositionsTab();
			} else {
				showTradingBalanceTab();
			}

			marketsRepository.resetOrderCache();

			// Trading page
			if (tradingFragment != null && currentFragment instanceof TradingRDV2Fragment) {
				((TradingRDV2Fragment) tradingFragment).refreshAllPages();
			}

			// The trading fragment's class follows the mode it was created in (selectSection): one
			// of the other mode is dropped, and the trading section, when shown, opens in the new one.
			if (!accountRepository.isLegacyTrading()
					&& tradingFragment instanceof TradingRDV2Fragment != accountRepository.isFuturesAccount()) {
				// Example: a TradingFragment built for a spot account, after a switch to futures,
				// gives false != true and is removed. commitNow removes it synchronously, so the
				// selectSection call below no longer finds it by tag and builds a
				// TradingRDV2Fragment.
				activity.getSupportFragmentManager().beginTransaction().remove(tradingFragment).commitNowAllowingStateLoss();
				tradingFragment = null;
				// currentFragment is cleared only when the trading section is on screen. This gets
				// past the repeated-tap return in selectSection.
				if (currentSectionId == R.id.trading_section) {
					currentFragment = null;
					selectSection(R.id.trading_section);
				}
			}
		}

		// market tabs
		if (marketsFragment != null && marketsFragment instanceof MarketsRDFragment) {
			((MarketsRDFragment) marketsFragment).refreshAllTabs();
		}
	}

	public void onPriceAlertsClicked() {
		view.showEmptyState();

		view.hideEmptyState();
	}

	public void refreshOnResume() {
		updateBadges();

		// The store is refreshed only when the visible fragment is a StoreRDFragment.
		if (storeFragment != null) {
			if (currentFragment instanceof StoreRDFragment) {
				((StoreRDFragment) storeFragment).refreshStore();
			}
		}
	}

	public void hideOrderNotification() {
		view.onBack();
	}

	public void hideLoading() {
		view.hideLoading();
	}

	public void openSupportMessageLink(CustomSupportMessageInfo message) {
		String url = message.getActionLink();
		if (url != null && !url.isEmpty()) {
			try {
				Uri webpage = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
				context.startActivity(intent);
			} catch (Exception e) {

			}
		}
	}

	public void showNoInternet() {
		view.showNoInternet();
	}

	public void openFaq() {
		String faqLink = accountRepository.getFaqLink();
		if (faqLink != null && !faqLink.isEmpty()) {
			Navigator.openUrl(activity, faqLink);
		}
	}

	public void onRateDialogShown() {
		// Showing the prompt already counts as "NOT_NOW". The open count goes into the analytics
		// event.
		accountRepository.recordRatingAction("NOT_NOW");

		int openTimes = accountRepository.getOpenTimes();

		// track this action
		Bundle bundle = new Bundle();
		bundle.putInt("openTimes", openTimes);
		AnalyticsEvents.logEvent(context, "new_home_rate_shown", bundle);
	}

	public void onOrderNotificationClicked() {
		// lets cancel any countdown in execution
		cancelCountdown();

		view.navigateBack();
	}

	public void onRateClicked() {
		accountRepository.recordRatingAction("RATE");

		Uri uri = Uri.parse("market://details?id=com.example.app");
		Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
		// The rating action is stored before the store link is tried. If no app can open the link,
		// the failure is ignored and the banner is still hidden.
		try {
			context.startActivity(rateAppIntent);
		} catch (Exception ex) {

		}
		view.showEmptyList();

		AnalyticsEvents.logSimpleEvent(context, "home_rate_button");
	}

	public void onRateNotNowClicked() {
		view.showEmptyList();

		accountRepository.recordRatingAction("NOT_NOW");

		AnalyticsEvents.logSimpleEvent(context, "home_rate_not_now_button");
	}

	public void onMarketSelected(MarketSummaryItem marketSummaryItem) {
		// Loading is hidden even when the item is null.
		view.hideLoading();
		if (marketSummaryItem != null) {
			// The market is saved, and the page filtered, only while a TradingRDV2Fragment is
			// showing.
			if (currentFragment != null && currentFragment instanceof TradingRDV2Fragment) {
				String market = marketSummaryItem.getMarketName();
				String currency = marketSummaryItem.getCurrency();
				String exchangeKey = accountRepository.getTradingModeKey();
				accountRepository.saveMarketSummary(marketSummaryItem, exchangeKey);
				((TradingRDV2Fragment) currentFragment).filterCurrentPage(market, currency);
			}
		}
	}

	public void openAnnouncementSecondaryLink(NewAnnouncementInfo announcementInfo) {
		String url = announcementInfo.getVideoLink();
		if (url != null && !url.isEmpty()) {
			try {
				Uri webpage = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
				context.startActivity(intent);
			} catch (Exception e) {

			}
		}
	}

	public void openBuy() {
		if (activity != null) {
			activity.openBuyOrder();
		}
	}

	public void openSell() {
		if (activity != null) {
			activity.openSellOrder();
		}
	}

	public void refreshList() {
		view.refreshList();
	}

	public void openTutorials() {
		Navigator.openWebTutorials(activity, 3);
	}

	public void showDialogMessage(String textMessage) {
		view.showDialogMessage(textMessage);
	}

	public void selectMode(int selectedIndex) {
		// An index at or beyond modeKeys.size() is ignored. For example, index 3 with three keys
		// does nothing.
		if (selectedIndex < modeKeys.size()) {
			String updatedMode = (String) modeKeys.get(selectedIndex);
			// Choosing the mode already in use does nothing. A new key is stored through
			// changeActiveKey before the menu and trading refresh.
			if (!updatedMode.equalsIgnoreCase(currentMode)) {
				accountRepository.changeActiveKey(updatedMode);
				activity.showTradingModeMenuItems();
				if (tradingFragment != null) {
					refreshTradingMode();
				}
				// currentMode is updated last, so the next refreshModeSelection in resume sees no
				// change and does not refresh again.
				currentMode = updatedMode;
			}
		}
	}

	public void contactRewardsSupport() {
		sendAffiliateEmail();
	}

	public void openHelp() {
		String helpUrl = accountRepository.getHelpUrl();
		if (MarketFormatUtils.hasText(helpUrl)) {
			Navigator.openUrl(activity, helpUrl);
		}
	}

	public void showAmountSummary() {
		AmountSummary amountSummary = accountRepository.getAmountSummary();
		view.showFilter(amountSummary);
	}

	public void openAddAccount() {
		Navigator.openAddKtAccount(activity);
	}

	public void setRedirectPending() {
		redirectPending = true;
	}

	public void updateTitle() {
		if (view != null) {
			boolean brokerMode = accountRepository.isBrokerMode();
			// In broker mode the title is the broker account label; otherwise it is the account
			// label. The mode flag is passed along with the text.
			String text = brokerMode ? accountRepository.getBrokerAccountLabel() : accountRepository.getAccountLabel();
			view.setButtonEnabled(text, brokerMode);
		}
	}

	public void resetRepository() {
		if (marketsRepository != null) {
			marketsRepository.resetRepository();
		}
	}

	/**
	 * The in-app review flow has run to its end: the prompt counts as answered and the rating
	 * banner is hidden.
	 */
	public void onReviewFlowCompleted() {
		accountRepository.recordRatingAction("RATE");
		view.showEmptyList();
	}

	/**
	 * Called after a login or logout: the drawer, the account title and the store tab title are
	 * rebuilt for the new session state.
	 */
	public void onMarketsPressed() {
		buildNavDrawerItem();
		updateTitle();
		view.setSwitchChecked(isUserLogged());
	}

	/**
	 * Called when the store or login pages change: the store tab title and the badges follow the
	 * session state.
	 */
	public void onHodlActionRequested() {
		view.setSwitchChecked(isUserLogged());
		updateBadges();
	}

	/** Virtual mode was switched on: the sections reload and the title follows. */
	public void start() {
		refreshFragmentViews();
		refreshTitle();
	}

	public void reload() {
		refreshFragmentViews();
	}

	/**
	 * Starts the same default balance fetch that create schedules after 250 ms.
	 */
	public void sync() {
		walletRepository.fetchExchangeBalanceDefault(true, null);
	}

	public void update() {
		updateBadges();
		refreshTitle();
	}

	public void onOrderInfoClosed() {
		cancelCountdown();
		view.onBack();
	}

	public void onSearchMarketClosed() {
		pendingSymbol = "";
		view.hideSearchMarketView();
		view.showEmptyState();
	}

	/**
	 * Closing first clears pendingSymbol and hides the search, then the chosen market is applied.
	 */
	public void onSearchMarketSelected(MarketSummaryItem marketSummaryItem) {
		onSearchMarketClosed();
		onMarketSelected(marketSummaryItem);
	}

	public void onSearchTextChanged(String query) {
		// A null query is stored as "".
		pendingSymbol = query != null ? query : "";
	}

	/**
	 * An account of the account list was picked: it becomes the active one, the sections reload
	 * for it and the panel closes.
	 */
	public void onAccountSelected(int index) {
		selectBrokerAccount(index);
		view.hideAccountInfo();
		view.showEmptyState();
	}

	public void onAccountInfoClosed() {
		view.hideAccountInfo();
		view.showEmptyState();
	}

	/** The background cover closes whichever panel it was shown under. */
	public void onBackgroundCoverClicked() {
		view.hideAccountInfo();
		view.hideSearchMarketView();
		view.showEmptyState();
	}

	/**
	 * Replays the last banner message as a toast. Nothing happens if no banner has arrived yet or
	 * it had no text.
	 */
	public void onHighlightsClicked() {
		if (MarketFormatUtils.hasText(lastBannerMessage)) {
			view.showToast(lastBannerMessage);
		}
	}

	public void onHighlightsCloseClicked() {
		view.showNoInternet();
	}

	public void onShowAffiliateClicked() {
		activity.showAffiliateSection();
	}

	public void onPriceAlertUpdated() {
		updateBadges();
	}

	/**
	 * A market came back from the favorites screen: it is stored as the market of the current
	 * trading mode and the trading pages are filtered to it.
	 */
	public void onSymbolSelected(String tradingMarket, String market, String symbol) {
		// The arguments are passed to saveMarket in the order tradingMarket as market, symbol as
		// base, market as quote.
		saveMarket(tradingMarket, symbol, market);
		if (currentFragment != null && currentFragment instanceof TradingRDV2Fragment) {
			((TradingRDV2Fragment) currentFragment).filterCurrentPage(tradingMarket, market);
		}
	}

	public void onPrimarySymbolSelected(String tradingMarket, String market, String symbol) {
		// Only the market is passed on; currency and type are left empty.
		showBuyOrder(market, "", "");
	}

	public void onSecondarySymbolSelected(String tradingMarket, String market, String symbol) {
		// The symbol becomes the currency and tradingMarket becomes the type.
		showSellOrder(market, symbol, tradingMarket);
	}

	public void refreshMarkets() {
		marketsRepository.loadMarkets(null);
	}

	public void onStop() {
		cancelCountdown();
	}

	public void selectSellPage() {
		// Empty strings select the sell page without choosing a market.
		showSellOrder("", "", "");
	}

	public void showClosedOrders() {
		if (tradingFragment != null && currentFragment instanceof TradingRDV2Fragment) {
			((TradingRDV2Fragment) tradingFragment).showClosedOrders();
		}
	}

	/**
	 * Moves the mode selector to the given mode key (EXCHANGE, FUTURES, ...); unknown keys are
	 * ignored.
	 */
	public void showModeTab(String modeKey) {
		for (int i = 0; i < modeKeys.size(); i++) {
			// Keys match without regard to case, and the first match wins.
			if (((String) modeKeys.get(i)).equalsIgnoreCase(modeKey)) {
				view.showTab(i);
				return;
			}
		}
	}

	/** Stores the current section as the last one, so a rebuilt activity opens it again. */
	public void saveCurrentSection() {
		String section = sectionName(currentSectionId);
		if (section != null) {
			accountRepository.trackSection(section);
		}
	}

	public void restoreCurrentSection() {
		if (currentFragment != null) {
			view.setItemSelected(currentSectionId, accountRepository.isFuturesAccount());
		}
	}

	/**
	 * Gives back the same names that selectSection passes to trackSection. Settings and store have
	 * no name, so saveCurrentSection stores nothing for them.
	 */
	private String sectionName(int sectionId) {
		switch (sectionId) {
			case R.id.trading_section:
				return "buy_section";
			case R.id.wallet_section:
				return "wallet_section";
			case R.id.copy_trading_section:
				return "copy_trading_section";
			case R.id.hodl_section:
				return "markets_section";
			case R.id.bots_section:
				return "trading_bots_section";
			case R.id.scalping_section:
				return "scalping_section";
			default:
				return null;
		}
	}

	/**
	 * Adds the market to the favorites of its trading mode (the key the favorites list reads), or
	 * removes it if present. The drawer's item names no market: the one the trading pages show is meant.
	 */
	public void toggleFavorite(ExchangeInfoItem infoItem) {
		// A non-null item with a null or empty symbol is replaced by a lookup with the selected
		// quote currency, symbol and market type. If the lookup returns null, nothing is toggled.
		if (infoItem != null && (infoItem.getSymbol() == null || infoItem.getSymbol().isEmpty())) {
			infoItem = marketsRepository.getExchangeInfoForMarket(accountRepository.getSelectedQuoteCurrency(), accountRepository.getSelectedSymbol(), accountRepository.getMarketType());
		}
		if (infoItem != null) {
			// The market type is both the favorites key and the type used in the lookup above, so
			// the toggled item and the list it lands in match.
			String mode = accountRepository.getMarketType();
			if (featureRepository.isFavorite(infoItem, mode)) {
				featureRepository.removeExchangeFavorite(infoItem, mode);
			} else {
				featureRepository.addFavorite(infoItem, mode);
			}
		}
	}
}
