/*
 * Builds the TradingRepository from a NetworkService through
 * RepositoryModule.INSTANCE.provideApiRepository; checkNotNullFromProvides throws when that
 * returns null.
 */
package app.di;

import com.zalvelio.forbittrex.modules.network.domain.NetworkService;
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TradingRepositoryFactory implements Factory<TradingRepository> {
    public static TradingRepository provideTradingRepository(NetworkService network) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideApiRepository(network));
    }
}
