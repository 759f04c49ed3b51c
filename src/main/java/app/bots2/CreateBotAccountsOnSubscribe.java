/*
 * Observable source for creating accounts on an existing bot list. On subscription it loads the
 * bots for the item's list id, and AccountsLoadedCallback takes over with the same subscriber.
 */
package app.bots2;

import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;

import rx.Observable;
import rx.Subscriber;

class CreateBotAccountsOnSubscribe implements Observable.OnSubscribe {
    final TradingBotsRepository repository;
    final RenteNixItem item;
    /**
     * Live prices that later stages use as the base of dynamic price offsets.
     */
    final double buyPrice;
    final double sellPrice;

    CreateBotAccountsOnSubscribe(TradingBotsRepository repository, RenteNixItem item, double buyPrice, double sellPrice) {
        this.repository = repository;
        this.item = item;
        this.buyPrice = buyPrice;
        this.sellPrice = sellPrice;
    }

    public void createRenteNix(Subscriber subscriber) {
        //load items first
        String listId = this.item.getListId();
        TradingBotsRepository.getInstance(TradingBotsRepository.getContext(this.repository)).loadBotsForListId(listId, new AccountsLoadedCallback(this, subscriber));
    }

    @Override
    public void call(Object o) {
        this.createRenteNix((Subscriber) o);
    }
}
