/*
 * Data-binding adapters that turn bound values (image URLs, profile data, status codes, server
 * timestamps, promo settings) into view state: Glide image loads, text, colors, drawables,
 * visibility and WebView setup. The binding framework calls each function when the layout
 * expression for its attribute changes, and the functions share no state. Most adapters compare
 * fixed string codes such as "OPENED" or "DISCOUNT" and pick resources from them. An unknown code
 * either leaves the view as it was or hides it, depending on the adapter. The promo adapters come
 * in two parallel sets, one for OfferDetailedEntity screens and one for OfferEntity list items,
 * each with description, old-price and actual-price variants.
 */
package ua.com.wl.cooperspeople.view.adapters.binder

import android.annotation.SuppressLint
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Build
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.GenericTransitionOptions
import com.google.android.material.card.MaterialCardView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.model.entities.offerdetailed.OfferDetailedEntity
import ua.com.wl.cooperspeople.model.entities.orders.SimpleShopEntity
import ua.com.wl.cooperspeople.model.entities.profile.Profile
import ua.com.wl.cooperspeople.model.entities.promo.PromoSettingsEntity
import ua.com.wl.cooperspeople.model.entities.shopfeed.OfferEntity
import ua.com.wl.cooperspeople.utils.CoopersUtils
import ua.com.wl.cooperspeople.utils.SmartRatingBar
import ua.com.wl.cooperspeople.utils.glide.GlideApp

@BindingAdapter("app:refreshing")
fun setRefreshing(view: SwipeRefreshLayout, isRefreshing: Boolean) {
    // Posting defers the change to the view's message queue, so the value is applied on the UI
    // thread after the current binding pass rather than during it.
    view.post {
        view.isRefreshing = isRefreshing
    }
}

@BindingAdapter("app:imageUrl")
fun setImageUrl(view: ImageView, imageUrl: String?) {
    // While the request loads, and when it fails, the view shows the primary color. centerCrop
    // fills the whole view and clips whatever overflows.
    GlideApp.with(view.context)
       .load(imageUrl)
       .transition(GenericTransitionOptions.with(R.anim.animation_appear))
       .placeholder(R.color.colorPrimary)
       .error(R.color.colorPrimary)
       .centerCrop()
       .into(view)
}

@BindingAdapter("app:imageUrlNoCrop")
fun setImageUrlNoCrop(view: ImageView, imageUrl: String?) {
    // Same request as setImageUrl but without a crop transformation, so the ImageView's own
    // scaleType decides how the image fits.
    GlideApp.with(view.context)
       .load(imageUrl)
       .transition(GenericTransitionOptions.with(R.anim.animation_appear))
       .placeholder(R.color.colorPrimary)
       .error(R.color.colorPrimary)
       .into(view)
}

@BindingAdapter("app:whiteBlackImageUrl")
fun setImageUrlWhiteBlack(view: ImageView, imageUrl: String?) {
    // A saturation of 0 gives a grayscale color matrix.
    val matrix = ColorMatrix()
    matrix.setSaturation(0f)
    val filter = ColorMatrixColorFilter(matrix)
    // The filter is set on the ImageView rather than on the Glide request, so it also greys the
    // placeholder color and stays on the view after this call.
    view.colorFilter = filter

    GlideApp.with(view.context)
       .load(imageUrl)
       .transition(GenericTransitionOptions.with(R.anim.animation_appear))
       .placeholder(R.color.colorPrimary)
       .error(R.color.colorPrimary)
       .centerCrop()
       .into(view)
}

