/*
 * Callback delivering two booleans, two doubles, a String and a GenericError at once.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface OrderUpdateCallback {
    void onResult(boolean success, double value, double secondValue, boolean flag, String text, GenericError genericError);
}
