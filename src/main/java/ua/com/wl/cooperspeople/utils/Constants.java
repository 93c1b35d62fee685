/*
 * Holds the app's shared string keys, integer codes and default values as compile-time constants,
 * with nested holder classes grouping keys for dialogs, orders, shops, offers, profile,
 * registration, forms, stats, rates and feedback. Nothing here runs code or keeps state; other
 * code reads these fields directly. Java inlines static final strings and primitives into every
 * class that uses them, so a changed value reaches only code recompiled against it. Many fields in
 * different groups hold the same string, yet each is a separate constant, so editing one does not
 * change the others.
 */
package ua.com.wl.cooperspeople.utils;

/**
 * Final with a private constructor, so the class cannot be subclassed or instantiated and acts
 * only as a namespace.
 */
public final class Constants {
    /**
     * The deeper indentation of the fields after this one is only visual; Java ignores it, so they
     * are ordinary members of Constants and nothing in the code links them to this value.
     */
    public static final String APP_SHARED_PREFERENCES = "app_shared_preferences";

        public static final String DEFAULT_LANGUAGE = "def_lang";
        public static final String IS_REGISTERED = "is_registered";
        public static final String IS_FAVORITE_ENABLED = "is_favorite_enabled";

        public static final String CITY_NAME = "city_name";
        public static final String CITY_ID = "city_id";
        /**
         * Holds the same string as RegistrationKeys.AUTH_TOKEN, but the two fields are
         * independent.
         */
        public static final String AUTH_TOKEN = "auth_token";

            /**
             * The values of these three drop the city prefix that their field names carry, unlike
             * the SHARING_ pair below; code looking up the stored entry must use the exact value.
             */
            public static final String CITY_CHANGING_MAX_ATTEMPTS = "max_attempts";
            public static final String CITY_CHANGING_CURRENT_ATTEMPTS = "current_attempts";
            public static final String CITY_CHANGING_LAST_CHANGE = "last_change";

            public static final String SHARING_CURRENT_ATTEMPTS = "sharing_current_attempts";
            public static final String SHARING_LAST_CHANGE = "sharing_last_change";

        public static final String TIMESTAMP = "timestamp";
        public static final String TIME_DIFF = "time_diff";

        public static final String SOCIAL_NETWORK_AVATAR_URL = "social_network_avatar_url";

        public static final String RANK = "rank";
        public static final String CONSUMER_BALANCE = "consumer_balance";
        public static final String REFERRAL_CODE = "referral_code";

        /**
         * Snake-case "notification_token", whereas ProfileKeys.NOTIFICATION_TOKEN is camel-case
         * "notificationToken", so the two keys are not interchangeable.
         */
        public static final String NOTIFICATION_TOKEN = "notification_token";

        public static final String MOBILE_PHONE = "mobile_phone";

    /**
     * The indentation of the next group is again cosmetic, and CONSUMER_FIRE_BASE_TOKEN is a
     * separate key from NOTIFICATION_TOKEN above.
     */
    public static final String CONSUMER_SHARED_PREFERENCES = "consumer_shared_preferences";
        public static final String CONSUMER_FIRE_BASE_TOKEN = "consumer_fire_base_token";
        public static final String CONSUMER_UID = "consumer_uid";

            public static final String FIRST_START = "first_start";

        public static final String UNCONFIRMED_VIEW_VISIBLE = "unconfirmed_view_visible";
        public static final String CITY_CHANGED_VIEW_VISIBLE = "city_changed_view_visible";

        public static final String ADMOB_STATUS = "admob_status";

        /**
         * CITY and RUBRICS repeat the values of ProfileKeys.CITY and ProfileKeys.RUBRICS, and
         * "city" also appears as RegistrationKeys.CITY.
         */
        public static final String CITY = "city";
        public static final String RUBRICS = "rubrics";
        public static final String PO_FILTER = "po_filter";
        public static final String PROFILE = "profile";
        public static final String SELECTED_PO_TYPES = "selected_po_types";

