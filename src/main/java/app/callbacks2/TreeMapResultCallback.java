/*
 * Callback handing over an untyped TreeMap and a GenericError together.
 */
package app.callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.TreeMap;

public interface TreeMapResultCallback {
    void onResult(TreeMap treeMap, GenericError genericError);
}
