/*
 * Callbacks a coin selection screen implements to set its title and currency, to show progress or
 * an error, and to report a product picked or failed with its alias, along with cancel, clear and
 * dismiss.
 */
package app.callbacks;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProduct;

import java.util.ArrayList;

public interface CoinSelectionView {

    void showTitle(String title);

    void showProgress();

    void showError(String message);

    void showCurrency(String title);

    /**
     * The default body does nothing, so an implementer overrides it only if it renders products;
     * closeSelection below works the same way.
     */
    default void showProducts(ArrayList<CoinProduct> products, String currency, boolean showButtons) { }

    default void closeSelection() { }

    void onCancel();

    void clearSelection();

    void onProductSelected(CoinProduct product, String alias);

    void onProductError(CoinProduct product, String alias, String message, GenericError error);

    void dismiss();
}
