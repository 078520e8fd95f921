package giftcards;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;

/** The gift card edit screen and its presenter, which holds the card's new name and design. */
public interface CardContract {

    /**
     * Only the save state is pushed to the view; the view reads the name and design from the
     * presenter.
     */
    interface View {
        void setSaveEnabled(boolean isEnabled);
    }

    interface Presenter {
        void attachView(View view);

        String getCardName();

        void setCardName(String cardName);

        StoreValueCardDesign getSelectedDesign();

        void setSelectedDesign(StoreValueCardDesign design);

        /** Tells the view, after the name or design changed, whether the edit can be saved. */
        void notifyDataSetChanged();
    }
}
