/*
 * Shows a product's feature items as full-size RecyclerView rows. The constructor copies the
 * product's feature items into a private list, which drives both getItemCount and
 * onBindViewHolder. If the product or its item list is null, the list stays empty. Binding fills a
 * row's title, description and optional icon. It shows the more-info and video buttons only for
 * items whose links are non-empty. Button taps go to the listener passed to setListener, which is
 * read at tap time, so it can be set or replaced after rows are bound.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProduct;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProductFeatureItem;

import java.util.ArrayList;

public class FeatureAdapter extends RecyclerView.Adapter {

    /* ---- Interfaces  ---- */

    public interface FeatureListener {
        /**
         * Called with the bound item when its more-info button is tapped; that button appears only
         * when the item's link is non-empty.
         */
        void onMoreInfoClick(CoinProductFeatureItem coinProductFeatureItem);
        void onVideoClick(CoinProductFeatureItem coinProductFeatureItem);
    }

    /* ---- View holders ---- */

    public static class FeatureViewHolder extends RecyclerView.ViewHolder {

        public View container;
        public TextView title;
        public TextView description;
        public ImageView image;
        public TextView infoButton;
        public TextView videoButton;

        /**
         * Child views are looked up once per inflated row, so each later bind only sets values on
         * these references.
         */
        public FeatureViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.containerView);
            title = (TextView) itemView.findViewById(R.id.featureTitle);
            description = (TextView) itemView.findViewById(R.id.featureDescription);
            image = (ImageView) itemView.findViewById(R.id.featureImage);
            infoButton = (TextView) itemView.findViewById(R.id.moreInfoButton);
            videoButton = (TextView) itemView.findViewById(R.id.videoButton);
        }
    }

    /* ---- Attributes ---- */

    private ArrayList features;
    /**
     * May stay null; every click handler checks it first and does nothing while it is unset.
     */
    private FeatureListener listener;
    /**
     * Fixed for the adapter's life; when true, every bound description is set to 12 sp.
     */
    private boolean compact = false;
    /**
     * Resolves feature icon resource ids into drawables during binding.
     */
    private Context context;
    private CoinProduct product;

    public FeatureAdapter(Context context, CoinProduct product, boolean compact) {
        this.context = context;
        this.product = product;
        this.features = new ArrayList<CoinProductFeatureItem>();

        if (product != null && product.getFeatureItems() != null) {
            this.features.addAll(product.getFeatureItems());
        }

        this.compact = compact;
    }

    @Override
    public FeatureViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        // Inflating against parent without attaching lets RecyclerView add the view itself. The
        // params set next replace any that inflation derived, so each row fills the list's full
        // width and height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reduced_store_product_page_item_row, parent, false);

        // Make the layout occupy all available space
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        return new FeatureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position runs from 0 to getItemCount()-1; the cast holds because the constructor fills
        // the list only from the product's feature items.
        final CoinProductFeatureItem feature = (CoinProductFeatureItem) features.get(position);
        bindFeature((FeatureViewHolder) holder, feature, position);
    }

    public void setListener(FeatureListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Nothing after the constructor changes the list, so this count is fixed per adapter; a
        // null product gives 0.
        return features.size();
    }

    /**
     * A null item returns straight away, leaving the holder's views exactly as its previous
     * binding set them.
     */
    private void bindFeature(FeatureViewHolder holder, final CoinProductFeatureItem featureItem, int pos) {

        if (featureItem != null) {

            holder.title.setText(featureItem.getTitle());
            holder.description.setText(featureItem.getDescription());

            // Reduce the text if compact is used
            if (compact) {
                // setTextSize(float) takes scaled pixels, so this is 12 sp; when not compact, the
                // layout's own size stays.
                holder.description.setTextSize(12);
            }

            // Set the icon
            if (featureItem.getImageDrawable() != 0) {
                holder.image.setVisibility(View.VISIBLE);
                holder.image.setImageDrawable(ContextCompat.getDrawable(context, featureItem.getImageDrawable()));
            } else {
                // GONE rather than INVISIBLE, so the row lays out as if the icon were not there.
                holder.image.setVisibility(View.GONE);
            }

            // Check if the more info has a link and add the button
            String infolink = featureItem.getLink();
            if (infolink != null && !infolink.isEmpty()) {
                holder.infoButton.setVisibility(View.VISIBLE);
                // A fresh click listener is set on every bind and replaces the one from the
                // holder's earlier item, so a recycled row reports the item it now shows.
                holder.infoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onMoreInfoClick(featureItem);
                        }
                    }
                });
            } else {
                holder.infoButton.setVisibility(View.GONE);
            }

            // Check if the feature has a video link and add the button
            String videolink = featureItem.getVideoLink();
            // A null or empty video link hides the button, just as for the info link.
            if (videolink != null && !videolink.isEmpty()) {
                holder.videoButton.setVisibility(View.VISIBLE);
                holder.videoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onVideoClick(featureItem);
                        }
                    }
                });
            } else {
                holder.videoButton.setVisibility(View.GONE);
            }
        }
    }
}
