/*
 * Scans a barcode with the device camera and returns its text to the caller. The camera is started
 * in onResume with this activity as the result handler and stopped in onPause. Each non-empty scan
 * reveals the completion layout and shows the scanned text. Pressing the complete button sends the
 * shown text back under the "invite_code" extra with RESULT_OK.
 */
package ua.com.wl.cooperspeople.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import me.dm7.barcodescanner.zbar.Result
import me.dm7.barcodescanner.zbar.ZBarScannerView

import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.ActivityScannerBinding
import ua.com.wl.cooperspeople.view.fragments.BaseFragment

class ScannerActivity : BaseActivity(), ZBarScannerView.ResultHandler {

    override fun inject() {}

    override fun getDefaultFragment(): BaseFragment? {
        return null
    }

    private lateinit var binding: ActivityScannerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scanner)
        initViews()
        initOnClickListeners()
    }

    private fun initViews() {
        binding.qrCodeScanner.setAutoFocus(true)
    }

    private fun initOnClickListeners() {
        binding.completeBtn.setOnClickListener { onCompleteClick() }
    }

    override fun onResume() {
        super.onResume()
        // The handler is set again on every resume, before the camera starts, so results keep
        // arriving after the user returns to the screen.
        binding.qrCodeScanner.setResultHandler(this)
        binding.qrCodeScanner.startCamera()
    }

    override fun onPause() {
        super.onPause()
        // Stopping on pause releases the camera while the screen is not in the foreground.
        binding.qrCodeScanner.stopCamera()
    }

    override fun handleResult(result: Result) {
        // Null or empty scans are ignored.
        if (!result.contents.isNullOrEmpty()) {
            binding.completeLayout.visibility = View.VISIBLE
            binding.qrCodeText.text = result.contents
        }
        // The scanner stops after each result; resuming lets a later scan replace the text.
        binding.qrCodeScanner.resumeCameraPreview(this)
    }

    private fun onCompleteClick() {
        val intent = Intent()
        // Takes whatever text is on screen, which is the most recent non-empty scan; the caller
        // must read the same key.
        intent.putExtra("invite_code", binding.qrCodeText.text.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
