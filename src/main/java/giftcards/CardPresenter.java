package giftcards;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;


/** Holds a gift card's new name and design; the edit can be saved once it has both. */
public class CardPresenter implements CardContract.Presenter {

    private CardContract.View view;
    private String cardName;
    private StoreValueCardDesign selectedDesign;

    /** @param key the key the screen keeps its presenter under */
    public CardPresenter(CardContract.View view, String key) {
        this.view = view;
    }

    @Override
    public void attachView(CardContract.View view) {
        // Later notifyDataSetChanged calls go to the view attached last.
        this.view = view;
    }

    @Override
    public String getCardName() {
        return cardName;
    }

    @Override
    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    @Override
    public StoreValueCardDesign getSelectedDesign() {
        return selectedDesign;
    }

    @Override
    public void setSelectedDesign(StoreValueCardDesign design) {
        this.selectedDesign = design;
    }

    @Override
    public void notifyDataSetChanged() {
        // A name made only of spaces counts as set. The view must be attached, because it is
        // called without a null check.
        view.setSaveEnabled(cardName != null && !cardName.isEmpty() && selectedDesign != null);
    }
}
