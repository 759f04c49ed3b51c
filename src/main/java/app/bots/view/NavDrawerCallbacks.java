/*
 * Declares the callbacks a navigation drawer host implements. Item events carry a
 * KTNavDrawerInfoItem or its String id, and drawer open and close state is reported with a
 * navigation flag. Only onStart has a default body, and it is empty.
 */
package app.bots.view;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem;

public interface NavDrawerCallbacks {

    void onNavItemClick(KTNavDrawerInfoItem navItem);
    void onNavItemLongClick(KTNavDrawerInfoItem navItem);
    void onDrawerStateChanged(boolean open, boolean navigateToCurrentView);
    void onReset();
    void onNavItemToggle(String navItemId, boolean enabled);
    void onNavDrawerClosed();
    default void onStart() { }
    /**
     * Returns the host's current androidx Fragment, so drawer code can query the screen being
     * shown rather than only sending events to it.
     */
    Fragment getCurrentFragment();
    void setEnabled(boolean enabled);
    void onBack();
    void onNavItemUpdated(KTNavDrawerInfoItem navItem);

    void refreshCurrentTab();

    /** Opens the bot creation screen for a pending create-bot (signal) link. */
    void showCreateBotFromSignal();
}
