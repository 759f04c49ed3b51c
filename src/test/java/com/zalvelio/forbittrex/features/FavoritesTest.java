package com.zalvelio.forbittrex.features;

import android.widget.EditText;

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

import app.core.AppSettings;
import exchangestub.ExchangeServer;

import static com.zalvelio.forbittrex.features.PriceAlertsTest.layout;
import static com.zalvelio.forbittrex.features.PriceAlertsTest.marketsLoaded;
import static com.zalvelio.forbittrex.features.PriceAlertsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
}
