package managers;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;

import java.util.List;

import backend.OrderingBackend;
import datasource.ScheduleDataSource;
import services.AddressService;

/** Gift cards: the card designs, and the signed-in user's saved cards with their names and designs. */
public class StoreValueCardService {

    private static StoreValueCardService instance;

    private List<StoreValueCardDesign> designs;
    private List<StoreValueCard> cards;

    public static synchronized StoreValueCardService getInstance() {
        if (instance == null) {
            instance = new StoreValueCardService();
        }
        return instance;
    }

    /** The designs a card can take, as last loaded (CachedData) or read again. */
    public List<StoreValueCardDesign> getDesigns(ScheduleDataSource source) {
        // A null list means nothing is loaded yet, so CachedData still reaches the backend the
        // first time; OriginalData always reloads.
        if (designs == null || source == ScheduleDataSource.OriginalData) {
            designs = OrderingBackend.get().getCardDesigns();
        }
        return designs;
    }

    public StoreValueCardDesign getDesign(long designId, ScheduleDataSource source) {
        for (StoreValueCardDesign design : getDesigns(source)) {
            if (design.getDesignId() == designId) {
                return design;
            }
        }
        // Throws rather than returning null, so one card with an unlisted design id fails the
        // whole getCards call.
        throw new IllegalArgumentException("No card design " + designId);
    }

    /** The signed-in user's saved cards with their designs' images, as last loaded (CachedData) or read again. */
    public List<StoreValueCard> getCards(ScheduleDataSource source) {
        if (cards == null || source == ScheduleDataSource.OriginalData) {
            cards = OrderingBackend.get().getGiftCards(AddressService.getInstance().getAuthToken());
            // Designs come from the cache here and are loaded only if none are held yet.
            for (StoreValueCard card : cards) card.setImage(getDesign(card.getDesignId(), ScheduleDataSource.CachedData).getBackgroundImageUrl());
        }
        return cards;
    }

    /** Saves a card's name, design and preferred flag (one preferred card per account). */
    public StoreValueCard updateCard(StoreValueCard card, StoreValueCardDesign design, String name, boolean preferred) {
        StoreValueCard updated = OrderingBackend.get().updateGiftCard(AddressService.getInstance().getAuthToken(),
                card.getCardNumber(), design.getDesignId(), name, preferred);
        updated.setImage(design.getBackgroundImageUrl());
        // Drops the held cards so the next getCards reloads them, even with CachedData.
        cards = null;
        return updated;
    }
}
