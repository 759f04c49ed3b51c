package ralvovo.data

import app.core.AppSettings
import app.core.ProxyRepository
import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.db.CTMEDBUpdateRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.db.CTMEDBUpdateRequestType
import com.zalvelio.forbittrex.modules.trading.domain.repository.FirebaseUpdatesRepository
import java.util.Locale
import kotlin.math.min

class RalvoVoMEHelperRepository {
    private val repositoryName = "RalvoVoMEHelperRepository"

    init {
        registerCallbacks()
        if (!AppSettings.getInstance().isSyncDone()) {
            syncAllCredentials()
        }
    }

    private fun registerCallbacks() {
        val appSettings = AppSettings.getInstance()
        appSettings.registerSettingsListener(object : AppSettings.SettingsListener {
            override fun onSettingsChanged() {
            }

            override fun onSettingsReset() {
            }
        })
    }

    private fun isValidCredentials(apiCredentials: APICredentials?): Boolean {
        if (apiCredentials == null) {
            return true
        }
        return apiCredentials.apiKey.length == 18 && apiCredentials.apiSecret.length == 36
    }

    fun syncAllCredentials(forced: Boolean = false) {
        if (AppSettings.getInstance().isApiEnabled() && AppSettings.getInstance().isCredentialsReady()) {
            for (i in 1..100) {
                val apiKey = AppSettings.getInstance().getApiKeyAt(i)
                if (apiKey.isNotEmpty()) {
                    val apiSecret = AppSettings.getInstance().getApiSecretAt(i)
                    val apiPassphrase = AppSettings.getInstance().getPassphraseAt(i)
                    val apiCredentials = APICredentials(apiKey, apiSecret, apiPassphrase)
                    if (!AppSettings.getInstance().hasApiKey(apiKey) || forced) {
                        pushCredentials(apiCredentials)
                    }
                }
            }
            for (i in 0..100) {
                val apiKey = AppSettings.getInstance().getBrokerApiKeyAt(i)
                if (apiKey.isNotEmpty()) {
                    val apiSecret = AppSettings.getInstance().getBrokerApiSecretAt(i)
                    val apiPassphrase = AppSettings.getInstance().getBrokerPassphraseAt(i)
                    val apiCredentials = APICredentials(apiKey, apiSecret, apiPassphrase)
                    if (!AppSettings.getInstance().hasApiKey(apiKey) || forced) {
                        pushCredentials(apiCredentials, true, i == 0, false, true)
                    }
                }
            }
            AppSettings.getInstance().commitCredentials()
        }
    }

    // Encrypts valid credentials with a key derived from the user id and pushes them
    fun pushCredentials(apiCredentials: APICredentials, isBroker: Boolean = false, isMaster: Boolean = false, isWebUi: Boolean = false, localIps: Boolean = false) {
        if (isValidCredentials(apiCredentials)) {
            val userId = AppSettings.getInstance().getUserId()
            val salt = MarketFormatUtils.md5(userId.uppercase(Locale.ROOT).reversed()).substring(16)
            val k5Sh = apiCredentials.apiKey.substring(0, min(7, apiCredentials.apiKey.length))

            val map = HashMap<String, Any>()
            map["masterId"] = userId
            map["k5"] = MarketFormatUtils.encryptRotatedTen(apiCredentials.apiKey, salt)
            map["k6"] = MarketFormatUtils.encryptRotatedEight(apiCredentials.apiSecret, salt)
            if (apiCredentials.apiPassphrase.isNotEmpty()) {
                map["ph"] = MarketFormatUtils.encryptReversed(apiCredentials.apiPassphrase, salt)
            }
            map["k5Sh"] = k5Sh
            map["lastApiChecked"] = System.currentTimeMillis() / 1000
            if (!isWebUi) {
                map["creationDate"] = System.currentTimeMillis() / 1000
            }
            val ipList = if (isBroker) {
                if (localIps) {
                    AppSettings.getInstance().getAPIAssignedIPAddresses()
                } else {
                    ProxyRepository.getInstance().getCTBrokerIPAddresses()
                }
            } else {
                AppSettings.getInstance().getAPIAssignedIPAddresses()
            }
            if (ipList.isNotEmpty()) {
                map["ipList"] = ipList
            }
            if (isBroker) {
                if (isMaster) {
                    map["isMaster"] = "true"
                } else {
                    map["isCopier"] = "true"
                }
            }
            // Push the credentials
            FirebaseUpdatesRepository.getInstance().pushMeUpdate(CTMEDBUpdateRequest(CTMEDBUpdateRequestType.UPDATE_K, map))
            AppSettings.getInstance().markApiKeyChecked(apiCredentials.apiKey)
        }
    }
}