@BindingAdapter("binding:loadLocalHtml")
fun loadLocalHtml(webView: WebView, html: String?) {
    // A null html leaves the WebView untouched. Otherwise every call sets the settings and clients
    // again before loading.
    html?.let {

        webView.settings.javaScriptEnabled = true

        // Links inside the content are never opened
        webView.webViewClient = object : WebViewClient() {

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url
                return true
            }

            // This is the pre-API 21 overload and gives the same result, so link taps do nothing
            // on older devices too.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return true
            }
        }

        webView.isHorizontalScrollBarEnabled = false
        webView.settings.setSupportMultipleWindows(false);
        webView.settings.setAppCacheEnabled(true);
        // The last value set is true, so pages that open new windows reach onCreateWindow below.
        webView.settings.setSupportMultipleWindows(true);

        // The mixed-content setting exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;
        }

        webView.settings.domStorageEnabled = true;
        // The content is given as a string, so the page gets no access to local files.
        webView.settings.allowFileAccess = false;
        // SINGLE_COLUMN makes the layout fit the content to the view width.
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN;


        webView.webChromeClient = object : WebChromeClient() {
            // A child WebView is created, attached inside the requesting view and handed back
            // through the WebViewTransport. Sending the message completes the window creation, and
            // returning true reports that a window was provided.
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                val newWebView = WebView(webView.context)
                view?.addView(newWebView)

                (resultMsg?.obj as? WebView.WebViewTransport)?.webView = newWebView

                resultMsg?.sendToTarget()
                return true
            }
        }
        val displayMetrics = webView.resources.displayMetrics
        // Converts the screen width from pixels to dp. For example, 1080 px at density 3.0 gives
        // 360 dp, and subtracting 32 leaves 328. That width goes to the formatter together with
        // the raw html.
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        val contentWidth = dpWidth.toInt() - 32
        // A null base URL means relative links in the content do not resolve against any site. The
        // formatted HTML is loaded as UTF-8 text/html.
        webView.loadDataWithBaseURL(
            null,
            CoopersUtils.getFormattedNewsContentText(contentWidth, it),
            "text/html",
            "utf-8",
            ""
        )
    }
}

@BindingAdapter("binding:profileFullName")
fun setProfileFullInfo(view: TextView, profile: Profile?) {
    // A null profile leaves the earlier text in place.
    profile?.let {
        view.text = it.fullName()
    }
}

@BindingAdapter("binding:profileCity")
fun setCityName(view: TextView, profile: Profile?) {
    profile?.let {
        view.text = it.cityName()
    }
}

@BindingAdapter("binding:profileGender")
fun setGender(view: TextView, profile: Profile?) {
    profile?.let {
        // Only the codes "MALE" and "FEMALE" are localized. Any other value, including null,
        // clears the text to an empty string.
        val genderText = when (it.gender) {
            "MALE" -> view.context.getString(R.string.p_male)
            "FEMALE" -> view.context.getString(R.string.p_female)
            else -> ""
        }
        view.text = genderText
    }

}

@BindingAdapter("binding:invitedStatusTitle")
fun setInvitedStatus(view: TextView, profile: Profile?) {
    if (profile != null) {
        view.visibility = View.VISIBLE
        // The text depends on isInvited: false gives you_invited and true gives refer_entered. A
        // null profile hides the view.
        view.text =
            if (!profile.isInvited) view.context.getText(R.string.you_invited) else view.context.getText(
                R.string.refer_entered
            )
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("binding:invitedStatusSubTitle")
fun setInvitedStatusSubTitle(view: TextView, profile: Profile?) {
    // The subtitle shows only for a non-null profile that is invited. It is hidden in every other
    // case.
    if (profile != null && profile.isInvited) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("binding:inviteBg")
fun setInvitedBackground(view: MaterialCardView, isInvited: Boolean) {
    // Invited cards use the red_0_6 color and the others use plain red.
    if (isInvited) {
        view.setCardBackgroundColor(ContextCompat.getColor(view.context, R.color.red_0_6))
    } else {
        view.setCardBackgroundColor(ContextCompat.getColor(view.context, R.color.red))
    }
}

@BindingAdapter("binding:selectedLang")
fun setSelectedLang(view: TextView, currentLanguage: String) {
    val context = view.context
    val languageIds = context.resources.getStringArray(R.array.languages_ids)
    val languageNames = context.resources.getStringArray(R.array.languages_names)
    // languages_ids and languages_names are matched by index, so both arrays must list languages
    // in the same order. If the id is found at index 2, the name at index 2 is shown. An unknown
    // id falls back to the pref_language_dialog string.
    view.text =
        if (languageIds.contains(currentLanguage)) languageNames[languageIds.indexOf(
            currentLanguage
        )] else view.context.getString(
            R.string.pref_language_dialog
        )
}

@BindingAdapter("binding:preOrderStatusImg")
fun setPreOrderStatus(view: ImageView, status: String?) {
    status?.let {
        // Each pre-order status maps to one icon. A null or unknown status leaves the current
        // drawable unchanged.
        when (status) {
            "OPENED" -> view.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.ic_pre_order_pending
                )
            )
            "REJECTED" -> view.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.ic_pre_order_canceled
                )
            )
            "PROCESSED" -> view.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.ic_pre_order_ready
                )
            )
            "CONFIRMED" -> view.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.ic_pre_order_in_progress
                )
            )
        }
    }
}

