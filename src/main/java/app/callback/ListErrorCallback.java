/*
 * Error callback delivering a list together with a GenericError value.
 */
package app.callback;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

public interface ListErrorCallback
{
    void onError(ArrayList data, GenericError errorInfo);
}
