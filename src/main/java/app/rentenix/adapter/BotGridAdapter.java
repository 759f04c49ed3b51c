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
     * Row actions of the bot lists: item click, the options menu (edit, finish, pause, continue,
     * recreate), the repeat and notification toggles, the repeat options popup, the previous runs
     * info, expand/collapse and the broker bots link.
     */
    public interface BotGridListener
    {
        void onItemClicked(RenteNixItem item);

        void onEditClicked(RenteNixItem item);

        void onFinishClicked(RenteNixItem item);

        void onPauseClicked(RenteNixItem item);

        void onContinueClicked(RenteNixItem item);

        void onRecreateClicked(RenteNixItem item);

        void onRepeatOptionsSaved(RenteNixItem item, boolean repeatWithLoss, String maxLossCycles, boolean maxLossCyclesConsecutive);

        void onRepeatChanged(RenteNixItem item);

        void onNotificationsChanged(RenteNixItem item);

        void onPreviousRunsInfoClicked(RenteNixItem item);

        void onExpandChanged(RenteNixItem item);

        void onSeeBrokerBotsClicked(RenteNixItem item);
    }
}
