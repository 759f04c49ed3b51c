/*
 * Base request holding a nullable BybitApi service and API credentials, both reassignable, which
 * request subclasses inherit.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository

open class KTGenericRequest(var service: OrdersRepository.BybitApi? = null,
                            var credentials: APICredentials = APICredentials()) {


    /**
     * Answers from whatever credentials object is assigned at call time, delegating to its
     * key-and-secret check.
     */
    fun isCredentialsValid() : Boolean {
        return credentials.hasKeyAndSecret()
    }
}
