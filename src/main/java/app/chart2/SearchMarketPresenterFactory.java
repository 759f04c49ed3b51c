/*
 * Returns ScalpingSearchMarketPresenter's class name, passed through Dagger's not-null check,
 * which throws NullPointerException on null.
 */
package app.chart2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SearchMarketPresenterFactory implements Factory{

    public static String create() {
        return Preconditions.checkNotNullFromProvides(SearchMarketPresenterName.className());
    }
}
