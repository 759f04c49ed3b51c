/*
 * Callback whose onResult defaults to a no-op, so implementers may skip it.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

public interface ArrayListResultCallback4 {
    default void onResult(ArrayList arrayList, GenericError genericError) { }
}
