/*
 * First stage of loading the unfinished bot entries of a list. From the snapshot it keeps each
 * child whose finished field is not "true" in any letter case, adding it to the shared collected
 * list. It then asks the repository to listen for the finished entries of the same list id.
 * ChildCollectCallback appends those entries and passes the combined list to the callback.
 */
package app.bots2;

import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;

class UnfinishedChildCollector implements TradingBotsRepository.SnapshotCallback {
    final TradingBotsRepository repository;
    /**
     * Shared list supplied by the caller and filled by both this class and ChildCollectCallback.
     */
    final ArrayList collected;
    final String listId;
    final TradingBotsRepository.BotListCallback callback;

    UnfinishedChildCollector(TradingBotsRepository repository, ArrayList<DataSnapshot> collected, String listId, TradingBotsRepository.BotListCallback callback) {
        this.repository = repository;
        this.collected = collected;
        this.listId = listId;
        this.callback = callback;
    }

    @Override
    public void onSnapshot(DataSnapshot childSnapshot) {
        if (childSnapshot != null) {
            Iterable<DataSnapshot> children = childSnapshot.getChildren();
            if (children != null) {
                for (DataSnapshot childKV : children) {
                    DataSnapshot childFinished = childKV.child("finished");
                    String finished = childFinished.getValue(String.class);
                    // A missing finished field keeps the child, as does any value other than true
                    // in any letter case, e.g. "false".
                    if (finished != null && finished.equalsIgnoreCase("true")) continue;
                    this.collected.add(childKV);
                }
            }
        }
        // This runs even for a null snapshot, so the finished-entries stage always starts.
        TradingBotsRepository.delegateListenFinishedByListId(this.repository, this.listId, new ChildCollectCallback(this));
    }
}
