/*
 * An Android screen that shows the signed-in user's profile and lets them edit their name, email,
 * birth date, gender, city and language, log out, and enter an invite code, either typed or
 * scanned from a QR code. onViewCreated gets a ProfileViewModel from the injected factory and
 * binds it, this fragment and the preferences manager into the layout. It then registers LiveData
 * observers and requests the profile and the city list. Each click opens a dialog whose
 * confirmation calls a ViewModel update method, and the bound layout shows the result. The
 * injected fields must be set before onViewCreated runs.
 */
package ua.com.wl.cooperspeople.view.fragments

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import java.util.Calendar
import javax.inject.Inject
import ua.com.wl.cooperspeople.BR
import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.FragmentProfileBinding
import ua.com.wl.cooperspeople.di.components.DaggerScreenComponent
import ua.com.wl.cooperspeople.listeners.InviteCodeListener
import ua.com.wl.cooperspeople.listeners.OnCameraPermissionListener
import ua.com.wl.cooperspeople.managers.SharedPreferencesManager
import ua.com.wl.cooperspeople.model.entities.cities.CityEntity
import ua.com.wl.cooperspeople.model.entities.errors.RequestError
import ua.com.wl.cooperspeople.model.entities.profile.Profile
import ua.com.wl.cooperspeople.utils.CooperViewUtils
import ua.com.wl.cooperspeople.utils.CoopersUtils
import ua.com.wl.cooperspeople.utils.LocaleUtil
import ua.com.wl.cooperspeople.view.activities.AuthActivity
import ua.com.wl.cooperspeople.view.activities.BaseActivity
import ua.com.wl.cooperspeople.view.activities.ScannerActivity
import ua.com.wl.cooperspeople.viewmodel.ProfileViewModel
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory

/**
 * Acts as the layout's click listener and routes each clickable view id to its dialog or screen in
 * onClick.
 */
