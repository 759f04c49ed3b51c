/*
 * Shows VideoItem rows in a RecyclerView. onCreateViewHolder inflates video_item_row into a
 * VideoViewHolder, and onBindViewHolder hands each position to bindVideoItem. bindVideoItem fills
 * the title, a circular icon, the partner badge and an optional description. Row taps go to the
 * listener given through setClickListener.
 */
package news.ui;

import android.content.Context;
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
import com.zalvelio.forbittrex.modules.news.domain.model.VideoItem;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter {

    public interface VideoClickListener {
        void onVideoClick(VideoItem item);
    }

    /**
     * The caller's list is kept by reference, not copied. Each entry is cast to VideoItem when
     * bound, and getItemCount needs the list to be non-null.
     */
    private ArrayList items;
    private Context context;

    private VideoClickListener clickListener = null;

    public VideoAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }
    /**
     * Enlaza los datos del item con los componentes visuales del ViewHolder.
     */
    public void bindVideoItem(final VideoViewHolder holder, final int position) {
        // A null entry is skipped, so a recycled holder keeps what it showed for its previous
        // item.
        final  VideoItem item = (VideoItem) items.get(position);
        if(item != null) {
            holder.title.setText(item.getName() );
            Glide.with(context)
                    .load(item.getIcon())
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.image);

            // clickListener is read when the tap happens, so a listener set after binding still
            // receives clicks.
            holder.containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onVideoClick(item);
                    }
                }
            });
            // Both branches set visibility because holders are reused; without the else branch, a
            // partner badge would carry over to a non-partner row.
            if(item.isPartner()) {
                holder.partnerIcon.setVisibility(View.VISIBLE);
            } else {
                holder.partnerIcon.setVisibility(View.GONE);
            }

            // A null or empty description hides the view instead of leaving a blank line.
            if(item.getDescription() != null && !item.getDescription().isEmpty()) {
                holder.description.setText(item.getDescription());
                holder.description.setVisibility(View.VISIBLE);
            } else {
                holder.description.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Crea un nuevo ViewHolder para cada fila.
     */
    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent; RecyclerView attaches the row later.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_item_row, null);
        VideoViewHolder holder = new VideoViewHolder(view);
        return holder;
    }

    /**
     * Define un listener de clics para los items.
     */
    public void setClickListener(VideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates VideoViewHolder.
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        bindVideoItem(holder, i);
    }



    /**
     * Looks up the row's views once per inflated row, so binding makes no findViewById calls.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public View containerView;
        public ImageView image;
        public TextView title;
        public ImageView partnerIcon;
        public TextView description;


        /**
         * Inicializa las referencias a los componentes visuales del ViewHolder.
         */
        public VideoViewHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.containerView);
            image = itemView.findViewById(R.id.groupImage);
            title = itemView.findViewById(R.id.groupTitle);
            partnerIcon = itemView.findViewById(R.id.partnerIcon);
            description = itemView.findViewById(R.id.description);
        }
    }
}
