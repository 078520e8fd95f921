/*
 * Runs as one lazily built instance: get() creates it from the classpath seed on first use, and
 * each public instance method is synchronized on it. A successful sign-in hands out a random token
 * that maps to an account email. Baskets are keyed by random ids and turn into orders in submit,
 * which then drops the basket. Totals are recomputed from a basket's lines on every read. Session
 * expiry, ready times and order status are all compared against the public clock field.
 */
package backend;

import com.seltatix.NomNomCoreSDK.Models.Address;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketChoice;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.BasketTimeWanted;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.DeliveryStatus;
import com.seltatix.NomNomCoreSDK.Models.Donation;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.Fee;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.OrderChoice;
import com.seltatix.NomNomCoreSDK.Models.OrderProduct;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductMetaData;
import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.StartEndTime;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomCoreSDK.Models.Tax;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Models.UserToken;

import com.google.gson.JsonArray;
import com.radiusnetworks.flybuy.sdk.FlyBuyCore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import enums.ScheduleType;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Stand-in for the ordering backend that the app's services talk to (the chain's ordering API and
 * its content service), which cannot be reached here. It runs in process, is seeded from
 * backend/seed.json on the classpath (stores, menu, gift cards, card designs, CMS content) and
 * keeps accounts, baskets and orders in memory. Totals, ready times, statuses and balances are
 * computed from what it is given and from its clock.
 */
public final class OrderingBackend {

    public static final String AUTH_TOKEN = "authtoken";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm", Locale.US);
    private static final int MIN_PASSWORD = 8;
    private static final Duration SESSION_LENGTH = Duration.ofDays(30);

    private static OrderingBackend instance;

    /** The backend's clock; order statuses and ready times move with it. */
    public Clock clock = Clock.systemUTC();

    private final JsonObject seed;
    private final Map<Long, JsonObject> stores = new LinkedHashMap<>();
    private final Map<Long, JsonObject> modifierCategories = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Instant> sessionStarts = new HashMap<>();
    private final Map<String, String> verificationCodes = new HashMap<>();
    private final Map<String, BasketData> baskets = new HashMap<>();
    private final Map<String, OrderData> orders = new LinkedHashMap<>();
    private final Map<String, CardData> giftCards = new HashMap<>();
    private long nextId = 1;
    private int nextOrderNumber = 1001;

    public static synchronized OrderingBackend get() {
        if (instance == null) instance = new OrderingBackend();
        return instance;
    }

    private OrderingBackend() {
        try (InputStream in = OrderingBackend.class.getResourceAsStream("/backend/seed.json")) {
            seed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray s = seed.getAsJsonArray("stores");
            for (int i = 0; i < s.size(); i++) stores.put((long) num(s.get(i).getAsJsonObject(), "id"), s.get(i).getAsJsonObject());
            JsonArray m = seed.getAsJsonArray("modifierCategories");
            for (int i = 0; i < m.size(); i++) modifierCategories.put((long) num(m.get(i).getAsJsonObject(), "id"), m.get(i).getAsJsonObject());
            JsonArray g = seed.getAsJsonArray("giftCards");
            for (int i = 0; i < g.size(); i++) {
                JsonObject c = g.get(i).getAsJsonObject();
                giftCards.put(str(c, "number"), new CardData(str(c, "number"), str(c, "pin"),
                        num(c, "balance"), (long) num(c, "designId")));
            }
        } catch (Exception e) {
            throw new IllegalStateException("backend seed unreadable", e);
        }
    }

    // ---- accounts ----

    public synchronized User createAccount(User user, String password) {
        String email = user.getEmailAddress() == null ? "" : user.getEmailAddress().trim().toLowerCase(Locale.US);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new BackendException(BackendException.BAD_REQUEST, "A valid email address is required.");
        if (password == null || password.length() < MIN_PASSWORD) throw new BackendException(BackendException.BAD_REQUEST, "The password must be at least 8 characters.");
        if (accounts.containsKey(email)) throw new BackendException(BackendException.CONFLICT, "An account with this email already exists.");
        Account account = new Account(email, user.getFirstName(), user.getLastName(), user.getContactNumber(), password);
        accounts.put(email, account);
        sendVerification(account);
        return signIn(account);
    }

    public synchronized User logIn(String email, String password) {
        Account account = accounts.get(email == null ? "" : email.trim().toLowerCase(Locale.US));
        if (account == null || !account.hash.equals(hash(account.salt, password))) {
            throw new BackendException(BackendException.UNAUTHORIZED, "The email or password is incorrect.");
        }
        return signIn(account);
    }

    public synchronized void logOut(String token) {
        sessions.remove(token);
    }

    public synchronized User getUser(String token) {
        Account account = account(token);
        return account.toUser(token);
    }

    /** Makes the guest who placed the order an account holder, signed in. */
    public synchronized User guestSignUp(String orderId, String password, boolean optIn) {
        OrderData order = order(orderId);
        if (order.accountEmail != null) throw new BackendException(BackendException.CONFLICT, "This order already belongs to an account.");
        User guest = new User();
        guest.setEmailAddress(order.guestEmail);
        guest.setFirstName(order.guestFirstName);
        guest.setLastName(order.guestLastName);
        guest.setContactNumber(order.contactNumber);
        User user = createAccount(guest, password);
        Account account = accounts.get(order.guestEmail.toLowerCase(Locale.US));
        account.optIn = optIn;
        order.accountEmail = account.email;
        return user;
    }

