/*
 * Receives what CustomTarget forwards: the loaded drawable with its transition, or a failed load.
 */
package ua.com.wl.cooperspeople.utils.glide

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.transition.Transition

interface CustomTargetListener {
    fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?)
    fun onLoadFailed(errorDrawable: Drawable?)
}
