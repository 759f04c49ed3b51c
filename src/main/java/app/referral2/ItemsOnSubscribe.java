/*
 * Builds the referral item list for each subscription. It clears the manager's shared list,
 * resolves the stored discount code, and then either emits the list at once or starts the
 * banned-code check. The callbacks of that check may load discount items before emitting the list
 * and completing.
 */
package app.referral2;

import rx.Observable;
import rx.Subscriber;

class ItemsOnSubscribe implements Observable.OnSubscribe {
    final AffiliateManager manager;

    /** Create with the owning manager. @param manager referral manager instance. */
    ItemsOnSubscribe(AffiliateManager manager) {
        this.manager = manager;
    }

    /** Resolve the discount code and emit available referral items. @param subscriber RxJava subscriber. @return nothing. */
    public void subscribe(final Subscriber subscriber) {
        AffiliateManager.getItems(manager).clear();
        String dcode = app.core.AppSettings.getUserPrefs(AffiliateManager.getContext(manager)).getDiscountCode();
        if(dcode!=null && !dcode.isEmpty()){
            String searchCode = dcode.toUpperCase();
            String randomCode = "default";
            // A dashed code such as xyabcde-297 must pass isValidCode; its ban lookup uses XYABCDE
            // and its discount node is default. A plain code spring is checked as SPRING and
            // loaded unchanged.
            if(dcode.contains("-")){
                if(!AffiliateManager.isValidCodeFor(manager, dcode)){
                    subscriber.onNext(AffiliateManager.getItems(manager));
                    subscriber.onCompleted();
                    return;
                }
                String[] codes = dcode.split("-");
                if(codes.length>=2) searchCode = codes[0].toUpperCase();
            }else{
                randomCode = dcode;
            }

            manager.checkBannedDiscount(searchCode, new DiscountCheckCallback(ItemsOnSubscribe.this, randomCode, subscriber));

        }else{
            subscriber.onNext(AffiliateManager.getItems(manager));
            subscriber.onCompleted();
        }
    }

    @Override
    public void call(Object o) {
        subscribe((Subscriber) o);
    }
}
