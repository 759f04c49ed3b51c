/*
 * Callback passing an untyped Map plus a GenericError in one call.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.Map;

public interface MapCallback {
    void onResult(Map map, GenericError genericError);
}
