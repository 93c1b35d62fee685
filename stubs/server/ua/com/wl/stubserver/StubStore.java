// Small replacement of the loyalty app's backend for local runs and tests: in-memory data and rules.
package ua.com.wl.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * All state of the stub backend, loaded from the seed JSON and kept in memory. Every public-facing
 * method returns a {@link Reply} (status and JSON body) shaped like the app's entity classes.
 * Methods are synchronized on the store, so the HTTP threads see one consistent state.
 */
final class StubStore {

    /** An HTTP status with its JSON body. */
    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** One consumer (user) with everything that belongs to them. */
    static final class Consumer {
        long id;
        String phone;
        String token;
        String referralCode;
        String inviteCode;
        String qrCode;
        String email;
        String firstName;
        String lastName;
        String patronymic;
        String gender;
        String birthDate;
        String language;
        String timezone;
        Long cityId;
        int balance;
        boolean emailConfirmed;
        /** Newest first. */
        final List<JsonObject> balanceChanges = new ArrayList<JsonObject>();
        final Set<String> paidNews = new HashSet<String>();
        final List<JsonObject> orders = new ArrayList<JsonObject>();
        final List<JsonObject> preOrders = new ArrayList<JsonObject>();
    }

    static final String REGISTRATION_WAY = "ALWAYS_SEND_SMS";
    static final int ERROR_SMS_WRONG_PASSWORD = 2;
    static final int ERROR_SMS_SEND_FAILED = 5;
    static final int ERROR_EMAIL_ALREADY_USED = 3;

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final String CODE_ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final SmsDevice sms;
    private final SecureRandom random = new SecureRandom();

    private final int pageSize;
    private final int inviteBonus;

    private final Map<Long, JsonObject> cities = new LinkedHashMap<Long, JsonObject>();
    private final Map<String, JsonObject> shops = new LinkedHashMap<String, JsonObject>();
    /** rubric id → parent rubric id (null for a top-level rubric). */
    private final Map<String, String> rubricParents = new HashMap<String, String>();
    private final Map<String, JsonObject> offers = new LinkedHashMap<String, JsonObject>();
    /** Newest publication first. */
    private final List<JsonObject> news = new ArrayList<JsonObject>();
    private final Map<String, JsonObject> newsById = new HashMap<String, JsonObject>();

    private final List<Consumer> consumers = new ArrayList<Consumer>();
    /** phone key → code that register/auth accept (the last one sent). */
    private final Map<String, String> validCodes = new HashMap<String, String>();
    private long nextBalanceChangeId = 1;

