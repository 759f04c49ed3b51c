/*
 * Returns the fully qualified name of a presenter class as a fixed string.
 */
package app.billing2;

public abstract class AffiliatePresenterName {
    public static String getPresenterClassName() {
        return "com.zalvelio.forbittrex.modules.affiliate.presentation.presenter.AffiliatePresenter";
    }
}
