/*
 * Checks the order confirmation placements from MarketingPlacementManager. The banner picks an
 * image for each delivery mode and resolves a link for it. The dialog carries a title and an
 * action whose link type is Stores.
 */
package marketing;

import static org.junit.Assert.assertEquals;

import com.seltatix.apps.nomnomstock.model.ConfirmationBannerMarketingPlacement;
import com.seltatix.apps.nomnomstock.model.ConfirmationMarketingPlacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import enums.DeliveryMode;
import navigation.LinkHandler;

@RunWith(RobolectricTestRunner.class)
public class MarketingPlacementManagerTest {

    @Test
    public void theConfirmationBannerAndDialogComeFromTheContentService() {
        ConfirmationBannerMarketingPlacement banner = MarketingPlacementManager.getConfirmationBanner();
        // Links.getImageUrl turns the image chosen for pickup into a full image address.
        assertEquals("https://images.example.invalid/p/carryout@2x.png",
                MarketingPlacementManager.Links.getImageUrl(banner.imageForDeliveryMode(DeliveryMode.Pickup)));
        // For Dispatch, resolveUrl gives a page link instead of an image address.
        assertEquals("https://www.example.invalid/delivery", banner.resolveUrl(banner.imageForDeliveryMode(DeliveryMode.Dispatch)));

        ConfirmationMarketingPlacement dialog = MarketingPlacementManager.getConfirmationPlacement();
        assertEquals("Thanks for ordering", dialog.getTitle());
        assertEquals(LinkHandler.LinkType.Stores, dialog.getAction().getLinkType());
    }
}