@BindingAdapter("binding:preOrderStatusText")
fun setPreOrderStatusText(view: TextView, status: String?) {
    status?.let {
        // Sets the label and its color from the same four status codes as setPreOrderStatus. A
        // null or unknown status leaves text and color unchanged.
        when (status) {
            "OPENED" -> {
                view.text = view.context.getString(R.string.pre_order_pending)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.pre_order_pending))
            }
            "REJECTED" -> {
                view.text = view.context.getString(R.string.pre_order_canceled)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.pre_order_canceled))
            }
            "PROCESSED" -> {
                view.text = view.context.getString(R.string.pre_order_ready)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.pre_order_ready))
            }
            "CONFIRMED" -> {
                view.text = view.context.getString(R.string.pre_order_in_progress)
                view.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.pre_order_in_progress
                    )
                )
            }
        }
    }
}

@BindingAdapter("binding:dateWithTime")
@SuppressLint("SimpleDateFormat")
fun setDateWithTime(view: TextView, dateTime: String?) {
    dateTime?.let {
        // The pattern requires milliseconds and a trailing literal Z. A server string without them
        // fails to parse and takes the catch branch.
        val serverDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // The Z means UTC; the time is shown in the device's zone.
        serverDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val date: Date = serverDateFormat.parse(dateTime)
            // The Calendar only carries the parsed instant. localDateFormat uses the device's
            // default zone, so the shown day and hour are local.
            Calendar.getInstance().apply {
                this.time = date
                val localDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm")
                view.text = localDateFormat.format(this.time)
            }
        } catch (e: ParseException) {
            // Only the failure path changes visibility. A successful parse sets the text and
            // leaves visibility as it was.
            view.visibility = View.GONE
        }
    }
}

@BindingAdapter("binding:setRating")
fun setRating(view: SmartRatingBar, rating: Int?) {
    // A null rating leaves the bar at its current value.
    rating?.let {
        view.setRatingNum(rating)
    }
}

@BindingAdapter("binding:setReadinessDate", "binding:setReadinessTime")
@SuppressLint("SetTextI18n")
fun setReadinessDateAndTime(view: TextView, date: String?, time: String?) {
    // Both attributes are bound together, and the text is written only when both are non-null,
    // joined by one space. Otherwise the previous text remains.
    if (date != null && time != null) {
        view.text = "$date $time"
    }
}

@BindingAdapter("binding:setOrderShopImage")
fun setOrderShopImage(view: ImageView, shopEntity: SimpleShopEntity?) {
    // The load runs only when the shop's thumbLogo is non-null and non-empty. Otherwise the
    // ImageView keeps whatever it showed before. centerInside keeps the whole logo visible.
    if (shopEntity != null && shopEntity.thumbLogo?.isEmpty() == false) {
        GlideApp.with(view.context)
           .load(shopEntity.thumbLogo)
           .transition(GenericTransitionOptions.with(R.anim.animation_appear))
           .placeholder(R.color.colorPrimary)
           .error(R.color.colorPrimary)
           .centerInside()
           .into(view)
    }
}

@BindingAdapter("binding:setOrderImage")
fun setOrderImage(view: ImageView, imageUrl: String?) {
    // As with the shop logo, a null or empty URL skips the load and leaves the image as it is.
    if (imageUrl != null && imageUrl.isNotEmpty()) {
        GlideApp.with(view.context)
           .load(imageUrl)
           .transition(GenericTransitionOptions.with(R.anim.animation_appear))
           .placeholder(R.color.colorPrimary)
           .error(R.color.colorPrimary)
           .centerInside()
           .into(view)
    }
}

