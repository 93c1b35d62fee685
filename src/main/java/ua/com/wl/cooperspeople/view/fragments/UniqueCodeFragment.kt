/*
 * Shows the user's unique code as text and as a QR image, and lets them open an invite-friends
 * screen or enter an invite code in a dialog, optionally by scanning it with the camera. Once the
 * view exists, the fragment gets its view model from the injected factory, asks it for the profile
 * and the code, and reacts to its LiveData. Progress toggles a spinner, a non-null code is
 * rendered into a bitmap, and errors go to parseError and are then cleared. A scanned code comes
 * back through onActivityResult into the dialog that addRefer opened, so the dialog field ties
 * those two paths together.
 */
package ua.com.wl.cooperspeople.view.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.zxing.BarcodeFormat
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import javax.inject.Inject
import ua.com.wl.cooperspeople.BR
import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.FragmentUniqueCodeBinding
import ua.com.wl.cooperspeople.di.components.DaggerScreenComponent
import ua.com.wl.cooperspeople.listeners.InviteCodeListener
import ua.com.wl.cooperspeople.listeners.OnCameraPermissionListener
import ua.com.wl.cooperspeople.utils.Constants
import ua.com.wl.cooperspeople.utils.CooperViewUtils
import ua.com.wl.cooperspeople.view.activities.ScannerActivity
import ua.com.wl.cooperspeople.viewmodel.UniqueCodeViewModel
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory

