/*
 * Four outcome hooks; of these, only onError carries data, as a message string.
 */
package events;

public interface ErrorListener {
    void onError(String message);
    void onSuccess();
    void onCancel();
    void onDismiss();
}
