/*
 * Adapts Glide's Target interface to a CustomTargetListener. The loaded drawable or the error
 * drawable is passed straight on to the listener, while the lifecycle, placeholder and clear
 * callbacks do nothing. It keeps the Request that Glide assigns so that Glide can read it back
 * later.
 */
package ua.com.wl.cooperspeople.utils.glide

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

class CustomTarget(var customTargetListener: CustomTargetListener) : Target<Drawable> {

    private var request: Request? = null

    override fun onStop() {

    }

    override fun onStart() {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        customTargetListener.onLoadFailed(errorDrawable)
    }

    override fun getSize(cb: SizeReadyCallback) {
        // Reporting SIZE_ORIGINAL for both sides makes Glide load the image at its source size
        // rather than fitting it to a view.
        cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    }

    override fun getRequest(): Request? {
        return request
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun setRequest(request: Request?) {
        this.request = request
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        customTargetListener.onResourceReady(resource, transition)
    }

    override fun removeCallback(cb: SizeReadyCallback) {

    }

    override fun onLoadStarted(placeholder: Drawable?) {

    }

    override fun onDestroy() {

    }
}