    StubStore(JsonObject seed, SmsDevice sms) {
        this.sms = sms;
        JsonObject settings = obj(seed, "settings");
        Integer size = settings == null ? null : integer(settings, "page_size");
        pageSize = size == null || size < 1 ? 5 : size;
        Integer bonus = settings == null ? null : integer(settings, "invite_bonus");
        inviteBonus = bonus == null ? 0 : bonus;

        for (JsonObject city : list(seed, "cities")) {
            cities.put(city.get("id").getAsLong(), city);
        }
        for (JsonObject shop : list(seed, "shops")) {
            shops.put(str(shop, "id"), shop);
            for (JsonObject rubric : list(shop, "rubrics")) {
                rubricParents.put(str(rubric, "id"), null);
                for (JsonObject child : list(rubric, "children")) {
                    rubricParents.put(str(child, "id"), str(rubric, "id"));
                }
            }
        }
        for (JsonObject offer : list(seed, "offers")) {
            offers.put(str(offer, "id"), offer);
        }
        for (JsonObject item : list(seed, "news")) {
            news.add(item);
            newsById.put(str(item, "id"), item);
        }
        Collections.sort(news, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return String.valueOf(str(b, "publication_start_datetime"))
                        .compareTo(String.valueOf(str(a, "publication_start_datetime")));
            }
        });
        for (JsonObject c : list(seed, "consumers")) {
            consumers.add(loadConsumer(c));
        }
    }

    private Consumer loadConsumer(JsonObject c) {
        Consumer consumer = new Consumer();
        consumer.id = c.get("id").getAsLong();
        consumer.phone = str(c, "mobile_phone");
        consumer.token = str(c, "token") != null ? str(c, "token") : newToken();
        consumer.referralCode = str(c, "referral_code") != null ? str(c, "referral_code") : newReferralCode();
        consumer.inviteCode = str(c, "invite_code");
        consumer.qrCode = str(c, "qr_code") != null ? str(c, "qr_code") : newQrCode();
        consumer.email = str(c, "email");
        consumer.firstName = str(c, "first_name");
        consumer.lastName = str(c, "last_name");
        consumer.patronymic = str(c, "patronymic");
        consumer.gender = str(c, "gender");
        consumer.birthDate = str(c, "birth_date");
        consumer.language = str(c, "language");
        consumer.timezone = str(c, "timezone");
        consumer.cityId = c.has("city_id") && !c.get("city_id").isJsonNull() ? c.get("city_id").getAsLong() : null;
        consumer.balance = integer(c, "balance") == null ? 0 : integer(c, "balance");
        consumer.emailConfirmed = bool(c, "is_email_confirmed");
        for (JsonObject change : list(c, "balance_changes")) {
            consumer.balanceChanges.add(change.deepCopy());
        }
        for (JsonElement id : array(c, "paid_news")) {
            consumer.paidNews.add(id.getAsString());
        }
        for (JsonObject order : list(c, "orders")) {
            consumer.orders.add(order.deepCopy());
        }
        for (JsonObject preOrder : list(c, "pre_orders")) {
            consumer.preOrders.add(preOrder.deepCopy());
        }
        return consumer;
    }

    // ---------------------------------------------------------------- auth and registration

    synchronized Reply registrationCheck(JsonObject form) {
        String phone = str(form, "mobile_phone");
        if (!validPhone(phone)) {
            return error(400, 0, "mobile_phone: enter a valid phone number");
        }
        if ("false".equalsIgnoreCase(str(form, "stop_sms"))) {
            sendCode(phone);
        }
        JsonObject body = new JsonObject();
        body.addProperty("is_registered", consumerByPhone(phone) != null);
        body.addProperty("registration_way", REGISTRATION_WAY);
        return new Reply(200, body);
    }

    synchronized Reply passwordRestore(JsonObject form) {
        String phone = str(form, "mobile_phone");
        if (!validPhone(phone)) {
            return error(420, ERROR_SMS_SEND_FAILED, "The SMS could not be sent to this number");
        }
        sendCode(phone);
        return new Reply(200, new JsonObject());
    }

    synchronized Reply register(JsonObject form) {
        String phone = str(form, "mobile_phone");
        if (!validPhone(phone)) {
            return error(400, 0, "mobile_phone: enter a valid phone number");
        }
        if (!codeMatches(phone, str(form, "password"))) {
            return error(420, ERROR_SMS_WRONG_PASSWORD, "Wrong confirmation code");
        }
        if (consumerByPhone(phone) != null) {
            return error(400, 0, "A consumer with this phone is already registered");
        }
        Long cityId = null;
        String city = str(form, "city");
        if (city != null && !city.trim().isEmpty()) {
            cityId = parseLong(city.trim());
            if (cityId == null || !cities.containsKey(cityId)) {
                return error(404, 0, "City not found");
            }
        }
        Consumer consumer = new Consumer();
        long maxId = 0;
        for (Consumer c : consumers) {
            maxId = Math.max(maxId, c.id);
        }
        consumer.id = maxId + 1;
        consumer.phone = phone.trim();
        consumer.token = newToken();
        consumer.referralCode = newReferralCode();
        consumer.qrCode = newQrCode();
        consumer.cityId = cityId;
        consumer.balance = 0;
        consumer.language = "uk";
        consumers.add(consumer);
        return tokenReply(consumer);
    }

    synchronized Reply auth(JsonObject form) {
        String phone = str(form, "mobile_phone");
        Consumer consumer = validPhone(phone) ? consumerByPhone(phone) : null;
        if (consumer == null) {
            return error(400, 0, "No consumer is registered with this phone");
        }
        if (!codeMatches(phone, str(form, "password"))) {
            return error(420, ERROR_SMS_WRONG_PASSWORD, "Wrong confirmation code");
        }
        return tokenReply(consumer);
    }

    /** The consumer of an "Authorization: Token ..." header, or null if it names none. */
    synchronized Consumer consumerByAuthorization(String header) {
        if (header == null) {
            return null;
        }
        String value = header.trim();
        if (!value.regionMatches(true, 0, "Token ", 0, 6)) {
            return null;
        }
        String token = value.substring(6).trim();
        for (Consumer c : consumers) {
            if (c.token.equals(token)) {
                return c;
            }
        }
        return null;
    }

    /** Gives the consumer holding this token a new one, so the old token no longer signs in. */
    synchronized boolean revokeToken(String token) {
        for (Consumer c : consumers) {
            if (c.token.equals(token)) {
                c.token = newToken();
                return true;
            }
        }
        return false;
    }

    synchronized String lastCode(String phone) {
        return sms.lastCode(phone);
    }

    private void sendCode(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        validCodes.put(SmsDevice.phoneKey(phone), code);
        sms.send(phone.trim(), code);
    }

    /** The last code sent stays valid until a newer one is sent; using it does not use it up. */
    private boolean codeMatches(String phone, String code) {
        String expected = validCodes.get(SmsDevice.phoneKey(phone));
        return expected != null && code != null && expected.equals(code.trim());
    }

    private static boolean validPhone(String phone) {
        int digits = SmsDevice.phoneKey(phone).length();
        return digits >= 10 && digits <= 15;
    }

    private Consumer consumerByPhone(String phone) {
        String key = SmsDevice.phoneKey(phone);
        for (Consumer c : consumers) {
            if (SmsDevice.phoneKey(c.phone).equals(key)) {
                return c;
            }
        }
        return null;
    }

    private static Reply tokenReply(Consumer consumer) {
        JsonObject body = new JsonObject();
        body.addProperty("authorization_token", consumer.token);
        return new Reply(200, body);
    }

    // ---------------------------------------------------------------- cities and profile

    synchronized Reply cities() {
        JsonArray results = new JsonArray();
        for (Long id : cities.keySet()) {
            results.add(cityJson(id));
        }
        return new Reply(200, pageJson(results.size(), null, null, results));
    }

    synchronized Reply profile(Consumer c) {
        return new Reply(200, profileJson(c));
    }

    /** Changes only the keys sent; all are checked before any is applied. */
    synchronized Reply updateProfile(Consumer c, JsonObject body) {
        Map<String, String> changes = new LinkedHashMap<String, String>();
        String[] names = {"first_name", "last_name", "patronymic", "email", "birth_date", "gender", "language"};
        for (String name : names) {
            if (!body.has(name)) {
                continue;
            }
            JsonElement value = body.get(name);
            if (!value.isJsonNull() && !(value.isJsonPrimitive())) {
                return error(400, 0, name + ": must be a string");
            }
            changes.put(name, value.isJsonNull() ? null : value.getAsString().trim());
        }
        String email = changes.get("email");
        if (email != null && !email.isEmpty()) {
            if (!EMAIL.matcher(email).matches()) {
                return error(400, 0, "email: enter a valid email address");
            }
            for (Consumer other : consumers) {
                if (other != c && email.equalsIgnoreCase(other.email)) {
                    return error(400, ERROR_EMAIL_ALREADY_USED, "This email is already used");
                }
            }
        }
        String birthDate = changes.get("birth_date");
        if (birthDate != null && !birthDate.isEmpty() && parseDay(birthDate) == null) {
            return error(400, 0, "birth_date: use the format yyyy-MM-dd");
        }
        String gender = changes.get("gender");
        if (gender != null && !gender.isEmpty() && !"MALE".equals(gender) && !"FEMALE".equals(gender)) {
            return error(400, 0, "gender: must be MALE or FEMALE");
        }
        String language = changes.get("language");
        if (language != null && !"uk".equals(language) && !"ru".equals(language) && !"en".equals(language)) {
            return error(400, 0, "language: must be uk, ru or en");
        }
        Long cityId = null;
        boolean cityGiven = body.has("city");
        if (cityGiven && !body.get("city").isJsonNull()) {
            JsonElement city = body.get("city");
            if (city.isJsonObject()) {
                city = city.getAsJsonObject().get("id");
            }
            cityId = city != null && city.isJsonPrimitive() ? parseLong(city.getAsString().trim()) : null;
            if (cityId == null || !cities.containsKey(cityId)) {
                return error(404, 0, "City not found");
            }
        }

        if (changes.containsKey("first_name")) c.firstName = changes.get("first_name");
        if (changes.containsKey("last_name")) c.lastName = changes.get("last_name");
        if (changes.containsKey("patronymic")) c.patronymic = changes.get("patronymic");
        if (changes.containsKey("birth_date")) c.birthDate = emptyToNull(birthDate);
        if (changes.containsKey("gender")) c.gender = emptyToNull(gender);
        if (changes.containsKey("language")) c.language = language;
        if (changes.containsKey("email")) {
            boolean same = email != null && email.equalsIgnoreCase(c.email);
            c.email = email;
            c.emailConfirmed = same && c.emailConfirmed;
        }
        if (cityGiven) c.cityId = cityId;
        return new Reply(200, profileJson(c));
    }

    synchronized Reply qrCode(Consumer c) {
        JsonObject body = new JsonObject();
        body.addProperty("qr_code", c.qrCode);
        return new Reply(200, body);
    }

    /**
     * Accepts another consumer's referral code as this consumer's invite code, once. Unknown
     * codes, the consumer's own code and a second invite code get 400.
     */
    synchronized Reply enterInviteCode(Consumer c, JsonObject body) {
        String code = str(body, "invite_code");
        if (code == null || code.trim().isEmpty()) {
            return error(400, 0, "invite_code: this field is required");
        }
        code = code.trim();
        if (c.inviteCode != null && !c.inviteCode.trim().isEmpty()) {
            return error(400, 0, "An invite code is already set");
        }
        if (code.equalsIgnoreCase(c.referralCode)) {
            return error(400, 0, "You cannot enter your own code");
        }
        Consumer leader = null;
        for (Consumer other : consumers) {
            if (other != c && code.equalsIgnoreCase(other.referralCode)) {
                leader = other;
            }
        }
        if (leader == null) {
            return error(400, 0, "Invalid invite code");
        }
        c.inviteCode = leader.referralCode;
        if (inviteBonus != 0) {
            addBalanceChange(c, inviteBonus, "INVITE_CODE", "Invite code " + leader.referralCode, null);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("consumer_balance", c.balance);
        reply.addProperty("invite_code", c.inviteCode);
        return new Reply(200, reply);
    }

    // ---------------------------------------------------------------- news

    /** The news feed, or one shop's feed when shopId is not null. */
    synchronized Reply newsFeed(Consumer c, String shopId, String page, String origin, String path) {
        if (shopId != null && !shops.containsKey(shopId)) {
            return notFound();
        }
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject item : news) {
            if (shopId == null || shopId.equals(str(item, "shop_id"))) {
                items.add(newItemJson(item, c, origin));
            }
        }
        return page(items, page, origin, path, null);
    }

    synchronized Reply newsItem(Consumer c, String id, String origin) {
        JsonObject item = newsById.get(id);
        if (item == null) {
            return notFound();
        }
        return new Reply(200, newFullJson(item, c, origin));
    }

    /**
     * Marks a news item viewed. One that pays per view adds its per_view_amount to the balance,
     * once per consumer; the body then carries that balance change, otherwise balance_change is
     * null.
     */
    synchronized Reply viewNews(Consumer c, String id) {
        JsonObject item = newsById.get(id);
        if (item == null) {
            return notFound();
        }
        JsonObject body = new JsonObject();
        if (!bool(item, "gives_bonuses_per_view") || c.paidNews.contains(id)) {
            body.add("balance_change", JsonNull.INSTANCE);
            return new Reply(200, body);
        }
        int amount = integer(item, "per_view_amount") == null ? 0 : integer(item, "per_view_amount");
        c.paidNews.add(id);
        JsonObject newsItem = new JsonObject();
        newsItem.add("id", numberOrString(id));
        newsItem.addProperty("name", str(item, "name"));
        JsonObject change = addBalanceChange(c, amount, "NEWS_VIEW", str(item, "name"), newsItem);
        body.add("balance_change", balanceChangeEntityJson(c, change));
        return new Reply(200, body);
    }

    // ---------------------------------------------------------------- shops and offers

    /** The shops of the consumer's city, as one group (none for a consumer without a city). */
    synchronized Reply cityShops(Consumer c, String origin) {
        List<Long> order = new ArrayList<Long>();
        if (c.cityId != null && cities.containsKey(c.cityId)) {
            order.add(c.cityId);
        }
        JsonArray results = new JsonArray();
        int count = 0;
        for (Long cityId : order) {
            JsonArray cityShops = new JsonArray();
            for (JsonObject shop : shops.values()) {
                if (cityId.equals(longOrNull(shop, "city_id"))) {
                    cityShops.add(shopItemJson(shop, origin));
                }
            }
            if (cityShops.size() > 0) {
                JsonObject group = new JsonObject();
                group.add("city", cityJson(cityId));
                group.add("shops", cityShops);
                results.add(group);
                count += cityShops.size();
            }
        }
        return new Reply(200, pageJson(count, null, null, results));
    }

    synchronized Reply shop(String id, String origin) {
        JsonObject shop = shops.get(id);
        if (shop == null) {
            return notFound();
        }
        return new Reply(200, shopDetailedJson(shop, origin));
    }

    synchronized Reply shopRubrics(String shopId) {
        JsonObject shop = shops.get(shopId);
        if (shop == null) {
            return notFound();
        }
        JsonArray result = new JsonArray();
        for (JsonObject rubric : list(shop, "rubrics")) {
            JsonObject r = new JsonObject();
            r.addProperty("count", countOffers(shopId, str(rubric, "id")));
            r.addProperty("name", str(rubric, "name"));
            r.addProperty("id", str(rubric, "id"));
            JsonArray children = new JsonArray();
            for (JsonObject child : list(rubric, "children")) {
                JsonObject ch = new JsonObject();
                ch.addProperty("name", str(child, "name"));
                ch.addProperty("id", str(child, "id"));
                ch.addProperty("count", countOffers(shopId, str(child, "id")));
                children.add(ch);
            }
            if (rubric.has("children")) {
                r.add("children", children);
            }
            result.add(r);
        }
        JsonObject body = new JsonObject();
        body.addProperty("count", result.size());
        body.add("result", result);
        return new Reply(200, body);
    }

    /**
     * A shop's offers. rubricIds holds rubric ids joined with "-"; an offer matches when its
     * rubric or that rubric's parent is among them. Empty rubricIds means no filter.
     */
    synchronized Reply shopFeed(String shopId, String rubricIds, String page, String origin, String path) {
        if (!shops.containsKey(shopId)) {
            return notFound();
        }
        Set<String> wanted = new HashSet<String>();
        if (rubricIds != null) {
            for (String id : rubricIds.split("[-,\\s]+")) {
                if (!id.isEmpty()) {
                    wanted.add(id);
                }
            }
        }
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject offer : offers.values()) {
            if (!shopId.equals(str(offer, "shop_id"))) {
                continue;
            }
            String rubric = str(offer, "rubric_id");
            if (wanted.isEmpty() || wanted.contains(rubric) || wanted.contains(rubricParents.get(rubric))) {
                items.add(offerFeedJson(offer, origin));
            }
        }
        String extra = rubricIds == null ? null : "rubric_ids=" + urlEncode(rubricIds);
        return page(items, page, origin, path, extra);
    }

    synchronized Reply offer(String id, String origin) {
        JsonObject offer = offers.get(id);
        if (offer == null) {
            return notFound();
        }
        return new Reply(200, offerDetailedJson(offer, origin));
    }

    private int countOffers(String shopId, String rubricId) {
        int count = 0;
        for (JsonObject offer : offers.values()) {
            String rubric = str(offer, "rubric_id");
            if (shopId.equals(str(offer, "shop_id"))
                    && (rubricId.equals(rubric) || rubricId.equals(rubricParents.get(rubric)))) {
                count++;
            }
        }
        return count;
    }

    // ---------------------------------------------------------------- orders

    synchronized Reply orders(Consumer c, String page, String origin, String path) {
        List<JsonObject> sorted = new ArrayList<JsonObject>(c.orders);
        Collections.sort(sorted, newestFirst("changed_at"));
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject order : sorted) {
            items.add(orderJson(order, origin));
        }
        return page(items, page, origin, path, null);
    }

    synchronized Reply preOrders(Consumer c, String page, String origin, String path) {
        List<JsonObject> sorted = new ArrayList<JsonObject>(c.preOrders);
        Collections.sort(sorted, newestFirst("created_at"));
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject preOrder : sorted) {
            items.add(preOrderJson(preOrder, origin));
        }
        return page(items, page, origin, path, null);
    }

    synchronized Reply orderRate(Consumer c, String orderId, String origin) {
        JsonObject order = findOrder(c, orderId);
        if (order == null) {
            return notFound();
        }
        return new Reply(200, rateJson(order, origin));
    }

    synchronized Reply updateOrderRate(Consumer c, String orderId, JsonObject form, String origin) {
        JsonObject order = findOrder(c, orderId);
        if (order == null) {
            return notFound();
        }
        String valueText = str(form, "value");
        Long value = valueText == null ? null : parseLong(valueText.trim());
        if (value == null || value < 1 || value > 5) {
            return error(400, 0, "value: must be a whole number from 1 to 5");
        }
        String comment = str(form, "comment");
        order.addProperty("rate_value", value.intValue());
        order.addProperty("rate_comment", comment == null ? "" : comment);
        return new Reply(200, rateJson(order, origin));
    }

    private static JsonObject findOrder(Consumer c, String orderId) {
        for (JsonObject order : c.orders) {
            if (orderId.equals(str(order, "id"))) {
                return order;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- JSON shapes

    private JsonElement cityJson(Long id) {
        JsonObject city = id == null ? null : cities.get(id);
        if (city == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("name", str(city, "name"));
        out.addProperty("timezone", str(city, "timezone"));
        return out;
    }

    private JsonObject profileJson(Consumer c) {
        JsonObject p = new JsonObject();
        p.addProperty("id", c.id);
        p.addProperty("email", c.email);
        p.addProperty("first_name", c.firstName);
        p.addProperty("last_name", c.lastName);
        p.addProperty("patronymic", c.patronymic);
        p.addProperty("gender", c.gender);
        p.addProperty("birth_date", c.birthDate);
        p.addProperty("mobile_phone", c.phone);
        p.addProperty("language", c.language);
        String timezone = c.timezone;
        if (timezone == null && c.cityId != null && cities.containsKey(c.cityId)) {
            timezone = str(cities.get(c.cityId), "timezone");
        }
        p.addProperty("timezone", timezone);
        p.add("city", cityJson(c.cityId));
        p.addProperty("balance", c.balance);
        p.addProperty("qr_code", c.qrCode);
        p.addProperty("referral_code", c.referralCode);
        p.addProperty("invite_code", c.inviteCode);
        JsonArray changes = new JsonArray();
        for (JsonObject change : c.balanceChanges) {
            JsonObject out = new JsonObject();
            for (String key : new String[]{"accounting_type", "initial_value", "resulting_value",
                    "created_at", "operation_type", "amount", "comment"}) {
                out.add(key, change.has(key) ? change.get(key) : JsonNull.INSTANCE);
            }
            changes.add(out);
        }
        p.add("balance_changes", changes);
        p.addProperty("is_email_confirmed", c.emailConfirmed);
        return p;
    }

    private JsonObject addBalanceChange(Consumer c, int amount, String operation, String comment,
                                        JsonObject newsItem) {
        JsonObject change = new JsonObject();
        change.addProperty("id", nextBalanceChangeId++);
        change.addProperty("accounting_type", "BONUSES");
        change.addProperty("initial_value", c.balance);
        c.balance += amount;
        change.addProperty("resulting_value", c.balance);
        change.addProperty("created_at", now());
        change.addProperty("operation_type", operation);
        change.addProperty("amount", amount);
        change.addProperty("comment", comment);
        if (newsItem != null) {
            change.add("news_item", newsItem);
        }
        c.balanceChanges.add(0, change);
        return change;
    }

    /** The balance change as the app's BalanceChangeEntity reads it. */
    private static JsonObject balanceChangeEntityJson(Consumer c, JsonObject change) {
        JsonObject out = new JsonObject();
        out.add("id", change.get("id"));
        out.addProperty("account", c.id);
        out.add("initial_value", change.get("initial_value"));
        out.add("resulting_value", change.get("resulting_value"));
        out.add("accounting_type", change.get("accounting_type"));
        out.add("transfer", JsonNull.INSTANCE);
        out.add("created_at", change.get("created_at"));
        out.add("operation_type", change.get("operation_type"));
        out.add("amount", change.get("amount"));
        out.add("comment", change.get("comment"));
        out.add("news_item", change.has("news_item") ? change.get("news_item") : JsonNull.INSTANCE);
        return out;
    }

    private JsonObject newItemJson(JsonObject item, Consumer c, String origin) {
        JsonObject out = new JsonObject();
        out.addProperty("id", str(item, "id"));
        out.addProperty("name", str(item, "name"));
        out.addProperty("thumb_image", image(origin, str(item, "thumb_image")));
        out.addProperty("short_description", str(item, "short_description"));
        out.addProperty("publication_start_datetime", str(item, "publication_start_datetime"));
        out.addProperty("gives_bonuses_per_view", bool(item, "gives_bonuses_per_view"));
        out.addProperty("payed_per_view", c.paidNews.contains(str(item, "id")));
        return out;
    }

    private JsonObject newFullJson(JsonObject item, Consumer c, String origin) {
        JsonObject out = new JsonObject();
        String id = str(item, "id");
        out.addProperty("id", id);
        out.addProperty("name", str(item, "name"));
        out.addProperty("thumb_image", image(origin, str(item, "thumb_image")));
        out.addProperty("short_description", str(item, "short_description"));
        out.addProperty("description", str(item, "description"));
        out.addProperty("publication_start_datetime", str(item, "publication_start_datetime"));
        out.addProperty("publication_end_date", str(item, "publication_end_date"));
        out.addProperty("in_favorite", false);
        out.addProperty("gives_bonuses_for_sharing", bool(item, "gives_bonuses_for_sharing"));
        out.addProperty("gives_bonuses_per_view", bool(item, "gives_bonuses_per_view"));
        Integer perView = integer(item, "per_view_amount");
        out.addProperty("per_view_amount", perView == null ? null : String.valueOf(perView));
        out.addProperty("payed_per_view", c.paidNews.contains(id));
        out.addProperty("is_promo_news_item", String.valueOf(bool(item, "is_promo_news_item")));
        JsonArray networks = new JsonArray();
        for (JsonElement code : array(item, "for_sharing_social_networks")) {
            JsonObject n = new JsonObject();
            n.addProperty("code", code.getAsString());
            networks.add(n);
        }
        out.add("for_sharing_social_networks", networks);
        out.addProperty("for_sharing_amount", integer(item, "for_sharing_amount"));
        out.add("payed_for_sharing_social_networks", new JsonArray());
        out.addProperty("shop", str(item, "shop_id"));
        return out;
    }

    private JsonObject shopItemJson(JsonObject shop, String origin) {
        JsonObject out = new JsonObject();
        out.addProperty("id", str(shop, "id"));
        out.addProperty("name", str(shop, "name"));
        out.addProperty("is_pending", bool(shop, "is_pending"));
        out.addProperty("address", str(shop, "address"));
        out.addProperty("coordinates_str", str(shop, "coordinates_str"));
        out.addProperty("schedule", str(shop, "schedule"));
        out.add("cash_back_percentage", numberOrNull(shop, "cash_back_percentage"));
        out.addProperty("allow_pre_orders", bool(shop, "allow_pre_orders"));
        out.addProperty("allow_table_reservation", bool(shop, "allow_table_reservation"));
        out.addProperty("thumb_logo", image(origin, str(shop, "thumb_logo")));
        out.addProperty("thumb_photo", image(origin, str(shop, "thumb_photo")));
        return out;
    }

    private JsonObject shopDetailedJson(JsonObject shop, String origin) {
        JsonObject out = new JsonObject();
        out.addProperty("id", str(shop, "id"));
        out.addProperty("name", str(shop, "name"));
        out.addProperty("is_pending", bool(shop, "is_pending"));
        out.add("city", cityJson(longOrNull(shop, "city_id")));
        for (String key : new String[]{"description", "phone", "address", "coordinates_str", "schedule",
                "link", "vk_link", "fb_link", "insta_link"}) {
            out.addProperty(key, str(shop, key));
        }
        out.addProperty("thumb_logo", image(origin, str(shop, "thumb_logo")));
        out.addProperty("thumb_photo", image(origin, str(shop, "thumb_photo")));
        out.add("cash_back_percentage", numberOrNull(shop, "cash_back_percentage"));
        JsonArray photos = new JsonArray();
        for (JsonElement photo : array(shop, "thumb_photos")) {
            photos.add(image(origin, photo.getAsString()));
        }
        out.add("thumb_photos", photos);
        JsonArray services = new JsonArray();
        for (JsonObject service : list(shop, "services")) {
            JsonObject s = new JsonObject();
            s.addProperty("thumb_icon", image(origin, str(service, "thumb_icon")));
            s.addProperty("name", str(service, "name"));
            services.add(s);
        }
        out.add("services", services);
        out.addProperty("allow_pre_orders", bool(shop, "allow_pre_orders"));
        out.addProperty("allow_pre_order_delivery", bool(shop, "allow_pre_order_delivery"));
        out.addProperty("allow_table_reservation", bool(shop, "allow_table_reservation"));
        out.addProperty("in_favorite", false);
        return out;
    }

    /** A feed item: OfferEntity types the numbers as strings. */
    private JsonObject offerFeedJson(JsonObject offer, String origin) {
        JsonObject out = new JsonObject();
        out.addProperty("id", str(offer, "id"));
        out.addProperty("trade_item", str(offer, "trade_item"));
        out.addProperty("name", str(offer, "name"));
        out.addProperty("thumb_image", image(origin, str(offer, "thumb_image")));
        out.addProperty("short_description", str(offer, "short_description"));
        out.addProperty("price_in_bonuses", str(offer, "price_in_bonuses"));
        out.addProperty("price_in_uah", str(offer, "price_in_uah"));
        out.addProperty("cash_back_percentage", str(offer, "cash_back_percentage"));
        out.addProperty("outcome", str(offer, "outcome"));
        out.addProperty("is_promo_offer", offer.has("promo_settings") && !offer.get("promo_settings").isJsonNull());
        out.add("promo_settings", promoSettings(offer));
        out.addProperty("in_favorite", false);
        out.addProperty("rubric", str(offer, "rubric_id"));
        return out;
    }

    /** The detailed offer: OfferDetailedEntity types id, trade_item and the amounts as Int. */
    private JsonObject offerDetailedJson(JsonObject offer, String origin) {
        JsonObject out = new JsonObject();
        out.addProperty("id", integer(offer, "id"));
        out.addProperty("trade_item", integer(offer, "trade_item"));
        out.addProperty("name", str(offer, "name"));
        out.addProperty("thumb_image", image(origin, str(offer, "thumb_image")));
        out.addProperty("short_description", str(offer, "short_description"));
        out.addProperty("price_in_bonuses", integer(offer, "price_in_bonuses"));
        out.addProperty("price_in_uah", str(offer, "price_in_uah"));
        out.addProperty("cash_back_percentage", integer(offer, "cash_back_percentage"));
        out.addProperty("outcome", str(offer, "outcome"));
        out.addProperty("is_promo_offer", offer.has("promo_settings") && !offer.get("promo_settings").isJsonNull());
        out.add("promo_settings", promoSettings(offer));
        for (String key : new String[]{"description", "ingredients", "vk_link", "fb_link", "tags"}) {
            out.addProperty(key, str(offer, key));
        }
        out.addProperty("gives_bonuses_per_view", false);
        out.addProperty("per_view_amount", 0);
        out.addProperty("payed_per_view", false);
        out.addProperty("gives_bonuses_for_sharing", false);
        out.addProperty("for_sharing_amount", 0);
        out.add("for_sharing_social_networks", new JsonArray());
        out.addProperty("in_favorite", false);
        out.addProperty("shop", str(offer, "shop_id"));
        out.addProperty("rubric", str(offer, "rubric_id"));
        return out;
    }

    private static JsonElement promoSettings(JsonObject offer) {
        JsonElement settings = offer.get("promo_settings");
        return settings == null || settings.isJsonNull() ? JsonNull.INSTANCE : settings.deepCopy();
    }

    private JsonObject simpleShopJson(String shopId, String origin) {
        JsonObject shop = shops.get(shopId);
        JsonObject out = new JsonObject();
        out.add("id", numberOrString(shopId));
        out.addProperty("name", shop == null ? null : str(shop, "name"));
        out.addProperty("thumb_logo", shop == null ? null : image(origin, str(shop, "thumb_logo")));
        out.addProperty("address", shop == null ? null : str(shop, "address"));
        out.add("city", shop == null ? JsonNull.INSTANCE : cityJson(longOrNull(shop, "city_id")));
        return out;
    }

    private JsonObject orderJson(JsonObject order, String origin) {
        JsonObject shop = shops.get(str(order, "shop_id"));
        JsonObject out = new JsonObject();
        out.addProperty("id", integer(order, "id"));
        out.addProperty("shop_thumb_logo", shop == null ? null : image(origin, str(shop, "thumb_logo")));
        out.addProperty("changed_at", str(order, "changed_at"));
        out.add("price_in_bonuses_total", numberOrNull(order, "price_in_bonuses_total"));
        out.add("price_in_money_total", numberOrNull(order, "price_in_money_total"));
        out.addProperty("rate_value", integer(order, "rate_value"));
        out.addProperty("rs_order", str(order, "rs_order"));
        return out;
    }

    private JsonObject rateJson(JsonObject order, String origin) {
        JsonObject simpleOrder = new JsonObject();
        simpleOrder.addProperty("id", str(order, "id"));
        simpleOrder.addProperty("changed_at", str(order, "changed_at"));
        simpleOrder.add("shop", simpleShopJson(str(order, "shop_id"), origin));
        JsonObject out = new JsonObject();
        out.add("order", simpleOrder);
        out.addProperty("value", integer(order, "rate_value"));
        out.addProperty("comment", str(order, "rate_comment"));
        return out;
    }

    private JsonObject preOrderJson(JsonObject preOrder, String origin) {
        JsonObject out = new JsonObject();
        out.addProperty("number", integer(preOrder, "number"));
        out.addProperty("created_at", str(preOrder, "created_at"));
        out.add("price_total", numberOrNull(preOrder, "price_total"));
        out.addProperty("status", str(preOrder, "status"));
        out.add("shop", simpleShopJson(str(preOrder, "shop_id"), origin));
        out.addProperty("readiness_date", str(preOrder, "readiness_date"));
        out.addProperty("readiness_time", str(preOrder, "readiness_time"));
        return out;
    }

    // ---------------------------------------------------------------- paging and errors

    /**
     * One page of items, with absolute next/previous URLs on this server (null at the ends). The
     * page number comes from the "page" query parameter; a bad or too high one gets 404.
     */
    private Reply page(List<JsonObject> items, String pageParam, String origin, String path, String extraQuery) {
        int pageNumber = 1;
        if (pageParam != null && !pageParam.isEmpty()) {
            Long parsed = parseLong(pageParam);
            if (parsed == null || parsed < 1 || parsed > Integer.MAX_VALUE) {
                return error(404, 0, "Invalid page.");
            }
            pageNumber = parsed.intValue();
        }
        int pages = Math.max(1, (items.size() + pageSize - 1) / pageSize);
        if (pageNumber > pages) {
            return error(404, 0, "Invalid page.");
        }
        JsonArray results = new JsonArray();
        int from = (pageNumber - 1) * pageSize;
        for (int i = from; i < Math.min(items.size(), from + pageSize); i++) {
            results.add(items.get(i));
        }
        String prefix = origin + path + "?" + (extraQuery == null ? "" : extraQuery + "&") + "page=";
        String next = pageNumber < pages ? prefix + (pageNumber + 1) : null;
        String previous = pageNumber > 1 ? prefix + (pageNumber - 1) : null;
        return new Reply(200, pageJson(items.size(), next, previous, results));
    }

    private static JsonObject pageJson(int count, String next, String previous, JsonArray results) {
        JsonObject body = new JsonObject();
        body.addProperty("count", count);
        body.addProperty("next", next);
        body.addProperty("previous", previous);
        body.add("results", results);
        return body;
    }

    /** The app's error body: {"internal_error_code": ..., "internal_error_description": ...}. */
    static Reply error(int status, int code, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("internal_error_code", code);
        body.addProperty("internal_error_description", description);
        body.addProperty("detail", description);
        return new Reply(status, body);
    }

    static Reply notFound() {
        return error(404, 0, "Not found.");
    }

    // ---------------------------------------------------------------- helpers

    private String newToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            sb.append(Character.forDigit(random.nextInt(16), 16));
        }
        return sb.toString();
    }

    private String newReferralCode() {
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                sb.append(CODE_ALPHABET.charAt(random.nextInt(CODE_ALPHABET.length())));
            }
            String code = sb.toString();
            boolean taken = false;
            for (Consumer c : consumers) {
                taken |= code.equalsIgnoreCase(c.referralCode);
            }
            if (!taken) {
                return code;
            }
        }
    }

    private String newQrCode() {
        while (true) {
            StringBuilder sb = new StringBuilder("29");
            for (int i = 0; i < 11; i++) {
                sb.append((char) ('0' + random.nextInt(10)));
            }
            String code = sb.toString();
            boolean taken = false;
            for (Consumer c : consumers) {
                taken |= code.equals(c.qrCode);
            }
            if (!taken) {
                return code;
            }
        }
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static Date parseDay(String text) {
        if (!text.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Comparator<JsonObject> newestFirst(final String key) {
        return new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return String.valueOf(str(b, key)).compareTo(String.valueOf(str(a, key)));
            }
        };
    }

    /** An image path from the seed as an absolute URL on this server; empty stays empty. */
    private static String image(String origin, String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        return origin + (path.startsWith("/") ? path : "/" + path);
    }

    private static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String emptyToNull(String text) {
        return text == null || text.isEmpty() ? null : text;
    }

    private static Long parseLong(String text) {
        if (text == null || !text.matches("-?\\d{1,18}")) {
            return null;
        }
        return Long.valueOf(text);
    }

    private static JsonElement numberOrString(String text) {
        Long number = parseLong(text);
        return number != null ? new JsonPrimitive(number) : (text == null ? JsonNull.INSTANCE : new JsonPrimitive(text));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Integer integer(JsonObject o, String key) {
        String text = str(o, key);
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return (int) Double.parseDouble(text.trim());
        }
    }

    private static Long longOrNull(JsonObject o, String key) {
        return parseLong(str(o, key));
    }

    private static JsonElement numberOrNull(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? JsonNull.INSTANCE : new JsonPrimitive(e.getAsNumber());
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && ("true".equalsIgnoreCase(e.getAsString()));
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : array(o, key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }
}