class ProfileFragment : BaseFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    lateinit var profileBinding: FragmentProfileBinding
    lateinit var viewModel: ProfileViewModel
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var sharedPreferencesManager: SharedPreferencesManager
    /**
     * Local copy of the ViewModel's city list, refilled by the observer. It stays empty until the
     * list arrives, and the city dialog then shows no items.
     */
    private var cities: ArrayList<CityEntity> = ArrayList()

    /**
     * Kept so that a QR scan result can be written into the open dialog and onCodeEmpty can reopen
     * it. It is null until addRefer first creates the dialog.
     */
    private var inviteCodeDialog: InviteCodeDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    companion object {
        /**
         * Request code for the scanner activity, matched again in onActivityResult.
         */
        const val CODE_QR_SCANNER = 40

        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root is not attached here (false) because the fragment manager adds the returned
        // view to the container itself.
        profileBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        return profileBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel::class.java)
        // The profile is requested twice: with true before the bindings and observers exist, and
        // with false once they are registered.
        viewModel.getUserProfile(true)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh when
        // values change.
        profileBinding.lifecycleOwner = this
        // Generated data binding variable ids
        profileBinding.setVariable(BR.viewModel, viewModel)
        profileBinding.setVariable(BR.onClickListener, this)
        profileBinding.setVariable(BR.onCheckedChangeListener, this)
        profileBinding.setVariable(BR.sharedPref, sharedPreferencesManager)
        // Applies the variables at once instead of on the next frame, so the first layout pass
        // already has the ViewModel.
        profileBinding.executePendingBindings()
        setupViewModelCallbacks()
        viewModel.getUserProfile(false)
        viewModel.getCitiesList()
    }

    private fun setupViewModelCallbacks() {
        viewModel.inProgress.observe(viewLifecycleOwner, Observer<Boolean> {
            // A null value counts as not loading, so the overlay is hidden.
            if (viewModel.inProgress.value == true) {
                requireView().findViewById<FrameLayout>(R.id.profileLayoutProgress)?.visibility = View.VISIBLE
            } else {
                requireView().findViewById<FrameLayout>(R.id.profileLayoutProgress)?.visibility = View.GONE
            }
        })

        viewModel.profile.observe(viewLifecycleOwner, Observer<Profile> { })

        viewModel.cities.observe(viewLifecycleOwner, Observer<ArrayList<CityEntity>> {
            // A null list is ignored and the previous contents are kept. Otherwise the list is
            // replaced in place, so the dialog always reads the latest list.
            if (it != null) {
                cities.clear()
                cities.addAll(it)
            }
        })

        viewModel.requestError.observe(viewLifecycleOwner, Observer<RequestError> { error ->
            if (error != null) {
                parseError(error)
                // Resetting to null stops the same error from being shown again when the observer
                // is re-registered. The reset also fires this observer with null, which the check
                // above skips.
                viewModel.requestError.value = null
            }
        })
    }

    private fun showEditNameDialog() {
        // activity!! throws if the fragment is no longer attached when the dialog is opened.
        MaterialDialog.Builder(this.activity!!)
                .title(getString(R.string.err_msg_name))
                .input(getString(R.string.client_full_name), viewModel.profile.value?.fullName(), false, MaterialDialog.InputCallback { _, _ ->
                })
                .positiveText(R.string.save)
                .negativeText(R.string.cancel)
                .onPositive { dialog, which ->
                    if (which == DialogAction.POSITIVE) {
                        // The entered text is read from the edit field when Save is pressed,
                        // because the input callback is empty.
                        val newName: String? = dialog.inputEditText?.text?.toString()
                        viewModel.updateUserFullName(newName)
                    }
                }
                .show()
    }

    private fun showCityChooseDialog() {
        // Null names become empty strings rather than being dropped, so each dialog position still
        // matches the same index in cities.
        val citiesNames:List<String> = cities.map { it.name ?: "" }
        MaterialDialog.Builder(this.activity!!)
                .title(R.string.choose_city)
                .items(citiesNames)
                .itemsCallback { dialog, view, which, text ->
                    if (which < cities.size) {
                        // The bounds check guards against the list having changed after the dialog
                        // was built.
                        viewModel.updateCity(cities[which].intId)
                    }
                }
                .show()
    }

    private fun showLanguageChooseDialog() {
        // Parallel to languages_names: a tapped position in the names array selects the id at the
        // same index, so both arrays must have the same length and order.
        val languages: Array<out String> = resources.getStringArray(R.array.languages_ids)
        MaterialDialog.Builder(this.activity!!)
                .title(R.string.pref_language_dialog)
                .items(R.array.languages_names)
                .itemsCallback { dialog, itemView, position, text ->
                    if (sharedPreferencesManager.getLanguage() != languages[position]) {
                        // Only a different language is saved. The locale is then applied and the
                        // host is restarted, and the cast throws if the host is not a
                        // BaseActivity.
                        sharedPreferencesManager.setLanguage(languages[position])
                        LocaleUtil.setLocale(this.activity!!)
                        (this.activity as BaseActivity).restartActivity()
                    }
                }
                .show()
    }

    private fun showEditEmailDialog() {
        MaterialDialog.Builder(this.activity!!)
                .title(getString(R.string.err_msg_email))
                .inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .input(getString(R.string.email), viewModel.profile.value?.email, false, MaterialDialog.InputCallback { _, _ ->
                })
                .positiveText(R.string.save)
                .negativeText(R.string.cancel)
                .onPositive { dialog, which ->
                    if (which == DialogAction.POSITIVE) {
                        val newEmail: String? = dialog.inputEditText?.text?.toString()
                        // An invalid address shows a message dialog and leaves the profile
                        // unchanged.
                        if (CoopersUtils.isEmailValid(newEmail)) {
                            viewModel.updateUserEmail(newEmail)
                        } else {
                            CooperViewUtils.generateSimpleMessageDialog(this.activity!!,
                                    this.getString(R.string.err_msg_email_not_valid))
                        }
                    }
                }
                .show()
    }

    /**
     * Position 0, the male label, sends "MALE"; any other position sends "FEMALE".
     */
    private fun showGenderDialog() {
        MaterialDialog.Builder(this.activity!!)
                .title(getString(R.string.choose_gender))
                .items(this.getString(R.string.p_male), this.getString(R.string.p_female))
                .alwaysCallSingleChoiceCallback()
                .itemsCallback { dialog, itemView, which, text ->
                    viewModel.updateUserGender(if (which == 0) "MALE" else "FEMALE")
                }
                .show()
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        // With no profile or birth date, the picker opens on the current date.
        calendar.timeInMillis = viewModel.profile.value?.birthDateInMillis() ?: System.currentTimeMillis()
        val datePickerDialog = DatePickerDialog(this.activity!!, DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            // Only the year, month and day are replaced, so the time of day from the starting
            // value is kept. For example, a start at today 14:30 with 1990-05-03 picked sends
            // 1990-05-03 14:30 local time.
            calendar.set(Calendar.MONTH, monthOfYear)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            viewModel.updateBirthDate(calendar.timeInMillis)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.show()
        // The dialog buttons exist only after show(), so they are coloured after it.
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity!!, R.color.red))
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity!!, R.color.red))
    }

    private fun showLogoutDialog() {
        MaterialDialog.Builder(activity!!)
                .title(getString(R.string.item_logout))
                .content(R.string.really_logout)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive { dialog, which ->
                    if (which == DialogAction.POSITIVE) {
                        // Preferences are cleared first, then the auth screen starts and the host
                        // finishes, so Back cannot return to the profile.
                        sharedPreferencesManager.logout()
                        startActivity(Intent(activity!!, AuthActivity::class.java))
                        activity?.finish()
                    }
                }
                .show()
    }

    private fun showCameraActivity() {
        Dexter.withActivity(activity!!)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(object : PermissionListener {
                    // A denial does nothing, so the scanner simply does not open.
                    override fun onPermissionDenied(response: PermissionDeniedResponse?) { }

                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        val intent = Intent(this@ProfileFragment.activity, ScannerActivity::class.java)
                        // Started from the fragment, so the result comes back to this fragment's
                        // onActivityResult.
                        startActivityForResult(intent, CODE_QR_SCANNER)
                    }

                    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                        // The request continues straight to the system prompt without showing a
                        // rationale of its own.
                        token?.continuePermissionRequest()
                    }

                })
                .check()
    }

    private fun addRefer() {
        // The invite dialog opens only when the profile has loaded and the user is not yet
        // invited. Otherwise the tap does nothing.
        if (viewModel.profile.value != null) {
            if (!viewModel.profile.value!!.isInvited) {
                inviteCodeDialog = InviteCodeDialog(
                        this.activity!!,
                        OnCameraPermissionListener { showCameraActivity() },
                        object : InviteCodeListener {
                            override fun onCodeSaved(code: String) {
                                viewModel.saveInviteCode(code)
                            }

                            override fun onCodeEmpty() {
                                // An empty code reopens the same stored dialog.
                                inviteCodeDialog?.show()
                            }
                        }
                )
                        .show()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.profileEditNameImg -> showEditNameDialog()
            R.id.profileEditEmailImg -> showEditEmailDialog()
            R.id.profileBirthEditImg -> showDatePicker()
            R.id.profileGenderImg -> showGenderDialog()
            R.id.profileLogoutLayout -> showLogoutDialog()
            R.id.profileInviteFriendLayout -> {
                // The referral code may be null if the profile has not loaded yet.
                addFragment(InviteFriendsFragment.newInstance(viewModel.profile.value?.referralCode), false)
            }
            R.id.profileGetInviteLayout -> addRefer()
            R.id.profileCityLayout -> showCityChooseDialog()
            R.id.profileLanguageImg -> showLanguageChooseDialog()
            R.id.profileUniqueCodeImg -> addFragment(UniqueCodeFragment.newInstance(), false)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Cancelled or failed results of any request go straight to the superclass.
            Activity.RESULT_OK != resultCode -> super.onActivityResult(requestCode, resultCode, data)
            else -> when (requestCode) {
                CODE_QR_SCANNER -> {
                    if (Activity.RESULT_OK == resultCode) {
                        // The scanned code is written into the invite dialog only when the extra
                        // is present.
                        val code = data?.getStringExtra("invite_code")
                        if (code != null) {
                            inviteCodeDialog?.fillCode(code)
                        }
                    }
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun inject() {
        // Builds the screen component on top of the application component and fills the @Inject
        // fields of this fragment.
        DaggerScreenComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this)
    }

    override fun getTitle(): String? {
        // Title text for the host, taken from the profile string resource.
        return getString(R.string.profile)
    }


}
