package ub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.apps.nomnomstock.views.store.StoresActivity;

import enums.DeliveryMode;
import m9.BasketManager;

/** The home screen's order tab: the basket's store and handoff mode, and where to change them. */
public class OrderTabFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_tab, container, false);
        view.findViewById(R.id.chooseStoreButton).setOnClickListener(v ->
                StoresActivity.startStoreSelection(requireActivity(), true, DeliveryMode.Pickup));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Shows the basket's store and handoff mode as they are now. */
    public void refresh() {
        View view = getView();
        if (view == null) return;
        Basket basket = BasketManager.getInstance().getBasket();
        TextView store = view.findViewById(R.id.orderStoreText);
        TextView mode = view.findViewById(R.id.orderModeText);
        if (basket == null || basket.store == null) {
            store.setText(R.string.noStoreChosen);
            mode.setText(null);
        } else {
            store.setText(basket.store.getName());
            mode.setText(basket.getDeliveryMode().name());
        }
    }

    /** The tab handles no Back press of its own. */
    public boolean handleBackPressed() {
        return false;
    }
}
