/*
 * Holds one shared set of root references into four Firebase Realtime Database instances and
 * writes per-user change markers into them. The first getInstance call fixes the context and opens
 * the roots; later calls return the same object and ignore their argument. The set...Flag methods
 * write true at a named node under an account id, while the push...Update methods store a
 * request's values under a per-user child keyed by the current time in milliseconds, picking a
 * separate testnet node when AppSettings reports testnet. Each writer returns without writing when
 * the account it needs is absent.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.db.CTDBUpdateRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.db.CTMEDBUpdateRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.db.CTSGDBUpdateRequest;

import app.core.AppSettings;

public class FirebaseUpdatesRepository {

    /**
     * Root of the main database, used by the three push methods and by setTradingBotsFlag.
     */
    private DatabaseReference updatesRoot;
    private DatabaseReference botsRoot;
    private DatabaseReference gridBotsRoot;
    private DatabaseReference ordersUpdatesRoot;
    private DatabaseReference bmUpdatesRoot;
    private DatabaseReference alertsUpdatesRoot;

    private static FirebaseUpdatesRepository instance = null;
    /**
     * Captured once, on first creation, and passed to AppSettings for the sign-in and user-id
     * lookups.
     */
    private Context context = null;

    private FirebaseUpdatesRepository()
    {}

    public static FirebaseUpdatesRepository getInstance()
    {
        // Delegates with a null context, so if this is the first call the shared instance keeps a
        // null context for its whole life.
        return getInstance(null);
    }

    public static FirebaseUpdatesRepository getInstance(Context context)
    {
        if (instance == null)
        {
            // Only the first call builds and initialises the instance; a context passed on any
            // later call is dropped.
            instance = new FirebaseUpdatesRepository();
            instance.context = context;
            instance.initRoots();
        }

        return instance;
    }

    private void initRoots()
    {
        // getInstance(url) returns the database for that URL and getReference() its root, so later
        // writes address children by path from here.
        FirebaseDatabase updatesDB = FirebaseDatabase.getInstance("https://sync-main.example/");
        updatesRoot = updatesDB.getReference();

        // orders
        FirebaseDatabase ordersUpdatesDB = FirebaseDatabase.getInstance("https://sync-queue.example/");
        ordersUpdatesRoot = ordersUpdatesDB.getReference();

        FirebaseDatabase bmUpdatesDB = FirebaseDatabase.getInstance("https://sync-alt.example/");
        bmUpdatesRoot = bmUpdatesDB.getReference();

        // price alerts
        FirebaseDatabase alertsUpdatesDB = FirebaseDatabase.getInstance("https://sync-notify.example/");
        alertsUpdatesRoot = alertsUpdatesDB.getReference();
    }

    public void setPriceAlertsFlag()
    {
        // With no signed-in user there is no id to key the marker by, so nothing is written.
        if (!AppSettings.getInstance(context).isSignedIn())
            return;

        final String userId = AppSettings.getInstance(context).getUserId();

        // Writes true at priceAlerts/<userId>; calling again rewrites the same value, so the
        // marker records presence, not a count.
        if (alertsUpdatesRoot != null)
                alertsUpdatesRoot.child("priceAlerts").child(userId).setValue(true);
    }

    public void setBmTradingBotsFlag()
    {
        if (!AppSettings.getInstance(context).isSignedIn())
            return;

        final String userId = AppSettings.getInstance(context).getUserId();

        if (bmUpdatesRoot != null)
            bmUpdatesRoot.child("tradingBots").child(userId).setValue(true);
    }

    // ME

    public void pushMeUpdate(CTMEDBUpdateRequest request)
    {
        if (!AppSettings.getInstance(context).isSignedIn())
            return;

        final String userId = AppSettings.getInstance(context).getUserId();

        if (updatesRoot != null)
        {
            // The millisecond time becomes the child key so successive pushes add entries instead
            // of overwriting; two pushes in the same millisecond share a key and the later value
            // replaces the earlier.
            String timeStampl = String.valueOf(System.currentTimeMillis());

            // Any exception, whether from request.getValues() or from the write, is swallowed, so
            // callers get no sign of a failed push.
            try
            {
                // Testnet and live updates go to sibling nodes whose names differ only by the
                // Testnet suffix.
                if (AppSettings.getInstance().isTestnet())
                {
                    // ralvoVoTestnet
                    updatesRoot.child("ralvoVoMETestnet").child(userId).child(timeStampl).setValue(request.getValues());
                }
                else
                {
                    updatesRoot.child("ralvoVoME").child(userId).child(timeStampl).setValue(request.getValues());
                }
            }
            catch (Exception e)
            {}
        }
    }


    // SG

    public void pushSgUpdate(CTSGDBUpdateRequest request)
    {
        if (!AppSettings.getInstance(context).isSignedIn())
            return;

        final String userId = AppSettings.getInstance(context).getUserId();

        // Same sign-in gate, time keying and testnet split as pushMeUpdate; only the node names
        // and the request type differ.
        if (updatesRoot != null)
        {
            String timeStampl = String.valueOf(System.currentTimeMillis());

            try
            {
                if (AppSettings.getInstance().isTestnet())
                {
                    // ralvoVoTestnet
                    updatesRoot.child("ralvoVoSGTestnet").child(userId).child(timeStampl).setValue(request.getValues());
                }
                else
                {
                    updatesRoot.child("ralvoVoSG").child(userId).child(timeStampl).setValue(request.getValues());
                }
            }
            catch (Exception e)
            {}
        }
    }

    // BK

    public void pushBkUpdate(CTDBUpdateRequest request)
    {
        if (!AppSettings.getInstance(context).isSignedIn())
            return;

        final String userId = AppSettings.getInstance(context).getUserId();

        if (updatesRoot != null)
        {
            String timeStampl = String.valueOf(System.currentTimeMillis());

            try
            {
                if (AppSettings.getInstance().isTestnet())
                {
                    // ralvoVoTestnet
                    updatesRoot.child("ralvoVoBKTestnet").child(userId).child(timeStampl).setValue(request.getValues());
                }
                else
                {
                    updatesRoot.child("ralvoVoBK").child(userId).child(timeStampl).setValue(request.getValues());
                }
            }
            catch (Exception e)
            {}
        }
    }

    // Grid Bots

    public void setGridBotsFlag()
    {
        if (!AppSettings.getInstance(context).isSignedIn())
            return;

        final String userId = AppSettings.getInstance(context).getUserId();

        // Grid Bots
        if (gridBotsRoot != null)
            gridBotsRoot.child("gridBots").child(userId).setValue(true);
    }

    public void setOrdersFlag()
    {
        if (!AppSettings.getInstance(context).isSignedIn())
            return;

        final String userId = AppSettings.getInstance(context).getUserId();

        // Order markers go to their own database, apart from the main updates root.
        if (ordersUpdatesRoot != null)
            ordersUpdatesRoot.child("orders").child(userId).setValue(true);
    }

    public void setTradingBotsFlag()
    {
        if (!AppSettings.getInstance(context).isSignedIn())
            return;

        final String userId = AppSettings.getInstance(context).getUserId();

        if (updatesRoot != null)
            updatesRoot.child("tradingBots").child(userId).setValue(true);
    }

    public void setSecondaryTradingBotsFlag()
    {
        // Gated on having a secondary account rather than on sign-in, and keyed by the secondary
        // account's id instead of the signed-in user's.
        if (!AppSettings.getInstance(context).hasSecondaryAccount())
            return;

        final String secondaryUID = AppSettings.getInstance(context).getSecondaryUserId();

        if (botsRoot != null)
            botsRoot.child("tradingBots").child(secondaryUID).setValue(true);
    }

}
