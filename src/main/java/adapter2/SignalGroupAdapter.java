/*
 * Shows signal groups as rows with a name, member count, avatar, social network badge, free or
 * paid label, partner mark and description, and reports the tapped group to a listener. The
 * constructor copies the given entries into the adapter's own list, and no method here changes
 * that list afterwards, so the row count stays as built. onCreateViewHolder inflates a row whose
 * holder caches its views, and onBindViewHolder casts the holder and hands it to bindItem.
 */
package adapter2;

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
import com.zalvelio.forbittrex.modules.markets.domain.model.SignalGroup;

import java.util.ArrayList;

public class SignalGroupAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnSignalGroupClickListener listener;
    private ArrayList items;

    /**
     * addAll copies the elements into a new list, so later changes to the caller's list do not
     * reach the adapter.
     */
    public SignalGroupAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = new ArrayList();
        this.items.addAll(items);
    }

    public void bindItem(SignalGroupViewHolder holder, int position) {
        final SignalGroup group = (SignalGroup) items.get(position);
        holder.groupTitle.setText(group.getName());
        // The count is concatenated as is, e.g. 1500 gives "1500 members".
        holder.groupMembers.setText(group.getMembers() + " members");
        // Glide crops the group's icon into a circle before showing it.
        Glide.with(context).load(group.getIcon()).apply(RequestOptions.circleCropTransform()).into(holder.groupImage);
        // Network names match ignoring case, so "Telegram" and "TELEGRAM" both pick the Telegram
        // badge; any value outside the four names hides the badge.
        if (group.getSocialNetwork().equalsIgnoreCase("telegram")) {
            holder.socialImage.setVisibility(View.VISIBLE);
            holder.socialImage.setImageResource(R.drawable.telegram_icon);
        } else if (group.getSocialNetwork().equalsIgnoreCase("twitter")) {
            holder.socialImage.setVisibility(View.VISIBLE);
            holder.socialImage.setImageResource(R.drawable.twitter_icon_bg);
        } else if (group.getSocialNetwork().equalsIgnoreCase("discord")) {
            holder.socialImage.setVisibility(View.VISIBLE);
            holder.socialImage.setImageResource(R.drawable.discord_icon);
        } else if (group.getSocialNetwork().equalsIgnoreCase("facebook")) {
            holder.socialImage.setVisibility(View.VISIBLE);
            holder.socialImage.setImageResource(R.drawable.facebook_icon);
        } else {
            holder.socialImage.setVisibility(View.GONE);
        }

        // The label is set on every bind, so a recycled row never keeps the previous group's FREE
        // or PAID.
        if (group.isFree()) {
            holder.type.setText("FREE");
        } else {
            holder.type.setText("PAID");
        }
        // listener is read at tap time, so a listener set after binding still gets taps; while it
        // is null, taps do nothing.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGroupClick(group);
                }
            }
        });
        // Visibility is set both ways so a recycled row does not keep a partner mark from a
        // previous group.
        if (group.isPartner()) {
            holder.partnerIcon.setVisibility(View.VISIBLE);
        } else {
            holder.partnerIcon.setVisibility(View.GONE);
        }

        // A null or empty description hides its view, so no blank line remains in the row.
        if (group.getDescription() == null || group.getDescription().isEmpty()) {
            holder.description.setVisibility(View.GONE);
        } else {
            holder.description.setText(group.getDescription());
            holder.description.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public SignalGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.signal_group_rd_row, parent, false);
        SignalGroupViewHolder holder = new SignalGroupViewHolder(view);
        return holder;
    }

    public void setListener(OnSignalGroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // No null check is needed here because the list is created in the constructor and never
        // replaced.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SignalGroupViewHolder.
        bindItem((SignalGroupViewHolder) holder, position);
    }

    public static class SignalGroupViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public ImageView groupImage;
        public TextView groupMembers;
        public TextView groupTitle;
        public TextView type;
        public ImageView partnerIcon;
        public ImageView socialImage;
        public TextView description;

        public SignalGroupViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.containerView);
            groupImage = view.findViewById(R.id.groupImage);
            socialImage = view.findViewById(R.id.socialImage);
            groupTitle = view.findViewById(R.id.groupTitle);
            groupMembers = view.findViewById(R.id.groupMembers);
            type = view.findViewById(R.id.type);
            partnerIcon = view.findViewById(R.id.partnerIcon);
            description = view.findViewById(R.id.description);
        }
    }

    /**
     * Receives the SignalGroup of the tapped row.
     */
    public interface OnSignalGroupClickListener {
        void onGroupClick(SignalGroup group);
    }
}
