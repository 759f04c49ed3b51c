/*
 * Derives the WebSocketRepository from the trading repository through
 * RepositoryModule.INSTANCE.provideWebSocketRepository. Dagger's checkNotNullFromProvides throws
 * if the module returns null.
 */
package app.di;

import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository;
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WebSocketRepositoryFactory implements Factory<WebSocketRepository> {
    public static WebSocketRepository provideWebSocketRepository(TradingRepository apiRepository) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideWebSocketRepository(apiRepository));
    }
}
