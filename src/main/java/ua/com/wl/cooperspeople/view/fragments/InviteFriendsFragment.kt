/*
 * Shows the referral code passed in through newInstance arguments and offers two actions on it:
 * sharing it as plain text through the system chooser and showing it as a QR image in an alert
 * dialog. The code is read from arguments in onCreate, and onViewCreated writes it to the view
 * that onCreateView inflated. The QR bitmap is encoded on the first tap and cached in a field for
 * later taps.
 */
package ua.com.wl.cooperspeople.view.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.zxing.BarcodeFormat
import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.FragmentInviteFriendBinding
import ua.com.wl.cooperspeople.di.components.DaggerScreenComponent
import ua.com.wl.cooperspeople.utils.CooperViewUtils

class InviteFriendsFragment : BaseFragment() {

    companion object {
        private const val REFERRAL_CODE_KEY = "referral_code"

        fun newInstance(referralCode: String?): InviteFriendsFragment {
            val fragment = InviteFriendsFragment()

            val bundle = Bundle()
            // A null code is stored as a null mapping; onCreate then falls back to the empty
            // string.
            bundle.putString(REFERRAL_CODE_KEY, referralCode)
            fragment.arguments = bundle

            return fragment
        }
    }

    lateinit var binding: FragmentInviteFriendBinding
    private var bitmap: Bitmap? = null

    /**
     * Stays empty when the fragment has no arguments, so sharing and QR encoding still get a
     * non-null string.
     */
    private var referralCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The default applies both when the key is absent and when it maps to null.
            referralCode = it.getString(REFERRAL_CODE_KEY, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Not attached to the container here because the returned root is attached by the fragment
        // framework.
        binding = DataBindingUtil.inflate<FragmentInviteFriendBinding>(inflater, R.layout.fragment_invite_friend, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDefaultValues()
    }

    private fun setupDefaultValues() {

        binding.referralCodeText.setText(referralCode)

        binding.shareCodeBtn.setOnClickListener { shareReferralCode() }
        binding.showQrBtn.setOnClickListener { showReferralCode() }
    }

    private fun shareReferralCode() {
        // The string resource receives the app name first and the referral code second.
        val text = getString(R.string.msg_share_referral_code, getString(R.string.app_name), referralCode)
        // Throws if the fragment is no longer attached to an activity.
        ShareCompat.IntentBuilder.from(activity!!)
                .setText(text)
                .setType("text/plain")
                .setChooserTitle(getString(R.string.share_code))
                .startChooser()
    }

    private fun showReferralCode() {
        try {
            // The cache stays valid because referralCode is set only in onCreate, before any click
            // can happen.
            if (bitmap == null) {
                bitmap = CooperViewUtils.encodeAsBitmap(referralCode, BarcodeFormat.QR_CODE, 960, 960)
            }
        } catch (e: OutOfMemoryError) {
            return
        }
        // 20dp padding around the QR code
        val padding = (resources.displayMetrics.density * 20).toInt()
        val imageView = ImageView(activity)
        imageView.background = ContextCompat.getDrawable(activity!!, R.drawable.bg_white_border_and_fill)
        imageView.setPadding(padding, padding, padding, padding)
        imageView.setImageBitmap(bitmap)
        val alertDialog = AlertDialog.Builder(activity!!)
        alertDialog.setView(imageView)
        alertDialog.show()
    }

    override fun inject() {
        // Builds a screen component on top of the application component and injects this fragment.
        DaggerScreenComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this)
    }

    override fun getTitle(): String? {
        return getString(R.string.invite_friend)
    }

    override val actionIcon: Int
        get() = R.drawable.ic_back_black
}
