/*
 * Turns the signal-group text stored in app settings into a list of SignalGroup objects, splitting
 * groups on ';' and fields on '#'.
 */
package app.signals;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalvelio.forbittrex.modules.markets.domain.model.SignalGroup;

import java.util.ArrayList;

import app.base.SchedulerPair;
import app.core.AppSettings;

import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

public class SignalGroupLoader extends SchedulerPair {
    private Handler mainHandler;
    private CompositeSubscription subscriptions;
    private Context context;

    public SignalGroupLoader(Scheduler subscribeScheduler, Scheduler observeScheduler, Context context) {
        super(subscribeScheduler, observeScheduler);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.subscriptions = new CompositeSubscription();
        this.context = context;
    }

    /**
     * Returns an empty list when no data is stored; otherwise one SignalGroup per ';' segment,
     * including segments too short to fill any field.
     */
    public ArrayList loadSignalGroups() {
        ArrayList signalGroups = new ArrayList();
        String signalGroupData = AppSettings.getInstance(this.context).getSignalGroupData();
        if (signalGroupData != null && !signalGroupData.isEmpty()) {
            String[] eachGroup = signalGroupData.split(";");

            for (String singleGroup : eachGroup) {
                // Fields are positional: for example "Alpha#120#ic#url#tw#1" has six parts and
                // sets name through free, while a seventh and eighth part add partner and
                // description.
                String[] singleGroupData = singleGroup.split("#");
                SignalGroup group = new SignalGroup();
                // Segments with fewer than six parts leave the group's base fields unset, and the
                // later checks cannot fire either, since they need even more parts.
                if (singleGroupData.length > 5) {
                    group.setName(singleGroupData[0]);
                    group.setMembers(singleGroupData[1]);
                    group.setIcon(singleGroupData[2]);
                    group.setUrl(singleGroupData[3]);
                    group.setSocialNetwork(singleGroupData[4]);
                    group.setFree(singleGroupData[5]);
                }

                if (singleGroupData.length > 6) {
                    group.setPartner(singleGroupData[6]);
                }

                if (singleGroupData.length > 7) {
                    group.setDescription(singleGroupData[7]);
                }

                signalGroups.add(group);
            }
        }

        return signalGroups;
    }
}
