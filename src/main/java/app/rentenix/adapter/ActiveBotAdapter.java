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

    /**
     * Actions of the rows of the active bots list (the mixed list of a broker bots list).
     */
    public interface ActiveBotListener
    {
        void onItemSelected(RenteNixItem item);

        void onStatisticsClicked(RenteNixItem item);

        void onItemOpened(RenteNixItem item);

        void onStartClicked(RenteNixItem item);

        void onArchiveClicked(RenteNixItem item);

        void onContinueClicked(RenteNixItem item);

        void onCancelOrderClicked(RenteNixItem item);

        void onDeleteClicked(RenteNixItem item);

        void onCancelOrdersClicked(RenteNixItem item);

        void onResetClicked(RenteNixItem item);

        /**
         * Called with the choices taken in the amount popup; the meaning of the flags and text is
         * left to the implementer.
         */
        void onAmountChanged(RenteNixItem item, boolean firstOption, String text, boolean secondOption);

        void onEditClicked(RenteNixItem item);

        void onLaunchClicked(RenteNixItem item);

        void onPauseClicked(RenteNixItem item);
    }
}
