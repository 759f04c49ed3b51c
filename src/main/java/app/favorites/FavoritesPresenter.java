/*
 * Manages the saved favorites list for the exchange type read at construction. It loads favorites
 * from FavoritesInteractor, shows them through the BotCallbacks view, and writes back reordering
 * and deletions. A plain tap returns the chosen favorite to the calling activity as a result and
 * finishes it. A long press enters selection mode, where taps toggle items in selectedFavorites.
 * loadFavorites always leaves selection mode and clears the selection, so it ends each delete or
 * deselect flow, while refreshFavorites rebuilds the in-memory list that onItemMoved reorders and
 * saves.
 */
package app.favorites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.favorites.domain.model.FavoriteItem;
import com.zalvelio.forbittrex.modules.favorites.presentation.ui.activity.FavoritesActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.backup.callback.ArrayListCallback;
import app.base2.BasePresenter;
import app.billing.BillingController;
import app.navigation.Navigator;
import callbacks4.BotCallbacks;
import favorites.FavoritesInteractor;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavoritesPresenter extends BasePresenter {

    private BotCallbacks view;
    private FavoritesInteractor favoritesRepository;

    protected Context context;
    protected FavoritesActivity activity;

    private BillingController preferences;
    /**
     * In-memory copy of the stored favorites in display order. onItemMoved changes it and saves
     * the whole list back.
     */
    private ArrayList favorites;
    private ArrayList selectedFavorites;
    /**
     * Fixed at construction. Every read, save and remove uses it, even if the stored market type
     * changes later.
     */
    private String exchange;
    /**
     * Sent back to the caller as the fromCode extra when a favorite is returned.
     */
    private int requestCode;
    private boolean selectionMode = false;

    public FavoritesPresenter(BotCallbacks view, Context context, FavoritesActivity activity, int requestCode) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        preferences = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        favoritesRepository = new FavoritesInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        favorites = new ArrayList();
        selectedFavorites = new ArrayList();
        exchange = preferences.getTradingMarketType();
        this.requestCode = requestCode;
    }

    private void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        // Releases the resources held by the preferences controller when the screen is destroyed.
        preferences.disposeResources();
    }

    public void onBackPressed() {

        onResume();
    }

    public void onItemMoved(int from, int to) {

        if (favorites != null) {
            int fromPosition = from;
            int toPosition = to;
            // Moves one item using adjacent swaps. For from=1, to=3: swap(1,2) then swap(2,3), so
            // the item ends at 3 and the old items at 2 and 3 shift to 1 and 2.
            if (fromPosition < toPosition) {
                for (int index = fromPosition; index < toPosition; index++) {
                    Collections.swap(favorites, index, index + 1);
                }
            }
            else {
                for (int index = fromPosition; index > toPosition; index--) {
                    Collections.swap(favorites, index, index - 1);
                }
            }
            // The whole list is saved after every single move.
            favoritesRepository.saveFavorites(favorites, exchange);
        }
    }

    public void onAddClicked() {

        openExchangeList();
    }

    public void onLongPress() {

        enterSelectionMode();
    }

    public void onItemClicked(FavoriteItem item) {

        if (selectionMode) {
            // contains and remove compare items with FavoriteItem.equals.
            if (selectedFavorites.contains(item)) {
                selectedFavorites.remove(item);
                // Deselecting the last item ends selection mode through loadFavorites.
                if (selectedFavorites.isEmpty()) {
                    loadFavorites();
                }
            }
            else {
                selectedFavorites.add(item);
            }
        }
        else {
            // Outside selection mode a tap returns the item to the caller and closes the screen.
            returnFavorite(item);
        }
    }

    public void onEditClicked(FavoriteItem favoriteItem) {

        openFavoriteDetails(favoriteItem);
    }

    public void deleteSelected() {

        if (selectedFavorites != null) {
            boolean deleted = false;
            Iterator itr = selectedFavorites.iterator();
            while (itr.hasNext()) {
                FavoriteItem object = (FavoriteItem) itr.next();
                favoritesRepository.removeFavorite(object, exchange);
                deleted = true;
            }
            selectedFavorites.clear();
            // The in-memory list is refreshed only when at least one item was removed.
            // loadFavorites then always ends selection mode.
            if (deleted) {
                reloadFavorites();
            }
            loadFavorites();
        }
    }

    public void updateEmptyState() {

        ArrayList favoritesList = favoritesRepository.getFavorites(exchange);
        // A null list counts as empty.
        if (favoritesList != null && !favoritesList.isEmpty()) {
            view.onCleared();
        }
        else {
            view.onStarted();
        }
    }

    public void onItemLongClicked(FavoriteItem item) {

        // A long click while already selecting is ignored, so that item is not added.
        if (!selectionMode) {
            enterSelectionMode();
            selectedFavorites.add(item);
        }
    }

    public void reloadFavorites() {

        refreshFavorites();
    }

    public void onRefresh() {

        // Rebuilds the in-memory list first, then resets selection and the empty state.
        refreshFavorites();
        loadFavorites();
    }

    private void returnFavorite(FavoriteItem item) {

        Intent returnIntent = new Intent();
        returnIntent.putExtra("tradingMarket", item.getTradingMarket());
        returnIntent.putExtra("market", item.getMarket());
        returnIntent.putExtra("symbol", item.getSymbol());
        returnIntent.putExtra("fromCode", requestCode);
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }

    private void loadFavorites() {

        view.onRetryRequested();
        selectedFavorites.clear();
        selectionMode = false;
        // Reads the store again instead of using the in-memory favorites list, so it reflects any
        // removals just made.
        ArrayList favoritesList = favoritesRepository.getFavorites(exchange);
        if (favoritesList == null || favoritesList.isEmpty()) {
            view.onStarted();
        }
        else {
            view.onCleared();
        }
    }

    private void refreshFavorites() {

        favorites.clear();
        ArrayList favoritesList = favoritesRepository.getFavorites(exchange);
        // On a null or empty result, favorites stays empty and the view gets the empty-state text
        // instead of items.
        if (favoritesList == null || favoritesList.isEmpty()) {
            String errorMessage = context.getString(R.string.favorites_empty_create_text);
            view.onError(errorMessage);
        }
        else {
            view.onDone();
            favorites.addAll(favoritesList);
            view.onCleared();
        }
        // Sent on both branches, so an empty list clears the shown items. The details callback
        // below may then replace them.
        view.onItemsLoaded(favorites);
        persistFavoritesOrder(favorites);
    }

    private void openExchangeList() {

        // Reads the current market type from preferences rather than using the exchange field.
        String tradingMarket = preferences.getTradingMarketType();
        Navigator.openAddFavoriteItem(activity, tradingMarket);
    }

    private void openFavoriteDetails(FavoriteItem favoriteItem) {

        String market = favoriteItem.getMarket();
        String tradingMarket = favoriteItem.getTradingMarket();
        Navigator.openJalneBexRD2(activity, market, tradingMarket, exchange);
    }

    private void persistFavoritesOrder(ArrayList items) {

        favoritesRepository.loadFavoriteDetails(items, exchange, new ArrayListCallback() {
            @Override
            public void onResult(ArrayList result) {
                // A null result leaves the items the view already shows.
                if (result != null) {
                    view.onItemsLoaded(result);
                }
            }
        });
    }

    private void enterSelectionMode() {

        // Selection starts empty unless the caller adds an item, as onItemLongClicked does.
        selectionMode = true;
        view.onStopped();
        view.onStarted();
    }

}
