/*
 * Lists NewsConfigItem feed sources, each with a name, an optional description, a circular icon
 * and an enable switch. bindConfigItem sets the switch from isSelected. When the user flips it,
 * the new state is written back into the item and reported through the listener from
 * setClickListener. Rows have no tap handler of their own.
 */
package news.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.news.domain.model.NewsConfigItem;

import java.util.ArrayList;

import app.util.MarketFormatUtils;

public class NewsConfigAdapter extends RecyclerView.Adapter {

    public interface NewsConfigClickListener {
        void onConfigChanged(NewsConfigItem item);
    }

    /**
     * The caller's list is kept by reference, not copied. Each entry is cast to NewsConfigItem
     * when bound, and getItemCount needs the list to be non-null.
     */
    private ArrayList items;
    private Context context;

    private NewsConfigClickListener clickListener = null;

    public NewsConfigAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }
    /**
     * Enlaza los datos del item con los componentes visuales del ViewHolder.
     */
    public void bindConfigItem(final NewsConfigViewHolder holder, final int position) {
        // A null entry is skipped, leaving the recycled row's previous contents.
        final  NewsConfigItem item = (NewsConfigItem) items.get(position);
        if(item != null) {
            String name = item.getName();
            holder.title.setText(name );

            String description = item.getDescription();
            // Visibility is set in both branches because holders are reused; otherwise an old
            // description could remain on a row that has none.
            if(description != null && !description.isEmpty()) {
                holder.description.setText(description);
                holder.description.setVisibility(View.VISIBLE);
            }  else {
                holder.description.setVisibility(View.GONE);
            }

            // The icon path from MarketFormatUtils is handed to Glide exactly as returned, with a
            // circular crop.
            String bannerUrl = MarketFormatUtils.buildBannerImagePath(item.getIcon(), context);
            Glide.with(context)
                    .load(bannerUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.image);


            // The checked state is applied before this binding's listener is attached. The
            // listener from the holder's previous binding may still be attached at this point.
            holder.enableSwitch.setChecked(item.isSelected());
            holder.enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only user-driven toggles count: isPressed is false during the programmatic
                    // setChecked above, so binding never reports a change and never alters another
                    // row's item.
                    if(compoundButton.isPressed()) {
                        // The item is updated only when a listener is set; without one, the switch
                        // moves but isSelected keeps its old value.
                        if (clickListener != null) {
                            item.setSelected(compoundButton.isChecked());
                            clickListener.onConfigChanged(item);
                        }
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
    public NewsConfigViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent; RecyclerView attaches the row later.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_feed_selection_item_row, null);
        NewsConfigViewHolder holder = new NewsConfigViewHolder(view);
        return holder;
    }

    /**
     * Define un listener de cambios para los items.
     */
    public void setClickListener(NewsConfigClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates NewsConfigViewHolder.
        NewsConfigViewHolder holder = (NewsConfigViewHolder) viewHolder;
        bindConfigItem(holder, i);
    }



    /**
     * Looks up the row's views once per inflated row, so binding makes no findViewById calls.
     */
    public static class NewsConfigViewHolder extends RecyclerView.ViewHolder {
        public View containerView;
        public ImageView image;
        public TextView title;
        public TextView description;
        public SwitchCompat enableSwitch;

        /**
         * Inicializa las referencias a los componentes visuales del ViewHolder.
         */
        public NewsConfigViewHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.containerView);
            image = itemView.findViewById(R.id.groupImage);
            title = itemView.findViewById(R.id.groupTitle);
            description = itemView.findViewById(R.id.groupDescription);
            enableSwitch = itemView.findViewById(R.id.enableSwitch);
        }
    }
}
