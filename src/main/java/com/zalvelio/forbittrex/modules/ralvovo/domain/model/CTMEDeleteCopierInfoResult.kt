package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError

/**
 * Outcome of a copier info delete: Success, or Failure with the error the request gave.
 */
sealed class CTMEDeleteCopierInfoResult {
    object Success : CTMEDeleteCopierInfoResult()
    class Failure(val error: GenericError?) : CTMEDeleteCopierInfoResult()
}
