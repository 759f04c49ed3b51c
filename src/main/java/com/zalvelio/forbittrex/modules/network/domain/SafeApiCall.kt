/*
 * Runs a suspending network call on the IO dispatcher and turns any thrown error into a
 * Resource.Failure instead of letting it escape. Before the call, an error handed back by
 * TradingRepository.errorCache makes it fail at once without calling the API. After an
 * HttpException, the error body is parsed with Gson into a BYBAPIResponseBaseObject, and its
 * retMsg becomes the message of a GenericError. When translated messages are enabled, a
 * translation is appended; fetchTranslation first checks a cache keyed by encodeKey and only then
 * calls a public translation service over a blocking OkHttp request. hmacSha256Hex is a separate
 * signing helper.
 */
package com.zalvelio.forbittrex.modules.network.domain

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBAPIResponseBaseObject
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTranslationRequest
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import com.zalvelio.forbittrex.modules.translation.domain.model.MYMResponse
import app.core.AppSettings
import app.core.UserPrefs
import app.network.ApiRetrofitClient
import app.util.ForegroundState
import app.util.StringResolver
import translation.TranslationService
import java.lang.reflect.Type
import java.net.URLEncoder
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response
import retrofit2.HttpException

interface SafeApiCall {
    /**
     * Implementers supply this; fetchTranslation uses its result as the translation cache key,
     * built from the original text and the language pair joined with no separator.
     */
    fun encodeKey(key: String, data: String): String

    suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> {
        return withContext(Dispatchers.IO) {
            try {
                // When the shared error cache has an error, that error is returned as the failure
                // and apiCall is never invoked.
                val combinedError = TradingRepository.errorCache.takePendingError()
                if (combinedError != null) {
                    Resource.Failure(combinedError)
                } else {
                    val result = apiCall()
                    Resource.Success(result)
                }
            } catch (throwable: Throwable) {
                when (throwable) {
                    is HttpException -> {
                        var err: GenericError
                        when (throwable.code()) {
                            401 -> {
                                // Each branch reads the error body itself, once. When the body
                                // gives no message, this falls back to code ERROR_CODE_0001 and
                                // the localized invalid-API-keys text.
                                val errorBody = throwable.response()?.errorBody()?.string()
                                val base = tryParseErrorBody(errorBody)
                                err = buildGenericError(base)
                                if (err.errorMessage.isEmpty()) {
                                    err.errorCode = "ERROR_CODE_0001"
                                    err.errorMessage = StringResolver.getString(R.string.invalid_api_keys_error)
                                }
                            }
                            // For 418 and 429, an error from the shared cache takes priority over
                            // the response body; the body is parsed only when the cache returns
                            // null.
                            418, 429 -> {
                                err = TradingRepository.errorCache.takePendingError() ?: run {
                                    val errorBody = throwable.response()?.errorBody()?.string()
                                    buildGenericError(tryParseErrorBody(errorBody))
                                }
                            }
                            else -> {
                                val errorBody = throwable.response()?.errorBody()?.string()
                                err = buildGenericError(tryParseErrorBody(errorBody))
                            }
                        }

                        val originalMsg = err.errorMessage
                        // The translation runs synchronously on this IO thread, so the failure is
                        // returned only after that round trip. The source is fixed to en and the
                        // target is the selected locale; for example, "Invalid key" becomes
                        // "Invalid key\n(Ungültiger Schlüssel)" for German.
                        if (AppSettings.getInstance().isTranslatedMessagesActive()) {
                            val language = UserPrefs.getInstance().selectedLocale
                            val translationRequest = KTTranslationRequest(originalMsg, "en", language)
                            val translated = fetchTranslation(translationRequest)
                            if (translated.isNotEmpty()) {
                                err.errorMessage = "$originalMsg\n($translated)"
                            }
                        }

                        Resource.Failure(err)
                    }
                    else -> {
                        // Any throwable that is not an HttpException, including coroutine
                        // cancellation caught above, gives a default GenericError; ERROR_CODE_0002
                        // is set only when the app is not in the foreground.
                        val err = GenericError()
                        if (!ForegroundState.isForeground()) {
                            err.errorCode = "ERROR_CODE_0002"
                        }
                        Resource.Failure(err)
                    }
                }
            }
        }
    }

