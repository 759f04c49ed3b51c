package com.zalvelio.forbittrex.features;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.favorites.presentation.ui.activity.AddFavoriteItemActivity;
import com.zalvelio.forbittrex.modules.favorites.presentation.ui.activity.FavoritesActivity;
import com.zalvelio.forbittrex.start.AppUnderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.AppSettings;
import exchangestub.ExchangeServer;

import static com.zalvelio.forbittrex.features.PriceAlertsTest.layout;
import static com.zalvelio.forbittrex.features.PriceAlertsTest.marketsLoaded;
import static com.zalvelio.forbittrex.features.PriceAlertsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourites: add a market on the add screen, see it in the grid and in storage, delete it. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    private ExchangeServer server;

    @Before
    public void setUp() throws Exception {
        server = new ExchangeServer();
        server.start();
        AppUnderTest.pointAtExchange(server);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void addListAndRemoveAFavorite() throws Exception {
        marketsLoaded();
        AddFavoriteItemActivity add = Robolectric.buildActivity(AddFavoriteItemActivity.class).setup().get();
        RecyclerView markets = add.findViewById(R.id.marketsRecyclerView);
        waitFor(() -> markets.getAdapter() != null && markets.getAdapter().getItemCount() > 0);
        ((EditText) add.findViewById(R.id.searchFilter)).setText("SOL");
        waitFor(() -> markets.getAdapter().getItemCount() == 1);
        assertEquals(1, markets.getAdapter().getItemCount());
        layout(markets);
        markets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addButton).performClick();
        assertTrue(add.isFinishing());
        String stored = AppSettings.getInstance(add).getFavoritesText("EXCHANGE");
        assertTrue(stored, stored.contains("SOL"));

        FavoritesActivity list = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        RecyclerView favorites = list.findViewById(R.id.favoritesRecyclerView);
        waitFor(() -> favorites.getAdapter() != null && favorites.getAdapter().getItemCount() > 0);
        assertEquals(1, favorites.getAdapter().getItemCount());
        layout(favorites);
        favorites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.containerView).performLongClick();
        list.onOptionsItemSelected(new RoboMenuItem(R.id.delete_favorites));
        waitFor(() -> favorites.getAdapter().getItemCount() == 0);
        assertEquals(0, favorites.getAdapter().getItemCount());
        assertEquals("", AppSettings.getInstance(list).getFavoritesText("EXCHANGE"));
    }

    /** A favourite held down by a finger is selected, and the delete action removes it. */
    @Test
    public void longPressSelectsAFavoriteForDeleting() throws Exception {
        marketsLoaded();
        AddFavoriteItemActivity add = Robolectric.buildActivity(AddFavoriteItemActivity.class).setup().get();
        RecyclerView markets = add.findViewById(R.id.marketsRecyclerView);
        waitFor(() -> markets.getAdapter() != null && markets.getAdapter().getItemCount() > 0);
        ((EditText) add.findViewById(R.id.searchFilter)).setText("SOL");
        waitFor(() -> markets.getAdapter().getItemCount() == 1);
        layout(markets);
        markets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addButton).performClick();

        FavoritesActivity list = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        RecyclerView favorites = list.findViewById(R.id.favoritesRecyclerView);
        waitFor(() -> favorites.getAdapter() != null && favorites.getAdapter().getItemCount() > 0);
        View window = list.getWindow().getDecorView();
        // the grid shows the stored favourite at once and again with the exchange's price, which rebinds the row: the finger comes down on that
        waitFor(() -> {
            AppUnderTest.layout(window);
            RecyclerView.ViewHolder first = favorites.findViewHolderForAdapterPosition(0);
            return first != null && !"0".contentEquals(((TextView) first.itemView.findViewById(R.id.price)).getText());
        });
        AppUnderTest.layout(window);
        View row = favorites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.containerView);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        list.onOptionsItemSelected(new RoboMenuItem(R.id.delete_favorites));
        waitFor(() -> favorites.getAdapter().getItemCount() == 0);
        assertEquals(0, favorites.getAdapter().getItemCount());
    }

    @Test
    public void addScreenListsTheMarketsInNameOrderAsSoonAsItLoads() throws Exception {
        marketsLoaded();
        AddFavoriteItemActivity add = Robolectric.buildActivity(AddFavoriteItemActivity.class).setup().get();
        RecyclerView markets = add.findViewById(R.id.marketsRecyclerView);
        waitFor(() -> markets.getAdapter() != null && markets.getAdapter().getItemCount() > 1);
        layout(markets);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < markets.getAdapter().getItemCount(); i++) {
            names.add(((TextView) markets.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.currencySymbol)).getText().toString());
        }
        List<String> sorted = new ArrayList<>(names);
        sorted.sort(null);
        assertEquals(sorted, names);
    }
}
