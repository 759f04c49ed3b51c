/*
 * Callback that delivers a raw, untyped ArrayList with a GenericError through onListLoaded.
 */
package app.common.callbacks;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

public interface ListLoadCallback {
    void onListLoaded(ArrayList arrayList, GenericError genericError);
}