    /**
     * "pref_lang" differs from DEFAULT_LANGUAGE's "def_lang", so the two names refer to separate
     * entries.
     */
    public static final String PREFERENCED_LANGUAGE = "pref_lang";
    public static final String PREF_PUSH = "pref_bonus_push";
    public static final String PREF_QUIZ = "pref_quiz";
    public static final String PREF_BONUS_SOUND = "pref_bonus_sound";
    public static final String PREF_BONUS_VIBRATE = "pref_bonus_vibrate";

    public static final String STATUS = "status";
    /**
     * Upper-case "DATA", unlike the lower-case "status" above; string lookups are case-sensitive,
     * so the case is part of the key.
     */
    public static final String DATA = "DATA";

    public static final String STATUS_OK = "OK";

    public static final String NOT_IMPLEMENTED = "NOT_IMPLEMENTED";

    /**
     * The request-code fields in this class (social login and share, permissions, QR scanner,
     * privacy policy, guide, recreate, re-enter) all hold distinct numbers, so one result or
     * permission callback can tell them apart by value; a new code must stay distinct as well.
     */
    public static final int GOOGLE_PLUS_LOGIN_REQUEST_CODE = 4;
    public static final int GOOGLE_PLUS_REGISTER_REQUEST_CODE = 5;
    public static final int GOOGLE_PLUS_SHARE_REQUEST_CODE = 4101;
    public static final int GOOGLE_PLUS_CODE = 101101;

    public static final int FACEBOOK_LOGIN_REQUEST_CODE = 64206;
    public static final int FACEBOOK_SHARE_REQUEST_CODE = 64207;
    public static final int FACEBOOK_CODE = 64206101;

    /**
     * The permission codes 1 to 3 reuse numbers also held by VALUE_DEFAULT and the GAKeys fields;
     * the fields are unrelated, and only the field name shows which one is meant.
     */
    public static final int PERMISSIONS_REQUEST_GET_ACCOUNTS = 1;
    public static final int PERMISSIONS_REQUEST_EX_STORAGE = 2;
    public static final int PERMISSIONS_REQUEST_CAMERA = 3;

    /**
     * VALUE_UNDEFINED and UNKNOWN_CITY_ID are both -1, so a -1 read back does not on its own show
     * which of the two was written.
     */
    public static final int VALUE_DEFAULT = 1;
    public static final int VALUE_UNDEFINED = -1;

    /**
     * This default and CITY_CHANGING_ATTEMPTS_DEFAULT are both 3 but are separate constants, so
     * the sharing limit and the city-change limit can be changed independently.
     */
    public static final int SHARING_COUNT_DEFAULT = 3;

    public static final int CITY_CHANGING_ATTEMPTS_DEFAULT = 3;

    /**
     * The stored value is "allow_city_request", which does not match the field name's wording;
     * lookups depend on the value.
     */
    public static final String ALLOW_OTHER_CITY = "allow_city_request";

    public static final String ANONYMOUS = "anonymous";

    public static final String LAST_ORDER_ID = "last_order_id";

    public static final String FOLLOW_LINK = "follow_link";

    public static final String ACTION_FORCE_LOG_OUT = "force_logout";
    public static final String ACTION_REFRESH_FRAGMENT = "refresh_fragment";
    public static final String ACTION_NO_BONUSES = "no_bonuses";

    /**
     * The value ends in an underscore, unlike the other keys; any key built by appending to it
     * relies on that exact ending.
     */
    public static final String PATTERN_NOTIFICATION_COUNT = "notification_id_";
    public static final String AFTER_REGISTRATION = "after_registration";
    /**
     * Same string as OrderKeys.ID.
     */
    public static final String ORDER_ID = "order_id";
    public static final String CATEGORY_ID = "category_id";

    /**
     * Snake-case "shop_id", identical to ShopKeys.ID, whereas SHOP_ID below is camel-case
     * "shopId"; the two spellings are different keys.
     */
    public static final String KEY_SHOP_ID = "shop_id";
    public static final String KEY_IS_FAVOURITE = "isInFavourite";
    public static final String KEY_ADAPTER_POSITION = "adapterPosition";

