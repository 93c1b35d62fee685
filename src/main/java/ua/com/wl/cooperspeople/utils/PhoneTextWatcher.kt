/*
 * Keeps an EditText locked to the mask +38(0__)___-__-__ as the user types and deletes. Setup
 * shows the empty mask. beforeTextChanged saves the old text, so onTextChanged can tell which
 * character a single deletion removed. Each fix is written back through setText. The caller's
 * resetKeyboard runs once the cursor passes the end of the text.
 */
package ua.com.wl.cooperspeople.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

open class PhoneTextWatcher(private val mView: EditText, private val onTextModified: OnTextModified) : TextWatcher {

    /**
     * Seventeen characters long; index 5 is the first '_', which is why the cursor starts at 5.
     */
    private val pattern = "+38(0__)___-__-__"
    private var oldPhone = pattern

    init {
        mView.setText(pattern)
        oldPhone = pattern
        mView.setSelection(5)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        oldPhone = s.toString()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // Any edit that breaks the fixed prefix, such as deleting into it, throws away the whole
        // text and restores the empty mask.
        if (!s.toString().contains("+38(0")) {
            mView.setText(pattern)
            mView.setSelection(5)
            return
        }

        //single character typed: it takes the place of the next _
        if (before == 0 && count == 1) {
            // Example: typing 7 at index 6 of +38(06_)... gives +38(067_)...; the first '_' (index
            // 7) is deleted, and the cursor moves from 7 past ')' to 8.
            val sb = StringBuilder(s)
            val nextReplaceableIndex = s.toString().indexOf('_')
            if (nextReplaceableIndex == -1) {
                // With no blank left, the extra character is cut off by keeping only the mask's
                // length.
                val newPhone = s.toString().substring(0, pattern.length)
                mView.setText(newPhone)
                mView.setSelection(newPhone.length)
                return
            }
            //remove first matching _
            sb.deleteCharAt(nextReplaceableIndex)
            mView.setText(sb.toString())
            val correctCursorPosition = start + 1
            if (correctCursorPosition < sb.length) {
                val symbolBehindCursor = sb[correctCursorPosition]
                val cursorPosition = if ('-' == symbolBehindCursor || ')' == symbolBehindCursor){
                    correctCursorPosition + 1
                } else {
                    correctCursorPosition
                }
                mView.setSelection(cursorPosition)
            } else {
                onTextModified.resetKeyboard()
                if (correctCursorPosition == sb.length) {
                    mView.setSelection(sb.length)
                }
            }
        }

        if (before == 1 && count == 0) {
            // Example: deleting the '-' at index 14 of +38(067)123-45-67 clears the digit at 13
            // instead, giving +38(067)123-4_-__. Every position after the cleared one goes back to
            // the mask.
            val symbolToReplaceWithUnderScore =
                if (oldPhone[start] == '-' || oldPhone[start] == ')') start - 1 else start
            var underScorePart = pattern.substring(symbolToReplaceWithUnderScore, pattern.length)
            val sb = StringBuilder(s.subSequence(0, symbolToReplaceWithUnderScore))
            sb.append(underScorePart)
            mView.setText(sb.toString())
            //placing cursor back where it was.
            val cursorPosition =
                if (sb[symbolToReplaceWithUnderScore] == '-' || sb[symbolToReplaceWithUnderScore] == ')')
                    symbolToReplaceWithUnderScore - 1 else symbolToReplaceWithUnderScore
            mView.setSelection(cursorPosition)
        }

    }
    override fun afterTextChanged(editable: Editable?) {}

    interface OnTextModified {
        fun resetKeyboard()
    }
}
