/*
 * Second stage of collecting unfinished bot entries: it appends every child of the snapshot to the
 * collector's shared list, then passes that list to the collector's callback.
 */
package app.bots2;

import com.google.firebase.database.DataSnapshot;

class ChildCollectCallback implements TradingBotsRepository.SnapshotCallback {
    final UnfinishedChildCollector collector;

    ChildCollectCallback(UnfinishedChildCollector collector) {
        this.collector = collector;
    }

    @Override
    public void onSnapshot(DataSnapshot listSnapshot) {
        if (listSnapshot != null) {
            Iterable<DataSnapshot> listIterator = listSnapshot.getChildren();
            if (listIterator != null) {
                for (DataSnapshot listKV : listIterator) {
                    this.collector.collected.add(listKV);
                }
            }
        }
        // The callback is reached even for a null snapshot, and then receives only what the first
        // stage collected.
        if (this.collector.callback != null) {
            this.collector.callback.onListLoaded(this.collector.collected);
        }
    }
}
