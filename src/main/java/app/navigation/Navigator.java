/*
 * Gathers the app's screen launches into static helpers that each build an explicit Intent for one
 * activity, attach its arguments as string-keyed extras and start it from the calling Activity.
 * Most builders do nothing when the Activity is null. Convenience methods fill in defaults or
 * reorder arguments and then forward to one fuller builder, so openWeb, openTutorial, openMarket
 * and the bot-creation variants each end in a single place. Screens whose outcome the caller needs
 * are started for result with a fixed request code that the caller's onActivityResult must match;
 * the rest use plain startActivity. No fields exist, so nothing is kept between calls.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalvelio.forbittrex.modules.alerts.presentation.ui.activity.AddPriceAlertActivity;
import com.zalvelio.forbittrex.modules.alerts.presentation.ui.activity.PriceAlertsActivity;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.BMRenteNixListItemsRDActivity;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.BotTemplatesRDActivity;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.CreateBotTemplateRDActivity;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.CreateRenteNixNewRDActivity;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.GridBotDetailRDActivity;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.RankingUserBotsRDActivity;
import com.zalvelio.forbittrex.modules.demo.presentation.ui.activity.DemoRDActivity;
import com.zalvelio.forbittrex.modules.favorites.presentation.ui.activity.AddFavoriteItemActivity;
import com.zalvelio.forbittrex.modules.favorites.presentation.ui.activity.FavoritesActivity;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.activity.AddHodlItemActivity;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.activity.MarketsRDActivity;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity.JalneBexDetailRDActivity;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity.JalneBexIndicatorsDetailRDActivity;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity.JalneBexRD2Activity;
import com.zalvelio.forbittrex.modules.jalnebex.presentation.ui.activity.JalneBexRDActivity;
import com.zalvelio.forbittrex.modules.news.presentation.ui.activity.NewsFeedSelectionRDActivity;
import com.zalvelio.forbittrex.modules.security.presentation.ui.activity.LockScreenActivity;
import com.zalvelio.forbittrex.modules.security.presentation.ui.activity.LockScreenChooseActivity;
import com.zalvelio.forbittrex.modules.security.presentation.ui.activity.LockScreenConfirmActivity;
import com.zalvelio.forbittrex.modules.settings.kt.presentation.ui.activity.KTAddAccountActivity;
import com.zalvelio.forbittrex.modules.settings.kt.presentation.ui.activity.KTChooseAccountActivity;
import com.zalvelio.forbittrex.modules.settings.presentation.ui.activity.APIKeysQRReaderActivity2;
import com.zalvelio.forbittrex.modules.share.presentation.ui.activity.ShareRDActivity;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.AddVirtualBalanceActivity;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.BorrowRepayBalanceActivity;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.ClosePositionV5Activity;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.ClosePositionV6Activity;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.TransactionsHistoryRDActivity;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.TransferBalanceV2Activity;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.activity.WalletHistoryActivity;
import com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity.APIKeysTutorialActivity;
import com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity.MarketsHodlTutorialRDActivity;
import com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity.OrdersNotifTutorialRDActivity;
import com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity.OrdersReferralTutorialRDActivity;
import com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity.PumpConfigTutorialRDActivity;
import com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity.TBPack1TutorialRDActivity;
import com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity.RenteNixTutorialRDActivity;
import com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity.WebTutorialsRDActivity;
import com.zalvelio.forbittrex.modules.web.presentation.ui.activity.WebRDActivity;

import app.util.MarketFormatUtils;

/**
 * Declared abstract and given only static members, so it works as a namespace of launch helpers
 * and is not instantiated directly.
 */
public abstract class Navigator {
    /**
     * @see MainRDActivity
     * */
    public static void startMain(Activity context, Bundle bundle) {
        // A null Activity turns the call into a no-op instead of throwing, the same guard each
        // direct builder in this class repeats.
        if (context != null) {
            Intent i = new Intent(context, MainRDActivity.class);

            // A null or empty bundle is skipped, so MainRDActivity starts with no extras at all; a
            // bundle holding one key gets that key copied into the intent.
            if (bundle != null && !bundle.isEmpty()) {
                i.putExtras(bundle);
            }

            context.startActivity(i);
        }
    }

