/*
 * Callbacks a coin list screen implements to set its title, subtitle and hint, to show or hide
 * progress, to display coins or a filtered list, and to report cancellation or an error tied to
 * one product and alias.
 */
package app.callbacks;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProduct;

import java.util.ArrayList;

public interface CoinListView {

    void showTitle(String title);

    void showSubtitle(String subtitle);

    void showProgress();

    void hideProgress();

    void showHint(String hint);

    void showCoins(ArrayList coinArrayList, String s);

    void showList(ArrayList list, String filter);

    void onCancel();

    void onProductError(CoinProduct product, String alias, String message, GenericError error);

}
