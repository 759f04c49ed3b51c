/*
 * Generic callback for a typed list plus an error; onResult defaults to a no-op, so overriding it
 * is optional.
 */
package app.common.callbacks;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

public interface ListErrorCallback<T> {
    default void onResult(ArrayList<T> arrayList, GenericError genericError) { }
}
