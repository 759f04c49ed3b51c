/*
 * Declares a memberless class that carries no data or behavior.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

class KTEmptyResponse
