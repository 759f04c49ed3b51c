/*
 * Supplies the affiliate screen's data: the affiliate status from the repository, a share link,
 * the referral code and two AppSettings values. The share link comes from AffiliateManager's
 * callback API, which is wrapped as a suspend function.
 */
package affiliate

import affiliate2.AffiliateRepository
import affiliate3.AffiliateStatus
import app.core.AppSettings
import app.referral2.AffiliateManager
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AffiliateUseCase(
    private val affiliateRepository: AffiliateRepository
) {
    suspend fun fetchAffiliateInfo(): Resource<AffiliateStatus?> {
        return affiliateRepository.loadInfoSuspend()
    }

    /**
     * Suspends until AffiliateManager calls onUrl. The link, which may be null, is returned inside
     * Resource.Success, so this method never produces an error Resource.
     */
    suspend fun fetchSessionToken(): Resource<String?> {
        return suspendCoroutine { continuation ->
            val baseUrl = AppSettings.getInstance().getAffiliateBaseUrl()
            AffiliateManager.getInstance().createShareLink(baseUrl, false, object : AffiliateManager.UrlCallback {
                override fun onUrl(shortLink: String?) {
                    continuation.resume(Resource.Success(shortLink))
                }
            })
        }
    }

    /**
     * Adds the listener to AppSettings rather than saving a value. The caller owns its removal.
     */
    fun saveSetting(listener: AppSettings.SettingsListener) =
        AppSettings.getInstance().addSettingsListener(listener)

    fun getAffiliateLink() =
        affiliateRepository.getReferralCode()

    fun getTutorialUrl(): String =
        AppSettings.getInstance().affiliateProgramTutorialUrl

    fun isAffiliateEnabled() =
        AppSettings.getInstance().isAffiliateProgramEnabled()
}
