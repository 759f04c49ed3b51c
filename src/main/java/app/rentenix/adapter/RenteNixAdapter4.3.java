package app.rentenix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.util.MarketFormatUtils;
import app.util.LocaleConstants;

public class RenteNixAdapter4 extends ActiveBotAdapter {

    private ArrayList items;
    private DecimalFormat priceFormat;
    private DecimalFormat amountFormat;
    private DecimalFormat priceFormat2;
    DecimalFormat amountFormat2;
    private ActiveBotListener listener;
    private boolean loaderShown, keepLoader;
    private PopupWindow popupWindow;
    private Context context;
    private boolean compactMode;


    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar loadingView;

        public LoadingViewHolder(View view) {
            super(view);
            loadingView = (ProgressBar) view.findViewById(R.id.loadingView);
        }
    }

    @Override
    public void addItems(List botItems) {
        // Each item is appended and notified one at a time, so a large batch sends one insert
        // notification per item.
        for (Object item : botItems)
            addItem((RenteNixItem) item);

    }

    @Override
    public void clearItems() {
        // The flag is set before the row is appended, so when the new last row is bound it already
        // resolves to the loading view type.
        loaderShown = true;
        // empty item used as the loading row
        addItem(new RenteNixItem());
    }

    @Override
    public void startLoading() {
        // The soft input mode is reset only when a popup exists. The cast requires context to be
        // an Activity.
        if (popupWindow != null) {
            popupWindow.dismiss();

            ((Activity) context).getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            );
        }
    }


    @Override
    public void stopLoading() {
        try {
            // This is cleared first, so the last row stops rendering as a loader even if the
            // removal below fails.
            loaderShown = false;
            // On an empty list pos is -1 and getItem throws. The empty catch swallows that, so the
            // only effect is clearing loaderShown.
            int pos = items.size() - 1;
            // Only a non-null last entry is removed. A null loader entry stays in the list, but
            // with loaderShown cleared it still maps to view type 2 because it is null.
            if (getItem(pos) != null) {
                items.remove(pos);
                notifyItemRemoved(pos);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void setListener(ActiveBotListener listener) {
        this.listener = listener;
    }

    @Override
    public void removeItem(RenteNixItem item) {

        // Matching is by identity (==), not equals. If no entry is the same instance, position
        // ends equal to the list size.
        int position = 0;

        if (items != null) {
            for (Object tsItem : items) {
                if ((RenteNixItem) tsItem == item)
                    break;
                position += 1;
            }
        }

        // The list is not modified here; the row at position is only rebound.
        notifyItemChanged(position);


    }

    @Override
    public void bindItem(RenteNixItem item, RecyclerView.ViewHolder holder, boolean animate) {

        // Loading rows and null items are ignored, so this can be called for any visible holder.
        if (holder == null || !(holder instanceof BotViewHolder) || item == null)
            return;


        double ask = item.getAskPrice();
        double bid = item.getBidPrice();

        final RenteNixAdapter4.BotViewHolder vh = (BotViewHolder) holder;

        // A zero price is treated as missing and the previously shown text is kept.
        if (ask != 0) {
            final String askText = MarketFormatUtils.formatFullAmount(ask);
            // Comparing with the current text skips the fade when nothing changed, which stops
            // every refresh from blinking.
            if (!askText.equalsIgnoreCase(vh.askPriceView.getText().toString())) {
                if (vh.askPriceView != null) {
                    if (animate) {
                        // The text is faded out over 200 ms, replaced when the fade ends, then
                        // faded back in, about 400 ms in all. The holder may have been recycled by
                        // the time the end action runs.
                        vh.askPriceView.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                if (vh.askPriceView != null) {
                                    vh.askPriceView.setText(askText);
                                    vh.askPriceView.animate().setDuration(200).alpha(1f).start();
                                }
                            }
                        }).start();
                    } else
                        vh.askPriceView.setText(askText);
                }
            }
        }

        if (bid != 0) {
            final String bidText = MarketFormatUtils.formatFullAmount(bid);
            if (!bidText.equalsIgnoreCase(vh.bidPriceView.getText().toString())) {
                if (vh.bidPriceView != null) {
                    if (animate) {
                        vh.bidPriceView.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                if (vh.bidPriceView != null) {
                                    vh.bidPriceView.setText(bidText);
                                    vh.bidPriceView.animate().setDuration(200).alpha(1f).start();
                                }
                            }
                        }).start();
                    } else
                        vh.bidPriceView.setText(bidText);
                }
            }
        }

        final String arrowUp = "\u25B2";
        final String arrowDown = "\u25BC";

        // Any failure in the offset or profit section is swallowed. Prices set above remain shown.
        try {


            // With state -1 the offset and profit block is skipped entirely, so those views keep
            // whatever they showed before.
            boolean extraOrSold = item.getState() == -1;

            Double askOffsetPrice = 0d;
            String askOffsetText = "";
            // Both prices must be positive, so a single missing side also skips the block.
            if (ask > 0 && bid > 0 && !extraOrSold) {
                //Calcular offSet para ASK
                askOffsetPrice = item.getAskOffset();
                // The arrow carries the sign and the number is absolute. For example, -0.5 becomes
                // ▼0.50 and 2 becomes ▲2.00.
                askOffsetText = askOffsetPrice >= 0 ? arrowUp
                        : arrowDown;
                askOffsetText += String.format(LocaleConstants.FORMAT_LOCALE, "%.2f", Math.abs(askOffsetPrice));

                // The hint shows only for magnitudes under 1, e.g. 0.99 shows it and 1.00 hides
                // it.
                if (Math.abs(askOffsetPrice) < 1) {
                    vh.askOffsetHint.setVisibility(View.VISIBLE);

                } else {
                    vh.askOffsetHint.setVisibility(View.GONE);
                }

                if (vh.askOffsetView != null && !vh.askOffsetView.getText().toString().equalsIgnoreCase(askOffsetText)) {
                    final String finalAskOffsetText = askOffsetText;
                    if (animate) {
                        vh.askOffsetView.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                if (vh.askOffsetView != null) {
                                    vh.askOffsetView.setText(finalAskOffsetText);
                                    vh.askOffsetView.animate().setDuration(200).alpha(1f).start();
                                }
                            }
                        }).start();
                    } else
                        vh.askOffsetView.setText(finalAskOffsetText);
                }


                //Calcular offSet para STOP_LOSS
                Double slOffsetPrice = item.getStopLossOffset();

                String slOffsetText = slOffsetPrice >= 0 ? arrowUp
                        : arrowDown;
                slOffsetText += String.format(LocaleConstants.FORMAT_LOCALE, "%.2f", Math.abs(slOffsetPrice));

                if (Math.abs(slOffsetPrice) < 1) {
                    vh.stopLossOffsetHint.setVisibility(View.VISIBLE);

                } else {
                    vh.stopLossOffsetHint.setVisibility(View.GONE);
                }

                if (vh.stopLossOffsetView != null && !vh.stopLossOffsetView.getText().toString().equalsIgnoreCase(slOffsetText)) {
                    final String finalStOffsetText = slOffsetText;
                    if (animate) {
                        vh.stopLossOffsetView.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                if (vh.stopLossOffsetView != null) {
                                    vh.stopLossOffsetView.setText(finalStOffsetText);
                                    vh.stopLossOffsetView.animate().setDuration(200).alpha(1f).start();
                                }
                            }
                        }).start();

                    } else
                        vh.stopLossOffsetView.setText(finalStOffsetText);
                }

                Double profit = item.getProfitPercent();
                String profitLabel;
                String progressText;

                // bar length: 10% profit or loss fills it, never below 5
                Double width = Math.abs(profit) / 10 * 100;

                width = Math.min(100, Math.max(width, 5));


                if (profit >= 0) {

                    vh.lossBar.setVisibility(View.GONE);
                    vh.lossBackgroundBar.setVisibility(View.GONE);
                    vh.profitBackgroundBar.setVisibility(View.VISIBLE);
                    vh.profitBar.setVisibility(View.VISIBLE);
                    profitLabel = context.getString(R.string.profit);
                    vh.profitBackgroundBar.setProgress(width.floatValue());
                    vh.profitBar.setProgress(width.floatValue());

                    // Max is always above 100 while progress is at most 100, so the bar never
                    // fills. With max 180, full progress covers about 56% of the bar.
                    if (profit >= 100) {
                        vh.profitBackgroundBar.setMax(170);
                        vh.profitBar.setMax(170);
                    } else if (profit >= 1000) {
                        vh.lossBackgroundBar.setMax(190);
                        vh.lossBar.setMax(190);
                    } else {
                        vh.profitBackgroundBar.setMax(180);
                        vh.profitBar.setMax(180);
                    }


                    // The plus sign is added by hand. Negative values get their minus from the
                    // format below.
                    progressText = "+" + String.format(LocaleConstants.FORMAT_LOCALE, "%.2f", profit) + "%";

                    vh.profitBar.setProgressText(progressText);
                } else {

                    vh.lossBar.setVisibility(View.VISIBLE);
                    vh.lossBackgroundBar.setVisibility(View.VISIBLE);
                    vh.profitBackgroundBar.setVisibility(View.GONE);
                    vh.profitBar.setVisibility(View.GONE);
                    profitLabel = context.getString(R.string.loss);
                    vh.lossBackgroundBar.setProgress(width.floatValue());
                    vh.lossBar.setProgress(width.floatValue());

                    if (profit <= -100) {
                        vh.lossBackgroundBar.setMax(170);
                        vh.lossBar.setMax(170);
                    } else if (profit <= -1000) {
                        vh.lossBackgroundBar.setMax(190);
                        vh.lossBar.setMax(190);
                    } else {
                        vh.lossBackgroundBar.setMax(180);
                        vh.lossBar.setMax(180);
                    }


                    progressText = String.format(LocaleConstants.FORMAT_LOCALE, "%.2f", profit) + "%";

                    vh.lossBar.setProgressText(progressText);

                }

                vh.positionLabel.setText(profitLabel);


            }
        } catch (Exception ex) {
        }

    }

    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();
        return 0;
    }

    // 0 = full bot row, 1 = compact bot row, 2 = loading row
    @Override
    public int getItemViewType(int position) {
        // The last row is the loading row only while loaderShown is set and keepLoader is not. Any
        // null entry also renders as the loading row, whatever its position.
        if ((position != items.size() - 1 || !loaderShown) || keepLoader) {
            RenteNixItem item = (RenteNixItem) items.get(position);
            if (item != null) {
                if (item.isCompact())
                    return 1;
                else
                    return 0;
            }
        }
        return 2;
    }

    @Override
    public void setItems(ArrayList botItems) {
        // Nothing happens while items is null. keepLoader is reset, so the last row can become the
        // loader again.
        if (items != null) {
            keepLoader = false;
            items.clear();
            items.addAll(botItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public void updateItems(ArrayList botItems, boolean keepLast) {
        if (items != null) {
            // With keepLast true, the last row renders as a real item even while loaderShown is
            // set.
            keepLoader = keepLast;
            items.clear();
            items.addAll(botItems);
            notifyDataSetChanged();
        }
    }

    public void addItem(RenteNixItem item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {

        // The type is recomputed here and must match the one used in onCreateViewHolder, or the
        // holder cast fails.
        switch (this.getItemViewType(position)) {
            case 0:
                RenteNixItem item = (RenteNixItem) items.get(position);
                bindFullItem((BotViewHolder) vh, item, position);
                break;
            case 1:
                item = (RenteNixItem) items.get(position);
                bindCompactItem((BotViewHolder) vh, item, position);
                break;
            case 2:
                bindLoadingHolder((LoadingViewHolder) vh, position);
                break;
        }
    }


    void bindLoadingHolder(LoadingViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            // Full and compact rows share one layout and holder. They differ only in which bind
            // method is used.
            case 1:
            case 0:
                View v;

                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trading_bot_item_new_row_v2_rd,
                        viewGroup, false);
                holder = new RenteNixAdapter4.BotViewHolder(v);
                break;
            case 2:
                // Inflated without a parent, so the root layout params from the XML are not
                // applied.
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.paged_loading_row_v2,
                        null);
                holder = new LoadingViewHolder(v);
                break;
        }
        return holder;
    }

    public RenteNixItem getItem(int position) {
        // Throws for an out-of-range position. A null entry is returned as null.
        return (RenteNixItem) items.get(position);
    }


}
