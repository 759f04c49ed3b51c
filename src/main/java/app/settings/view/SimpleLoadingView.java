package app.settings.view;

/**
 * Callbacks a screen implements to toggle its loading, empty and error states.
 */
public interface SimpleLoadingView {
    void showLoading();

    void hideLoading();

    void showEmptyState();

    void hideEmptyState();

    void showError(String message);
}
