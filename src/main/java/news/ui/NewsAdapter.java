/*
 * Binds NewsItem rows in a RecyclerView. onCreateViewHolder inflates news_item_row into a
 * NewsViewHolder, and onBindViewHolder passes each position to bindNewsItem. Binding fills the
 * source title, a circular source icon, the publication date, the article image, the title and an
 * HTML summary. Each view whose value is missing is hidden. Source icon failures fall back to the
 * bundled logo, and taps go to the listener from setClickListener.
 */
package news.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.news.domain.model.NewsItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class NewsAdapter extends RecyclerView.Adapter {

    public interface OnNewsClickListener {
        void onNewsClick(NewsItem item);
    }

    private ArrayList items;
    private Context context;
    /**
     * Formats dates as month/day/year and 24-hour hour:minute, using the device's default locale
     * and time zone. One instance serves all rows.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
    private OnNewsClickListener clickListener = null;

    public NewsAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }
    /**
     * Enlaza los datos del item con los componentes visuales del ViewHolder.
     */
    public void bindNewsItem(final NewsViewHolder holder, final int position) {
        // Entries are cast to NewsItem. A null entry is skipped, leaving the recycled row's
        // previous contents.
        final NewsItem item = (NewsItem) items.get(position);
        if(item != null) {
            String source = item.getSourceTitle();
            if(source != null && !source.isEmpty()) {
                holder.title.setText(source);
                holder.title.setVisibility(View.VISIBLE);
            } else {
                holder.title.setVisibility(View.GONE);
            }
            try {
                // The icon path comes from MarketFormatUtils. A null or empty path falls back to
                // R.drawable.logo, and so does any exception while building or loading it. Each
                // branch loads some image into the icon view.
                String bannerUrl = MarketFormatUtils.buildBannerImagePath(item.getSourceImage(), context);
                if(bannerUrl != null && !bannerUrl.isEmpty()) {
                    Glide.with(context)
                            .load(bannerUrl)
                            .apply(RequestOptions.circleCropTransform())
                            .into(holder.image);
                } else {
                    Glide.with(context)
                            .load(R.drawable.logo)
                            .apply(RequestOptions.circleCropTransform())
                            .into(holder.image);
                }
            } catch(Exception ex) {
                Glide.with(context)
                        .load(R.drawable.logo)
                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.image);
            }
            // Starts empty so a failed format leaves the date hidden. SimpleDateFormat throws on a
            // null or unsupported value, and the catch keeps the empty string.
            String date = "";
            try {
                date = dateFormat.format(item.getPubDate());
            } catch(Exception ex) {

            }
            // Visibility is set in both branches because holders are reused across rows.
            if(date != null && !date.isEmpty()) {
                holder.date.setVisibility(View.VISIBLE);
            } else {
                holder.date.setVisibility(View.GONE);
            }
            holder.date.setText(date);
            // The article image is loaded without the circular crop used for the source icon, and
            // it is hidden when there is no URL.
            String image = item.getImage();
            if(image != null && !image.isEmpty()) {
                Glide.with(context).load(image).into(holder.newsImage);
                holder.newsImage.setVisibility(View.VISIBLE);
            } else {
                holder.newsImage.setVisibility(View.GONE);
            }

            String title = item.getTitle();
            if(title != null && !title.isEmpty()) {
                holder.newsTitle.setText(title);
                holder.newsTitle.setVisibility(View.VISIBLE);
            } else {
                holder.newsTitle.setVisibility(View.GONE);
            }

            String summary = item.getSummary();
            if(summary != null && !summary.isEmpty()) {
                // Html.fromHtml turns markup in the summary into styled text instead of showing
                // the tags literally.
                holder.newsDescription.setText(Html.fromHtml(summary));
                holder.newsDescription.setVisibility(View.VISIBLE);
            } else {
                holder.newsDescription.setVisibility(View.GONE);
            }

            // The listener is read at tap time, so one set after binding still receives clicks.
            holder.containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onNewsClick(item);
                    }
                }
            });
        }
    }

    /**
     * Crea un nuevo ViewHolder para cada fila.
     */
    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent; RecyclerView attaches the row later.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_item_row, null);
        NewsViewHolder holder = new NewsViewHolder(view);
        return holder;
    }

    /**
     * Define un listener de clics para los items.
     */
    public void setClickListener(OnNewsClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates NewsViewHolder.
        NewsViewHolder holder = (NewsViewHolder) viewHolder;
        bindNewsItem(holder, i);
    }



    /**
     * Looks up the row's seven views once per inflated row, so binding makes no findViewById
     * calls.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public View containerView;
        public ImageView image;
        public TextView title;

        public TextView date;

        public ImageView newsImage;
        public TextView newsTitle;
        public TextView newsDescription;

        /**
         * Inicializa las referencias a los componentes visuales del ViewHolder.
         */
        public NewsViewHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.containerView);
            image = itemView.findViewById(R.id.groupImage);
            title = itemView.findViewById(R.id.groupTitle);
            date = itemView.findViewById(R.id.newsDate);
            newsImage = itemView.findViewById(R.id.newsImage);
            newsTitle = itemView.findViewById(R.id.newsTitle);
            newsDescription = itemView.findViewById(R.id.newsDescription);
        }
    }
}
