/*
 * Callbacks for a navigation drawer covering item open, close and selection, enabling items,
 * logout and exchange changes. currentFragment lets the caller query the fragment on show. Attach
 * and detach pairs and the hodl refresh hooks all default to doing nothing.
 */
package app.ui.callbacks;

import androidx.fragment.app.Fragment;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem;

public interface NavDrawerListener {
    default void onViewAttached() { }

    void onItemOpened(KTNavDrawerInfoItem kTNavDrawerInfoItem);

    default void onViewDetached() { }

    void onItemClosed(KTNavDrawerInfoItem kTNavDrawerInfoItem);

    void setItemEnabled(String str, boolean z);

    /**
     * The only method here that returns a value rather than reacting to an event.
     */
    Fragment currentFragment();

    void onLogout();

    void onExchangeChanged(ExchangeInfoItem exchangeInfoItem);

    void onClose();

    void onItemSelected(KTNavDrawerInfoItem kTNavDrawerInfoItem);

    void onAttach();
    default void onDetach() { }
    default void refreshHodlPage() { }
    default void reloadHodlTab() { }
}
