/*
 * Base for adapters that list RenteNixItem rows. Subclasses must supply the listener, item setting
 * and item removal, while the update, add, selection-clearing and clearing hooks do nothing unless
 * overridden. RenteNixListener carries the per-row actions, each taking the item it applies to.
 */
package app.rentenix.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;

import java.util.ArrayList;
import java.util.List;

public abstract class RenteNixAdapter extends RecyclerView.Adapter
{
    public abstract void setListener(RenteNixAdapter.RenteNixListener listener);

    public abstract void setItems(ArrayList items);

    public void updateItems(ArrayList items, boolean refresh)
    {

    }

    public void addItems(List items)
    {

    }

    public abstract void removeItem(RenteNixItem botItem);

    public void clearSelection()
    {

    }

    public void clearItems()
    {

    }

    public interface RenteNixListener
    {
        void onStart(RenteNixItem item);
        void onStop(RenteNixItem item);
        void onEdit(RenteNixItem item);
        void onDelete(RenteNixItem item);
        void onDuplicate(RenteNixItem item);
        void onDetails(RenteNixItem item);
    }
}