    /**
     * @see LockScreenActivity
     * */
    public static void openLockScreen(Activity activity) {
        if (activity != null) {
            Intent i = new Intent(activity, LockScreenActivity.class);

            // Started for result with request code 101, distinct from the 100 used by
            // openLockScreenConfirm, so the caller's onActivityResult can tell an unlock result
            // from a pattern confirmation.
            activity.startActivityForResult(i, 101);
        }
    }

    /**
     * @see LockScreenChooseActivity
     * */
    public static void openLockScreenChoose(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, LockScreenChooseActivity.class));
        }
    }

    /**
     * @see LockScreenConfirmActivity
     * */
    public static void openLockScreenConfirm(Activity context, String lockPattern) {
        if (context != null) {
            Intent i = new Intent(context, LockScreenConfirmActivity.class);

            // The pattern travels as a plain string extra under this key; a null pattern is
            // written as null rather than skipped.
            i.putExtra("lockPattern", lockPattern);

            // Request code 100 identifies the confirmation result when it comes back to the
            // calling activity.
            context.startActivityForResult(i, 100);
        }
    }

    /**
     * @see JalneBexRD2Activity
     * */
    public static void openJalneBexRD2(Activity activity,
                                        String chartCurrency,
                                        String chartTradingMarket,
                                        String selectedTradingMode) {
        if (activity != null) {
            // Same three keys and the same argument order as openJalneBexRD, only the target class
            // differs, so a caller can switch between the two screens without changing its
            // arguments.
            Intent i = new Intent(activity, JalneBexRD2Activity.class);
            i.putExtra("CHART_CURRENCY_EXTRA", chartCurrency);
            i.putExtra("CHART_TRADING_MARKET_EXTRA", chartTradingMarket);
            i.putExtra("SELECTED_TRADING_MODE_EXTRA", selectedTradingMode);
            activity.startActivity(i);
        }
    }

    /**
     * @see JalneBexRDActivity
     * */
    public static void openJalneBex(Activity activity,
                                     String chartCurrency,
                                     String chartTradingMarket) {
        // Forwards an empty string as the trading mode, so SELECTED_TRADING_MODE_EXTRA is always
        // present on this screen's intent even when the caller has no mode.
        openJalneBexRD(activity,
                chartCurrency,
                chartTradingMarket,
                "");
    }

    /**
     * @see JalneBexRDActivity
     * */
    public static void openJalneBexRD(Activity activity,
                                       String chartCurrency,
                                       String chartTradingMarket,
                                       String selectedTradingMode) {
        if (activity != null) {
            Intent i = new Intent(activity, JalneBexRDActivity.class);
            // Currency comes first in both the parameter list and the extras here; the detail
            // chart builders further down take the market first, so arguments cannot be moved
            // between them unchanged.
            i.putExtra("CHART_CURRENCY_EXTRA", chartCurrency);
            i.putExtra("CHART_TRADING_MARKET_EXTRA", chartTradingMarket);
            i.putExtra("SELECTED_TRADING_MODE_EXTRA", selectedTradingMode);
            activity.startActivity(i);
        }
    }

    /**
     * @see MarketsRDActivity
     * */
    public static void openMarkets(Activity activity) {
        if (activity != null) {
            // Plain launches like this one pass no extras and ask for no result, so the caller
            // gets no callback when the screen closes.
            activity.startActivity(new Intent(activity, MarketsRDActivity.class));
        }
    }

    /**
     * @see MarketsHodlTutorialRDActivity
     * */
    public static void openMarketsHodlTutorial(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, MarketsHodlTutorialRDActivity.class));
        }
    }

    /**
     * @see NewsFeedSelectionRDActivity
     * */
    public static void openNewsFeedSelection(Activity context) {
        if (context != null) {
            context.startActivity(new Intent(context, NewsFeedSelectionRDActivity.class));
        }
    }

    /**
     * @see OrdersNotifTutorialRDActivity
     * */
    public static void openOrdersNotifTutorial(Activity context) {
        if (context != null) {
            context.startActivity(new Intent(context, OrdersNotifTutorialRDActivity.class));
        }
    }

    /**
     * @see OrdersReferralTutorialRDActivity
     * */
    public static void openOrdersReferralTutorial(Activity context) {
        if (context != null) {
            context.startActivity(new Intent(context, OrdersReferralTutorialRDActivity.class));
        }
    }

    /**
     * @see PriceAlertsActivity
     * */
    public static void openPriceAlerts(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, PriceAlertsActivity.class));
        }
    }

    /**
     * @see PumpConfigTutorialRDActivity
     * */
    public static void openPumpConfigTutorial(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, PumpConfigTutorialRDActivity.class));
        }
    }

    /**
     * @see RankingUserBotsRDActivity
     * */
    public static void openRankingUserBots(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, RankingUserBotsRDActivity.class));
        }
    }

    /**
     * @see ShareRDActivity
     * */
    public static void openShare(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, ShareRDActivity.class));
        }
    }

    /**
     * @see TBPack1TutorialRDActivity
     * */
    public static void openTBPack1Tutorial(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, TBPack1TutorialRDActivity.class));
        }
    }

    /**
     * @see BMRenteNixListItemsRDActivity
     * */
    public static void openBmRenteNixListItems(Activity activity, String listID) {
        if (activity != null) {
            Intent i = new Intent(activity, BMRenteNixListItemsRDActivity.class);
            // The list id is written as given, null included; no check is made here.
            i.putExtra("LIST_ID", listID);
            activity.startActivity(i);
        }
    }

    /**
     * @see RenteNixTutorialRDActivity
     * */
    public static void openRenteNixTutorial(Activity activity, boolean isTBPack1) {
        if (activity != null) {
            Intent i = new Intent(activity, RenteNixTutorialRDActivity.class);
            // The boolean is always written, so the tutorial receives an explicit false when
            // isTBPack1 is false rather than a missing key.
            i.putExtra("INCLUDE_TB_PACK1", isTBPack1);
            activity.startActivity(i);
        }
    }

    /**
     * @see TransactionsHistoryRDActivity
     * */
    public static void openTransactionsHistory(Activity context) {
        if (context != null) {
            context.startActivity(new Intent(context, TransactionsHistoryRDActivity.class));
        }
    }

    /**
     * @see TransferBalanceV2Activity
     * */
    public static void openTransferBalance(Activity activity, String tradingMode) {
        if (activity != null) {
            Intent i = new Intent(activity, TransferBalanceV2Activity.class);
            // TRADING_MODE is the same key openWalletHistory and openAddFavoriteItem use for their
            // mode.
            i.putExtra("TRADING_MODE", tradingMode);
            // Request code 106 is also used by openAddFavoriteItem, so a caller that starts both
            // must tell their results apart by something other than the code.
            activity.startActivityForResult(i, 106);
        }
    }

    /**
     * @see WalletHistoryActivity
     * */
    public static void openWalletHistory(Activity activity, String tradingMode) {
        if (activity != null) {
            Intent i = new Intent(activity, WalletHistoryActivity.class);
            i.putExtra("TRADING_MODE", tradingMode);
            // Started without a result, unlike openTransferBalance, although both send the mode
            // under TRADING_MODE.
            activity.startActivity(i);
        }
    }

    /**
     * @see #openWebPage(Activity, String, String)
     * */
    public static void openWeb(Activity activity, String url) {
        // Passes an empty title, and whether a title extra is then set is decided by
        // MarketFormatUtils.hasText in openWebPage.
        openWebPage(activity, url, "");
    }

    /**
     * @see WebRDActivity
     * */
    public static void openWebPage(Activity activity, String url, String title) {
        if (activity != null) {
            Intent i = new Intent(activity, WebRDActivity.class);
            i.putExtra("WEB_URL_EXTRA", url);

            // TITLE_EXTRA is added only when MarketFormatUtils.hasText accepts the title;
            // otherwise the key is absent rather than holding the rejected value.
            if (MarketFormatUtils.hasText(title)) {
                i.putExtra("TITLE_EXTRA", title);
            }

            activity.startActivity(i);
        }
    }

    /**
     * @see #openWebTutorialsWithSuffix(Activity, int, String)
     * */
    public static void openWebTutorials(Activity activity, int tutorialID) {
        // A null suffix makes openWebTutorialsWithSuffix leave TUTORIAL_SUFFIX out of the intent.
        openWebTutorialsWithSuffix(activity, tutorialID, null);
    }

    /**
     * @see WebTutorialsRDActivity
     * */
    public static void openWebTutorialsWithSuffix(Activity activity, int tutorialID, String suffix) {
        if (activity != null) {
            Intent i = new Intent(activity, WebTutorialsRDActivity.class);
            // The id is an int extra written every time; for example openTutorial(a, 3, "x") sends
            // TUTORIAL_ID 3 together with TUTORIAL_SUFFIX "x".
            i.putExtra("TUTORIAL_ID", tutorialID);

            // Both null and empty suffixes are dropped, so the screen only ever receives a
            // non-empty suffix.
            if (suffix != null && !suffix.isEmpty()) {
                i.putExtra("TUTORIAL_SUFFIX", suffix);
            }

            activity.startActivity(i);
        }
    }

    /**
     * @see APIKeysTutorialActivity
     * */
    public static void openApiKeysTutorial(Activity context) {
        if (context != null) {
            context.startActivity(new Intent(context, APIKeysTutorialActivity.class));
        }
    }

    /**
     * @see APIKeysQRReaderActivity2
     * */
    public static void openApiKeysQrReader(Activity context,
                                           boolean justReadKeys,
                                           boolean botApiKeys,
                                           boolean futuresApiKeys,
                                           boolean brokerApikeys,
                                           int brokerAccountIndex) {
        if (context != null) {
            Intent i = new Intent(context, APIKeysQRReaderActivity2.class);
            // All five values are written every time, so the reader gets explicit false and 0
            // values rather than missing keys; openQrReader relies on this to switch every mode
            // but key reading off.
            i.putExtra("JUST_READ_KEYS", justReadKeys);
            i.putExtra("BOT_API_KEYS", botApiKeys);
            i.putExtra("FUTURES_API_KEYS", futuresApiKeys);
            i.putExtra("BROKER_API_KEYS", brokerApikeys);
            i.putExtra("BROKER_ACCOUNT_INDEX", brokerAccountIndex);
            context.startActivity(i);
        }
    }

    /**
     * @see #openAddKtAccountAt(Activity, int)
     * */
    public static void openAddKtAccount(Activity context) {
        // Forwards -1 as the index, so ADD_ACCOUNT_INDEX_EXTRA is always present on
        // KTAddAccountActivity's intent.
        openAddKtAccountAt(context, -1);
    }

    /**
     * @see KTAddAccountActivity
     * */
    public static void openAddKtAccountAt(Activity context, int index) {
        if (context != null) {
            Intent i = new Intent(context, KTAddAccountActivity.class);
            i.putExtra("ADD_ACCOUNT_INDEX_EXTRA", index);

            // The flag is set only when the caller is itself the account chooser, so the same
            // helper called from any other screen sends no FROM_SELECT_ACCOUNTS_EXTRA key.
            if (context instanceof KTChooseAccountActivity) {
                i.putExtra("FROM_SELECT_ACCOUNTS_EXTRA", true);
            }

            context.startActivity(i);
        }
    }

    /**
     * @see AddFavoriteItemActivity
     * */
    public static void openAddFavoriteItem(Activity context, String tradingMode) {
        if (context != null) {
            Intent i = new Intent(context, AddFavoriteItemActivity.class);
            i.putExtra("TRADING_MODE", tradingMode);
            // Shares request code 106 with openTransferBalance, so the result handler has to tell
            // the two apart some other way.
            context.startActivityForResult(i, 106);
        }
    }

    /**
     * @see AddHodlItemActivity
     * */
    public static void openAddHodlItem(Activity activity, long hodlId) {
        if (activity != null) {
            Intent i = new Intent(activity, AddHodlItemActivity.class);
            // Written as a long extra, so the receiving screen has to read HODL_ITEM_ID with a
            // long getter for the value to come back.
            i.putExtra("HODL_ITEM_ID", hodlId);
            activity.startActivity(i);
        }
    }

    /**
     * @see AddPriceAlertActivity
     * */
    public static void openAddPriceAlert(Activity context, String priceAlertUUID) {
        if (context != null) {
            Intent i = new Intent(context, AddPriceAlertActivity.class);
            // The UUID string is passed through as given, null included.
            i.putExtra("PRICE_ALERT_ID", priceAlertUUID);
            context.startActivity(i);
        }
    }

    /**
     * @see AddVirtualBalanceActivity
     * */
    public static void openAddVirtualBalance(Activity activity) {
        if (activity != null) {
            // Request code 105 is used only by this screen in this class, so its result is
            // unambiguous to the caller.
            activity.startActivityForResult(new Intent(activity, AddVirtualBalanceActivity.class), 105);
        }
    }

    /**
     * @see BorrowRepayBalanceActivity
     * */
    public static void openBorrowRepayBalance(Activity activity, String actionType) {
        if (activity != null) {
            Intent i = new Intent(activity, BorrowRepayBalanceActivity.class);
            i.putExtra("ACTION_TYPE", actionType);
            // Request code 107 marks the borrow or repay result; the action type travels as a
            // string under ACTION_TYPE.
            activity.startActivityForResult(i, 107);
        }
    }

    /**
     * @see BotTemplatesRDActivity
     * */
    public static void openBotTemplatesForResult(Activity context) {
        if (context != null) {
            // Request code 103 is the same code openBotTemplatesList uses for the same screen, so
            // results from either entry reach the caller identically.
            context.startActivityForResult(new Intent(context, BotTemplatesRDActivity.class), 103);
        }
    }

    /**
     * @see JalneBexDetailRDActivity
     * */
    public static void openJalneBexDetail(Activity context,
                                           String chartTradingMarket,
                                           String chartCurrency,
                                           String selectedTradingMode) {
        if (context != null) {
            Intent i = new Intent(context, JalneBexDetailRDActivity.class);
            i.putExtra("CHART_TRADING_MARKET_EXTRA", chartTradingMarket);
            // This screen reads the currency under "CHART_CURRENCY_EXTRA"'s sibling key
            // "CHART_MARKET_EXTRA", not the key the other chart screens use; note the argument
            // order here is market first, then currency, the reverse of openJalneBexRD.
            i.putExtra("CHART_MARKET_EXTRA", chartCurrency);
            i.putExtra("SELECTED_TRADING_MODE_EXTRA", selectedTradingMode);
            context.startActivity(i);
        }
    }

    /** Opens the TradingView chart of the pair (trading market first, then currency). */
    public static void openChart(Activity activity, String chartTradingMarket, String chartCurrency, String selectedTradingMode) {
        // Forwards all arguments unchanged in market-then-currency order to openJalneBexDetail.
        openJalneBexDetail(activity, chartTradingMarket, chartCurrency, selectedTradingMode);
    }

    /** Opens the native candle chart with indicators (trading market first, then currency). */
    public static void openNewChart(Activity activity, String chartTradingMarket, String chartCurrency, String selectedTradingMode) {
        // Forwards all arguments unchanged in market-then-currency order to
        // openJalneBexIndicatorsDetail.
        openJalneBexIndicatorsDetail(activity, chartTradingMarket, chartCurrency, selectedTradingMode);
    }

    /**
     * @see JalneBexIndicatorsDetailRDActivity
     * */
    public static void openJalneBexIndicatorsDetail(Activity context,
                                                     String chartTradingMarket,
                                                     String chartCurrency,
                                                     String selectedTradingMode) {
        if (context != null) {
            Intent i = new Intent(context, JalneBexIndicatorsDetailRDActivity.class);
            i.putExtra("CHART_TRADING_MARKET_EXTRA", chartTradingMarket);
            // Same key and argument order as openJalneBexDetail: market first, currency stored
            // under "CHART_MARKET_EXTRA".
            i.putExtra("CHART_MARKET_EXTRA", chartCurrency);
            i.putExtra("SELECTED_TRADING_MODE_EXTRA", selectedTradingMode);
            context.startActivity(i);
        }
    }

    /**
     * @see KTChooseAccountActivity
     * */
    public static void openChooseKtAccount(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, KTChooseAccountActivity.class));
        }
    }

    /**
     * @see ClosePositionV5Activity
     * */
    public static void openClosePositionV5(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, ClosePositionV5Activity.class));
        }
    }

    /**
     * @see ClosePositionV6Activity
     * */
    public static void openClosePositionV6(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, ClosePositionV6Activity.class));
        }
    }

    /**
     * @see #openCreateBotTemplateForUpdate(Activity, boolean)
     * */
    public static void openCreateBotTemplate(Activity context) {
        // Passing false means no UPDATE_BOT_TEMPLATE key is written at all.
        openCreateBotTemplateForUpdate(context, false);
    }

    /**
     * @see CreateBotTemplateRDActivity
     * */
    public static void openCreateBotTemplateForUpdate(Activity context, boolean isUpdate) {
        if (context != null) {
            Intent i = new Intent(context, CreateBotTemplateRDActivity.class);
            // The flag is added only when true, so create and update differ by the key's presence;
            // a boolean getter with a false default reads an absent key the same as false.
            if (isUpdate) {
                i.putExtra("UPDATE_BOT_TEMPLATE", isUpdate);
            }

            // Request code 104 reports the template editor's outcome back to the caller.
            context.startActivityForResult(i, 104);
        }
    }

    /**
     * @see BotTemplatesRDActivity
     * */
    public static void openBotTemplatesList(Activity activity) {
        if (activity != null) {
            // Same screen and same request code 103 as openBotTemplatesForResult.
            activity.startActivityForResult(new Intent(activity, BotTemplatesRDActivity.class), 103);
        }
    }

    /**
     * @see #openCreateRenteNixNew(Activity, boolean, boolean, boolean, boolean, boolean)
     * */
    public static void openCreateRenteNix(Activity context,
                                            boolean isUpdate,
                                            boolean isRecreate) {
        // Forwards the two flags and turns the other three off, so only UPDATE_TRADING_BOT and
        // RECREATE_TRADING_BOT can appear in the intent.
        openCreateRenteNixNew(context, isUpdate, isRecreate, false, false, false);
    }

    /**
     * @see #openCreateRenteNixNew(Activity, boolean, boolean, boolean, boolean, boolean)
     * */
    public static void openCreateRenteNixWithCopy(Activity context,
                                                    boolean isUpdate,
                                                    boolean isRecreate,
                                                    boolean isCopyFromBotManager) {
        // Adds the copy flag to the two passed through; the signal and virtual flags stay off.
        openCreateRenteNixNew(context, isUpdate, isRecreate, isCopyFromBotManager, false, false);
    }

    /**
     * @see CreateRenteNixNewRDActivity
     * */
    public static void openCreateRenteNixNew(Activity context,
                                               boolean isUpdate,
                                               boolean isRecreate,
                                               boolean isCopyFromBotManager,
                                               boolean isFromSignalBot,
                                               boolean isVirtualBot) {
        if (context != null) {
            Intent i = new Intent(context, CreateRenteNixNewRDActivity.class);

            // Each flag below is written only when true; for example openVirtualRenteNix sets just
            // VIRTUAL_BOT and leaves the other four keys absent.
            if (isUpdate) {
                i.putExtra("UPDATE_TRADING_BOT", isUpdate);
            }

            if (isRecreate) {
                i.putExtra("RECREATE_TRADING_BOT", isRecreate);
            }

            if (isCopyFromBotManager) {
                i.putExtra("COPY_USER_BOT", isCopyFromBotManager);
            }

            if (isFromSignalBot) {
                i.putExtra("FROM_SIGNAL_BOT", isFromSignalBot);
            }

            if (isVirtualBot) {
                i.putExtra("VIRTUAL_BOT", isVirtualBot);
            }

            // Started without a result, unlike the template editor, so the caller is not told when
            // the bot screen closes.
            context.startActivity(i);
        }
    }

    /**
     * @see #openCreateRenteNixNew(Activity, boolean, boolean, boolean, boolean, boolean)
     * */
    public static void openVirtualRenteNix(Activity context) {
        // Only the last flag is true, which maps to VIRTUAL_BOT.
        openCreateRenteNixNew(context,
                false,
                false,
                false,
                false,
                true);
    }

    /**
     * @see DemoRDActivity
     * */
    public static void openDemo(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, DemoRDActivity.class));
        }
    }

    public static void openUrl(Activity activity, String url) {
        // A null activity or url, or a URI no installed app can view, raises an exception inside
        // the try, which is swallowed, so the call simply returns with nothing opened.
        try {
            // ACTION_VIEW with no component set lets the system choose the handler by the URI's
            // scheme, such as a browser for an https link.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));

            activity.startActivity(i);
        } catch (Exception e) {
        }
    }

    /**
     * @see FavoritesActivity
     * */
    public static void openFavorites(Activity activity, int fromCode) {
        if (activity != null) {
            Intent i = new Intent(activity, FavoritesActivity.class);
            // The from code is an int extra written as given; request code 108 below identifies
            // the favorites result.
            i.putExtra("FROM_CODE", fromCode);

            activity.startActivityForResult(i, 108);
        }
    }

    /**
     * @see GridBotDetailRDActivity
     * */
    public static void openGridBotDetail(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, GridBotDetailRDActivity.class));
        }
    }

    /**
     * @see #openWebTutorialsWithSuffix(Activity, int, String)
     * */
    public static void openTutorial(Activity activity, int tutorialID, String suffix) {
        // Forwards unchanged, so a null or empty suffix is dropped by openWebTutorialsWithSuffix.
        openWebTutorialsWithSuffix(activity, tutorialID, suffix);
    }

    /**
     * A help page of the settings screen: the web tutorial of that page, with the topic as its
     * suffix.
     * */
    public static void openHelpPage(Activity activity, int page, String topic) {
        // The page number becomes the TUTORIAL_ID and the topic becomes the suffix, so a null or
        // empty topic opens the page with no suffix key.
        openWebTutorialsWithSuffix(activity, page, topic);
    }

    /**
     * @see #openApiKeysQrReader(Activity, boolean, boolean, boolean, boolean, int)
     * */
    public static void openApiKeysHelp(Activity context,
                                       boolean justReadKeys,
                                       boolean botApiKeys,
                                       boolean futuresApiKeys,
                                       boolean brokerApikeys,
                                       int brokerAccountIndex) {
        // Forwards all six values unchanged to openApiKeysQrReader.
        openApiKeysQrReader(context, justReadKeys, botApiKeys, futuresApiKeys, brokerApikeys, brokerAccountIndex);
    }

    /**
     * The QR reader in the mode that only reads the keys.
     * */
    public static void openQrReader(Activity context) {
        // Key reading only: JUST_READ_KEYS true, the bot, futures and broker flags false, and
        // broker index 0.
        openApiKeysQrReader(context, true, false, false, false, 0);
    }

    /**
     * @see #openJalneBexRD(Activity, String, String, String)
     * */
    public static void openMarketChart(Activity activity, String tradingMode, String tradingMarket, String symbol) {
        // Parameter order differs from openJalneBexRD: the trailing symbol moves first and becomes
        // CHART_CURRENCY_EXTRA, so openMarketChart(a, mode, "USDT", "BTC") stores BTC as the
        // currency and USDT as the trading market.
        openJalneBexRD(activity, symbol, tradingMarket, tradingMode);
    }

    /**
     * Opens the market of the pair: the symbol traded against the quote asset in the given mode.
     * */
    public static void openMarket(Activity activity, String symbol, String quoteAsset, String tradingMode) {
        // Symbol lands in CHART_CURRENCY_EXTRA and quoteAsset in CHART_TRADING_MARKET_EXTRA,
        // matching openJalneBexRD's order directly.
        openJalneBexRD(activity, symbol, quoteAsset, tradingMode);
    }

    /**
     * @see #openMarket(Activity, String, String, String)
     * */
    public static void openTrading(Activity activity, String symbol, String quoteAsset, String tradingMode) {
        // Forwards unchanged to openMarket, so both names open the same chart screen.
        openMarket(activity, symbol, quoteAsset, tradingMode);
    }

    /**
     * The transfer screen of the trading mode; the asset pair only decides where the caller came
     * from.
     * */
    public static void openTransfer(Activity activity, String asset, String quoteAsset, String tradingMode) {
        // Delegates so the transfer screen is started for result with request code 106, as
        // openTransferBalance does.
        openTransferBalance(activity, tradingMode);
    }

    /**
     * @see #openWeb(Activity, String)
     * */
    public static void openSymbolChart(Activity activity, String url) {
        // Opens the url in the in-app web screen through openWeb, not in an external app, and with
        // no title extra.
        openWeb(activity, url);
    }

    /**
     * @see #openUrl(Activity, String)
     * */
    public static void openBotUrl(Activity activity, String url) {
        // Hands the url to an external viewer through openUrl, where any failure is swallowed.
        openUrl(activity, url);
    }

    /**
     * @see #openUrl(Activity, String)
     * */
    public static void openBotLink(Activity activity, String url) {
        // Same path as openBotUrl: an external viewer through openUrl.
        openUrl(activity, url);
    }

    /**
     * Opens the app lock's setup (the lock chooser, as the second settings screen does); the lock
     * is on once a pattern is confirmed there.
     * */
    public static void openBiometricSetup(Activity activity) {
        // Forwards to openLockScreenChoose, which starts the chooser with plain startActivity, so
        // no result comes back to this caller.
        openLockScreenChoose(activity);
    }

    /**
     * Writes a support e-mail to the app's support address.
     * */
    public static void openSupport(Activity activity) {
        if (activity != null) {
            try {
                // EmailIntentBuilder builds and starts the mail intent; any exception from
                // building or starting it is caught, so the call returns silently if no mail
                // screen can be opened.
                de.cketti.mailto.EmailIntentBuilder.from(activity).to("help@support.example").start();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Opens a page of the main screen's trading section, numbered as its tabs: 0 buy, 1 sell,
     * 2 orders, 3 positions; any other number opens the section on its current page. Only the
     * main screen has these pages, so other activities are left as they are.
     * */
    public static void openSection(Activity activity, int page) {
        // instanceof is false for null and for every other activity class, so those calls do
        // nothing; the cast below is reached only for MainRDActivity.
        if (activity instanceof MainRDActivity) {
            MainRDActivity main = (MainRDActivity) activity;
            // For example page 2 reaches openTradingOrders, while page 7 or -1 falls through to
            // the default and openTradingSection.
            switch (page) {
                case 0:
                    main.openBuyOrder();
                    break;
                case 1:
                    main.openSellOrder();
                    break;
                case 2:
                    main.openTradingOrders();
                    break;
                case 3:
                    main.openTradingPositions();
                    break;
                default:
                    main.openTradingSection();
                    break;
            }
        }
    }
}
