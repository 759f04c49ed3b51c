/*
 * Callbacks a navigation drawer screen implements: selecting, changing and removing a drawer item,
 * back, refresh and logout actions, and connection status and name display.
 */
package app.callbacks;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem;

public interface NavDrawerView {
    void onBack();

    void onNavItemChanged(KTNavDrawerInfoItem selectedItem);

    void onNavItemRemoved(KTNavDrawerInfoItem selectedItem);

    /**
     * Same signature as FilterFlagsView.setFilters, but this interface does not extend that one.
     */
    void setFilters(boolean isMainFragment, boolean isLoading, boolean itemRemoved);

    void setStatus(String status, boolean connected);

    void showName(String name);

    void onRefresh();

    /**
     * Takes the same six flags, in the same order, as FilterFlagsView.applyFlags.
     */
    void applyFlags(boolean igBusiness, boolean cbUaIpCf, boolean adsx, boolean auth,
                    boolean usIpCf, boolean countryCf);

    void onNavItemSelected(KTNavDrawerInfoItem selectedItem);

    void onLogout();

    void hideLoading();

}
