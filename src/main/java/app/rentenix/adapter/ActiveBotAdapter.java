package app.rentenix.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract for active bot lists. Every operation is abstract, so subclasses must implement each
 * one, including loading-state control.
 */
public abstract class ActiveBotAdapter extends RecyclerView.Adapter
{
    public abstract void bindItem(RenteNixItem item, RecyclerView.ViewHolder holder, boolean refresh);

    public abstract void setListener(ActiveBotAdapter.ActiveBotListener listener);

    public abstract void setItems(ArrayList items);

    public abstract void updateItems(ArrayList items, boolean refresh);

    public abstract void addItems(List items);

    public abstract void stopLoading();

    public abstract void clearItems();

    public abstract void startLoading();

    public abstract void removeItem(RenteNixItem item);

    public interface ActiveBotListener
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

        void onPause(RenteNixItem item);

        /**
         * Called with the choices taken in the stop confirmation; the meaning of the flags and
         * text is left to the implementer.
         */
        void onConfirmStop(RenteNixItem item, boolean firstOption, String text, boolean secondOption);

        void onArchive(RenteNixItem item);

        void onShare(RenteNixItem item);

        void onRename(RenteNixItem item);
    }
}
