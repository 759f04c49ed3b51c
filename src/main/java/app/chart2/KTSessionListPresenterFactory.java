/*
 * Returns the KTScalpingSessionListPresenter class name, passed through Dagger's not-null check,
 * which throws NullPointerException on null.
 */
package app.chart2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class KTSessionListPresenterFactory implements Factory{

    public static String create() {
        return Preconditions.checkNotNullFromProvides(KTSessionListPresenterName.className());
    }
}
