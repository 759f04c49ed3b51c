package callbacks2;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

/**
 * Callback receiving a {@link GenericError}.
 */
public interface ErrorReceiver {
    /**
     * Called with the error that ended the operation.
     */
    void onError(GenericError error);
}
