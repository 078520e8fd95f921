/*
 * Builds the tab's layout once in onCreateView, wiring each button to open another screen. On
 * every onResume it redraws the tab through refresh, reading the basket from BasketManager, the
 * sign-in check from AddressService and the past orders from OrderManager, so the fragment holds
 * nothing between calls. refresh also decides which buttons can be pressed, and the order-time and
 * basket handlers depend on that.
 */
package order;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.apps.nomnomstock.views.orderahead.basket.BasketActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.home.OrderHomeWelcomeView;
import com.seltatix.apps.nomnomstock.views.orderahead.order.delivery.searchdeliveryaddress.SearchDeliveryAddressActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.detail.OrderDetailActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.order.ordertiming.OrderTimingActivity;
import com.seltatix.apps.nomnomstock.views.store.StoresActivity;

import enums.DeliveryMode;
import managers.BasketManager;
import managers.OrderManager;
import services.AddressService;
import utils.DateFormatter;

/**
 * The home screen's order tab: the greeting, the basket's store and handoff mode, where to change
 * them (a store for pickup or curbside, an address for delivery), the order time (whose result
 * goes back to the home screen), the basket, a signed-in user's past orders and the wing
 * calculator.
 */
public class OrderTabFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_tab, container, false);
        // Pickup and curbside open the same store selection and differ only in the handoff mode
        // they pass along.
        view.findViewById(R.id.chooseStoreButton).setOnClickListener(v ->
                StoresActivity.startStoreSelection(requireActivity(), true, DeliveryMode.Pickup));
        view.findViewById(R.id.curbsideButton).setOnClickListener(v ->
                StoresActivity.startStoreSelection(requireActivity(), true, DeliveryMode.Curbside));
        view.findViewById(R.id.deliveryButton).setOnClickListener(v ->
                SearchDeliveryAddressActivity.start(requireActivity(), null, false));
        // Reads the basket when the button is tapped, not when the view was built, so a store
        // picked since then is used.
        view.findViewById(R.id.orderTimeButton).setOnClickListener(v -> {
            Basket basket = BasketManager.getInstance().getBasket();
            // A basket with no mode chosen yet (Unknown) asks for pickup times; any other mode is
            // passed through as it is.
            DeliveryMode mode = basket.getDeliveryMode() == DeliveryMode.Unknown ? DeliveryMode.Pickup : basket.getDeliveryMode();
            OrderTimingActivity.startForOrderType(requireActivity(), basket.store, mode, false);
        });
        view.findViewById(R.id.basketButton).setOnClickListener(v ->
                BasketActivity.launchBasket(requireActivity(), BasketManager.getInstance().getBasket()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the tab, so a store, mode or order changed on another screen
        // shows up here.
        refresh();
    }

    /** Shows the basket's store and handoff mode as they are now. */
    public void refresh() {
        View view = getView();
        // refresh is public and can be called before onCreateView or after the view is gone, when
        // there is nothing to update.
        if (view == null) return;
        ((OrderHomeWelcomeView) view.findViewById(R.id.orderHomeWelcomeView)).updateGreeting();
        Basket basket = BasketManager.getInstance().getBasket();
        TextView store = view.findViewById(R.id.orderStoreText);
        TextView mode = view.findViewById(R.id.orderModeText);
        // The order-time and basket handlers use the basket without a null check, so they rely on
        // these buttons staying disabled until a basket with a store exists.
        boolean hasStore = basket != null && basket.store != null;
        view.findViewById(R.id.orderTimeButton).setEnabled(hasStore);
        view.findViewById(R.id.basketButton).setEnabled(hasStore);
        showRecentOrders(view.findViewById(R.id.recentOrdersContainer));
        if (!hasStore) {
            store.setText(R.string.noStoreChosen);
            mode.setText(null);
        } else {
            store.setText(basket.store.getName());
            // Shows the enum constant's name as it is, e.g. Curbside.
            mode.setText(basket.getDeliveryMode().name());
        }
    }

    /** A signed-in user's past orders, each opening its details. */
    private void showRecentOrders(LinearLayout container) {
        // Cleared first so repeated refreshes don't stack rows; a signed-out user is left with an
        // empty list.
        container.removeAllViews();
        if (!AddressService.getInstance().isLoggedIn()) return;
        for (RecentOrder order : OrderManager.getInstance().getRecentOrders()) {
            TextView row = new TextView(requireContext());
            row.setPadding(0, 16, 0, 16);
            // timePlaced is parsed with the pattern yyyyMMdd HH:mm and shown as a short month, the
            // day and a 12-hour time; the row string takes the store name, that time and the
            // total, in that order.
            row.setText(getString(R.string.recentOrderRow, order.store.getName(),
                    DateFormatter.format(DateFormatter.parse(order.timePlaced, "yyyyMMdd HH:mm"), "MMM d, h:mm a"), order.total));
            row.setOnClickListener(v -> OrderDetailActivity.Launcher.start(requireActivity(), order));
            container.addView(row);
        }
    }

    /** The tab handles no Back press of its own. */
    public boolean handleBackPressed() {
        return false;
    }
}
