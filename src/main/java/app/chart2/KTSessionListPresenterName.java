/*
 * Supplies the fully qualified KTScalpingSessionListPresenter class name as a fixed constant
 * string.
 */
package app.chart2;

public abstract class KTSessionListPresenterName {

    public static String className() {
        return "com.zalvelio.forbittrex.modules.scalping.presentation.presenter.KTScalpingSessionListPresenter";
    }
}
