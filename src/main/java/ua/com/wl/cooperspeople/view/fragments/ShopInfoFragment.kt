/*
 * Shows the detail screen for one shop by binding a ShopDetailedEntity passed in through
 * arguments. Taps on its phone, address and social buttons become intents for other apps.
 * newInstance stores the entity under a key that onViewCreated reads back, so the entity is only
 * available once the view exists. The photo height is set from the screen width, and each listener
 * reads the entity or the view text at tap time.
 */
package ua.com.wl.cooperspeople.view.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.android.material.card.MaterialCardView
import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.FragmentShopInfoBinding
import ua.com.wl.cooperspeople.model.entities.shopdetailed.ShopDetailedEntity
import ua.com.wl.cooperspeople.utils.extensions.getScreenWidth
import ua.com.wl.cooperspeople.utils.extensions.showToast

class ShopInfoFragment : BaseFragment() {

    override fun inject() {
    }

    lateinit var fragmentShopInfoBinding: FragmentShopInfoBinding
    /**
     * Null until onViewCreated reads it back from the arguments, and null afterwards too if
     * newInstance was given null.
     */
    private var shopDetailedEntity: ShopDetailedEntity? = null


    companion object {
        fun newInstance(
                shopDetailedEntity: ShopDetailedEntity?): ShopInfoFragment {
            val fragment =
                    ShopInfoFragment()

            val bundle = Bundle()
            bundle.putParcelable("shopDetailedEntity", shopDetailedEntity)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        // The view returned by the base class is discarded; the data binding root below is what
        // this fragment shows.
        super.onCreateView(
                inflater,
                container,
                savedInstanceState
        )
        fragmentShopInfoBinding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.fragment_shop_info,
                        container,
                        false)
        fragmentShopInfoBinding.lifecycleOwner = this

        return fragmentShopInfoBinding.root
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
                view,
                savedInstanceState
        )
        shopDetailedEntity =
                arguments?.getParcelable("shopDetailedEntity")

        // Binding the entity here relies on the arguments having been read just above, after the
        // binding was inflated in onCreateView.
        fragmentShopInfoBinding.shopDetailedEntity = shopDetailedEntity

        // Sets the photo height to 60% of the screen width, for example 648 px on a 1080 px wide
        // screen, or to 0 when the fragment has no activity.
        requireView().findViewById<ImageView>(R.id.shopDetailedPhoto).layoutParams.height = activity?.let {(it.getScreenWidth() * 0.6).toInt()} ?: 0

        requireView().findViewById<TextView>(R.id.shopDetailedPhone)
                .setOnClickListener {
                    // Reads the number shown on screen at tap time; ACTION_DIAL opens the dialer
                    // with it filled in rather than placing the call.
                    val phone = requireView().findViewById<TextView>(R.id.shopDetailedPhone).text.toString()
                    val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone}"))
                    startActivity(callIntent)
                }

        requireView().findViewById<TextView>(R.id.shopDetailedAddress)
                .setOnClickListener {
                    // coordinatesStr is "lat,lon". A null entity or string, or a missing or
                    // non-numeric part, falls back to 0.0.
                    val coordinates = shopDetailedEntity?.coordinatesStr?.split(",")
                    val lat = coordinates?.getOrNull(0)?.toDoubleOrNull() ?: 0.0
                    val lon = coordinates?.getOrNull(1)?.toDoubleOrNull() ?: 0.0
                    // For coordinates 50.45,30.52 this gives geo:50.45,30.52?z=17&q=50.45,30.52,
                    // which asks for zoom level 17 and uses the same point as the search query.
                    val geoUri = "geo:$lat,$lon?z=17&q=$lat,$lon"
                    // A failure to start the intent, such as no app handling geo URIs, is caught
                    // and reported with a toast.
                    try{
                        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
                        startActivity(mapIntent)
                    }catch (e: Exception){
                        activity?.showToast("Please install a maps application")
                    }
                }

        requireView().findViewById<MaterialCardView>(R.id.shopButtonVk)
                .setOnClickListener {
                    // A shop without this link, or a device with no app for it, leaves the tap
                    // without effect; the same holds for the two buttons below.
                    try {
                        val linkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(shopDetailedEntity?.vkLink))
                        startActivity(linkIntent)
                    } catch (e: Exception) {
                    }
                }

        requireView().findViewById<MaterialCardView>(R.id.shopButtonFb)
                .setOnClickListener {
                    try {
                        val linkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(shopDetailedEntity?.fbLink))
                        startActivity(linkIntent)
                    } catch (e: Exception) {
                    }
                }

        requireView().findViewById<MaterialCardView>(R.id.shopButtonInsta)
                .setOnClickListener {
                    try {
                        val linkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(shopDetailedEntity?.instaLink))
                        startActivity(linkIntent)
                    } catch (e: Exception) {
                    }
                }

    }
}
