package app.bots.presenter;

/**
 * Applies the bot only in futures mode, the counterpart of RenteNixNotRunningCallback.
 */
class RenteNixRunningCallback implements CreateRenteNixPresenter.CompletionCallback {

  final RenteNixStartListener listener;

  RenteNixRunningCallback(RenteNixStartListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResult(boolean done) {
    if (CreateRenteNixPresenter.isFuturesMode(this.listener.presenter)) {
      CreateRenteNixPresenter.applyBotItem(this.listener.presenter, this.listener.bot);
    }
  }
}
