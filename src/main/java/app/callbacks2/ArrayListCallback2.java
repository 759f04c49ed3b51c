/*
 * Callback contract delivering an untyped ArrayList together with a GenericError in one call.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

public interface ArrayListCallback2 {
    void onResult(ArrayList arrayList, GenericError genericError);
}
