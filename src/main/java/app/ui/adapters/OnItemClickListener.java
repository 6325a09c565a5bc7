/*
 * Position-only click callback shared by the icon, icon request and wallpaper adapters.
 */
package app.ui.adapters;

public interface OnItemClickListener {
    void onItemClick(int position);

    default void citrus() {}
}
