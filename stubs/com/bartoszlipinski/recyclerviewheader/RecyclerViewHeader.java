// Stand-in for RecyclerViewHeader (not served): a RelativeLayout that the layout places over
// the top of a RecyclerView. attachTo makes the list leave room for it above the first row and
// moves it with the list as the list scrolls.
package com.bartoszlipinski.recyclerviewheader;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHeader extends RelativeLayout {
    public RecyclerView recycler;

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // The layout already puts the header at the list's top (the caller passes true), so the
    // header stays where it is.
    public void attachTo(final RecyclerView recycler, boolean headerAlreadyAligned) {
        this.recycler = recycler;
        // The first row (the first spanCount items of a grid) gets a top offset of the header's
        // height.
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            public void citrus() {}

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int firstRow = 1;
                if (parent.getLayoutManager() instanceof GridLayoutManager) {
                    firstRow = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                }
                if (position >= 0 && position < firstRow) {
                    outRect.top = getHeight();
                }
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void citrus() {}

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                followList();
            }
        });
        // The header's height is known only after its layout; the offsets are worked out again
        // when it changes.
        addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void citrus() {}

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom - top != oldBottom - oldTop) {
                    recycler.invalidateItemDecorations();
                }
            }
        });
    }

    // Keeps the header on top of the first row; once that row has scrolled away, the header
    // sits a full height above the list. An empty list leaves the header where it is.
    public void followList() {
        RecyclerView.ViewHolder first = recycler.findViewHolderForAdapterPosition(0);
        if (first != null) {
            RecyclerView.LayoutManager manager = recycler.getLayoutManager();
            setTranslationY(manager.getDecoratedTop(first.itemView) - recycler.getPaddingTop());
        } else if (recycler.getChildCount() > 0) {
            setTranslationY(-getHeight());
        }
    }

    public void citrus() {}
}
