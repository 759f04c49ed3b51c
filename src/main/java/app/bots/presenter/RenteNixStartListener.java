/*
 * Decides how a bot gets applied to CreateRenteNixPresenter. If the bot's first operation has a
 * positive buy percentage, both leverage-limit and futures-balance loads start, and each
 * completion callback applies the bot only in its mode: not futures, or futures. Otherwise,
 * including a null bot or missing operations, the bot is applied at once.
 */
package app.bots.presenter;

import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;

class RenteNixStartListener implements CreateRenteNixPresenter.ActionCallback {

  final CreateRenteNixPresenter presenter;
  final RenteNixItem bot;

  RenteNixStartListener(CreateRenteNixPresenter presenter, final RenteNixItem bot) {
    this.presenter = presenter;
    this.bot = bot;
  }

  @Override
  public void onResult(boolean finished) {
    if (this.bot != null && this.bot.getOperationItems() != null && !this.bot.getOperationItems().isEmpty()) {
      final double buyPercentage = this.bot.getOperationItems().get(0).getBuyPercentage();

      if (buyPercentage > 0.0D) {
        CreateRenteNixPresenter.fetchLeverageLimitsWith(presenter, new RenteNixNotRunningCallback(this));
        CreateRenteNixPresenter.loadFuturesBalanceWith(presenter, new RenteNixRunningCallback(this));
      } else {
        CreateRenteNixPresenter.applyBotItem(presenter, this.bot);
      }
    } else {
      CreateRenteNixPresenter.applyBotItem(presenter, this.bot);
    }
  }
}
