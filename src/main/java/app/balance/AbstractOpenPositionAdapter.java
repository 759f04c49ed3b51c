/*
 * Defines the contract for a RecyclerView adapter over open positions: it takes a listener and a
 * position list, can be cleared, and binds a position into a holder as a main row, a details row
 * or a footer row. The nested Listener gathers the callbacks a row can raise, each one carrying
 * the OpenPositionResponse it concerns.
 */
package app.balance;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import java.util.ArrayList;

public abstract class AbstractOpenPositionAdapter extends RecyclerView.Adapter {

    public interface Listener {
        void onCloseClick(OpenPositionResponse position, int orderType);
        void onPositionClick(OpenPositionResponse position);
        void onEditClick(OpenPositionResponse position, int editMode);
        void onFooterClick(OpenPositionResponse position);
        void onTrailEditClick(OpenPositionResponse position, int editMode);
        void onMarketCloseClick(OpenPositionResponse position, int orderType);
        void onCancelClick(OpenPositionResponse position);
        void onPositionDetailsClick(OpenPositionResponse position);
    }

    public abstract void setListener(Listener listener);
    /**
     * Takes a raw list, so element types are not checked here.
     */
    public abstract void setPositions(ArrayList positions);
    public abstract void clear();

    public abstract void bindPosition(OpenPositionResponse position, RecyclerView.ViewHolder holder);
    public abstract void bindPositionDetails(OpenPositionResponse position, RecyclerView.ViewHolder holder);
    public abstract void bindPositionFooter(OpenPositionResponse position, RecyclerView.ViewHolder holder);
}