@BindingAdapter("binding:textStrikeThrough")
fun setWithStrikeThrough(view: TextView, isPromoOffer: Boolean) {
    // STRIKE_THRU_TEXT_FLAG is set or cleared on the existing paint flags, so other flags on the
    // view are kept and a recycled row loses an earlier strike.
    view.paintFlags = if (isPromoOffer) view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    else view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

@BindingAdapter("binding:colorPromo")
fun setColorPromo(view: MaterialCardView, promoSettings: PromoSettingsEntity?) {
    // The card is made visible first so a recycled view that was hidden shows again. A null
    // settings object or an unrecognized promoType hides it.
    view.visibility = View.VISIBLE
    when (promoSettings?.promoType) {
        "GIFT" -> view.setCardBackgroundColor(ContextCompat.getColor(view.context, R.color.pink))
        "SALE" -> view.setCardBackgroundColor(ContextCompat.getColor(view.context, R.color.yellow))
        "EVENT" -> view.setCardBackgroundColor(ContextCompat.getColor(view.context, R.color.turquoise))
        "DISCOUNT" -> view.setCardBackgroundColor(ContextCompat.getColor(view.context, R.color.red))
        "EXCLUSIVE_CASH_BACK" -> view.setCardBackgroundColor(ContextCompat.getColor(view.context, R.color.violet))
        else -> view.visibility = View.GONE
    }
}

@BindingAdapter("binding:imagePromo")
fun setImagePromo(view: ImageView, promoSettings: PromoSettingsEntity?) {
    // Same rule as setColorPromo: the view is shown first and then hidden for a null or unknown
    // promoType. Each known type gets its own icon.
    view.visibility = View.VISIBLE
    when (promoSettings?.promoType) {
        "GIFT" -> view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_gift))
        "SALE" -> view.setImageDrawable(
            ContextCompat.getDrawable(
                view.context,
                R.drawable.ic_hrivnya
            )
        )
        "EVENT" -> view.setImageDrawable(
            ContextCompat.getDrawable(
                view.context,
                R.drawable.ic_list_offer
            )
        )
        "DISCOUNT" -> view.setImageDrawable(
            ContextCompat.getDrawable(
                view.context,
                R.drawable.ic_percent
            )
        )
        "EXCLUSIVE_CASH_BACK" -> view.setImageDrawable(
            ContextCompat.getDrawable(
                view.context,
                R.drawable.ic_bonuses_white
            )
        )
        else -> view.visibility = View.GONE
    }
}

@BindingAdapter("binding:promoDescription")
fun setPromoDescription(view: TextView, promoOfferDetailed: OfferDetailedEntity?) {
    // Only promo offers get a description. Missing promo parameters are formatted as empty
    // strings. The EVENT text takes place and price without the offer name, while the other types
    // pass the name first.
    if (promoOfferDetailed?.isPromoOffer == true) {
        view.visibility = View.VISIBLE
        when (promoOfferDetailed.promoSettings?.promoType) {
            "GIFT" -> {
                val formatString = view.context.getString(R.string.promo_description_gift)
                val giftName = promoOfferDetailed.promoSettings?.promoParams?.giftName ?: ""
                view.text = String.format(formatString, promoOfferDetailed.name, giftName)
            }
            "SALE" -> {
                val formatString = view.context.getString(R.string.promo_description_sale)
                val salePrice = promoOfferDetailed.promoSettings?.promoParams?.salePrice ?: ""
                view.text = String.format(formatString, promoOfferDetailed.name, salePrice)
            }
            "EVENT" -> {
                val formatString = view.context.getString(R.string.promo_description_event)
                val eventPlace = promoOfferDetailed.promoSettings?.promoParams?.eventPlace ?: ""
                val eventPrice = promoOfferDetailed.promoSettings?.promoParams?.eventPrice ?: ""
                view.text = String.format(formatString, eventPlace, eventPrice)
            }
            "DISCOUNT" -> {
                val formatString = view.context.getString(R.string.promo_description_discount)
                val discountSize = promoOfferDetailed.promoSettings?.promoParams?.discountSize ?: ""
                val discountPrice =
                    promoOfferDetailed.promoSettings?.promoParams?.discountPrice ?: ""
                // The discount string gets the offer name, the discount size and the discounted
                // price, in that order.
                val text = String.format(formatString, promoOfferDetailed.name, discountSize, discountPrice)
                val spannable = SpannableString(text)

                // Highlight the discount size together with the character after it
                val highlighted = promoOfferDetailed.promoSettings?.promoParams?.discountSize ?: "%"
                val startIndex = spannable.toString().indexOf(highlighted)
                val endIndex = startIndex + highlighted.length + 1

                // Both spans cover the same range, so the highlighted part is 1.4 times larger and
                // red.
                spannable.setSpan(
                    RelativeSizeSpan(1.4f),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )

                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.red)),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                view.text = spannable
            }
            "EXCLUSIVE_CASH_BACK" -> {
                val formatString = view.context.getString(R.string.promo_description_cashback)
                val exclusiveCashBackSize =
                    promoOfferDetailed.promoSettings?.promoParams?.exclusiveCashBackSize ?: ""
                view.text =
                    String.format(formatString, promoOfferDetailed.name, exclusiveCashBackSize)
            }
            else -> view.visibility = View.GONE
        }
    } else view.visibility = View.GONE
}