    public synchronized User setContactNumber(String token, String number) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        if (digits.length() != 10) throw new BackendException(BackendException.BAD_REQUEST, "A 10-digit phone number is required.");
        Account account = account(token);
        account.contactNumber = digits;
        return account.toUser(token);
    }

    public synchronized void resendVerificationEmail(String token) {
        Account account = account(token);
        if (account.emailVerified) throw new BackendException(BackendException.BAD_REQUEST, "The email address is already verified.");
        sendVerification(account);
    }

    /** The target of the link in the verification mail. */
    public synchronized void verifyEmail(String code) {
        String email = verificationCodes.remove(code);
        if (email == null) throw new BackendException(BackendException.NOT_FOUND, "This link has expired.");
        accounts.get(email).emailVerified = true;
    }

    /** The code of the last verification mail sent to an address (what the mail's link carries). */
    public synchronized String lastVerificationCode(String email) {
        String last = null;
        for (Map.Entry<String, String> e : verificationCodes.entrySet()) if (e.getValue().equals(email)) last = e.getKey();
        return last;
    }

    private void sendVerification(Account account) {
        verificationCodes.values().remove(account.email);
        verificationCodes.put(UUID.randomUUID().toString(), account.email);
    }

    private User signIn(Account account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account.email);
        sessionStarts.put(token, clock.instant());
        return account.toUser(token);
    }

    /** The account a session belongs to; sessions end after SESSION_LENGTH. */
    private Account account(String token) {
        if (token != null && sessionStarts.containsKey(token) && clock.instant().isAfter(sessionStarts.get(token).plus(SESSION_LENGTH))) {
            sessions.remove(token);
        }
        String email = token == null ? null : sessions.get(token);
        if (email == null) throw new BackendException(BackendException.UNAUTHORIZED, "The session has expired.");
        return accounts.get(email);
    }

    // ---- stores and menu ----

    public synchronized List<Store> getStores() {
        List<Store> list = new ArrayList<>();
        for (long id : stores.keySet()) list.add(getStore(id));
        return list;
    }

    /** The stores that deliver (dispatch) to an address: those in its city. */
    public synchronized List<Store> getStoresDeliveringTo(String city) {
        List<Store> list = new ArrayList<>();
        for (long id : stores.keySet()) {
            JsonObject s = stores.get(id);
            if (bool(s, "supportsDispatch") && str(s.getAsJsonObject("address"), "city").equalsIgnoreCase(city.trim())) list.add(getStore(id));
        }
        return list;
    }

    public synchronized Store getStore(long storeId) {
        JsonObject s = storeJson(storeId);
        Store store = new Store();
        store.setStoreId(storeId);
        store.setStoreNumber(str(s, "number"));
        store.setName(str(s, "name"));
        store.setPhone(str(s, "phone"));
        JsonObject a = s.getAsJsonObject("address");
        store.setAddress(new Address(str(a, "street"), str(a, "city"), str(a, "state"), str(a, "zip")));
        store.setLatitude(num(s, "latitude"));
        store.setLongitude(num(s, "longitude"));
        store.setUtcOffset((int) num(s, "utcOffset"));
        store.setAdvanceOrderDays((int) num(s, "advanceOrderDays"));
        store.setMinimumDeliveryOrder(num(s, "minimumDeliveryOrder"));
        store.setSupportsTips(bool(s, "supportsTips"));
        store.setSupportsCurbside(bool(s, "supportsCurbside"));
        store.setSupportsDispatch(bool(s, "supportsDispatch"));
        store.setSupportsAsap(true);
        store.setSupportsOrderAhead(true);
        store.setSupportsPayments(true);
        LocalDateTime now = now(s);
        store.setAvailable(hoursOn(s, now.toLocalDate()) != null);
        StoreSchedule schedule = new StoreSchedule();
        schedule.setStoreId(storeId);
        // the dated hours for the order-ahead days, and the weekday hours of the coming week
        int advanceDays = (int) num(s, "advanceOrderDays");
        ArrayList<StartEndTime> days = new ArrayList<>();
        Map<String, StartEndTime> week = new HashMap<>();
        for (int d = 0; d <= Math.max(advanceDays, 6); d++) {
            LocalDateTime[] hours = hoursOn(s, now.toLocalDate().plusDays(d));
            if (hours == null) continue;
            if (d <= advanceDays) days.add(new StartEndTime(date(s, hours[0]), date(s, hours[1])));
            if (d < 7) week.put(hours[0].getDayOfWeek().name(), new StartEndTime(date(s, hours[0]), date(s, hours[1])));
        }
        schedule.setSchedule(days);
        schedule.fillValues(week);
        StoreSchedule[] byMode = new StoreSchedule[ScheduleType.values().length];
        Arrays.fill(byMode, schedule);
        store.addStoreSchedules(byMode);
        store.setScheduleLoaded(true);
        return store;
    }

    public synchronized List<ProductCategory> getMenu(long storeId) {
        storeJson(storeId);
        List<ProductCategory> menu = new ArrayList<>();
        JsonArray cats = seed.getAsJsonArray("menu");
        for (int i = 0; i < cats.size(); i++) {
            JsonObject c = cats.get(i).getAsJsonObject();
            List<Product> products = new ArrayList<>();
            JsonArray ps = c.getAsJsonArray("products");
            for (int j = 0; j < ps.size(); j++) {
                Product product = product(ps.get(j).getAsJsonObject());
                product.setCategoryName(str(c, "name"));
                products.add(product);
            }
            menu.add(new ProductCategory((long) num(c, "id"), str(c, "name"), str(c, "description"), products));
        }
        return menu;
    }

    private Product product(JsonObject p) {
        try {
            Product product = new Product(new JSONObject(p.toString()));
            JsonArray ids = p.getAsJsonArray("modifiers");
            product.modifierCategories = new ProductModifierCategory[ids.size()];
            for (int i = 0; i < ids.size(); i++) product.modifierCategories[i] = category(modifierCategories.get(ids.get(i).getAsLong()));
            return product;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject productJson(long productId) {
        JsonArray cats = seed.getAsJsonArray("menu");
        for (int i = 0; i < cats.size(); i++) {
            JsonArray ps = cats.get(i).getAsJsonObject().getAsJsonArray("products");
            for (int j = 0; j < ps.size(); j++) if ((long) num(ps.get(j).getAsJsonObject(), "id") == productId) return ps.get(j).getAsJsonObject();
        }
        throw new BackendException(BackendException.NOT_FOUND, "This item is no longer on the menu.");
    }

    private static ProductModifierCategory category(JsonObject c) {
        List<ProductModifier> options = new ArrayList<>();
        JsonArray os = c.getAsJsonArray("options");
        for (int i = 0; i < os.size(); i++) {
            JsonObject o = os.get(i).getAsJsonObject();
            ProductModifier m = new ProductModifier();
            m.modifierId = (long) num(o, "id");
            m.name = str(o, "name");
            m.cost = num(o, "cost");
            m.isDefault = bool(o, "default");
            m.adjustsParentPrice = m.cost != 0;
            m.metaDataList = metaData(arr(o, "metadata"));
            m.modifierCategories = new ArrayList<>();
            JsonArray nested = arr(o, "modifiers");
            for (int j = 0; nested != null && j < nested.size(); j++) m.modifierCategories.add(category(nested.get(j).getAsJsonObject()));
            options.add(m);
        }
        List<ProductMetaData> meta = metaData(arr(c, "metadata"));
        int min = (int) num(c, "min"), max = (int) num(c, "max");
        return new ProductModifierCategory((long) num(c, "id"), str(c, "name"), bool(c, "mandatory"), options,
                new ArrayList<ProductModifierSelected>(), min, max, min, max, 0, 1, false, 1, meta);
    }

    private static List<ProductMetaData> metaData(JsonArray ms) {
        List<ProductMetaData> meta = new ArrayList<>();
        for (int i = 0; ms != null && i < ms.size(); i++) meta.add(new ProductMetaData(str(ms.get(i).getAsJsonObject(), "key"), str(ms.get(i).getAsJsonObject(), "value")));
        return meta;
    }

    // ---- baskets ----

    public synchronized Basket createBasket(long storeId, String token) {
        storeJson(storeId);
        if (token != null) account(token);
        BasketData basket = new BasketData(UUID.randomUUID().toString(), storeId);
        baskets.put(basket.id, basket);
        return basket(basket);
    }

    public synchronized Basket getBasket(String basketId) {
        return basket(basketData(basketId));
    }

    /** Adds a product with its chosen options (flat, nested ones included) and computes its cost. */
    public synchronized Basket addProduct(String basketId, long productId, int quantity, List<BasketChoice> choices, String instructions) {
        BasketData b = basketData(basketId);
        if (quantity < 1) throw new BackendException(BackendException.BAD_REQUEST, "The quantity must be at least 1.");
        JsonObject p = productJson(productId);
        Map<Long, Integer> chosen = new LinkedHashMap<>();
        for (BasketChoice c : choices) chosen.put(c.optionId, Math.max(1, c.quantity));
        List<BasketChoice> priced = new ArrayList<>();
        JsonArray ids = p.getAsJsonArray("modifiers");
        for (int i = 0; i < ids.size(); i++) checkCategory(modifierCategories.get(ids.get(i).getAsLong()), chosen, priced, 0);
        if (!chosen.isEmpty()) throw new BackendException(BackendException.BAD_REQUEST, "An option does not belong to " + str(p, "name") + ".");
        Line line = new Line(nextId++, productId, str(p, "name"), num(p, "cost"), quantity, priced, instructions);
        b.lines.add(line);
        return basket(b);
    }

    /** Checks one option category against the choices (consuming those it owns) and prices them. */
    private static void checkCategory(JsonObject category, Map<Long, Integer> chosen, List<BasketChoice> priced, int indent) {
        JsonArray os = category.getAsJsonArray("options");
        int selected = 0;
        for (int i = 0; i < os.size(); i++) {
            JsonObject o = os.get(i).getAsJsonObject();
            Integer qty = chosen.remove((long) num(o, "id"));
            if (qty == null) continue;
            selected++;
            BasketChoice choice = new BasketChoice();
            choice.optionId = (long) num(o, "id");
            choice.name = str(o, "name");
            choice.quantity = qty;
            choice.cost = num(o, "cost");
            choice.indent = indent;
            priced.add(choice);
            JsonArray nested = arr(o, "modifiers");
            for (int j = 0; nested != null && j < nested.size(); j++) checkCategory(nested.get(j).getAsJsonObject(), chosen, priced, indent + 1);
        }
        if (selected < (int) num(category, "min") || selected > (int) num(category, "max")) {
            throw new BackendException(BackendException.BAD_REQUEST, "Choose " + (int) num(category, "min") + " to "
                    + (int) num(category, "max") + " for " + str(category, "name") + ".");
        }
    }

    public synchronized Basket removeProduct(String basketId, long basketProductId) {
        BasketData b = basketData(basketId);
        if (!b.lines.removeIf(l -> l.id == basketProductId)) throw new BackendException(BackendException.NOT_FOUND, "The item is not in the basket.");
        return basket(b);
    }

    public synchronized Basket setDeliveryMode(String basketId, String mode, DeliveryAddress address) {
        BasketData b = basketData(basketId);
        JsonObject s = storeJson(b.storeId);
        boolean delivery = "delivery".equals(mode) || "dispatch".equals(mode);
        if (!delivery && !"pickup".equals(mode) && !"curbside".equals(mode)) throw new BackendException(BackendException.BAD_REQUEST, "Unknown handoff mode " + mode + ".");
        if ("curbside".equals(mode) && !bool(s, "supportsCurbside")) throw new BackendException(BackendException.BAD_REQUEST, "This store has no curbside pickup.");
        if (delivery && !bool(s, "supportsDispatch")) throw new BackendException(BackendException.BAD_REQUEST, "This store does not deliver.");
        if (delivery && (address == null || address.getStreetAddress() == null || address.getZipCode() == null)) {
            throw new BackendException(BackendException.BAD_REQUEST, "A delivery address is required.");
        }
        b.mode = mode;
        b.address = delivery ? address : null;
        return basket(b);
    }

    /** Sets the time wanted in the store's local time; null orders as soon as possible. */
    public synchronized Basket setTimeWanted(String basketId, BasketTimeWanted time) {
        BasketData b = basketData(basketId);
        if (time == null) {
            b.timeWanted = null;
            return basket(b);
        }
        JsonObject s = storeJson(b.storeId);
        LocalDateTime wanted = LocalDateTime.of(time.year, time.month, time.day, time.hour, time.minute);
        LocalDateTime earliest = now(s).plusMinutes((int) num(s, "leadMinutes"));
        if (wanted.isBefore(earliest)) throw new BackendException(BackendException.BAD_REQUEST, "The time wanted is too soon.");
        if (wanted.toLocalDate().isAfter(now(s).toLocalDate().plusDays((int) num(s, "advanceOrderDays")))) {
            throw new BackendException(BackendException.BAD_REQUEST, "The time wanted is too far ahead.");
        }
        if (!isOpen(s, wanted)) throw new BackendException(BackendException.BAD_REQUEST, "The store is closed at the time wanted.");
        b.timeWanted = wanted;
        return basket(b);
    }

    public synchronized Basket setTip(String basketId, double tip) {
        BasketData b = basketData(basketId);
        if (!bool(storeJson(b.storeId), "supportsTips") && tip != 0) throw new BackendException(BackendException.BAD_REQUEST, "This store takes no tips.");
        if (tip < 0) throw new BackendException(BackendException.BAD_REQUEST, "The tip cannot be negative.");
        b.tip = round(tip);
        return basket(b);
    }

    public synchronized Basket setCustomFields(String basketId, List<BasketCustomField> fields) {
        BasketData b = basketData(basketId);
        for (BasketCustomField f : fields) {
            JsonObject def = customField(b.storeId, f.getId());
            String value = f.getValue() == null ? "" : f.getValue();
            if (bool(def, "required") && value.isEmpty()) throw new BackendException(BackendException.BAD_REQUEST, str(def, "label") + " is required.");
            if (!value.isEmpty() && !Pattern.matches(str(def, "regex", ".*"), value)) throw new BackendException(BackendException.BAD_REQUEST, str(def, "label") + " is not valid.");
            b.customFields.put(f.getId(), value);
        }
        return basket(b);
    }

    private JsonObject customField(long storeId, long id) {
        JsonArray defs = storeJson(storeId).getAsJsonArray("customFields");
        for (int i = 0; i < defs.size(); i++) if ((long) num(defs.get(i).getAsJsonObject(), "id") == id) return defs.get(i).getAsJsonObject();
        throw new BackendException(BackendException.NOT_FOUND, "Unknown field " + id + ".");
    }

    /**
     * Places the order: a signed-in user's, or a guest's (with name and email). The gift cards pay
     * in turn up to their balances; what is left is charged to the card on file at the store.
     * A round-up donation is added to the order's total.
     */
    public synchronized RecentOrder submit(String basketId, String token, User guest, List<StoreValueCard> cards, double donation) {
        BasketData b = basketData(basketId);
        JsonObject s = storeJson(b.storeId);
        Account account = token == null ? null : account(token);
        if (account == null && (guest == null || guest.getEmailAddress() == null || guest.getFirstName() == null)) {
            throw new BackendException(BackendException.BAD_REQUEST, "A guest order needs a name and an email address.");
        }
        if (b.lines.isEmpty()) throw new BackendException(BackendException.BAD_REQUEST, "The basket is empty.");
        Totals t = totals(b, s);
        if (b.isDelivery() && t.subtotal < num(s, "minimumDeliveryOrder")) throw new BackendException(BackendException.BAD_REQUEST, "The delivery minimum is not met.");
        JsonArray defs = s.getAsJsonArray("customFields");
        for (int i = 0; i < defs.size(); i++) {
            JsonObject def = defs.get(i).getAsJsonObject();
            if (bool(def, "required") && str(def, "scope").equals(b.mode) && b.customFields.getOrDefault((long) num(def, "id"), "").isEmpty()) {
                throw new BackendException(BackendException.BAD_REQUEST, str(def, "label") + " is required.");
            }
        }
        LocalDateTime placed = now(s);
        LocalDateTime ready = b.timeWanted != null ? b.timeWanted : placed.plusMinutes((int) num(s, "leadMinutes"));
        if (!isOpen(s, ready)) throw new BackendException(BackendException.BAD_REQUEST, "The store is closed at that time.");
        double due = round(t.total + donation);
        List<CardData> paying = new ArrayList<>();
        for (StoreValueCard c : cards == null ? new ArrayList<StoreValueCard>() : cards) paying.add(card(c.getCardNumber(), c.getCardPin()));
        for (CardData c : paying) {
            double take = Math.min(c.balance, due);
            c.balance = round(c.balance - take);
            due = round(due - take);
        }
        OrderData o = new OrderData();
        o.id = UUID.randomUUID().toString();
        o.number = String.valueOf(nextOrderNumber++);
        o.storeId = b.storeId;
        o.mode = b.mode;
        o.address = b.address;
        o.lines = new ArrayList<>(b.lines);
        o.totals = t;
        o.donation = donation;
        o.placed = placed;
        o.ready = ready;
        o.scheduled = b.timeWanted != null;
        o.customFields = new HashMap<>(b.customFields);
        if (account != null) {
            o.accountEmail = account.email;
            o.contactNumber = account.contactNumber;
            for (int i = 0; cards != null && i < cards.size(); i++) if (cards.get(i).isSaveOnFile()) paying.get(i).owner = account.email;
            account.news.add(news(account, "Order received", "Order #" + o.number + " will be ready at " + ready.toLocalTime() + "."));
        } else {
            o.guestEmail = guest.getEmailAddress().trim().toLowerCase(Locale.US);
            o.guestFirstName = guest.getFirstName();
            o.guestLastName = guest.getLastName();
            o.contactNumber = guest.getContactNumber();
        }
        orders.put(o.id, o);
        baskets.remove(basketId);
        if ("curbside".equals(o.mode)) announceCurbside(o, s);
        return recentOrder(o);
    }

    /**
     * The curbside service learns of a curbside order (its partner id is the order number) and, a
     * moment later, pushes it to the device's curbside SDK as its own order.
     */
    private static void announceCurbside(OrderData o, JsonObject s) {
        Map<String, String> push = new HashMap<>();
        push.put("order_id", o.number);
        push.put("site_id", String.valueOf(o.storeId));
        push.put("partnerIdentifier", o.number);
        push.put("state", "created");
        push.put("etaAt", o.ready.toInstant(ZoneOffset.ofHours((int) num(s, "utcOffset"))).toString());
        new Thread(() -> FlyBuyCore.INSTANCE.onMessageReceived(push, null)).start();
    }

    public synchronized StoreValueCard getGiftCardBalance(String number, String pin) {
        CardData c = card(number, pin);
        StoreValueCard card = c.toCard();
        card.setBalanceDate(new Date(clock.millis()));
        return card;
    }

    private CardData card(String number, String pin) {
        CardData c = number == null ? null : giftCards.get(number.replaceAll("\\s", ""));
        if (c == null || !c.pin.equals(pin)) throw new BackendException(BackendException.NOT_FOUND, "The gift card number or PIN is incorrect.");
        return c;
    }

    // ---- orders ----

    public synchronized List<RecentOrder> getRecentOrders(String token) {
        Account account = account(token);
        List<RecentOrder> list = new ArrayList<>();
        for (OrderData o : orders.values()) if (account.email.equals(o.accountEmail)) list.add(0, recentOrder(o));
        return list;
    }

    public synchronized DeliveryStatus getDeliveryStatus(String orderId) {
        OrderData o = order(orderId);
        if (!"delivery".equals(o.mode) && !"dispatch".equals(o.mode)) throw new BackendException(BackendException.BAD_REQUEST, "This order is not a delivery.");
        JsonObject s = storeJson(o.storeId);
        LocalDateTime now = now(s);
        String status;
        if (o.canceled) status = "Canceled";
        else if (now.isBefore(o.ready)) status = "Pending";
        else if (now.isBefore(o.ready.plusMinutes((int) num(s, "deliveryMinutes")))) status = "PickedUp";
        else status = "Delivered";
        boolean driver = status.equals("PickedUp") || status.equals("Delivered");
        return new DeliveryStatus(o.number.hashCode(), status, driver ? "Driver " + o.number : null,
                driver ? str(s, "phone") : null, "dispatch".equals(o.mode) ? "dispatch" : "store");
    }

    /** Cancels an order whose preparation has not started. */
    public synchronized RecentOrder cancelOrder(String orderId) {
        OrderData o = order(orderId);
        if (!"Scheduled".equals(status(o))) throw new BackendException(BackendException.BAD_REQUEST, "This order can no longer be canceled.");
        o.canceled = true;
        return recentOrder(o);
    }

    public synchronized FavoriteOrder addFavorite(String token, String orderId, String name) {
        Account account = account(token);
        OrderData o = order(orderId);
        if (!account.email.equals(o.accountEmail)) throw new BackendException(BackendException.NOT_FOUND, "Order not found.");
        if (name == null || name.trim().isEmpty()) throw new BackendException(BackendException.BAD_REQUEST, "The favourite needs a name.");
        for (Favorite f : account.favorites) if (f.name.equalsIgnoreCase(name.trim())) throw new BackendException(BackendException.CONFLICT, "A favourite with this name exists.");
        Favorite f = new Favorite(nextId++, name.trim(), o);
        account.favorites.add(f);
        return f.toFavorite(getStore(o.storeId));
    }

    public synchronized void deleteFavorite(String token, long favoriteId) {
        if (!account(token).favorites.removeIf(f -> f.id == favoriteId)) throw new BackendException(BackendException.NOT_FOUND, "Favourite not found.");
    }

    /** A new basket at the order's store with the order's items still on the menu and its handoff. */
    public synchronized Basket createBasketFromOrder(String orderId, String token) {
        OrderData o = order(orderId);
        if (token != null) account(token);
        BasketData b = new BasketData(UUID.randomUUID().toString(), o.storeId);
        b.mode = o.mode;
        b.address = o.address;
        for (Line l : o.lines) {
            try {
                productJson(l.productId);
                b.lines.add(new Line(nextId++, l.productId, l.name, l.baseCost, l.quantity, l.choices, l.instructions));
            } catch (BackendException gone) {
                // items no longer on the menu are left out
            }
        }
        baskets.put(b.id, b);
        return basket(b);
    }

    // ---- gift cards ----

    public synchronized List<StoreValueCardDesign> getCardDesigns() {
        List<StoreValueCardDesign> list = new ArrayList<>();
        JsonArray ds = seed.getAsJsonArray("cardDesigns");
        for (int i = 0; i < ds.size(); i++) {
            JsonObject d = ds.get(i).getAsJsonObject();
            StoreValueCardDesign design = new StoreValueCardDesign();
            design.setDesignId((long) num(d, "designId"));
            design.setName(str(d, "name"));
            design.setCardType(str(d, "cardType"));
            design.setBackgroundImageUrl(str(d, "backgroundImageUrl"));
            list.add(design);
        }
        return list;
    }

    public synchronized List<StoreValueCard> getGiftCards(String token) {
        Account account = account(token);
        List<StoreValueCard> list = new ArrayList<>();
        for (CardData c : giftCards.values()) if (account.email.equals(c.owner)) list.add(c.toCard());
        return list;
    }

    /** Renames a saved card, sets its design, and makes it the preferred card if asked. */
    public synchronized StoreValueCard updateGiftCard(String token, String number, long designId, String name, boolean preferred) {
        Account account = account(token);
        CardData c = giftCards.get(number);
        if (c == null || !account.email.equals(c.owner)) throw new BackendException(BackendException.NOT_FOUND, "Gift card not found.");
        boolean known = false;
        for (StoreValueCardDesign d : getCardDesigns()) known |= d.getDesignId() == designId;
        if (!known) throw new BackendException(BackendException.BAD_REQUEST, "Unknown card design.");
        if (preferred) for (CardData other : giftCards.values()) if (account.email.equals(other.owner)) other.preferred = false;
        c.designId = designId;
        c.name = name;
        c.preferred = preferred;
        return c.toCard();
    }

    // ---- account messages and content ----

    public synchronized List<NewsItem> getNotifications(String token) {
        return new ArrayList<>(account(token).news);
    }

    /** The rich messages live now, as the content service's JSON array. */
    public synchronized String getRichMessages() {
        return seed.getAsJsonArray("richMessages").toString();
    }

    /** A content collection as JSON: "features", "banners", or "placements/NAME". */
    public synchronized String getContent(String path) {
        if (path.startsWith("placements/")) return seed.getAsJsonObject("placements").getAsJsonObject(path.substring(11)).toString();
        JsonObject content = new JsonObject();
        content.add("content", seed.getAsJsonArray(path));
        return content.toString();
    }

    private NewsItem news(Account account, String title, String message) {
        NewsItem item = new NewsItem();
        item.setNewsItemId(nextId++);
        item.setTitle(title);
        item.setMessage(message);
        item.setKind("order");
        item.setCreatedAt(new Date(clock.millis()));
        return item;
    }

    // ---- computing ----

    private Basket basket(BasketData b) {
        JsonObject s = storeJson(b.storeId);
        Totals t = totals(b, s);
        Basket basket = new Basket();
        basket.basketId = b.id;
        basket.store = getStore(b.storeId);
        basket.vendorId = b.storeId;
        basket.deliveryMode = b.mode;
        basket.deliveryAddress = b.address;
        basket.products = new ArrayList<>();
        for (Line l : b.lines) basket.products.add(l.toBasketProduct());
        basket.subtotal = t.subtotal;
        basket.salesTax = t.tax;
        basket.taxes = new ArrayList<>();
        basket.taxes.add(new Tax(t.tax, "Sales tax"));
        basket.fees = t.fees;
        basket.totalfees = t.totalFees;
        basket.deliveryFee = t.deliveryFee;
        basket.tip = t.tip;
        basket.total = t.total;
        basket.allowsTip = bool(s, "supportsTips");
        basket.isAsapOrder = b.timeWanted == null;
        LocalDateTime ready = b.timeWanted != null ? b.timeWanted : now(s).plusMinutes((int) num(s, "leadMinutes"));
        basket.timeWanted = b.timeWanted == null ? null : b.timeWanted.format(TIME);
        basket.earliestReadyTime = ready.format(TIME);
        basket.leadEstimateTimeInMins = (int) num(s, "leadMinutes");
        basket.vendorOnline = true;
        basket.customFields = customFields(s, b.customFields, b.mode);
        return basket;
    }

    /** The store's fields for one handoff mode (their scope), with the values given so far. */
    private static List<BasketCustomField> customFields(JsonObject s, Map<Long, String> values, String mode) {
        List<BasketCustomField> fields = new ArrayList<>();
        JsonArray defs = s.getAsJsonArray("customFields");
        for (int i = 0; i < defs.size(); i++) {
            JsonObject d = defs.get(i).getAsJsonObject();
            if (!str(d, "scope").equals(mode)) continue;
            fields.add(new BasketCustomField((long) num(d, "id"), bool(d, "required"), str(d, "label"),
                    str(d, "scope"), str(d, "regex"), values.getOrDefault((long) num(d, "id"), "")));
        }
        return fields;
    }

    private static Totals totals(BasketData b, JsonObject s) {
        Totals t = new Totals();
        for (Line l : b.lines) t.subtotal += l.totalCost();
        t.subtotal = round(t.subtotal);
        t.tax = round(t.subtotal * num(s, "taxRate"));
        t.fees = new ArrayList<>();
        if (num(s, "serviceFee") > 0) t.fees.add(new Fee(num(s, "serviceFee"), "Service fee", "Helps cover ordering costs"));
        for (Fee f : t.fees) t.totalFees += f.getAmount();
        t.totalFees = round(t.totalFees);
        t.deliveryFee = b.isDelivery() ? num(s, "deliveryFee") : 0;
        t.tip = b.tip;
        t.total = round(t.subtotal + t.tax + t.totalFees + t.deliveryFee + t.tip);
        return t;
    }

    private RecentOrder recentOrder(OrderData o) {
        RecentOrder r = new RecentOrder();
        r.orderId = o.id;
        r.oloId = o.number;
        r.orderRef = o.number;
        r.store = getStore(o.storeId);
        r.vendorId = o.storeId;
        r.vendorName = r.store.getName();
        r.deliveryMode = o.mode;
        r.deliveryAddress = o.address;
        r.orderProducts = new ArrayList<>();
        for (Line l : o.lines) r.orderProducts.add(l.toOrderProduct());
        r.unavailableOrderProducts = new ArrayList<>();
        r.subtotal = o.totals.subtotal;
        r.salesTax = o.totals.tax;
        r.taxes = new ArrayList<>();
        r.taxes.add(new Tax(o.totals.tax, "Sales tax"));
        r.fees = o.totals.fees;
        r.totalFees = o.totals.totalFees;
        r.customerHandOffCharge = o.totals.deliveryFee;
        r.tip = o.totals.tip;
        r.total = round(o.totals.total + o.donation);
        r.donations = new ArrayList<>();
        if (o.donation > 0) r.donations.add(new Donation(1, o.donation, "Round-up", null));
        r.totaldonations = o.donation;
        r.timePlaced = o.placed.format(TIME);
        r.readyTime = o.ready.format(TIME);
        r.timeMode = o.scheduled ? "advance" : "asap";
        r.status = status(o);
        r.isEditable = "Scheduled".equals(r.status);
        r.customFields = customFields(storeJson(o.storeId), o.customFields, o.mode);
        return r;
    }

    /** Scheduled until preparation starts, In Progress until ready, then Completed. */
    private String status(OrderData o) {
        if (o.canceled) return "Canceled";
        JsonObject s = storeJson(o.storeId);
        LocalDateTime now = now(s);
        if (now.isBefore(o.ready.minusMinutes((int) num(s, "leadMinutes")))) return "Scheduled";
        if (now.isBefore(o.ready)) return "In Progress";
        return "Completed";
    }

    /** The store's opening and closing time on a day, or null when it is closed that day. */
    private static LocalDateTime[] hoursOn(JsonObject s, LocalDate day) {
        JsonObject hours = s.getAsJsonObject("hours");
        String range = str(hours, day.getDayOfWeek().name().toLowerCase(Locale.US), str(hours, "default", ""));
        if (range.isEmpty()) return null;
        String[] parts = range.split("-");
        return new LocalDateTime[] {day.atTime(LocalTime.parse(parts[0])), day.atTime(LocalTime.parse(parts[1]))};
    }

    private static boolean isOpen(JsonObject s, LocalDateTime t) {
        LocalDateTime[] hours = hoursOn(s, t.toLocalDate());
        return hours != null && !t.isBefore(hours[0]) && !t.isAfter(hours[1]);
    }

    private LocalDateTime now(JsonObject s) {
        return LocalDateTime.ofInstant(clock.instant(), ZoneOffset.ofHours((int) num(s, "utcOffset")));
    }

    private static Date date(JsonObject s, LocalDateTime t) {
        return Date.from(t.toInstant(ZoneOffset.ofHours((int) num(s, "utcOffset"))));
    }

    private JsonObject storeJson(long storeId) {
        JsonObject s = stores.get(storeId);
        if (s == null) throw new BackendException(BackendException.NOT_FOUND, "Store " + storeId + " not found.");
        return s;
    }

    private BasketData basketData(String id) {
        BasketData b = id == null ? null : baskets.get(id);
        if (b == null) throw new BackendException(BackendException.NOT_FOUND, "The basket has expired.");
        return b;
    }

    private OrderData order(String id) {
        OrderData o = id == null ? null : orders.get(id);
        if (o == null) throw new BackendException(BackendException.NOT_FOUND, "Order not found.");
        return o;
    }

    private static String str(JsonObject o, String key) {
        return str(o, key, "");
    }

    private static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : null;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- records ----

    private static final class Account {
        final String email;
        final String salt = UUID.randomUUID().toString();
        final String hash;
        final String firstName;
        final String lastName;
        String contactNumber;
        boolean emailVerified;
        boolean optIn;
        final List<Favorite> favorites = new ArrayList<>();
        final List<NewsItem> news = new ArrayList<>();

        Account(String email, String firstName, String lastName, String contactNumber, String password) {
            this.email = email;
            this.firstName = firstName;
            this.lastName = lastName;
            this.contactNumber = contactNumber;
            this.hash = OrderingBackend.hash(salt, password);
        }

        User toUser(String token) {
            User user = new User();
            user.setEmailAddress(email);
            user.setFirstName(firstName);
            user.setLastName(lastName);
            user.setContactNumber(contactNumber);
            user.setEmailVerified(emailVerified);
            user.setEmailSubscription(optIn);
            user.setUserTokens(new ArrayList<UserToken>());
            user.addUserToken(new UserToken(AUTH_TOKEN, token));
            return user;
        }
    }

    private static final class BasketData {
        final String id;
        final long storeId;
        String mode = "pickup";
        DeliveryAddress address;
        LocalDateTime timeWanted;
        double tip;
        final List<Line> lines = new ArrayList<>();
        final Map<Long, String> customFields = new HashMap<>();

        BasketData(String id, long storeId) {
            this.id = id;
            this.storeId = storeId;
        }

        boolean isDelivery() {
            return "delivery".equals(mode) || "dispatch".equals(mode);
        }
    }

    private static final class Line {
        final long id;
        final long productId;
        final String name;
        final double baseCost;
        final int quantity;
        final List<BasketChoice> choices;
        final String instructions;

        Line(long id, long productId, String name, double baseCost, int quantity, List<BasketChoice> choices, String instructions) {
            this.id = id;
            this.productId = productId;
            this.name = name;
            this.baseCost = baseCost;
            this.quantity = quantity;
            this.choices = choices;
            this.instructions = instructions;
        }

        double totalCost() {
            double unit = baseCost;
            for (BasketChoice c : choices) unit += c.cost * c.quantity;
            return round(unit * quantity);
        }

        BasketProduct toBasketProduct() {
            BasketProduct p = new BasketProduct();
            p.basketProductId = id;
            p.productId = productId;
            p.setName(name);
            p.baseCost = baseCost;
            p.quantity = quantity;
            p.specialInstructions = instructions;
            p.choices = new ArrayList<>(choices);
            p.totalCost = totalCost();
            return p;
        }

        OrderProduct toOrderProduct() {
            List<OrderChoice> oc = new ArrayList<>();
            for (BasketChoice c : choices) oc.add(new OrderChoice(c.name, c.quantity));
            return new OrderProduct(name, quantity, totalCost(), instructions, oc);
        }
    }

    private static final class Totals {
        double subtotal;
        double tax;
        List<Fee> fees;
        double totalFees;
        double deliveryFee;
        double tip;
        double total;
    }

    private static final class OrderData {
        String id;
        String number;
        long storeId;
        String mode;
        DeliveryAddress address;
        List<Line> lines;
        Totals totals;
        LocalDateTime placed;
        LocalDateTime ready;
        boolean scheduled;
        boolean canceled;
        double donation;
        Map<Long, String> customFields;
        String accountEmail;
        String guestEmail;
        String guestFirstName;
        String guestLastName;
        String contactNumber;
    }

    private static final class Favorite {
        final long id;
        final String name;
        final OrderData order;

        Favorite(long id, String name, OrderData order) {
            this.id = id;
            this.name = name;
            this.order = order;
        }

        FavoriteOrder toFavorite(Store store) {
            return new FavoriteOrder(id, name, order.storeId, store.getName(), false, true, store);
        }
    }

    private static final class CardData {
        final String number;
        final String pin;
        double balance;
        long designId;
        String name = "";
        boolean preferred;
        String owner;

        CardData(String number, String pin, double balance, long designId) {
            this.number = number;
            this.pin = pin;
            this.balance = balance;
            this.designId = designId;
        }

        StoreValueCard toCard() {
            StoreValueCard card = new StoreValueCard();
            card.setCardId(number);
            card.setCardNumber(number);
            card.setCardPin(pin);
            card.setBalance(balance);
            card.setDesignId(designId);
            card.setCardName(name);
            card.setPreferred(preferred);
            card.setSaveOnFile(owner != null);
            card.setStatus(balance > 0 ? StoreValueCard.StoreValueCardStatus.Active : StoreValueCard.StoreValueCardStatus.Exists);
            return card;
        }
    }
}
