package app.rentenix.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid variant of the bot adapter. Binding, listener, setItems and removal are required; the other
 * operations default to no-ops.
 */
public abstract class BotGridAdapter extends RecyclerView.Adapter
{
    public abstract void bindItem(RenteNixItem item, RecyclerView.ViewHolder holder, boolean refresh);

    public abstract void setListener(BotGridAdapter.BotGridListener listener);

    public abstract void setItems(ArrayList<RenteNixItem> items);

    public void updateItems(ArrayList<RenteNixItem> items, boolean refresh)
    {
    }

    public void addItems(List<RenteNixItem> items)
    {

    }

    public void stopLoading()
    {

    }

    public void clearSelection()
    {

    }

    public void clearItems()
    {

    }

    public abstract void removeItem(RenteNixItem item);

    /**
     * Same callbacks as ActiveBotListener except pause and share.
     */
    public interface BotGridListener
    {
        void onStart(RenteNixItem item);

        void onStop(RenteNixItem item);

        void onEdit(RenteNixItem item);

        void onDelete(RenteNixItem item);

        void onDuplicate(RenteNixItem item);

        void onDetails(RenteNixItem item);

        void onViewOrders(RenteNixItem item);

        void onViewTrades(RenteNixItem item);

        void onReset(RenteNixItem item);

        void onConfirmStop(RenteNixItem item, boolean firstOption, String text, boolean secondOption);


        void onArchive(RenteNixItem item);

        void onRename(RenteNixItem item);
    }
}
