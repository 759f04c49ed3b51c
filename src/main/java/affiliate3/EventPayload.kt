/*
 * Builds the parameter map for an analytics event. The constructor stores the action name and
 * copies the caller's parameters, then buildTrackingParams adds a timestamp, a token derived from
 * it, network and device identifiers and stored referral details.
 */
package affiliate3

import app.core.AppSettings
import app.referral2.AffiliateManager
import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.modules.main.presentation.Application

class EventPayload(actionType: AnalyticsEvent, paramsData: Map<String, Any>?) {

    private val params = HashMap<String, Any>()

    init {
        params["action"] = getActionName(actionType)
        if (paramsData != null) {
            // Copied after action is set, so an action key in paramsData replaces the mapped name.
            params.putAll(paramsData)
        }
    }

    /**
     * Event types without a case give an empty action name.
     */
    fun getActionName(actionType: AnalyticsEvent): String {
        return when (actionType) {
            AnalyticsEvent.USER_TRADE -> "userTrade"
            AnalyticsEvent.USER_LOGIN -> "userLogin"
            AnalyticsEvent.REFERRED_PURCHASE -> "referredPurchase"
            else -> ""
        }
    }

    /**
     * Writes into and returns the internal map itself, so a second call replaces ts and ct but
     * keeps earlier keys, and the caller's map reflects later changes.
     */
    fun buildTrackingParams(): HashMap<String, Any> {

        val ts = System.currentTimeMillis().toString()
        params["ts"] = ts

        val ct = MarketFormatUtils.encryptRotatedEightPadded(ts)
        params["ct"] = ct

        var ip = MarketFormatUtils.localIpAddress()
        // The Wi-Fi lookup runs only when the local address is null or empty; if both fail, no ip
        // key is written.
        if (ip.isNullOrEmpty()) {
            ip = MarketFormatUtils.wifiIpAddress(Application.storedContext)
        }
        if (!ip.isNullOrEmpty()) {
            params["ip"] = ip
        }

        val devId = AppSettings.getInstance().getDeviceId()
        if (devId.isNotEmpty()) {
            params["devId"] = devId
        }

        // User referral state for attribution metadata.
        val userRefCode = AffiliateManager.getInstance().getReferralCode() ?: ""
        val refId = AppSettings.getInstance().getReferrerId() ?: ""
        val refDate = AppSettings.getInstance().getRefInstallDate() ?: ""
        val refVer = AppSettings.getInstance().getRefInstallVersion() ?: ""

        // Each referral value is added only when non-empty, so missing values leave no key.
        if (userRefCode.isNotEmpty()) {
            params["userRefId"] = userRefCode
        }
        if (refId.isNotEmpty()) {
            params["referrerId"] = refId
        }
        if (refDate.isNotEmpty()) {
            params["refInstallDate"] = refDate
        }
        if (refVer.isNotEmpty()) {
            params["refInstallVersion"] = refVer
        }

        return params
    }
}
