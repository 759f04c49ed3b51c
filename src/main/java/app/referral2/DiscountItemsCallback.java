package app.referral2;

import com.google.firebase.database.DataSnapshot;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.settings.domain.model.ReferralItem;

class DiscountItemsCallback implements app.core.AppSettings.UserDataCallback {
    final DiscountCheckCallback parent;

    DiscountItemsCallback(DiscountCheckCallback parent) {
        this.parent = parent;
    }

    /**
     * Parse the discount snapshot and build localised ReferralItem list.
     * Emits the item list to the RxJava subscriber and completes.
     * @param data Firebase snapshot of discount/{code}.
     * @return nothing.
     */
    @Override
    public void onDataReceived(DataSnapshot data) {
        if(data!=null) {
            String[] products = {"tb", "ep1", "ordNotif"};
            for(String product : products){
                if(data.child(product).exists()) {
                    DataSnapshot slot = data.child(product);
                    String sku = slot.child("skuId").getValue(String.class);
                    if (sku != null && !sku.isEmpty()) {
                        String locale = app.core.UserPrefs.getInstanceWithContext(AffiliateManager.getContext(parent.owner.manager)).getSelectedLocale();
                        String suffix = "";
                        if (locale.equalsIgnoreCase("es")) suffix = "_es";
                        else if (locale.equalsIgnoreCase("pt")) suffix = "_pt";
                        else if (locale.equalsIgnoreCase("ru")) suffix = "_ru";
                        String title = slot.child("title" + suffix).getValue(String.class);
                        if (title == null || title.isEmpty()) title = slot.child("title").getValue(String.class);
                        String descr = slot.child("descr" + suffix).getValue(String.class);
                        if (descr == null || descr.isEmpty()) descr = slot.child("descr").getValue(String.class);
                        String discount = slot.child("discount").getValue(String.class);
                        ReferralItem item = new ReferralItem(sku, title, descr, discount);
                        AffiliateManager.getItems(parent.owner.manager).add(item);
                    }
                }
            }
        }
        parent.subscriber.onNext(AffiliateManager.getItems(parent.owner.manager));
        parent.subscriber.onCompleted();
    }

    /**
     * Called when the user-data read fails.
     * Emits whatever items are currently in the list (may be empty).
     * @param error GenericError describing the failure.
     * @return nothing.
     */
    @Override
    public void onError(GenericError error) {
        parent.subscriber.onNext(AffiliateManager.getItems(parent.owner.manager));
        parent.subscriber.onCompleted();
    }
}