@BindingAdapter("binding:promoOldPrice")
fun setPromoOldPrice(view: TextView, promoOfferDetailed: OfferDetailedEntity?) {
    if (promoOfferDetailed?.isPromoOffer == true) {
        // The old price appears only for SALE and DISCOUNT, where a separate promo price replaces
        // it. It shows priceInUah through the price_in_hrn format. Every other case hides it.
        when (promoOfferDetailed.promoSettings?.promoType) {
            "SALE" -> {
                view.text =
                    String.format(
                        view.context.getString(R.string.price_in_hrn),
                        promoOfferDetailed.priceInUah
                    )
                view.visibility = View.VISIBLE
            }
            "DISCOUNT" -> {
                view.text =
                    String.format(
                        view.context.getString(R.string.price_in_hrn),
                        promoOfferDetailed.priceInUah
                    )
                view.visibility = View.VISIBLE
            }
            else -> view.visibility = View.GONE
        }
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("binding:promoActualPrice")
fun setPromoActualPrice(view: TextView, promoOfferDetailed: OfferDetailedEntity?) {

    if (promoOfferDetailed?.isPromoOffer == true) {
        // SALE and DISCOUNT return early with their promo price. Any other promo type falls
        // through to the regular priceInUah below.
        when (promoOfferDetailed.promoSettings?.promoType) {
            "SALE" -> {
                view.text =
                    String.format(
                        view.context.getString(R.string.price_in_hrn),
                        promoOfferDetailed.promoSettings?.promoParams?.salePrice ?: ""
                    )
                view.visibility = View.VISIBLE
                return
            }

            "DISCOUNT" -> {
                view.text =
                    String.format(
                        view.context.getString(R.string.price_in_hrn),
                        promoOfferDetailed.promoSettings?.promoParams?.discountPrice ?: ""
                    )
                view.visibility = View.VISIBLE
                return
            }
        }
        view.text =
            String.format(
                view.context.getString(R.string.price_in_hrn),
                promoOfferDetailed.priceInUah ?: ""
            )
    } else {
        // Non-promo offers, including a null entity, show priceInUah, or an empty value when it is
        // missing. Every path through this adapter ends with the view visible.
        view.text =
            String.format(view.context.getString(R.string.price_in_hrn), promoOfferDetailed?.priceInUah ?: "")
    }
    view.visibility = View.VISIBLE
}

@BindingAdapter("binding:promoItemDescription")
fun setPromoItemDescription(view: TextView, offer: OfferEntity?) {
    // Mirrors setPromoDescription for list items, except that DISCOUNT is hidden here. Discount
    // rows are handled by setPromoItemDiscountDescription.
    if (offer?.isPromoOffer == true) {
        view.visibility = View.VISIBLE
        when (offer.promoSettings?.promoType) {
            "GIFT" -> {
                val formatString = view.context.getString(R.string.promo_description_gift)
                val giftName = offer.promoSettings?.promoParams?.giftName ?: ""
                view.text = String.format(formatString, offer.name, giftName)
            }
            "SALE" -> {
                val formatString = view.context.getString(R.string.promo_description_sale)
                val salePrice = offer.promoSettings?.promoParams?.salePrice ?: ""
                view.text = String.format(formatString, offer.name, salePrice)
            }
            "EVENT" -> {
                val formatString = view.context.getString(R.string.promo_description_event)
                val eventPlace = offer.promoSettings?.promoParams?.eventPlace ?: ""
                val eventPrice = offer.promoSettings?.promoParams?.eventPrice ?: ""
                view.text = String.format(formatString, eventPlace, eventPrice)
            }
            "DISCOUNT" -> {
                view.visibility = View.GONE
            }
            "EXCLUSIVE_CASH_BACK" -> {
                val formatString = view.context.getString(R.string.promo_description_cashback)
                val exclusiveCashBackSize =
                    offer.promoSettings?.promoParams?.exclusiveCashBackSize ?: ""
                view.text =
                    String.format(formatString, offer.name, exclusiveCashBackSize)
            }
            else -> view.visibility = View.GONE
        }
    } else view.visibility = View.GONE
}

@BindingAdapter("binding:promoItemDiscountDescription")
fun setPromoItemDiscountDescription(view: TextView, offer: OfferEntity?) {
    if (offer?.isPromoOffer == true) {
        when (offer.promoSettings?.promoType) {
            "DISCOUNT" -> {
                // The discount_text format receives only the discount size, so the highlighted
                // size is the first match in a short string. For example, with discountSize "15",
                // the span covers "15" plus the next character.
                val formatString = view.context.getString(R.string.discount_text)
                val discountSize = offer.promoSettings?.promoParams?.discountSize ?: ""
                val text = String.format(formatString, discountSize)
                val spannable = SpannableString(text)

                // Highlight the discount size together with the character after it
                val highlighted = offer.promoSettings?.promoParams?.discountSize ?: "%"
                val startIndex = spannable.toString().indexOf(highlighted)
                val endIndex = startIndex + highlighted.length + 1

                spannable.setSpan(
                    RelativeSizeSpan(1.4f),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )

                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.red)),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                view.text = spannable
                view.visibility = View.VISIBLE
            }
            else -> view.visibility = View.GONE
        }
    } else view.visibility = View.GONE
}

