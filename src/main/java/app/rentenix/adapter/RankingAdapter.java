/*
 * RecyclerView adapter that lists user ranking entries. Each row shows the rank, a shortened user
 * id, USDT profit truncated to two decimals, the bot count, an availability label colored from the
 * theme, and an exchange logo; tapping the logo opens a popup that names the exchange. The adapter
 * keeps its own copy of the list, which replaceItems swaps out whole, and passes taps on the
 * see-bots button to the listener set through setListener.
 */
package app.rentenix.adapter;

import app.util.MarketFormatUtils;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.UserRankingItem;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.util.TradingConstants;

public class RankingAdapter extends RecyclerView.Adapter {

    private ItemClickListener listener;
    private Context context;
    /**
     * Owned list that is never null after construction; elements are cast to UserRankingItem at
     * bind time, so any other type fails there.
     */
    private ArrayList items;
    private boolean compact = false;
    private boolean highlightTop = false;
    /**
     * Pattern 0.00 with rounding DOWN truncates toward zero, so a profit of 12.349 shows as 12.34.
     */
    private DecimalFormat priceFormat;

    public RankingAdapter(Context context, ArrayList list, boolean isCompact, boolean isHighlightTopList) {
        this.context = context;
        this.items = new ArrayList();
        this.priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        priceFormat.setRoundingMode(RoundingMode.DOWN);
        priceFormat.applyPattern("0.00");
        // Elements are copied into a new ArrayList, so later changes to the caller's list don't
        // appear until replaceItems; null or empty input leaves the adapter empty.
        if (list != null && list.isEmpty() == false) {
            this.items.addAll(list);
        }
        this.compact = isCompact;
        this.highlightTop = isHighlightTopList;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list must not be null, because addAll would throw after clear has already emptied the
     * items.
     */
    public void replaceItems(ArrayList list){
        if(items != null){
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {

        // A null element passes through, and bindItem then leaves that row untouched, so it keeps
        // whatever the recycled holder last showed.
        UserRankingItem item = (UserRankingItem) items.get(position);
        RankingViewHolder holder = (RankingViewHolder) baseHolder;
        bindItem(holder, item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout, so viewType is ignored and the cast in onBindViewHolder
        // holds.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trading_bot_top_ranking_item_row_rd, parent, false);
        return new RankingAdapter.RankingViewHolder(view);
    }

    private void bindItem(RankingViewHolder holder, final UserRankingItem item, int position) {

        if (item != null) {
            // Rank is prefixed with #, so rank 3 shows as #3.
            holder.rankView.setText("#" + item.getRank());
            // Shows only the first seven characters of the user id; the id must have at least
            // seven, or substring throws.
            holder.userIdView.setText(item.getUserId().substring(0, 7));
            holder.profitView.setText(priceFormat.format(item.getUsdtProfit()));
            holder.totalBotsView.setText(String.valueOf(item.getNumBots()));
            // A new click listener is attached on each bind and captures this row's item, so a
            // recycled holder reports the item it currently shows; the listener field is read at
            // click time, so setListener may be called after binding.
            holder.seeBotsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
            // The logo is considered only for a non-empty exchange value that is not exactly BYB
            // in any letter case.
            if (item.getExchange() != null && !item.getExchange().isEmpty() && !item.getExchange().equalsIgnoreCase("BYB")) {
                if (item.getExchange() != null) {
                    // The exchange may be a dash-separated pair, and the first part that is not
                    // BYB wins: BYB-XYZ gives XYZ, XYZ-ABC gives XYZ, and if every part is BYB the
                    // alias stays empty.
                    String[] array = item.getExchange().split("-");
                    // first exchange of the pair that is not BYB
                    String exchangeAlias = "";
                    if (array != null) {
                        for (final String part : array) {
                            if (!part.equalsIgnoreCase("BYB")) {
                                exchangeAlias = part;
                                break;
                            }
                        }
                    }
                    final String exchangeName = MarketFormatUtils.exchangeDisplayName(exchangeAlias);
                    // A null or empty display name hides the logo.
                    if (exchangeName != null && !exchangeName.isEmpty()) {
                        try {
                            // The drawable name is built from the lowercased alias, so XYZ looks
                            // up logo_transparent_xyz.
                            String logoExchange = "logo_transparent_" + exchangeAlias.toLowerCase();
                            int resId = context.getResources().getIdentifier(logoExchange, "drawable", context.getPackageName());
                            holder.exchangeLogo.setImageResource(resId);
                            holder.exchangeLogo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Builds a new popup on each tap, anchored below the logo,
                                    // that shows user_exchange_detail_info_text with the
                                    // exchange's display name filled in.
                                    PopupWindow window = new PopupWindow(context);
                                    LayoutInflater inflater = (LayoutInflater) context
                                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View popupView = inflater.inflate(R.layout.popup_content, null);
                                    window.setContentView(popupView);
                                    window.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                                    window.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                                    // Outside-touchable and focusable let a tap outside, or back,
                                    // dismiss the popup; the background drawable set below is
                                    // needed because PopupWindow on older Android versions handles
                                    // outside touches only when it has one.
                                    window.setOutsideTouchable(true);
                                    window.setFocusable(true);
                                    String txt = String.format(context.getString(R.string.user_exchange_detail_info_text), exchangeName);
                                    ((TextView) popupView.findViewById(butterknife.R.id.info)).setText(txt);

                                    window.setBackgroundDrawable(new BitmapDrawable());
                                    window.showAsDropDown(holder.exchangeLogo);
                                }
                            });
                            holder.exchangeLogo.setVisibility(View.VISIBLE);
                        } catch (Exception ex) {
                            holder.exchangeLogo.setVisibility(View.GONE);
                        }
                    } else {
                        holder.exchangeLogo.setVisibility(View.GONE);
                    }
                } else {
                    holder.exchangeLogo.setVisibility(View.GONE);
                }
            } else {
                // Each branch sets visibility explicitly because holders are recycled; otherwise a
                // logo from an earlier row could stay visible.
                holder.exchangeLogo.setVisibility(View.GONE);
            }
            // The availability text is uppercased and colored with the theme's positiveGreen or
            // negativeRed attribute.
            if (item.isShowDetailsAvailable()) {
                holder.availableView.setText(context.getString(R.string.available).toUpperCase());
                holder.availableView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
            } else {
                holder.availableView.setText(context.getString(R.string.not_available).toUpperCase());
                holder.availableView.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(UserRankingItem rankingItem);
    }


    /**
     * Looks up each child view once, when the holder is created, so binding does no findViewById
     * work.
     */
    public static class RankingViewHolder extends RecyclerView.ViewHolder {

        public TextView userIdView;
        public TextView rankView;
        public TextView profitView;
        public TextView totalBotsView;
        public TextView seeBotsButton;
        public ImageView exchangeLogo;
        public TextView availableView;

        public RankingViewHolder(View itemView) {
            super(itemView);
            userIdView = itemView.findViewById(R.id.userIdValue);
            rankView = itemView.findViewById(R.id.rankValue);
            profitView = itemView.findViewById(R.id.profitValue);
            totalBotsView = itemView.findViewById(R.id.totalBotsValue);
            seeBotsButton = itemView.findViewById(R.id.seeBotsButton);
            exchangeLogo = itemView.findViewById(R.id.exchangeLogo);
            availableView = itemView.findViewById(R.id.availableValue);
        }
    }

}
