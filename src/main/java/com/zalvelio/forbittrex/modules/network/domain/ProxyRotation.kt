package com.zalvelio.forbittrex.modules.network.domain

import app.network.ApiRetrofitClient
import app.network.RetrofitProxyAdapterV2
import com.zalvelio.forbittrex.modules.settings.domain.model.PrAux
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository

/**
 * Builds the exchange service a request goes out on: through the given proxies in turn (each
 * dropped after a failure, see RetrofitProxyAdapterV2), or directly when none is usable.
 */
class ProxyRotation(proxies: List<PrAux>?) {

    private val proxies: ArrayList<PrAux> = ArrayList(proxies ?: emptyList())

    fun nextProxy(): OrdersRepository.BybitApi {
        val retrofit = if (proxies.any { it.isValid }) RetrofitProxyAdapterV2(ArrayList(proxies), null, 3).retrofit else null
        return (retrofit ?: ApiRetrofitClient.getInstance().retrofit).create(OrdersRepository.BybitApi::class.java)
    }

    fun createService() = nextProxy()

    fun toService() = nextProxy()

    fun selectProxy() = nextProxy()

    fun build() = nextProxy()
}