class UniqueCodeFragment : BaseFragment(), View.OnClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var binding: FragmentUniqueCodeBinding
    lateinit var viewModel: UniqueCodeViewModel
    /**
     * Set in onCreate from the ON_TOP argument; it only decides which action icon is shown.
     */
    private var isOnTop = false
    /**
     * Built on the first call to showQrCode and reused on later calls, so encoding happens at most
     * once per fragment instance.
     */
    private var bitmap: Bitmap? = null
    /**
     * Kept so that onActivityResult can put a scanned code into the open dialog and onCodeEmpty
     * can show it again.
     */
    private var inviteCodeDialog: InviteCodeDialog? = null

    companion object {
        const val ON_TOP = "on_top_of_back_stack"
        /**
         * For example, newInstance(true) stores true under ON_TOP, while the default false makes
         * the fragment show the clear icon.
         */
        fun newInstance(onBackStackTop: Boolean = false): UniqueCodeFragment {
            val fragment = UniqueCodeFragment()
            val bundle = Bundle()
            bundle.putBoolean(ON_TOP, onBackStackTop)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the flag written by newInstance, falling back to false when the key is absent.
        isOnTop = arguments?.getBoolean(ON_TOP, false) as Boolean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root is not attached here because the fragment manager adds it to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_unique_code, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on viewModelFactory having been filled by inject() through the Dagger screen
        // component.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(UniqueCodeViewModel::class.java)

        viewModel.getUserProfile(true)

        binding.lifecycleOwner = this
        // Binding variable ids of the layout: view model and click handler
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.onClickListener, this)
        // Applies the variables at once, so the layout is bound before the observers below start
        // updating views.
        binding.executePendingBindings()
        setupViewModelCallbacks()

        // Requested after the observers are registered, so the uniqueCode observer renders the
        // result.
        viewModel.getQrCodeValue()
    }

    override fun inject() {
        DaggerScreenComponent
            .builder()
            .applicationComponent(applicationComponent)
            .build()
            .inject(this)
    }

    override fun getTitle(): String? {
        return getString(R.string.unique_code)
    }

    /**
     * With isOnTop true the base class icon is used; with false the clear icon is shown.
     */
    override val actionIcon: Int
        get() = if (isOnTop) super.actionIcon else R.drawable.ic_clear_white_24dp

    private fun setupViewModelCallbacks() {
        // The observers are tied to the view's lifecycle, so each view gets its own.
        viewModel.inProgress.observe(viewLifecycleOwner, Observer {
            // Reads the current value rather than the lambda argument; a null value counts as not
            // in progress and hides the spinner.
            if (viewModel.inProgress.value == true) {
                binding.profileLayoutProgress.visibility = View.VISIBLE
            } else {
                binding.profileLayoutProgress.visibility = View.GONE
            }
        })
        viewModel.profile.observe(viewLifecycleOwner, Observer {

        })
        viewModel.uniqueCode.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding.qrCode.text = it
                showQrCode()
            }

        })
        viewModel.requestError.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                parseError(it)
                // Clearing the error stops it from being parsed again, because LiveData redelivers
                // its latest value to the observer registered for a new view.
                viewModel.requestError.value = null
            }
        })
    }

    private fun setupDefaultValues() {

    }

    private fun showQrCode() {
        // The 170 is in dp and is scaled by density; at density 2.0 the bitmap is 340 by 340
        // pixels.
        val smallerDimension = 170f
        val width = (smallerDimension * resources.displayMetrics.density).toInt()
        val height = (smallerDimension * resources.displayMetrics.density).toInt()
        try {
            if (bitmap == null)
                bitmap = CooperViewUtils.encodeAsBitmap(
                    binding.qrCode.text.toString(),
                    BarcodeFormat.QR_CODE,
                    width,
                    height
                )
        } catch (e: OutOfMemoryError) {
            // If encoding runs out of memory, the image view keeps whatever it showed before.
            return
        }
        if (bitmap != null)
            binding.qrCodeImage.setImageBitmap(bitmap)
    }

    private fun addRefer() {
        // The dialog opens only when the profile is loaded and the user is not invited yet;
        // otherwise the click does nothing.
        viewModel.profile.value?.let { profile ->
            if (!profile.isInvited) {
                inviteCodeDialog = InviteCodeDialog(activity!!, object : OnCameraPermissionListener {
                    override fun onCameraPermissionRequest() {
                        showCameraActivity()
                    }
                }, object : InviteCodeListener {
                    override fun onCodeSaved(code: String) {
                        viewModel.saveInviteCode(code)
                    }

                    override fun onCodeEmpty() {
                        inviteCodeDialog?.show()
                    }
                }).show()
            }
        }
    }

    private fun showCameraActivity() {
        // Asks for the CAMERA permission at runtime and opens ScannerActivity only after it is
        // granted, using CODE_QR_SCANNER so the result can be recognised.
        Dexter.withActivity(activity!!)
            .withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    startActivityForResult(Intent(activity, ScannerActivity::class.java), Constants.CODE_QR_SCANNER)
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    // Continues the request without showing a rationale first.
                    token?.continuePermissionRequest()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {

                }
            }).check()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.uniqueInviteFriendLayout -> {
                // This is null when the profile has not loaded; it is passed on to
                // InviteFriendsFragment as it is.
                val refCode = viewModel.profile.value?.referralCode
                addFragment(
                    InviteFriendsFragment.newInstance(refCode),
                    false
                )
            }
            R.id.uniqueGetInviteLayout -> {
                addRefer()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            // Results that are not RESULT_OK, and OK results for other request codes, go to the
            // base class; only an OK scanner result is read here.
            if (requestCode != Constants.CODE_QR_SCANNER) {
                super.onActivityResult(requestCode, resultCode, data)
            } else if (Activity.RESULT_OK == resultCode) {
                // The scanner returns the code in the "invite_code" extra, and a missing extra is
                // ignored.
                val code = data?.getStringExtra("invite_code")
                if (code != null) {
                    inviteCodeDialog?.fillCode(code)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Called when the view previously created by [.onCreateView] has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after [.onStop] and before [.onDestroy].  It is called
     * *regardless* of whether [.onCreateView] returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // This runs on every view teardown, not only when the fragment itself is destroyed.
        viewModel.onDestroy()
    }
}
