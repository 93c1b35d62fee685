/*
 * A ViewModel with no state or behaviour of its own.
 */
package ua.com.wl.cooperspeople.viewmodel

import androidx.lifecycle.ViewModel

class EmptyViewModel: ViewModel() {
}