@BindingAdapter("binding:promoItemOldPrice")
fun setPromoItemOldPrice(view: TextView, offer: OfferEntity?) {
    if (offer?.isPromoOffer == true) {
        // The list-item counterpart of setPromoOldPrice: it shows priceInUah only for SALE and
        // DISCOUNT promos and hides it otherwise.
        when (offer.promoSettings?.promoType) {
            "SALE" -> {
                view.text = String.format(
                    view.context.getString(R.string.price_in_hrn),
                    offer.priceInUah
                )
                view.visibility = View.VISIBLE
            }
            "DISCOUNT" -> {
                view.text = String.format(
                    view.context.getString(R.string.price_in_hrn),
                    offer.priceInUah
                )
                view.visibility = View.VISIBLE
            }
            else -> view.visibility = View.GONE
        }
    } else view.visibility = View.GONE
}

@BindingAdapter("binding:promoItemActualPrice")
fun setPromoItemActualPrice(view: TextView, offer: OfferEntity?) {

    if (offer?.isPromoOffer == true) {
        // The list-item counterpart of setPromoActualPrice: it takes the SALE or DISCOUNT promo
        // price when there is one and falls back to priceInUah. It always ends visible.
        when (offer.promoSettings?.promoType) {
            "SALE" -> {
                view.text =
                    String.format(
                        view.context.getString(R.string.price_in_hrn),
                        offer.promoSettings?.promoParams?.salePrice ?: ""
                    )
                view.visibility = View.VISIBLE
                return
            }

            "DISCOUNT" -> {
                view.text =
                    String.format(
                        view.context.getString(R.string.price_in_hrn),
                        offer.promoSettings?.promoParams?.discountPrice ?: ""
                    )
                view.visibility = View.VISIBLE
                return
            }
        }
        view.text =
            String.format(view.context.getString(R.string.price_in_hrn), offer.priceInUah ?: "")
    } else {
        view.text =
            String.format(view.context.getString(R.string.price_in_hrn), offer?.priceInUah ?: "")
    }
    view.visibility = View.VISIBLE
}
