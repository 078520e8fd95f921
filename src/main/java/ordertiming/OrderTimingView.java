/*
 * Implemented by the timing screen and called by OrderTimingPresenter, which sets up both
 * spinners, fills in the days and times, turns confirm on and off, and ends with a result, a
 * confirmation or an error.
 */
package ordertiming;
import android.content.DialogInterface;

import java.util.List;
import java.util.Map;

import managers.CheckoutHelper;

/** The order timing screen: a day and a time from the store's schedule, then confirm. */
public interface OrderTimingView {

    void hideProgress();

    void showProgress();

    void enableConfirm();

    void disableConfirm();

    void returnResult();

    void setupDaySpinner();

    void setupTimeSpinner();

    void showDays(Map days);

    /**
     * Dates in slot order; a null entry stands for as soon as possible.
     */
    void showTimes(List timeList);

    /**
     * The presenter passes its fix-address and switch-to-pickup actions as these listeners.
     */
    void showErrorDialog(Exception ex, DialogInterface.OnClickListener didPressFix, DialogInterface.OnClickListener didPressPickup);

    void showStoreScheduleError();

    void showError(Exception e);

    void navigateHome();

    void closeScreen();

    void navigateToDeliveryAddress();

    void showUpdateLabel();

    void showConfirmation(CheckoutHelper.FulfillmentOption fulfillmentOption);
}
