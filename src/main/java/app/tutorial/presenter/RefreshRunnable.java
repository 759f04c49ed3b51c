/*
 * Main-thread step of the wallet tutorial's periodic reload: while the presenter still has a view,
 * it marks a refresh as pending and shows the task's address again.
 */
package app.tutorial.presenter;

class RefreshRunnable implements Runnable {
    final RefreshTask task;

    RefreshRunnable(RefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (WalletTutorialPresenter.getView(task.presenter) != null) {
            // The flag is set before the page is shown, and onResume then consumes it.
            WalletTutorialPresenter.setRefreshPending(task.presenter, true);
            WalletTutorialPresenter.showUrl(task.presenter, task.url);
        }
    }
}
