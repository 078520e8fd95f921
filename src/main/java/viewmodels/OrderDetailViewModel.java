package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.radiusnetworks.flybuy.sdk.data.room.domain.Order;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;

import flybuy.FlyBuyController;
import helpers.ContextHolder;

/** The order's FlyBuy order as the curbside store on the device holds it (null while FlyBuy does not track it). */
public class OrderDetailViewModel extends ViewModel {

    private final LiveData<Order> flyBuyOrder;

    public OrderDetailViewModel(RecentOrder recentOrder) {
        // Built once, in the constructor. Every observer of getFlyBuyOrder shares this one stream.
        flyBuyOrder = FlyBuyController.orderStream(ContextHolder.context, recentOrder);
    }

    public LiveData<Order> getFlyBuyOrder() {
        return flyBuyOrder;
    }
}
