/*
 * Notifier contract with one onResult taking just a GenericError.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public interface ErrorOnlyNotifier {
    void onResult(GenericError genericError);
}
