/*
 * Presents five purchase buttons above a one-column FAQ list and forwards purchase requests to the
 * host activity. onAttach takes the activity as a PurchaseListener and onDetach drops it. Each
 * button handler checks through getPreferences whether billing is ready. It then either asks the
 * listener to launch its product id or reports that premium is required. The FAQ entries are built
 * from two parallel string arrays.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.FaqAdapter;
import app.ui.adapters.FaqItem;

import com.lornetro.vinty.R;

import java.util.ArrayList;

public class PremiumRequestFragment extends BaseFragment {

    /**
     * Callback contract the hosting activity must fulfil; this fragment only hands over a product
     * id or signals that premium is required.
     */
    public interface PurchaseListener {
        void launchPurchase(String productId);

        void onPremiumRequired();
    }

    public Button purchaseButton1;
    public Button purchaseButton2;
    public Button purchaseButton3;
    public Button purchaseButton4;
    public Button purchaseButton5;
    public RecyclerView recyclerView;
    public final ArrayList<FaqItem> faqItems = new ArrayList<>();
    public PurchaseListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Even though the instance is retained, onAttach sets the listener again for each new
        // activity, and onCreateView rebuilds the buttons and the list.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // The cast throws ClassCastException if the activity does not implement
            // PurchaseListener, so any host activity must implement it.
            listener = (PurchaseListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_icon_premium_request, container, false);

        purchaseButton1 = rootView.findViewById(R.id.btn_purchase_1);
        purchaseButton1.setOnClickListener(v -> requestPurchase1(v));

        purchaseButton2 = rootView.findViewById(R.id.btn_purchase_2);
        purchaseButton2.setOnClickListener(v -> requestPurchase2(v));

        purchaseButton3 = rootView.findViewById(R.id.btn_purchase_3);
        purchaseButton3.setOnClickListener(v -> requestPurchase3(v));

        purchaseButton4 = rootView.findViewById(R.id.btn_purchase_4);
        purchaseButton4.setOnClickListener(v -> requestPurchase4(v));

        purchaseButton5 = rootView.findViewById(R.id.btn_purchase_5);
        purchaseButton5.setOnClickListener(v -> requestPurchase5(v));

        String[] questions = getResources().getStringArray(R.array.faq_questions);

        String[] answers = getResources().getStringArray(R.array.faq_answers);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // The retained fragment keeps its list when the view is recreated
        faqItems.clear();
        // answers is indexed by each question's position, so it needs at least as many entries as
        // questions. Any extra answers are ignored.
        for (int i = 0; i < questions.length; i++) {
            FaqItem faqItem = new FaqItem(questions[i], answers[i]);
            faqItems.add(faqItem);
        }
        final FaqAdapter adapter = new FaqAdapter(getActivity());
        adapter.updateItems(faqItems);
        recyclerView.setAdapter(adapter);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        return rootView;
    }

    /**
     * Example: with billing ready, the first button calls launchPurchase("vinty_1"); otherwise
     * onPremiumRequired runs and no product id is passed. The other four handlers differ only in
     * the id.
     */
    private void requestPurchase1(View view) {
        if (getPreferences().isBillingReady()) {
            listener.launchPurchase("vinty_1");
        } else {
            listener.onPremiumRequired();
        }
    }

    private void requestPurchase2(View view) {
        if (getPreferences().isBillingReady()) {
            listener.launchPurchase("vinty_2");
        } else {
            listener.onPremiumRequired();
        }
    }

    private void requestPurchase3(View view) {
        if (getPreferences().isBillingReady()) {
            listener.launchPurchase("vinty_3");
        } else {
            listener.onPremiumRequired();
        }
    }

    private void requestPurchase4(View view) {
        if (getPreferences().isBillingReady()) {
            listener.launchPurchase("vinty_4");
        } else {
            listener.onPremiumRequired();
        }
    }

    private void requestPurchase5(View view) {
        if (getPreferences().isBillingReady()) {
            listener.launchPurchase("vinty_5");
        } else {
            listener.onPremiumRequired();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener means the fragment no longer refers to the activity it has left.
        listener = null;
    }

}