    /**
     * Camel-case "offerId", which differs from ShopKeys.OFFER_ID ("offer_id") and OfferKeys.ID
     * ("id").
     */
    public static final String OFFER_ID = "offerId";
    public static final String SHOP_ID = "shopId";

    public static final String LAST_FEED_UPDATE = "last_feed_update";

    public static final String QR_CODE_BITMAP = "qr_code_bitmap";

    public static final int CODE_QR_SCANNER = 40;

    public static final int REQUEST_CODE_PRIVACY_POLICY = 30;
    public static final int REQUEST_CODE_GUIDE = 31;
    public static final int REQUEST_CODE_RECREATE = 1001;

    public static final int REQUEST_CODE_LOG_REENTER = 1000;

    public static final int UNKNOWN_CITY_ID = -1;

    /**
     * Each holder below is a non-static inner class; its fields are compile-time constants, which
     * Java permits in inner classes, so they are read as Constants.DialogKeys.TITLE without any
     * instance.
     */
    public final class DialogKeys {
        public static final String TITLE = "title";
        public static final String MESSAGE = "message";
        public static final String PROGRESS = "progress";
        public static final String CANCELABLE = "cancelable";
        public static final String POSITIVE_TEXT = "positive";
        public static final String NEGATIVE_TEXT = "negative";
        public static final String NEUTRAL_TEXT = "neutral";
    }

    public final class OrderKeys {
        public static final String RATE = "rate";
        public static final String ID = "order_id";
        public static final String NUMBER = "number";
    }

    public final class ShopKeys {
        public static final String ID = "shop_id";

        public static final String NAME = "name";
        public static final String IS_PROMO = "is_promo";

        /**
         * The values use "is_allow_" while the field names say ALLOWED; the value is what a lookup
         * matches.
         */
        public static final String IS_ALLOWED_PRE_ORDERS = "is_allow_pre_orders";
        public static final String IS_ALLOWED_TABLES_RESERVATION = "is_allow_tables_reservation";

        public static final String OFFER_ID = "offer_id";
        public static final String OFFER_ID_SEARCH = "offer_id_search";

        public static final String PRE_ORDER_COUNT = "pre_order_count";
    }

    public final class OfferKeys {
        public static final String ID = "id";
        public static final String LINK = "link";
        public static final String PRIMARY_TEXT = "primary_text";
        public static final String SECONDARY_TEXT = "secondary_text";
        public static final String ANSWER = "answer";
        public static final String BG_RESOURCE = "bg_resource";
        public static final String COLOR_RESOURCE = "color_resource";
        public static final String GIVES_BONUSES_FOR_LINK_FOLLOW = "gives_bonuses_for_link_follow";
        public static final String ICON_RESOURCE = "icon_resource";
    }

    public final class ProfileKeys {
        public static final String FIRST_NAME = "first_name";
        public static final String LAST_NAME = "last_name";
        public static final String PATRONYMIC = "patronymic";
        public static final String GENDER = "gender";
        public static final String MOBILE_PHONE = "mobile_phone";
        public static final String EMAIL = "email";
        public static final String BIRTH_DATE = "birth_date";
        public static final String CATEGORIES = "categories";
        public static final String QR_CODE = "qr_code";
        public static final String BALANCE = "balance";
        public static final String INVITE_CODE = "invite_code";
        public static final String LANGUAGE = "language";
        public static final String TIMEZONE = "timezone";
        public static final String REFERRAL_CODE = "referral_code";
        public static final String RUBRICS = "rubrics";
        public static final String CITY = "city";
        public static final String NOTIFICATION_TOKEN = "notificationToken";

        /**
         * Upper-case, unlike the lower-case keys in this holder; comparisons against these strings
         * are case-sensitive.
         */
        public static final String MALE = "MALE";
        public static final String FEMALE = "FEMALE";
    }

