/*
 * Builds the app's repositories and managers by hand. Each provide function calls one constructor
 * with the arguments it receives and returns the result, so this object keeps no state and every
 * call yields a new instance. The caller wires the graph in order: a NetworkService gives a
 * TradingRepository, which then feeds WebSocketRepository and the copy-trading and scalping
 * objects. The affiliate pair is built from a database repository instead. Objects share an
 * instance only when the caller passes the same returned object to several factories.
 */
package app.di

import affiliate.AffiliateUseCase
import affiliate2.AffiliateDatabaseRepository
import affiliate2.AffiliateRepository
import app.scalping.ScalpingManager
import app.scalping.db.PeriodicSyncController
import app.scalping.db.ScalpingDatabaseRepository
import com.zalvelio.forbittrex.modules.network.domain.NetworkService
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository
import ralvovo.data.RalvoVoFirestoreRepository
import ralvovo.data.RalvoVoMERepository
import ralvovo.data.RalvoVoMERepository2
import ralvovo.data.RalvoVoPrcRepository
import ralvovo.data.RalvoVoSGDatabaseRepository
import ralvovo.data.RalvoVoSGRepository
import ralvovo.data.RalvoVoSync

object RepositoryModule {

    fun provideApiRepository(service: NetworkService) = TradingRepository(service)
    /**
     * Needs the TradingRepository, so provideApiRepository has to be called first.
     */
    fun provideWebSocketRepository(apiRepository: TradingRepository) = WebSocketRepository(apiRepository)

    // ==========================================
    // COPY TRADING
    // ==========================================

    fun provideCtDatabaseRepository() = RalvoVoFirestoreRepository()

    /**
     * This factory and the two after it each take a RalvoVoFirestoreRepository; handing all three
     * the object from provideCtDatabaseRepository makes them share one.
     */
    fun provideCtSessionRepository(
        apiRepository : TradingRepository,
        ctDatabaseRepository : RalvoVoFirestoreRepository) = RalvoVoSync(apiRepository, ctDatabaseRepository)

    fun provideCtFactory() = RalvoVoPrcRepository()

    /**
     * No factory in this object creates RalvoVoMERepository, so the caller must supply it; the
     * same holds for RalvoVoSGDatabaseRepository below.
     */
    fun provideCtRepository(
        apiRepository : TradingRepository,
        ctDatabaseRepository : RalvoVoFirestoreRepository,
        ctMEDatabaseRepository : RalvoVoMERepository) = RalvoVoMERepository2(
            apiRepository,
            ctDatabaseRepository,
            ctMEDatabaseRepository
    )

    fun provideCtSGRepository(
        apiRepository : TradingRepository,
        ctDatabaseRepository : RalvoVoFirestoreRepository,
        ctSGDatabaseRepository : RalvoVoSGDatabaseRepository) = RalvoVoSGRepository(
            apiRepository,
            ctDatabaseRepository,
            ctSGDatabaseRepository
    )

    // ==========================================
    // AFFILIATE
    // ==========================================

    fun provideAffiliateRepository(affiliateDatabaseRepository : AffiliateDatabaseRepository) = AffiliateRepository(affiliateDatabaseRepository)

    fun provideAffiliateService(affiliateRepository : AffiliateRepository) = AffiliateUseCase(affiliateRepository)

    // ==========================================
    // SCALPING
    // ==========================================

    fun provideTradingRepository(
        webSocketRepository : WebSocketRepository,
        apiRepository : TradingRepository) = ScalpingManager(webSocketRepository, apiRepository)

    fun provideScDatabaseRepository() = ScalpingDatabaseRepository()

    /**
     * Takes the same WebSocketRepository and TradingRepository pair as the ScalpingManager factory
     * above, plus the scalping database repository.
     */
    fun provideScRepository(
        webSocketRepository : WebSocketRepository,
        apiRepository : TradingRepository,
        scDatabaseRepository : ScalpingDatabaseRepository) = PeriodicSyncController(webSocketRepository,
            apiRepository,
            scDatabaseRepository
    )
}
