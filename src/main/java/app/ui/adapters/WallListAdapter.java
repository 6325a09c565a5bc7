/*
 * Lists wallpapers from a caller-supplied list, loading each image by URL through Universal Image
 * Loader's singleton. Each bind shows a progress bar while the image loads. On success the title
 * is set, a Palette pass picks the colour of the semi-transparent title bar and the image fades
 * in. On failure the title is shown over the navbar_bg colour. Taps pass the bound position to the
 * listener given to setListener.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lornetro.vinty.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

import models.Wallpaper;

public class WallListAdapter extends RecyclerView.Adapter<WallListAdapter.WallViewHolder> {
    public Context context;
    public OnItemClickListener listener;
    public final String tag = "WallListAdapter";
    /**
     * The caller's list is stored as given, not copied. There is no update method, so changes to
     * it are shown only after a notify call from outside.
     */
    public final List<Wallpaper> walls;

    public static class WallViewHolder extends RecyclerView.ViewHolder {
        public View barView;
        public ImageView imageView;
        public ProgressBar progressBar;
        public TextView titleView;

        public WallViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.wall_image);
            this.titleView = itemView.findViewById(R.id.wall_title);
            this.barView = itemView.findViewById(R.id.wall_bar);
            this.progressBar = itemView.findViewById(R.id.progress);
        }
    }

    public WallListAdapter(Context context, List<Wallpaper> walls) {
        this.context = context;
        this.walls = walls;
    }

    @Override
    public WallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WallViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_wall_list_item, null));
    }

    @Override
    public void onBindViewHolder(WallViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void citrus() {}

            @Override
            public void onClick(View v) {
                if (WallListAdapter.this.listener != null) {
                    WallListAdapter.this.listener.onItemClick(position);
                }
            }
        });
        // Declared final so the asynchronous loader callbacks, which run after onBindViewHolder
        // returns, can capture this item.
        final Wallpaper wallpaper = this.walls.get(position);
        ImageLoader.getInstance().displayImage(wallpaper.url, holder.imageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // Shown when loading starts and hidden again in both the failure and completion
                // callbacks.
                holder.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                holder.progressBar.setVisibility(View.GONE);
                // A recycled row drops the previous wallpaper's title and tint.
                holder.titleView.setText(wallpaper.name);
                holder.barView.setBackgroundColor(WallListAdapter.this.context.getResources().getColor(R.color.navbar_bg));
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                holder.progressBar.setVisibility(View.GONE);
                // The title is set once the image has loaded, or once loading has failed.
                holder.titleView.setText(wallpaper.name);
                // Palette generation runs asynchronously, so onGenerated fires later, after the
                // title is already visible.
                Palette.from(loadedImage).generate(new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(Palette palette) {
                        // Fallback order: the vibrant swatch first, then the muted swatch, then
                        // the theme colour resource when the palette has neither.
                        int color = WallListAdapter.this.context.getResources().getColor(R.color.theme);
                        Palette.Swatch vibrant = palette.getVibrantSwatch();
                        Palette.Swatch muted = palette.getMutedSwatch();
                        if (vibrant != null) {
                            color = vibrant.getRgb();
                        } else if (muted != null) {
                            color = muted.getRgb();
                        }
                        holder.barView.setBackgroundColor(color);
                        // An alpha of 150 out of 255 makes the bar's background about 59% opaque.
                        holder.barView.getBackground().setAlpha(150);
                    }

                    public void citrus() {}
                });
                // The fade-in runs only after a successful load, and a failed load leaves the
                // image view without animation.
                YoYo.with(Techniques.FadeIn).duration(500).playOn(holder.imageView);
            }

            public void citrus() {}
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void citrus() {}

    @Override
    public int getItemCount() {
        return this.walls.size();
    }
}
