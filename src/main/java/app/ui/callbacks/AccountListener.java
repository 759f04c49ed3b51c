/*
 * UI callbacks for loading, listing, refreshing and selecting accounts by string.
 */
package app.ui.callbacks;

import java.util.ArrayList;

public interface AccountListener {
    void onAccountLoaded();

    void showAccounts(ArrayList arrayList);

    void onRefresh();

    void onAccountSelected(String str);
}
