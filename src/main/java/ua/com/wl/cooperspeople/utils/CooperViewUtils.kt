/*
 * Renders text into barcode bitmaps with ZXing and builds the app's standard Material dialogs.
 * Both bitmap methods encode the text into a BitMatrix and copy each module into a row-major pixel
 * array as black or white. They then hand that array to a new Bitmap, and any encoding failure
 * returns null instead of throwing. The dialog helpers only configure MaterialDialog builders with
 * the app's colours and strings.
 */
package ua.com.wl.cooperspeople.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.afollestad.materialdialogs.MaterialDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.util.EnumMap
import ua.com.wl.cooperspeople.R

object CooperViewUtils {
    fun generateQrCode(data: String, width: Int, height: Int): Bitmap? {
        val matrix: BitMatrix
        val writer = MultiFormatWriter()
        try {
            // Null hints means no character set is passed here, unlike in encodeAsBitmap.
            matrix = writer.encode(data, BarcodeFormat.QR_CODE, width, height, null)
        } catch (iae: IllegalArgumentException) {
            return null
        } catch (e: WriterException) {
            return null
        }

        val matrixWidth = matrix.width
        val matrixHeight = matrix.height
        val pixels = IntArray(matrixWidth * matrixHeight)
        for (y in 0 until matrixHeight) {
            // Pixel (x, y) goes at index y * width + x, so in a 3-wide matrix (1, 2) lands at
            // index 7.
            val offset = y * matrixWidth
            for (x in 0 until matrixWidth) {
                pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        // The matrix is larger than asked when the code needs more room, so the bitmap takes its size.
        val bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
        return bitmap
    }

    /**
     * Returns null for null contents, for a format the writer rejects with
     * IllegalArgumentException, and for any WriterException.
     */
    fun encodeAsBitmap(contents: String?, format: BarcodeFormat, imgWidth: Int, imgHeight: Int): Bitmap? {
        if (contents == null) {
            return null
        }
        var hints: MutableMap<EncodeHintType, Any>? = null
        // Only text holding a character above 0xFF gets a UTF-8 character-set hint, and Latin-1
        // text is encoded with no hints at all.
        val encoding = guessAppropriateEncoding(contents)
        if (encoding != null) {
            hints = EnumMap(EncodeHintType::class.java)
            hints.put(EncodeHintType.CHARACTER_SET, encoding)
        }
        val writer = MultiFormatWriter()
        var result: BitMatrix
        try {
            result = writer.encode(contents, format, imgWidth, imgHeight, hints)
        } catch (iae: IllegalArgumentException) {
            // Unsupported format
            return null
        } catch (e: WriterException) {
            return null
        }

        val width = result.width
        val height = result.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (result.get(x, y)) Color.BLACK else Color.WHITE
            }
        }

        // RGB_565 has no alpha and takes two bytes per pixel, half of the ARGB_8888 used by
        // generateQrCode, while black and white still come through exactly.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * Returns "UTF-8" or null, and null tells encodeAsBitmap to pass no hints.
     */
    private fun guessAppropriateEncoding(contents: CharSequence): String? {
        // Any character outside Latin-1 requires UTF-8
        for (i in 0 until contents.length) {
            if (contents[i].toInt() > 0xFF) {
                return "UTF-8"
            }
        }
        return null
    }

    /**
     * Builds an indeterminate progress dialog but does not show it. Back press and outside touch
     * cannot cancel it, so the caller must show and dismiss it.
     */
    fun generateProgressDialog(context: Context): MaterialDialog = MaterialDialog.Builder(context)
            .content(context.getString(R.string.loading))
            .widgetColorRes(R.color.colorAccent)
            .contentColorRes(R.color.black)
            .titleColorRes(R.color.black)
            .backgroundColorRes(R.color.white)
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .progress(true, 0).build()


    /**
     * Shows the dialog at once and returns nothing, so the caller keeps no handle to it.
     */
    fun generateSimpleMessageDialog(context: Context, message: String) {
        MaterialDialog.Builder(context)
                .contentColorRes(R.color.black)
                .content(message)
                .positiveColorRes(R.color.colorAccent)
                .positiveText(R.string.ok)
                .show()
    }
}
