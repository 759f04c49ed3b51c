/*
 * Provides TradingPointsPresenterName's class name as an injected value, passed through Dagger's
 * non-null check for provider methods.
 */
package app.billing2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TradingPointsPresenterNameFactory implements Factory {

    public static String providePresenterClassName() {
        return Preconditions.checkNotNullFromProvides(TradingPointsPresenterName.getPresenterClassName());
    }
}