    /**
     * A parse exception does not escape from here; a default-constructed object is returned in its
     * place.
     */
    private fun tryParseErrorBody(errorBody: String?): BYBAPIResponseBaseObject {
        var response: BYBAPIResponseBaseObject
        try {
            val responseType: Type = object : TypeToken<BYBAPIResponseBaseObject?>() {}.type
            response = Gson().fromJson(errorBody, responseType)
        } catch (e: Exception) {
            response = BYBAPIResponseBaseObject()
        }
        return response
    }

    /**
     * Only a non-null, non-empty retMsg sets ERROR_CODE_0001 and the message; otherwise the
     * GenericError keeps its default values.
     */
    private fun buildGenericError(errObj: BYBAPIResponseBaseObject): GenericError {
        val err = GenericError()
        if (errObj.retMsg != null && errObj.retMsg.isNotEmpty()) {
            err.errorCode = "ERROR_CODE_0001"
            err.errorMessage = errObj.retMsg
        }
        return err
    }

    /**
     * Returns the translated text, or an empty string when a language is missing, the two
     * languages are the same, or no usable result comes back; safeApiCall then leaves the message
     * unchanged.
     */
    private fun fetchTranslation(translationRequest: KTTranslationRequest): String {
        val originalText = translationRequest.text ?: ""
        val languagePair = (translationRequest.sourceLanguage ?: "") + (translationRequest.targetLanguage ?: "")

        // The comparison ignores case, so a request from en to EN is skipped.
        if ((translationRequest.sourceLanguage?.length ?: 0) == 0 ||
            (translationRequest.targetLanguage?.length ?: 0) == 0 ||
            translationRequest.sourceLanguage.equals(translationRequest.targetLanguage, ignoreCase = true)) {
            return ""
        }

        // The cache key uses the pair without a separator, for example "enes", while the request
        // URL below uses "en|es".
        val key = encodeKey(originalText, languagePair)
        val cached = TranslationService.getInstance().getCachedTranslation(key)
        if (cached.isNotEmpty()) return cached

        // URLEncoder encodes spaces as "+"; replacing them with %20 keeps them as spaces inside
        // the query value.
        val encoded = URLEncoder.encode(originalText, "UTF-8").replace("+", "%20")
        val langPairStr = (translationRequest.sourceLanguage ?: "") + "|" + (translationRequest.targetLanguage ?: "")
        val url = String.format("https://api.mymemory.translated.net/get?q=%1\$s&langpair=%2\$s", encoded, langPairStr)

        val request = Request.Builder()
            .get()
            .url(url)
            .build()

        val trustClient = ApiRetrofitClient.createTrustAllClientBuilder().build()
        var translation = ""
        try {
            // This executes synchronously through the Firebase Performance wrapper, so it must
            // stay off the main thread, which safeApiCall's IO context provides.
            val response: Response = FirebasePerfOkHttpClient.execute(trustClient.newCall(request))
            val responseType: Type = object : TypeToken<MYMResponse?>() {}.type
            val mymResponse: MYMResponse = Gson().fromJson(response.body?.string(), responseType)
            // A result counts only when status is 200, responseData is present and the quota is
            // not finished. It is then unescaped for &lt; and &gt; and cached, so the same message
            // and pair skip the network next time.
            if (mymResponse.responseData != null && mymResponse.responseStatus == 200 && !mymResponse.isQuotaFinished) {
                val mymTranslation = mymResponse.responseData?.translatedText ?: ""
                if (mymTranslation.isNotEmpty()) {
                    translation = mymTranslation.replace("&lt;", "<").replace("&gt;", ">")
                        .replace("&lt;", "<").replace("&gt;", ">")
                    TranslationService.getInstance().cacheTranslation(key, translation)
                }
            }
        } catch (e: Exception) {
        }
        return translation
    }

    /**
     * Returns the HMAC-SHA256 of s under the UTF-8 bytes of key, hex-formatted by
     * OrdersRepository.bytesToHex, or an empty string if Mac setup or hashing throws.
     */
    fun hmacSha256Hex(s: String, key: String): String {
        return try {
            val sha256 = Mac.getInstance("HmacSHA256")
            val secretKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256")
            sha256.init(secretKey)
            val hash = sha256.doFinal(s.toByteArray(Charsets.UTF_8))
            OrdersRepository.bytesToHex(hash)
        } catch (e: Exception) {
            ""
        }
    }
}
