/*
 * Exercises banner views hosted in a bare Activity, checking which activity a tap starts, and
 * builds several model classes from JSON with Gson to check their derived values. setUp starts the
 * ordering test environment with the real UTC clock before building the activity. tearDown logs
 * out the shared AddressService session and then tears the environment down, so no account or
 * banner state carries into the next test. The banner tests read the started intent from the
 * activity's shadow; the model test needs no views at all.
 */
package com.seltatix.apps.nomnomstock.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.AttributeSet;

import com.google.gson.Gson;
import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.ProductMetaData;
import com.seltatix.apps.nomnomstock.menu.views.SecretMenuBannerView;
import com.seltatix.apps.nomnomstock.model.DashboardMarketingPlacement;
import com.seltatix.apps.nomnomstock.model.UpSellUpgradeData;
import com.seltatix.apps.nomnomstock.model.upsell.UpSellDisplayData;
import com.seltatix.apps.nomnomstock.model.upsell.UpSellDisplayType;
import com.seltatix.apps.nomnomstock.model.upsell.UpSellProductType;
import com.seltatix.apps.nomnomstock.model.upsell.api.NomNomParentProduct;
import com.seltatix.apps.nomnomstock.model.upsell.api.NomNomProductUpgradeData;
import com.seltatix.apps.nomnomstock.model.user.WingstopAuthenticateResponse;
import com.seltatix.apps.nomnomstock.views.marketingplacement.FlavorMarketingPlacementBanner;
import com.seltatix.apps.nomnomstock.views.orderahead.OrderingTesting;
import com.seltatix.apps.nomnomstock.views.orderahead.order.delivery.searchdeliveryaddress.SearchDeliveryAddressActivity;
import com.seltatix.apps.nomnomstock.views.orderahead.wingcalculator.WingstopCalculatorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;

import deeplinks.DeepLinkRouter;
import services.BannerService;
import marketing.MarketingPlacementManager;
import services.AddressService;
import services.AddressServiceTest;

@RunWith(RobolectricTestRunner.class)
public class BannersAndModelsTest {

    private Activity activity;

    @Before
    public void setUp() {
        OrderingTesting.setUp(Clock.systemUTC());
        // setup drives the activity through create, start and resume, so views set as its content
        // are attached and clickable.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AddressService.getInstance().logOut();
        OrderingTesting.tearDown();
    }

    @Test
    public void theDashboardBannerOfAFirstTimeCustomerOpensDeliveryFromItsCallToAction() {
        // A freshly created account counts as a first-time customer, which the test name ties to
        // the dashboard banner's call to action.
        AddressService.getInstance().createAccount(AddressServiceTest.newUser("fay.banner@example.com"));
        // The banners are refreshed first and the environment is idled after the view is attached,
        // so the banner is bound to loaded content before the click.
        BannerService.refresh(null);
        // The screenType attribute set to dashboard selects the dashboard placement for the view.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.screenType, "dashboard").build();
        SecretMenuBannerView banner = new SecretMenuBannerView(activity, attrs);
        activity.setContentView(banner);
        OrderingTesting.idle();

        banner.findViewById(R.id.image_cta_left).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchDeliveryAddressActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theFlavourBannerOpensItsWebLinkElseItsDeepLink() {
        FlavorMarketingPlacementBanner banner = new FlavorMarketingPlacementBanner(activity, null);
        // The first binding has a web URL and an Unknown deep-link type, so the click is expected
        // to start an ACTION_VIEW intent for that URL.
        banner.bindBanner(activity, "", "https://www.example.invalid/deals", DeepLinkRouter.Type.Unknown);
        banner.findViewById(R.id.banner_image).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.example.invalid/deals", web.getDataString());

        // The second binding has no URL and only a deep link built from a path, so the click must
        // fall back to the activity that link maps to.
        banner.bindBanner(activity, "", null, MarketingPlacementManager.Links.getDeepLink("/order/wing-calculator"));
        banner.findViewById(R.id.banner_image).performClick();
        assertEquals(WingstopCalculatorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upsellPlacementAndProfileModelsAreBuiltFromTheirJson() {
        Gson gson = new Gson();
        // The JSON holds a carousel entry for Combos and a button entry for Fries. The expected
        // results are Button as the display type, Combos as the product type and one carousel
        // item.
        UpSellUpgradeData upgrade = new UpSellUpgradeData(gson.fromJson("{\"items\":[{\"product_type\":\"Combos\",\"info\":"
                + "{\"display_type\":\"carousel\"}},{\"product_type\":\"Fries\",\"info\":{\"display_type\":\"button\"}}]}", UpSellDisplayData.class));
        assertEquals(UpSellDisplayType.Button, upgrade.getDisplayType());
        assertEquals(UpSellProductType.Combos, upgrade.getProductType());
        assertEquals(1, upgrade.getCarouselItems().size());
        assertEquals("Make it a Combo", UpSellProductType.Combos.getAnalyticsTag());
        assertEquals("Upsell Wings", UpSellProductType.Wings.getAnalyticsTag());

        // The product sits under nomnom.product with an id of 7 and one metadata pair;
        // getBaseProduct and buildProduct turn it into a parent product.
        NomNomParentProduct product = gson.fromJson("{\"nomnom\":{\"product\":{\"id\":7,\"metadata\":[{\"key\":\"size\",\"value\":\"large\"}]}}}",
                NomNomProductUpgradeData.class).getBaseProduct().buildProduct();
        assertEquals(7, product.productId);
        // Comparing with a new instance relies on ProductMetaData being equal by key and value.
        assertEquals(new ProductMetaData("size", "large"), product.metaDataList.get(0));

        // The user object has no last name, and the expectation is that toUserInfo turns the
        // missing value into an empty string rather than null.
        WingstopAuthenticateResponse auth = gson.fromJson("{\"token\":\"t\",\"user\":{\"authtoken\":\"a1\",\"firstname\":\"Ann\","
                + "\"emailaddress\":\"ann@example.com\"}}", WingstopAuthenticateResponse.class);
        assertEquals("a1", auth.toProfile().getAuthToken());
        assertEquals("", auth.getWingstopUser().toUserInfo().getLastName());

        // The action object in the JSON is expected to surface through getAction1.
        DashboardMarketingPlacement placement = gson.fromJson("{\"is_hidden\":true,\"title\":\"Deals\",\"action\":{\"text\":\"Go\"}}",
                DashboardMarketingPlacement.class);
        assertTrue(placement.isHidden());
        assertEquals("Go", placement.getAction1().getText());
    }
}
