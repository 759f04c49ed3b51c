/*
 * Turns a GenericError into user-facing text. getErrorMessage chooses a localized string from the
 * error code. For two codes it passes the server's own message through mapCustomError, which
 * searches a numbered table of custom_error_N and custom_error_desc_N string resources whose size
 * is itself read from a string resource. On every path, an empty result falls back to the generic
 * error text.
 */
package app.util

import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError

object ErrorMessageMapper {
    fun getGenericErrorMessage(): String {
        return StringResolver.getString(R.string.generic_error)
    }

    // Replaces a known server error text with its custom description, if one is defined
    fun mapCustomError(error: String): String {
        var errorMsg = error
        // Empty input returns "" without reading any resources; getErrorMessage then replaces it
        // with the generic message.
        if (errorMsg.isEmpty()) {
            return ""
        }

        // If the count resource is not an integer, or a lookup throws, the exception is swallowed
        // and the input text is returned unchanged.
        try {
            val numOfErros =
                StringResolver.getString(R.string.custom_num_of_errors).toInt()

            // The range is inclusive, and a count of 0 or less makes it empty. With a count of 3,
            // custom_error_1 to custom_error_3 are compared exactly, case-sensitively and in
            // order. The first match is replaced by the description with the same index.
            for (i in 1..numOfErros) {
                if (errorMsg == StringResolver.getStringByName("custom_error_$i")) {
                    errorMsg = StringResolver.getStringByName("custom_error_desc_$i")
                    break
                }
            }
        } catch (ignored: java.lang.Exception) {
        }
        return errorMsg
    }

    fun getErrorMessage(error: GenericError?): String {
        var errorMsg = getGenericErrorMessage()

        if (error != null) {
            // A null errorCode is treated like an empty one, which keeps the generic message.
            val errorCode = error.errorCode ?: ""

            if (errorCode.isNotEmpty()) {
                errorMsg = when (errorCode) {
                    "ERROR_CODE_0000" -> getGenericErrorMessage()

                    "ERROR_CODE_0001" -> {
                        val customErrorMsg = error.errorMessage
                        mapCustomError(customErrorMsg)
                    }

                    "ERROR_CODE_0002" -> StringResolver.getString(R.string.connection_error)

                    "ERROR_CODE_0003" -> {
                        // Appends, after a space, the bannedSeconds value formatted by
                        // MarketFormatUtils.formatTimestampOffset with a time-then-date pattern.
                        StringResolver.getString(R.string.too_many_api_requests_error_until_text) + " " +
                                MarketFormatUtils.formatTimestampOffset(
                                    error.bannedSeconds.toLong(),
                                    "HH:mm:ss dd/MM/yyyy"
                                )
                    }

                    "ERROR_CODE_1000" -> StringResolver.getString(R.string.settings_invalid_api_keys_error)

                    "ERROR_CODE_1001" -> StringResolver.getString(R.string.api_key_ip_list_error)

                    "ERROR_CODE_1002" -> StringResolver.getFormattedString(
                        R.string.connect_exchange_account,
                        "Bybit"
                    )

                    "ERROR_CODE_1200" -> StringResolver.getString(R.string.update_to_copy_needed)

                    "ERROR_CODE_1201" -> StringResolver.getString(R.string.premium_master_subscription_error)

                    "ERROR_CODE_2001" -> StringResolver.getString(R.string.order_expired_error)

                    "ERROR_CODE_3000" -> {
                        val customErrorMsg = error.errorMessage
                        mapCustomError(customErrorMsg)
                    }

                    else -> errorMsg
                }
            }
        }

        // Catches the case where mapCustomError yields "", either from an empty server message or
        // from an empty custom description, so the caller never gets empty text.
        return if (errorMsg.isNullOrEmpty()) {
            getGenericErrorMessage()
        } else {
            return errorMsg
        }
    }
}
