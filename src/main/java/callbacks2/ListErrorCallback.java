package callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

/**
 * Callback receiving a list together with a {@link GenericError}.
 */
public interface ListErrorCallback {
    /**
     * Receives a raw, untyped list together with the error that goes with it.
     */
    void onItemsError(ArrayList error, GenericError genericError);
}
