/*
 * Lists apps as checkable cards for the icon request screen. updateItems fills the AppItem list
 * and rebinds everything. onBindViewHolder shows each item's name, icon bitmap and checked state,
 * tints the card from the current theme and plays an entry animation once per position. A row tap
 * passes the bound position to listener, which has no setter here and is assigned through its
 * public field.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lornetro.vinty.R;

import java.util.ArrayList;

import utils.ThemeUtils;

public class IconRequestAdapter extends RecyclerView.Adapter<IconRequestAdapter.IconRequestViewHolder> {
    public Context context;
    public final ArrayList<AppItem> items;
    public OnItemClickListener listener;
    /**
     * Highest position animated so far. -1 means nothing has animated yet, so position 0 animates
     * on its first bind.
     */
    public int lastAnimatedPosition = -1;

    public static class IconRequestViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public LinearLayout cardBack;
        public CardView cardView;
        public ImageView iconView;
        public TextView titleView;

        public IconRequestViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.app_title);
            this.cardView = itemView.findViewById(R.id.cardview);
            this.cardBack = itemView.findViewById(R.id.card_back);
            this.iconView = itemView.findViewById(R.id.app_icon);
            this.checkBox = itemView.findViewById(R.id.app_checked);
        }
    }

    public IconRequestAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public IconRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IconRequestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_icon_request_list_item, null));
    }

    @Override
    public void onBindViewHolder(IconRequestViewHolder holder, final int position) {
        // A new click handler is attached on every bind, replacing the recycled row's old one; it
        // keeps the position from bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void citrus() {}

            @Override
            public void onClick(View v) {
                if (IconRequestAdapter.this.listener != null) {
                    IconRequestAdapter.this.listener.onItemClick(position);
                }
            }
        });
        holder.titleView.setText(this.items.get(position).getName());
        holder.iconView.setImageBitmap(this.items.get(position).getIcon());
        // The checkbox is set from isChecked on every bind, so a recycled row never keeps the
        // previous item's tick.
        holder.checkBox.setChecked(this.items.get(position).isChecked());
        holder.cardView.setCardBackgroundColor(ThemeUtils.getThemeColor(this.context, R.attr.app_card_background));
        animateIn(holder.cardView, position);
    }

    public void removeItem(int position) {
        this.items.remove(position);
        // notifyItemRemoved animates the row away, and the range change makes the following rows
        // rebind so their captured click positions move down by one.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, this.items.size());
    }

    public final void animateIn(View view, int position) {
        // Only rows past the furthest one already animated bounce in. After binding rows 0 to 9,
        // scrolling back to row 3 plays nothing, while row 10 animates.
        if (position > this.lastAnimatedPosition) {
            YoYo.with(Techniques.BounceInUp).duration(1000).playOn(view);
            this.lastAnimatedPosition = position;
        }
    }

    public void updateItems(ArrayList<AppItem> content) {
        this.items.clear();
        this.items.addAll(content);
        notifyDataSetChanged();
    }

    public void citrus() {}

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