    public final class RegistrationKeys {
        public static final String AUTH_TOKEN = "auth_token";
        public static final String AUTHORIZATION_TOKEN = "authorization_token";
        public static final String CITY = "city";
        public static final String MOBILE_PHONE = "mobile_phone";
        public static final String EMAIL = "email";
        public static final String TOKEN = "token";
        public static final String PASSWORD = "password";
        /**
         * The only value in this holder with a hyphen instead of an underscore.
         */
        public static final String TEMP_KEY = "temp-key";
        public static final String SOCIAL_TOKEN = "social_token";
        public static final String SOCIAL_UID = "social_uid";
        public static final String PROVIDER = "provider";
    }

    public final class ClientFormKeys {
        public static final String CITY_PLACE_ID = "city_place_id";
        public static final String USER_NAME = "user_name";
        public static final String MOBILE_PHONE = "mobile_phone";
        public static final String CITY_LATITUDE = "city_latitude";
        public static final String CITY_LONGITUDE = "city_longitude";
        public static final String CITY_FORMATTED_ADDRESS = "city_formatted_address";
        public static final String CITY_NAME = "city_name";
    }

    /**
     * Repeats the values of ClientFormKeys for the city fields, MOBILE_PHONE and USER_NAME
     * exactly; PHONE ("phone") and MOBILE_PHONE ("mobile_phone") are separate keys.
     */
    public final class ConsumerFormKeys {
        public static final String CITY_PLACE_ID = "city_place_id";
        public static final String CONSUMER_NAME = "consumer_name";
        public static final String PHONE = "phone";
        public static final String MOBILE_PHONE = "mobile_phone";
        public static final String CITY_LATITUDE = "city_latitude";
        public static final String CITY_LONGITUDE = "city_longitude";
        public static final String CITY_FORMATTED_ADDRESS = "city_formatted_address";
        public static final String CITY_NAME = "city_name";
        public static final String SOCIAL_NETWORK_CODE = "social_network_code";
        public static final String SOCIAL_NETWORK_UID = "social_network_uid";
        public static final String USER_NAME = "user_name";
        public static final String BIRTH_DATE = "birth_date";
        public static final String GENDER = "gender";
        /**
         * "user_email" here, whereas FeedbackKeys.USER_EMAIL is plain "email", so equally named
         * fields map to different keys.
         */
        public static final String USER_EMAIL = "user_email";
    }

    /**
     * MOBILE_APP_VERSION and MOBILE_PHONE_INFO hold the same strings as the FeedbackKeys fields of
     * the same names.
     */
    public final class Stats {
        public static final String MOBILE_APP_VERSION = "mobile_app_version";
        public static final String MOBILE_PHONE_UID = "mobile_phone_uid";
        public static final String MOBILE_PHONE_INFO = "mobile_phone_info";
    }

    public final class Rates {
        public static final String RATE_VALUE = "value";
        public static final String COMMENT = "comment";
        public static final String IS_IDENTIFIED = "is_identified";
    }

    /**
     * ID shares the value "id" with OfferKeys.ID.
     */
    public final class ResponseKeys {
        public static final String ID = "id";
        public static final String NAME = "name";
    }

    public final class WLKeys {
        public static final String KEY_CURRENT_CITY_ID = "current_city_id";
        public static final String KEY_ACTIVITY_RECREATE = "activity_recreate";
    }

    /**
     * The only nested holder with int values, and they repeat numbers also used by VALUE_DEFAULT
     * and the first two permission codes.
     */
    public final class GAKeys {
        public static final int KEY_CITY_ID = 1;
        public static final int KEY_CONSUMER_ID = 2;
    }

    public final class FeedbackKeys {
        public static final String MESSAGE = "message";
        public static final String USER_EMAIL = "email";
        public static final String CONSUMER_ID = "consumer_id";
        public static final String MOBILE_PHONE = "mobile_phone";
        public static final String MOBILE_APP_VERSION = "mobile_app_version";
        public static final String MOBILE_PHONE_INFO = "mobile_phone_info";
    }

    public final class BehaviourFields {
        public static final String SCROLL_TO_SHOP = "scroll_to_shop";
        public static final String SCROLL_TO_BASKET = "scroll_to_basket";
    }

    /**
     * The only constructor; because it is private, outside code can create neither Constants nor
     * the inner holders, which would need an enclosing Constants instance.
     */
    private Constants() {
    }
}
