/*
 * Displays a grid of icons built from IconItem drawable resources. updateItems replaces the list
 * and rebinds it. Each bind sets the image, sizes the view by the screen density bucket and plays
 * a one-time bounce animation. Taps report the bound position to the listener set through
 * setListener.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lornetro.vinty.R;

import java.util.ArrayList;

import icons.IconItem;
import utils.DensityUtils;
import utils.DimensionUtils;

public class IconsAdapter extends RecyclerView.Adapter<IconsAdapter.IconViewHolder> {
    public Context context;
    /**
     * height and width hold dp values that are recomputed on every bind and then converted to
     * pixels. Only onBindViewHolder uses them.
     */
    public int height;
    public final ArrayList<IconItem> items;
    public OnItemClickListener listener;
    public int lastAnimatedPosition = -1;
    public int width;

    public static class IconViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;

        public IconViewHolder(View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.launcher_icon);
        }
    }

    public IconsAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IconViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_icons_list_item, null));
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void citrus() {}

            @Override
            public void onClick(View v) {
                if (IconsAdapter.this.listener != null) {
                    IconsAdapter.this.listener.onItemClick(position);
                }
            }
        });
        holder.iconView.setImageResource(this.items.get(position).getIconRes());
        // 96 dp is the starting size, and it is kept for xxhdpi and for any bucket the switch does
        // not name.
        this.height = 96;
        this.width = 96;
        String densityBucket = DensityUtils.getDensity(this.context);
        switch (densityBucket) {
            case "xxhdpi":
                this.height = 96;
                this.width = 96;
                break;
            // hdpi and xhdpi shrink the icon to 72 dp square; every other bucket keeps 96 dp.
            case "hdpi":
                this.height = 72;
                this.width = 72;
                break;
            case "xhdpi":
                this.height = 72;
                this.width = 72;
                break;
            default:
                break;
        }
        // These new LinearLayout params replace whatever the inflated layout had and fix the icon
        // to the chosen square size in pixels.
        holder.iconView.setLayoutParams(new LinearLayout.LayoutParams(DimensionUtils.dpToPx(this.context, this.width), DimensionUtils.dpToPx(this.context, this.height)));
        animateIn(holder.iconView, position);
    }

    public final void animateIn(View view, int position) {
        // Follows the same rule as the icon request list: each position animates at most once per
        // adapter, the first time it is bound past the furthest row animated so far.
        if (position > this.lastAnimatedPosition) {
            YoYo.with(Techniques.BounceInUp).duration(1000).playOn(view);
            this.lastAnimatedPosition = position;
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void updateItems(ArrayList<IconItem> content) {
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
