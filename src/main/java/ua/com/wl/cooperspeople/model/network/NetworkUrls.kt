package ua.com.wl.cooperspeople.model.network

class NetworkUrls {

    companion object {

        /**
         * Server URL with no path. Retrofit's base URL is set in NetworkModule, also with no path,
         * so paths built on API_V1 and the absolute "/api/v1/..." paths resolve to the same place.
         */
        const val MAIN_API_URL = "https://backend.example/"

        /**
         * No leading slash, so these paths are appended to the full base URL. API_V1 and CONSUMER
         * are declared before the constants built on them, as Kotlin requires.
         */
        const val API_V1 = "api/v1/"
        private const val CONSUMER = "consumer/"

        const val AUTHENTICATION = API_V1 + CONSUMER + "auth/"
        const val REGISTRATION = API_V1 + CONSUMER + "register/"
        const val REGISTRATION_CHECK = API_V1 + CONSUMER + "registration-check/"
        const val CITIES = API_V1 + "business-cities/"
        const val PASS_RESTORE = API_V1 + CONSUMER + "password-restore/"
        const val SHOPS = API_V1 + CONSUMER + "city-shops/"
        const val SHOP_DETAILED = API_V1 + CONSUMER + "shops/{shopId}/"
        const val SHOP_FEED = API_V1 + CONSUMER + "offers/feed/shop/{shopId}/"
        const val SHOP_RUBRICS = API_V1 + "catalog/shop/{shopId}/language/{lang}/"
        const val NEWS = API_V1 + CONSUMER + "news/feed/"
        const val NEWS_FINAL = API_V1 + CONSUMER + "news/{newId}/"
        const val NEWS_FOR_SHOP = API_V1 + CONSUMER + "news/feed/shop/{shopId}/"
        const val NEWS_VIEWING = API_V1 + CONSUMER + "news/{newId}/view/"
        /**
         * A leading slash resolves against the host root and ignores any path in the base URL. It
         * would only differ from the relative form if the base URL gained a path.
         */
        const val OFFER_INFO = "/api/v1/consumer/offers/{offer_id}/"
        const val PROFILE = "/api/v1/consumer/profile/"
        const val QR_CODE = "/api/v1/consumer/qr-code/"
        const val REF_CODE = "/api/v1/consumer/refsys-leader-code/"
        const val ORDERS = "/api/v1/consumer/orders/"
        const val ORDER_RATE = "/api/v1/consumer/order-rates/{order_id}/"
        const val PRE_ORDERS = "/api/v1/consumer/pre-orders/"

        private const val API = "/api/"
        private const val VERSION = "v1/"

        /**
         * Sent as X-APPLICATION-ID on every request by AppIdInterceptor.
         */
        const val DLP_APP_ID = "<APP_ID>"

    }
}
