package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError

/**
 * Outcome of a copier info update: Success, or Failure with the error the request gave.
 */
sealed class CTMEUpdateCopierInfoResult {
    object Success : CTMEUpdateCopierInfoResult()
    class Failure(val error: GenericError?) : CTMEUpdateCopierInfoResult()
}
