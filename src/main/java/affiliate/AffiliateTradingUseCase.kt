/*
 * A thin layer over the affiliate repository and the AppSettings and TradingPointsRepository
 * singletons. It reads the trading-points state and settings flags, and it registers or removes
 * listeners on those three sources. Each listener method only forwards its argument, so callers
 * must pair every add with the matching remove.
 */
package affiliate

import affiliate2.AffiliateRepository
import app.core.AppSettings
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingPointsRepository

class AffiliateTradingUseCase(
    private val affiliateRepository: AffiliateRepository
) {
    /**
     * The points state is always wrapped in Resource.Success, and no error Resource is built here.
     * Anything getPointsState throws reaches the caller as an exception.
     */
    suspend fun fetchTradingState() =
        Resource.Success(TradingPointsRepository.getInstance().getPointsState())

    fun addAffiliateListener(listener: AffiliateRepository.AffiliateRepositoryListener) =
        affiliateRepository.addListener(listener)

    fun removeAffiliateListener(listener: AffiliateRepository.AffiliateRepositoryListener?) =
        affiliateRepository.removeListener(listener)

    /**
     * Despite its name, this registers the listener with AppSettings. saveSettingValue is the call
     * that removes it again.
     */
    fun saveSetting(listener: AppSettings.SettingsListener) =
        AppSettings.getInstance().addSettingsListener(listener)

    fun saveSettingValue(listener: AppSettings.SettingsListener?) =
        AppSettings.getInstance().removeSettingsListener(listener)

    /**
     * Observers are held by the singleton, not by this use case, so they outlive it unless
     * unregisterTradingListener is called.
     */
    fun registerTradingListener(listener: TradingPointsRepository.PointsObserver) =
        TradingPointsRepository.getInstance().addObserver(listener)

    fun unregisterTradingListener(listener: TradingPointsRepository.PointsObserver?) =
        TradingPointsRepository.getInstance().removeObserver(listener)

    fun getTradingDisabledMessage(): String =
        AppSettings.getInstance().tradingPointsDisabledMessage

    fun isTradingDisabled() =
        AppSettings.getInstance().isTradingPointsDisabled()

    fun isAffiliateEnabled() =
        AppSettings.getInstance().isAffiliateProgramEnabled()
}
