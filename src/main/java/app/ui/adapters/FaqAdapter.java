/*
 * Shows question and answer pairs in a RecyclerView. updateItems replaces the whole backing list
 * and rebinds every row, and onBindViewHolder copies each FaqItem's question and answer into the
 * row's two text views. Each row's click handler touches only lastClickTime, which all holders
 * share through the enclosing adapter.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornetro.vinty.R;

import java.util.ArrayList;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

    public interface OnFaqClickListener {
    }

    /**
     * Starts at construction time, so a click updates this value only if it comes at least 500 ms
     * after the adapter was created.
     */
    public long lastClickTime = System.currentTimeMillis();
    public int lastPosition = -1;
    public Context context;
    public final ArrayList<FaqItem> items;

    public FaqAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }


    /**
     * Non-static so that its click handler can read and write the adapter's lastClickTime.
     */
    public class FaqViewHolder extends RecyclerView.ViewHolder {
        public TextView questionView;
        public TextView answerView;

        public FaqViewHolder(View itemView) {
            super(itemView);
            this.questionView = itemView.findViewById(R.id.faq_question);
            this.answerView = itemView.findViewById(R.id.faq_answer);
            this.itemView.setOnClickListener(new View.OnClickListener() {
                public void citrus() {}

                @Override
                public void onClick(View v) {
                    long clickTime = System.currentTimeMillis();
                    // Clicks are only debounced; no FAQ click listener is ever attached.
                    if (clickTime - lastClickTime >= 500) {
                        lastClickTime = clickTime;
                    }
                }
            });
        }
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FaqViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_faq_list_item, null));
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, int position) {
        holder.questionView.setText(this.items.get(position).getQuestion());
        holder.answerView.setText(this.items.get(position).getAnswer());
    }

    public void updateItems(ArrayList<FaqItem> content) {
        // Copies the elements into this adapter's own list, so later edits to the caller's list
        // are not shown until updateItems runs again.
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
