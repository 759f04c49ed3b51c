/*
 * Single-method callback that passes one String value to onValue.
 */
package app.common.callbacks;

public interface StringCallback {
    void onValue(String str);
}
