package app.bots.presenter;

/**
 * Applies the bot only outside futures mode, so exactly one of this and RenteNixRunningCallback
 * acts.
 */
class RenteNixNotRunningCallback implements CreateRenteNixPresenter.CompletionCallback {

  final RenteNixStartListener listener;

  RenteNixNotRunningCallback(RenteNixStartListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResult(boolean done) {
    if (!CreateRenteNixPresenter.isFuturesMode(this.listener.presenter)) {
      CreateRenteNixPresenter.applyBotItem(this.listener.presenter, this.listener.bot);
    }
  }
}
