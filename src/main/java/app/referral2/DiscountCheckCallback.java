package app.referral2;

import com.google.firebase.database.DataSnapshot;

import rx.Subscriber;

class DiscountCheckCallback implements AffiliateManager.SnapshotCallback {
    final ItemsOnSubscribe owner;
    final String code;
    final Subscriber subscriber;

    /** Callback for the banned discount check step. @param owner parent ItemsOnSubscribe. @param code resolved discount code. @param subscriber RxJava subscriber. */
    DiscountCheckCallback(ItemsOnSubscribe owner, String code, Subscriber subscriber) {
        this.owner = owner;
        this.code = code;
        this.subscriber = subscriber;
    }

    /**
     * Handle banned-discount snapshot.
     * If not banned, loads the discount items. Otherwise emits the current list.
     * @param snapshot Firebase snapshot of bannedDiscount/{code}.
     * @return nothing.
     */
    @Override
    public void onSnapshot(DataSnapshot snapshot) {
        if (!(snapshot != null && snapshot.getValue() == null)) {
            subscriber.onNext(AffiliateManager.getItems(owner.manager));
            subscriber.onCompleted();
            return;
        }

        AffiliateManager.loadDiscountFor(owner.manager, code, new DiscountItemsCallback(DiscountCheckCallback.this));
    }
}
