/*
 * Shows the supported home-screen launchers as cards, each with a name, an icon, a colour strip
 * and an optional selectableItemBackground foreground. updateItems fills the list.
 * onBindViewHolder picks the card back colour from ThemeHelper's theme type, then picks the strip
 * colour by comparing the item's name with launcher-name string resources. Taps are debounced to
 * one per 500 ms across all rows through the shared lastClickTime. Each accepted tap goes, with
 * its view and adapter position, to the OnLauncherClickListener given to setListener.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lornetro.vinty.R;

import java.util.ArrayList;

import utils.ThemeHelper;

public class LauncherAdapter extends RecyclerView.Adapter<LauncherAdapter.LauncherViewHolder> {

    /**
     * Receives the clicked view as well as the position, unlike OnItemClickListener.
     */
    public interface OnLauncherClickListener {
        void onLauncherClick(View view, int position);

        default void citrus() {}
    }

    public Context context;
    public OnLauncherClickListener listener;
    /**
     * Every holder shares this value, so two quick taps on different cards count as one. Because
     * it starts at construction time, taps in the first 500 ms are dropped too.
     */
    public long lastClickTime = System.currentTimeMillis();
    public int lastPosition = -1;
    public final ArrayList<LauncherItem> items;

    /**
     * Non-static so that its click handler can read and update the adapter's listener and
     * lastClickTime.
     */
    public class LauncherViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public View cardBack;
        public View colorView;
        public ImageView iconView;
        public TextView titleView;

        public LauncherViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.launcher_title);
            this.cardView = itemView.findViewById(R.id.cardview);
            this.iconView = itemView.findViewById(R.id.launcher_icon);
            this.colorView = itemView.findViewById(R.id.launcher_color);
            this.cardBack = itemView.findViewById(R.id.card_back);
            // The handler is set once per holder rather than on each bind, so it reads
            // getAdapterPosition at click time instead of keeping a bound position.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                public void citrus() {}

                @Override
                public void onClick(View v) {
                    long clickTime = System.currentTimeMillis();
                    // If the last accepted click was at 1000 ms, a click at 1300 ms is dropped,
                    // while one at 1600 ms is passed on and becomes the new reference.
                    if (clickTime - LauncherAdapter.this.lastClickTime >= 500) {
                        LauncherAdapter.this.lastClickTime = clickTime;
                        if (LauncherAdapter.this.listener != null) {
                            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the
                            // row is being removed or before layout catches up, and the listener
                            // receives that value unchanged.
                            LauncherAdapter.this.listener.onLauncherClick(v, getAdapterPosition());
                        }
                    }
                }
            });
        }
    }

    public LauncherAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Resolves selectableItemBackground against the adapter context's theme. The drawable is read
     * before the TypedArray is recycled, because the array must not be used after recycle.
     */
    public Drawable getSelectableBackground() {
        TypedArray typedArray = this.context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
        Drawable background = typedArray.getDrawable(0);
        typedArray.recycle();
        return background;
    }

    @Override
    public LauncherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LauncherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_launcher_list_item, null));
    }

    @Override
    public void onBindViewHolder(LauncherViewHolder holder, int position) {
        // Theme type 0 gets the light card colour, and any other value gets the dark one.
        if (ThemeHelper.getThemeType(this.context) == 0) {
            holder.cardBack.setBackgroundColor(this.context.getResources().getColor(R.color.cardview_light_background));
        } else {
            holder.cardBack.setBackgroundColor(this.context.getResources().getColor(R.color.cardview_dark_background));
        }
        holder.titleView.setText(this.items.get(position).getName());
        holder.iconView.setImageResource(this.items.get(position).getIconRes());
        // Names are compared with equals against localized string resources, and the first match
        // wins. A name that matches none of them leaves colorView's background as it was.
        if (this.items.get(position).getName().equals(this.context.getString(R.string.launcher_adw))) {
            holder.colorView.setBackgroundColor(this.context.getResources().getColor(R.color.ADW));
        } else if (this.items.get(position).getName().equals(this.context.getString(R.string.launcher_adwex))) {
            holder.colorView.setBackgroundColor(this.context.getResources().getColor(R.color.ADWEX));
        } else if (this.items.get(position).getName().equals(this.context.getString(R.string.launcher_apex))) {
            holder.colorView.setBackgroundColor(this.context.getResources().getColor(R.color.Apex));
        } else if (this.items.get(position).getName().equals(this.context.getString(R.string.launcher_evie))) {
            holder.colorView.setBackgroundColor(this.context.getResources().getColor(R.color.Evie));
        } else if (this.items.get(position).getName().equals(this.context.getString(R.string.launcher_go))) {
            holder.colorView.setBackgroundColor(this.context.getResources().getColor(R.color.GO));
        } else if (this.items.get(position).getName().equals(this.context.getString(R.string.launcher_holo))) {
            holder.colorView.setBackgroundColor(this.context.getResources().getColor(R.color.Holo));
        } else if (this.items.get(position).getName().equals(this.context.getString(R.string.launcher_holo_ics))) {
            holder.colorView.setBackgroundColor(this.context.getResources().getColor(R.color.Holo));
        } else if (this.items.get(position).getName().equals(this.context.getString(R.string.launcher_launchair))) {
            holder.colorView.setBackgroundColor(this.context.getResources().getColor(R.color.Launchair));
        } else if (this.items.get(position).getName().equals(this.context.getString(R.string.launcher_lucid))) {
            holder.colorView.setBackgroundColor(this.context.getResources().getColor(R.color.Lucid));
        } else if (this.items.get(position).getName().equals(this.context.getString(R.string.launcher_next))) {
            holder.colorView.setBackgroundColor(this.context.getResources().getColor(R.color.Next));
        } else if (this.items.get(position).getName().equals(this.context.getString(R.string.launcher_nova))) {
            holder.colorView.setBackgroundColor(this.context.getResources().getColor(R.color.Nova));
        } else if (this.items.get(position).getName().equals(this.context.getString(R.string.launcher_posidon))) {
            holder.colorView.setBackgroundColor(this.context.getResources().getColor(R.color.Posidon));
        } else if (this.items.get(position).getName().equals(this.context.getString(R.string.launcher_smart))) {
            holder.colorView.setBackgroundColor(this.context.getResources().getColor(R.color.Smart));
        } else if (this.items.get(position).getName().equals(this.context.getString(R.string.launcher_smart_pro))) {
            holder.colorView.setBackgroundColor(this.context.getResources().getColor(R.color.SmartPro));
        } else if (this.items.get(position).getName().equals(this.context.getString(R.string.launcher_oneplus))) {
            holder.colorView.setBackgroundColor(this.context.getResources().getColor(R.color.Oneplus));
        } else if (this.items.get(position).getName().equals(this.context.getString(R.string.launcher_solo))) {
            holder.colorView.setBackgroundColor(this.context.getResources().getColor(R.color.Solo));
        }
        // booleanValue() unboxes selected, so a null selected throws a NullPointerException here.
        boolean hasSelected = this.items.get(position).isSelected().booleanValue();
        CardView cardView = holder.cardView;
        // Unselected cards get a null foreground, which clears any foreground left on a recycled
        // card.
        Drawable drawable = null;
        if (hasSelected) {
            drawable = getSelectableBackground();
        }
        cardView.setForeground(drawable);
    }

    public void setListener(OnLauncherClickListener listener) {
        this.listener = listener;
    }

    public void updateItems(ArrayList<LauncherItem> content) {
        // Copies content into the adapter's own list. A full rebind follows because no per-item
        // change is tracked.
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
