/*
 * Drives the grid bot list screen. loadBots fetches the user's grid bots through GridBotManager,
 * shows them with the count of free slots, and then requests a ticker for each bot so its row is
 * redrawn with a last price. Cancel and pause change the bot's flags, hand it to the manager, and
 * reload the list right away without waiting for the manager's callback. The page field ends each
 * non-empty load as the number of bots loaded, and onNewBot compares it with the maximum bot
 * count. loadBotDetails retries pending purchases and, once billing is connected, shows the saved
 * key state.
 */
package app.bots.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.base2.BasePresenter;
import app.bots.BotManager;
import app.bots.GridBotManager;
import app.bots.view.GridBotEditCallbacks;
import app.billing.BillingController;
import app.callbacks2.TickerCallback;
import app.chart.service.OrdersInteractor;
import app.common.callbacks.ReadyCallback;
import app.navigation.Navigator;
import callbacks3.FailureCallback;
import callbacks3.ListCallback;
import callbacks3.ResultCallback;
import app.util.AnalyticsEvents;
import app.util.MarketFormatUtils;

import com.zalvelio.forbittrex.modules.bots.domain.model.GridBotItem;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.CreateGridBotRDActivity;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GridBotPresenter2 extends BasePresenter {

    protected Context context;

    protected MainRDActivity activity;
    protected Fragment fragment;
    private GridBotEditCallbacks view;

    private BillingController sessionManager;
    private OrdersInteractor repository;
    private ArrayList bots;

    /**
     * Reset to 0 on a non-empty list, then incremented once per bot, so loading 3 bots leaves it
     * at 3. An error leaves its earlier value in place.
     */
    private int page;
    private boolean loaded = false;

    public GridBotPresenter2(GridBotEditCallbacks view, Context context, MainRDActivity activity, Fragment fragment) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;

        this.repository = new OrdersInteractor(
                AndroidSchedulers.mainThread(),
                Schedulers.io(),
                context
        );
        this.sessionManager = new BillingController(
                AndroidSchedulers.mainThread(),
                Schedulers.io(),
                context
        );
        this.page = 0;

        this.bots = new ArrayList();
    }

    private void loadBots() {
        // Cleared before the request, so a failed or empty load leaves no stale bots.
        bots.clear();
        if (sessionManager.isLoggedIn()) {
            view.onDone();
            view.onFinish();

            GridBotManager.getInstance(context).loadBots(new ListCallback() {
                @Override
                public void onListLoaded(ArrayList botItems, GenericError error) {
                    // On an error the view only gets onKeep; bots stays empty.
                    if (error != null) {
                        view.onKeep();
                    } else {
                        if (botItems == null || botItems.isEmpty()) {
                            // A null list leaves page unchanged, while an empty list resets it to
                            // 0. Both pass 0 remaining slots to the view.
                            if (botItems != null) {
                                page = 0;
                            }
                            view.onLevelsUpdated(botItems, 0);
                            view.onAttach();
                            view.showMessage("Create your grid bots to start making profits now");
                        } else {
                            page = 0;

                            sessionManager.isUtaPurchased();
                            int freeBotLimit = BotManager.getInstance(context).getBotLimit();
                            // Remaining slots are the limit minus the loaded bots; a limit of 5
                            // with 2 bots gives 3.
                            int remaining = (freeBotLimit - botItems.size());
                            bots.addAll(botItems);
                            view.onLevelsUpdated(botItems, remaining);
                            Iterator<GridBotItem> it = botItems.iterator();
                            while (it.hasNext()) {
                                GridBotItem bot = it.next();

                                // Counts this bot toward the total that onNewBot compares against
                                // getMaxBots.
                                page += 1;

                                // One ticker request per bot. Each answer writes the last price
                                // onto that same bot object and asks the view to redraw it.
                                repository.loadTicker(bot.getTradingMarket(), bot.getMarket(), true, new TickerCallback() {
                                    @Override
                                    public void onResult(TickerResponse tickerResponse, GenericError error) {
                                        // A failed or empty ticker answer leaves the bot's last
                                        // price untouched and triggers no redraw.
                                        if (error == null && tickerResponse != null) {
                                            double last = 0;

                                            if (error == null) {
                                                last = tickerResponse.getLast();
                                            }

                                            bot.setLast(last);
                                            view.onGridDelete(bot);
                                        }
                                    }
                                });
                            }
                            view.onAttach();
                        }
                    }
                }
            });
        } else {
            view.onAttach();
            view.showMessage("Create your grid bots to start making profits now");
        }
    }

    /**
     * Runs only when the user is logged in with a pending purchase, and then retries both purchase
     * flows with a null callback.
     */
    private void syncAccount() {
        if (sessionManager.isLoggedIn() &&
                sessionManager.hasPendingPurchase()) {

            sessionManager.purchaseBot(activity, null);
            sessionManager.purchaseBotPack1(activity, null);
        }
    }

    /**
     * A saved key shows its name on the view; without one, the view is reset.
     */
    private void checkAccountState() {
        if (sessionManager.hasSavedKey()) {
            String keyName = sessionManager.getSavedKey();
            view.onSymbolChanged(keyName);
        } else {
            view.onGridReset();
        }
    }

    private void clearCache() {

    }

    public void onEmptyClick() {

    }

    /**
     * If billing is not connected yet, checkAccountState is deferred until requestReady calls
     * back.
     */
    public void loadBotDetails() {
        clearCache();
        syncAccount();

        if (sessionManager.isConnected()) {
            checkAccountState();
        } else {
            sessionManager.requestReady(new ReadyCallback() {
                @Override
                public void onReady() {
                    checkAccountState();
                }
            });
        }
    }

    /**
     * Flags the bot finished and deleted before handing it to placeOrders, so the manager receives
     * the flagged bot. The callback only reports an error. loadBots runs as soon as placeOrders
     * returns, not from the callback.
     */
    public void cancelBot(GridBotItem bot) {
        bot.setFinished(true);
        bot.setDeleted(true);
        GridBotManager.getInstance(context).placeOrders(bot, new FailureCallback() {
            @Override
            public void onError(GenericError error) {
                if (error != null) {
                    view.showError("There was an error, please cancel your orders manually!");
                }
            }
        });
        loadBots();
    }

    public void pauseBot(final GridBotItem bot) {
        bot.setFinished(true);
        // Finished date is stored in Unix seconds, milliseconds divided by 1000.
        bot.setFinishedDate(System.currentTimeMillis() / 1000L);
        GridBotManager.getInstance(context).restartBot(bot, new ResultCallback() {
            @Override
            public void onError(GenericError error) {
                if (error != null) {
                    view.showError("There was an error, please cancel your orders manually!");
                }

                // Redraws the bot after the callback whether or not an error was reported.
                view.onGridDelete(bot);
            }
        });
        loadBots();
    }

    /**
     * Forwards the bot to GridBotManager.pauseBot; the view is not touched here.
     */
    public void selectBot(GridBotItem bot) {
        GridBotManager.getInstance(context).pauseBot(bot);
    }

    public void showBotDetails(GridBotItem bot) {
        // A status of -1 blocks opening the detail screen.
        if (bot.getStatus() == -1) {
            view.showError("Grid detail is not available while initializing");
        } else {
            // Stored before navigating, because GridBotDetailPresenter.loadBot reads it back
            // through getCurrentBot.
            GridBotManager.getInstance(context).setCurrentBot(bot);
            Navigator.openGridBotDetail(activity);
        }
    }

    public void showBotOptions(GridBotItem bot) {
        view.onGridEdit(bot);
    }

    public void onReconnect() {
        checkAccountState();
    }

    public void onSwipeRefresh() {
        view.onSubmit();
        loadBots();
    }

    public void openHelp() {
        view.onHeaderClick();
    }

    /**
     * The checks run in order: login, then plan and slots, then bot count. page holds the count
     * from the last load, so with a maximum of 5 and 5 bots loaded, onClose is shown instead of
     * the create screen.
     */
    public void onNewBot() {

        if (sessionManager.isLoggedIn()) {
            if (!sessionManager.isPlanActive() || !sessionManager.hasBotSlots()) {

                view.onUpdateFields();
            } else if (page >= GridBotManager.getInstance(context).getMaxBots()) {
                view.onClose();
            } else {
                // The grid bot's own create screen (the bot templates are the trading bots').
                activity.startActivity(new Intent(activity, CreateGridBotRDActivity.class));
            }
        } else {
            view.onInit();
        }
    }

    public void markTutorialShown() {
        AnalyticsEvents.logSimpleEvent(context, "trading_bot_tutorial");
        Navigator.openRenteNixTutorial(activity, true);
    }

    public void onTutorialClick() {
        markTutorialShown();
    }

    public void openBotDetail(GridBotItem item) {
        Navigator.openJalneBex(activity, item.getMarket(), item.getTradingMarket());
    }

    public void openSettings() {
        activity.openTradingSection();
    }

    public void releaseServices() {
        sessionManager.disposeResources();
        repository.dispose();
    }

    /**
     * Waits 100 ms on a Handler tied to the calling thread's looper before capturing the view. It
     * then writes a PNG to the cache directory under a fixed name, which replaces any earlier
     * share, and offers it through a chooser via a FileProvider URI. Any failure while writing or
     * sharing is caught and only printed.
     */
    public void shareBotImage(final View botView) {
        if (botView != null) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Bitmap bitmap = MarketFormatUtils.captureViewBitmap(botView);
                    if (bitmap != null) {
                        try {
                            File file = new File(activity.getCacheDir(), "SampleApp_Grid_Bot.png");
                            FileOutputStream fOut = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                            fOut.flush();
                            fOut.close();
                            file.setReadable(true, false);

                            // The authority must match a FileProvider declared for the app, or
                            // getUriForFile throws, and the catch below absorbs that.
                            Uri photoURI = FileProvider.getUriForFile(context, "com.profittrading.forbybit", file);

                            Intent intent = new Intent(Intent.ACTION_SEND);
                            // NEW_TASK lets the chooser start from context even when context is
                            // not an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
                            intent.setType("image/*");
                            context.startActivity(Intent.createChooser(intent, "Share image via"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, 100);
        }
    }

    /**
     * Opens the share key returned by billing as a URL.
     */
    public void copyBotKey() {
        String symbolUrl = sessionManager.getBotShareKey();
        Navigator.openUrl(activity, symbolUrl);
    }
}
