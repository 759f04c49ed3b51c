package com.zalvelio.forbittrex.modules.network.domain

import app.network.ApiRetrofitClient
import com.google.gson.JsonObject
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTGenericRequest
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The Bybit v5 REST calls of the Kotlin trading path. Public calls go out unsigned; private ones
 * carry the v5 header signature (HMAC-SHA256 of timestamp + key + recvWindow + query or body).
 * Each request goes through its own service (a proxy rotation) when it has one. An answer with a
 * retCode other than 0 becomes a Failure carrying retMsg.
 */
class NetworkService : SafeApiCall {

    companion object {
        const val RECV_WINDOW = "30000"
        private const val HOST = "https://api.bybit.com"
    }

    private val defaultService: OrdersRepository.BybitApi by lazy {
        ApiRetrofitClient.getInstance().retrofit.create(OrdersRepository.BybitApi::class.java)
    }

    override fun encodeKey(key: String, data: String): String = hmacSha256Hex(key, data)

    private fun service(request: KTGenericRequest?): OrdersRepository.BybitApi = request?.service ?: defaultService

    private fun url(path: String, query: String = ""): String {
        val base = OrdersRepository.getInstance().getRequestUrl(HOST + path)
        return if (query.isEmpty()) base else "$base?$query"
    }

    private fun timestamp(): String = (System.currentTimeMillis() + OrdersRepository.getInstance().serverTimeOffset).toString()

    suspend fun publicGet(request: KTGenericRequest?, path: String, query: String): Resource<JsonObject> =
        call { service(request).getJson(null, null, null, null, url(path, query)).toBlocking().first() }

    suspend fun signedGet(request: KTGenericRequest?, credentials: APICredentials, path: String, query: String): Resource<JsonObject> {
        val ts = timestamp()
        val sign = hmacSha256Hex(ts + credentials.apiKey + RECV_WINDOW + query, credentials.apiSecret)
        return call {
            service(request).getJson(credentials.apiKey, ts, sign, RECV_WINDOW, url(path, query)).toBlocking().first()
        }
    }

    suspend fun signedPost(request: KTGenericRequest?, credentials: APICredentials, path: String, body: JSONObject): Resource<JsonObject> {
        val payload = body.toString().replace("\n", "")
        val ts = timestamp()
        val sign = hmacSha256Hex(ts + credentials.apiKey + RECV_WINDOW + payload, credentials.apiSecret)
        return call {
            service(request).postJson(credentials.apiKey, ts, sign, RECV_WINDOW, url(path),
                payload.toRequestBody("application/json".toMediaType())).toBlocking().first()
        }
    }

    private suspend fun call(block: () -> JsonObject): Resource<JsonObject> {
        val result = safeApiCall { block() }
        if (result is Resource.Success) {
            val answer = result.value
            val code = if (answer.has("retCode") && !answer.get("retCode").isJsonNull) answer.get("retCode").asInt else 0
            if (code != 0) {
                val message = if (answer.has("retMsg") && !answer.get("retMsg").isJsonNull) answer.get("retMsg").asString else ""
                return Resource.Failure(GenericError("ERROR_CODE_0001", message))
            }
        }
        return result
    }
}
