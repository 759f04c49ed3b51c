package ui;

/**
 * View contract of a plain screen, called by its BaseActivityPresenter.
 */
public interface BaseView {
    void dismissDialog();
    void hideLoading();
    void showScreen(String screenName);
}
