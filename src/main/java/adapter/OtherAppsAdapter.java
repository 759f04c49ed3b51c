/*
 * Turns each string in a supplied list into an app card by splitting it on '#'. A three-part entry
 * gives icon URL, title and link, and shows a go button. A four-part entry adds a description and
 * hides the go button. Entries with any other part count leave the row unbound. Row and button
 * taps pass the title and link to the listener set with setListener. The adapter keeps the
 * caller's list object itself, so the caller's later changes to it change what the adapter
 * reports.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvelio.forbittrex.R;

import java.util.ArrayList;

/**
 * Recycler view adapter to display other apps cards.
 */
public class OtherAppsAdapter extends RecyclerView.Adapter {

    /* ---- Interfaces ---- */

    public interface OnItemClickListener {
        /**
         * Receives the card's title and link exactly as split from the item string.
         */
        void onItemClick(String appName, String urlLink);
    }

    /* ---- View holders ---- */

    public static class OtherAppsViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public TextView description;
        public TextView goButton;
        public View container;

        public OtherAppsViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container_view);
            icon = (ImageView) itemView.findViewById(R.id.other_app_icon);
            title = (TextView) itemView.findViewById(R.id.other_app_title);
            description = (TextView) itemView.findViewById(R.id.other_app_description);
            goButton = (TextView) itemView.findViewById(R.id.go_button);
        }
    }

    /* ---- Attributes ---- */

    private ArrayList items;
    private OnItemClickListener listener;
    private Context context;

    /**
     * items may be null; getItemCount then returns 0, so no row is ever bound.
     */
    public OtherAppsAdapter(Context context, ArrayList items) {

        this.context = context;

        this.items = items;
    }

    @Override
    public OtherAppsViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        // With a null root the layout's own root layout attributes are not applied, and
        // RecyclerView gives the view its layout manager's default params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_apps_rd_item_row, null);
        return new OtherAppsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((OtherAppsViewHolder) holder, position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();
        return 0;
    }

    private void bindItem(OtherAppsViewHolder holder, int pos) {
        // Every element must be a String; any other type throws ClassCastException here.
        String itemString = (String) items.get(pos);
        String[] elements;

        // The objects on list will come this way: image_url#name#link#description
        elements = itemString.split("#");

        // The accepted lenghts are 3 for item with title and go button, or 4 for item with description and without button
        if (elements != null && (elements.length == 3 || elements.length == 4)) {
            // Load the app logo
            String imageUrl = elements[0];
            // Glide loads the URL asynchronously into the icon. A new into() on the same ImageView
            // replaces any request still pending from the row's previous item.
            Glide.with(context)
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.icon); // Loading image as circle crop like other images

            // Set the app name
            final String title = elements[1];
            holder.title.setText(title);

            // Set the action on click
            final String link = elements[2];
            // Only the 4-part form can produce an empty link, as in "u#App##Text". In the 3-part
            // form the third element is last, and split has already removed trailing empties.
            if (link != null && !link.isEmpty()) {
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(title, link);
                        }
                    }
                });
            } else {
                // The container is marked non-clickable when the link is empty, so taps on the row
                // do nothing for that item.
                holder.container.setClickable(false);
            }

            // Set the description and the go button visibility
            if (elements.length == 4) {

                // Set description
                String description = elements[3];
                // The fourth element is always non-empty here, since split would have dropped an
                // empty trailing part.
                holder.description.setText(description);
                holder.description.setVisibility(View.VISIBLE);

                // Hide go button
                holder.goButton.setVisibility(View.GONE);
            } else {
                // Hide description
                holder.description.setVisibility(View.GONE);

                // Show and set go button action
                holder.goButton.setVisibility(View.VISIBLE);
                // Reached only for 3-part items, whose link is always non-empty, so the go button
                // always passes a real link.
                holder.goButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (listener != null) {
                            listener.onItemClick(title, link);
                        }
                    }
                });
            }
        }
    }
}
