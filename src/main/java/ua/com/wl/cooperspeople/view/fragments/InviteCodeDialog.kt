/*
 * Wraps a MaterialDialog around an inflated invite-code layout, where the user types a code or
 * asks to scan one. The scan button only forwards a camera permission request to the listener; a
 * scanned code comes back through fillCode, which writes into the same text field that saveCode
 * reads. Save passes the field's text to the optional listener and cancel dismisses the dialog.
 * The dialog stays hidden until show is called, which returns the instance for chaining.
 */
package ua.com.wl.cooperspeople.view.fragments

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.DialogInviteCodeBinding
import ua.com.wl.cooperspeople.listeners.InviteCodeListener
import ua.com.wl.cooperspeople.listeners.OnCameraPermissionListener

class InviteCodeDialog(
        context: Context,
        private val cameraPermissionListener: OnCameraPermissionListener,
        private val saveCodeListener: InviteCodeListener?) {

    private val viewBinding: DialogInviteCodeBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_invite_code, null, true)
    private val dialog: MaterialDialog

    init {

        viewBinding.scanCodeBtn.setOnClickListener { cameraPermissionListener.onCameraPermissionRequest() }

        // Built once in init, so every show call reuses the same view binding and field contents.
        dialog = MaterialDialog.Builder(context)
                .customView(viewBinding.root, false)
                .positiveColorRes(R.color.red)
                .negativeColorRes(R.color.red)
                .positiveText(R.string.save)
                .negativeText(R.string.cancel)
                .onAny { dialog, which ->
                    when (which) {
                        DialogAction.POSITIVE -> saveCode()
                        DialogAction.NEGATIVE -> dialog.dismiss()
                        else -> {}
                    }
                }.build()
    }

    fun fillCode(code: String) {
        viewBinding.inviteCodeText.setText(code)
    }

    private fun saveCode() {
        val code = viewBinding.inviteCodeText.text?.toString()
        // Only null or zero-length text counts as empty; whitespace-only text such as three spaces
        // goes to onCodeSaved unchanged.
        when (code.isNullOrEmpty()) {
            // With a null listener, pressing save does nothing.
            true -> saveCodeListener?.onCodeEmpty()
            false -> saveCodeListener?.onCodeSaved(code)
        }
    }

    fun show(): InviteCodeDialog {
        dialog.show()
        return this
    }
}
