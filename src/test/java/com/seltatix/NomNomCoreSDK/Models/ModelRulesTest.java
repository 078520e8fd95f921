/*
 * Tests rules held in the NomNom models: basket tip, product counts, favourite-order matching and
 * required custom fields; remaining ready time in the store's time zone; parsing of Product,
 * CrossSells, RichMessage and MigrationUser from JSON; card type from a card number; equals and
 * hashCode; a loyalty reward's channel; and UTC reading of a store's opening date. Most tests
 * build objects directly and assert on derived values.
 */
package com.seltatix.NomNomCoreSDK.Models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import enums.DeliveryMode;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    /**
     * Gives each product an empty, non-null choice list, so product comparisons see matching
     * lists.
     */
    private static BasketProduct product(String name, int quantity) {
        BasketProduct product = new BasketProduct();
        product.setName(name);
        product.quantity = quantity;
        product.choices = new ArrayList<>();
        return product;
    }

    @Test
    public void basketTipCountsFavouriteAndCustomFields() {
        Basket basket = new Basket();
        // 18 percent of 12.34 is 2.2212. The tip is checked with a delta of 0 against 2.22, so it
        // must come out rounded to exactly two decimals.
        basket.subtotal = 12.34;
        basket.setTipPercentage(18);
        assertEquals(2.22, basket.tip, 0);
        // Setting the tip directly clears the percentage to 0.
        basket.setTip(5);
        assertEquals(0, basket.tipPercentage, 0);

        // Two entries give 2 different products. Their quantities of 2 and 3 add up to 5 products
        // in total.
        basket.products = Arrays.asList(product("Wings", 2), product("Fries", 3));
        assertEquals(2, basket.getTotalDifferentProductsCount());
        assertEquals(5, basket.getTotalProductsCount());

        // With no favouriteOrder set, the basket is never a favourite.
        assertFalse(basket.isFavoriteOrder());
        basket.favoriteOrder = new FavoriteOrder(1, "Usual", 2, "Main St", false, true);
        // The initial favourites list the same names and quantities in the other order and still
        // match, so order does not matter. Changing to Wings at quantity 4 breaks the match.
        basket.initialFavoriteProducts = Arrays.asList(product("Fries", 3), product("Wings", 2));
        assertTrue(basket.isFavoriteOrder());
        basket.products = Arrays.asList(product("Wings", 4));
        assertFalse(basket.isFavoriteOrder());

        // Only the second field has true as its second argument. Both fields are for "curbside",
        // so curbside needs custom fields and "delivery", which has no fields, does not.
        basket.customFields = Arrays.asList(new BasketCustomField(1, false, "Note", "curbside", "", ""),
                new BasketCustomField(2, true, "Car", "curbside", "", ""));
        assertTrue(basket.needCustomFields("curbside"));
        assertFalse(basket.needCustomFields("delivery"));
    }

    @Test
    public void basketReadyTimeIsCountedInTheStoresTimeZone() {
        Store store = new Store();
        // An offset of -5 hours matches the GMT-05:00 clock below, so the ready-time text is
        // written in the store's local time as "yyyyMMdd HH:mm".
        store.setUtcOffset(-5);
        Basket basket = new Basket();
        basket.store = store;
        SimpleDateFormat storeClock = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.US);
        storeClock.setTimeZone(TimeZone.getTimeZone("GMT-05:00"));
        // (26 × 60 + 30) minutes is 1 day, 2 hours and 30 minutes ahead. The format drops seconds
        // and time passes before the check, so the result can read 29 or 30 minutes.
        long inOneDayTwoHoursHalfAnHour = System.currentTimeMillis() + (26 * 60 + 30) * 60000L;
        basket.earliestReadyTime = storeClock.format(new Date(inOneDayTwoHoursHalfAnHour));
        assertTrue(basket.getFormattedRemainingReadyTime(), basket.getFormattedRemainingReadyTime()
                .matches("1 day, 2 hours, (29|30) minutes"));

        // A ready time one hour in the past gives an empty string rather than a negative duration.
        basket.earliestReadyTime = storeClock.format(new Date(System.currentTimeMillis() - 3600000L));
        assertEquals("", basket.getFormattedRemainingReadyTime());
    }

    @Test
    public void productAndCrossSellsFromJson() throws Exception {
        // The name "Sides|Fries" splits into group and name. Calories read as base, separator and
        // max followed by " Cal", giving "250-400 Cal". Of the two "default-" metadata keys only
        // one yields a default; its modifier name, 34, is the key's last dash-separated part. The
        // image group maps to its file name, and the "delivery" handoff mode hides the product
        // only for Delivery.
        Product product = new Product(new JSONObject("{\"id\":5,\"chainproductid\":50,\"name\":\"Sides|Fries\","
                + "\"slug\":\"fries\",\"cost\":3.5,\"basecalories\":\"250\",\"maxcalories\":\"400\",\"caloriesseparator\":\"-\","
                + "\"starthour\":0,\"endhour\":24,\"metadata\":[{\"key\":\"default-12-34\",\"value\":\"2\"},"
                + "{\"key\":\"default-1-x\",\"value\":\"many\"},{\"key\":\"label\",\"value\":\"x\"}],"
                + "\"images\":[{\"groupname\":\"mobile\",\"filename\":\"fries.png\"}],"
                + "\"unavailablehandoffmodes\":[\"delivery\"]}"));
        assertEquals("Fries", product.getProductName());
        assertEquals("Sides", product.getProductGroupName());
        assertEquals("250-400 Cal", product.getCalories());
        assertEquals(250, product.getBaseCalories());
        assertEquals("fries.png", product.imagesHash.get("mobile"));
        List<ProductModifierDefault> defaults = product.getProductDefaults();
        assertEquals(1, defaults.size());
        assertEquals("34", defaults.get(0).getModifierName());
        assertEquals(Arrays.asList(DeliveryMode.Delivery), product.getUnavailableHandoffModes());
        assertTrue(product.isHidden(DeliveryMode.Delivery));
        assertFalse(product.isHidden(DeliveryMode.Pickup));

        // Entries under nomnom.cross_sell give the ids 7 and 8 as longs.
        CrossSells nomnom = new CrossSells(new JSONObject("{\"nomnom\":{\"cross_sell\":[{\"chainproductid\":7},{\"chainproductid\":8}]}}"));
        assertEquals(Arrays.asList(7L, 8L), nomnom.getProductIds());
        // In upsellitems only the entry of type "product" counts, so the external item is left out
        // and just 3 remains.
        CrossSells upsell = new CrossSells(new JSONObject("{\"upsellitems\":[{\"type\":\"product\",\"chainproductid\":3},"
                + "{\"type\":\"external\",\"externalid\":4}]}"));
        assertEquals(Arrays.asList(3L), upsell.getProductIds());
    }

    @Test
    public void creditCardTypeFromNumber() {
        // The first three numbers map to Visa, Mastercard and Amex. A number starting with 6011
        // gets an empty string rather than a type name.
        assertEquals("Visa", CreditCard.getCardType("4111111111111111"));
        assertEquals("Mastercard", CreditCard.getCardType("5500000000000004"));
        assertEquals("Amex", CreditCard.getCardType("340000000000009"));
        assertEquals("", CreditCard.getCardType("6011000000000004"));
    }

    @Test
    public void richMessageFromJsonAndFromPromotion() throws Exception {
        // The message id "3" comes from the int argument, not from the JSON "id" of "0". A null
        // rank reads as 0. The "featured" and "chainProductId=12" tags drive isFeatured and
        // getChainProductId. The launch time is long past and the take-down time far in the
        // future, so the message is visible now.
        RichMessage message = new RichMessage(3, new JSONObject("{\"id\":\"0\",\"hero_content\":{\"url\":\"http://img/a.png\","
                + "\"type\":\"image\",\"alt_text\":\"Wings\"},\"title\":\"Deal\",\"subtitle\":\"Today\",\"body\":\"Half off\","
                + "\"cta\":[{\"type\":\"deep_link\",\"link\":\"app://menu\",\"label\":\"Order\",\"cta_type\":\"primary\","
                + "\"user_survey_id\":\"\"}],\"launch_time\":\"2020-01-01 00:00:00\",\"take_down_time\":\"2999-01-01 00:00:00\","
                + "\"rank\":null,\"dismissable\":true,\"tags\":[\"featured\",\"chainProductId=12\",\"end_date=2998-12-31\"]}"));
        assertEquals("3", message.messageId);
        assertEquals("http://img/a.png", message.heroContent.url);
        assertEquals("Wings", message.heroContent.altText);
        assertEquals("Order", message.ctas.get(0).label);
        assertEquals(0, message.rank);
        assertTrue(message.isFeatured());
        assertEquals(12, message.getChainProductId());
        assertTrue(message.isVisibleNow());

        // Converting a Promotion moves its fields across: imageUrl becomes the message id, title
        // the body, actionUrl the hero URL, buttonText the CTA label and subtitleText the CTA
        // link. Having no tags, the result is not featured.
        Promotion promotion = new Gson().fromJson("{\"title\":\"Title\",\"actionUrl\":\"app://deal\",\"buttonText\":\"Go\","
                + "\"subtitle\":\"Sub\",\"subtitleText\":\"Detail\",\"imageUrl\":\"http://img/p.png\"}", Promotion.class);
        RichMessage fromPromotion = new RichMessage(promotion);
        assertEquals("http://img/p.png", fromPromotion.messageId);
        assertEquals("Title", fromPromotion.body);
        assertEquals("app://deal", fromPromotion.heroContent.url);
        assertEquals("Go", fromPromotion.ctas.get(0).label);
        assertEquals("Detail", fromPromotion.ctas.get(0).link);
        assertFalse(fromPromotion.isFeatured());
        assertFalse(message.equals(new RichMessage()));
    }

    @Test
    public void equalModelsHashAlike() {
        // Each pair differs in every field except its first argument, yet both hash the same. The
        // rest of the test repeats this with one id field set on otherwise empty objects.
        assertEquals(new DeliveryAddress(5, "A", "1 Main St", "Dallas", "75201", "", "").hashCode(), new DeliveryAddress(5, "B", "", "", "", "", "").hashCode());
        assertEquals(new FavoriteOrder(1, "Usual", 2, "Main St", false, true).hashCode(), new FavoriteOrder(1, "Other", 3, "Elm St", true, false).hashCode());
        LoyaltyRedemption redemption = new LoyaltyRedemption(), sameRedemption = new LoyaltyRedemption();
        redemption.setRedemptionId(9);
        sameRedemption.setRedemptionId(9);
        assertEquals(redemption.hashCode(), sameRedemption.hashCode());
        Product product = new Product(), sameProduct = new Product();
        product.productId = sameProduct.productId = 5;
        assertEquals(product.hashCode(), sameProduct.hashCode());
        RecentOrder order = new RecentOrder(), sameOrder = new RecentOrder();
        order.orderId = "o-1";
        sameOrder.orderId = "o-1";
        assertEquals(order.hashCode(), sameOrder.hashCode());
        Store store = new Store(), sameStore = new Store();
        store.setStoreId(42);
        sameStore.setStoreId(42);
        assertEquals(store.hashCode(), sameStore.hashCode());
        NewsItem news = new NewsItem(), sameNews = new NewsItem();
        news.setNewsItemId(3);
        sameNews.setNewsItemId(3);
        assertEquals(news.hashCode(), sameNews.hashCode());

        StoreValueCard card = new StoreValueCard();
        card.setAccountId(77);
        card.setCardNumber("6006");
        card.setAmount(10);
        // The copy constructor carries over the account id, card number and amount. The copy
        // equals the original and reads as a saved billing account.
        StoreValueCard copy = new StoreValueCard(card);
        assertEquals(card, copy);
        assertTrue(copy.isSavedBillingAccount());
        assertEquals(10, copy.getAmount(), 0);
    }

    @Test
    public void modelsWithoutNameInstructionsOrTokensCompareAndAnswer() {
        // An empty product with no name compares as unequal to a named one rather than throwing.
        assertFalse(new BasketProduct().equals(product("Wings", 1)));
        // Two order products built from the same values, with null as the fourth argument, are
        // equal.
        assertTrue(new OrderProduct("Wings", 2, 12.5, null, new ArrayList<>()).equals(new OrderProduct("Wings", 2, 12.5, null, new ArrayList<>())));
        // A freshly built User counts as a guest.
        assertTrue(new User().isGuest());
    }

    @Test
    public void rewardFromARedeemableKeepsItsChannel() {
        LoyaltyRedeemableReward redeemable = new LoyaltyRedeemableReward();
        // A property string that holds both the in-store and the online flag makes the reward
        // count for both channels. A null string makes it count for none.
        redeemable.setRedeemableProperties("In-Store_Orders_Only,Online_Orders_Only");
        assertTrue(new LoyaltyReward(redeemable, null).isBoth());
        redeemable.setRedeemableProperties(null);
        assertTrue(new LoyaltyReward(redeemable, null).isNone());
    }

    @Test
    public void migrationUserFromJson() throws Exception {
        // A marketing_pn_subscription of 1 reads as true and false reads as false. A JSON null
        // phone becomes a Java null. Each user_relations entry becomes a relation with its id and
        // name.
        MigrationUser user = new MigrationUser(new JSONObject("{\"email\":\"a@b.c\",\"first_name\":\"Ana\",\"last_name\":\"Ruiz\","
                + "\"zip_code\":\"75201\",\"phone\":null,\"marketing_pn_subscription\":1,\"marketing_email_subscription\":false,"
                + "\"user_relations\":[{\"id\":7,\"name\":\"Leo\",\"relation\":\"son\",\"birthday\":\"2015-04-01\"}]}"));
        assertEquals("Ana", user.firstName);
        assertNull(user.phone);
        assertTrue(user.pushNotificationSubscription);
        assertFalse(user.emailSubscription);
        assertEquals("Leo", user.userRelations.get(0).getName());
        assertEquals(7, user.userRelations.get(0).getId());

        // With no zip_code key, the zip code is null while the other fields are still read.
        MigrationUser missingZip = new MigrationUser(new JSONObject("{\"email\":\"a@b.c\",\"first_name\":\"Ana\",\"last_name\":\"Ruiz\"}"));
        assertEquals("a@b.c", missingZip.email);
        assertNull(missingZip.zipCode);
    }

    @Test
    public void storeOpeningDateIsReadAsUtc() {
        // The default zone is set away from UTC so that a parse using the local zone would give a
        // different instant. The finally block restores the default so that other tests are not
        // affected.
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"));
        try {
            NomNomStoreData data = new Gson().fromJson("{\"projected_open_date\":\"2021-05-01T09:30:00.000Z\"}", NomNomStoreData.class);
            // 1619861400000 ms is the same instant as the input's 09:30 UTC, so the trailing Z is
            // honoured.
            assertEquals(1619861400000L, data.parseProjectedOpenDate().getTime());
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
