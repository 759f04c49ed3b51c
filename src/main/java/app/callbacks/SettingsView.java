/*
 * Callbacks a settings screen implements for messages, toasts, dialogs, loading and content
 * states, button enabling, clearing or resetting fields, success or failure, and navigation.
 */
package app.callbacks;

public interface SettingsView {

    void showMessage(String message);

    void setButtonEnabled(boolean enabled);

    void showWarningDialog(String title, String message);

    void showErrorDialog(String title, String message);

    void showLoading();

    void hideLoading();

    void openSettings();

    void refresh();

    void onFailure();

    void onSuccess();

    void navigateBack();

    void clearFields();

    void reset();

    void showSaved();

    void showContent();

    void showDetails();

    void showEmptyState();

    void showToast(String message);

}
