package com.seltatix.apps.nomnomstock.managers;

import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.User;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.OrderingBackend;
import datasource.ScheduleDataSource;
import managers.StoreValueCardService;
import services.AddressService;

/**
 * Brings the app's local copy of the account up to date from the backend: the account itself,
 * the saved gift cards, the account's notifications and the rich messages. The account data is
 * only read for a signed-in user. Blocks, so it runs off the main thread.
 */
public final class DataSync {

    public enum DataType {
        AccountStatus,
        GiftCards,
        Notifications,
        RichMessages
    }

    /**
     * Each list is replaced as a whole, never changed in place, so readers always see a complete
     * list.
     */
    private static volatile List<NewsItem> notifications = Collections.emptyList();
    private static volatile List<RichMessage> richMessages = Collections.emptyList();

    private DataSync() {
    }

    public static void downloadData(DataType... types) throws Exception {
        // The user is read once, so a sign-in or sign-out during the loop is not seen until the
        // next call.
        AddressService session = AddressService.getInstance();
        User user = session.getUser();
        // A thrown exception stops the loop. Types earlier in the arguments stay updated and later
        // ones are skipped.
        for (DataType type : types) {
            // Rich messages are fetched whether or not a user is signed in.
            if (type == DataType.RichMessages) {
                JSONArray messages = new JSONArray(OrderingBackend.get().getRichMessages());
                List<RichMessage> list = new ArrayList<>();
                for (int i = 0; i < messages.length(); i++) {
                    // Each message gets its index in the response as its first argument.
                    list.add(new RichMessage(i, messages.getJSONObject(i)));
                }
                richMessages = list;
            } else if (user != null) {
                switch (type) {
                    case AccountStatus:
                        session.getUserData(user, ScheduleDataSource.OriginalData);
                        break;
                    case GiftCards:
                        StoreValueCardService.getInstance().getCards(ScheduleDataSource.OriginalData);
                        break;
                    // Notifications, the only type left.
                    default:
                        notifications = OrderingBackend.get().getNotifications(session.getAuthToken());
                        break;
                }
            }
        }
    }

    public static List<NewsItem> getNotifications() {
        return notifications;
    }

    public static List<RichMessage> getRichMessages() {
        return richMessages;
    }
}
