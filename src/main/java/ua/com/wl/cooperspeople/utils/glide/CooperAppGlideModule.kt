package ua.com.wl.cooperspeople.utils.glide

import android.content.Context

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

/**
 * This subclass is required for Glide's generated API.
 * Using the @GlideModule annotation causes Glide to (re)generate the API after you rebuild your project.
 * The generated API is available immediately after rebuilding the project and allows you to access the methods in GlideApp .
 * No other changes are required.
 * If you want more customization, you can also add options in this class.
 */
@GlideModule
class CooperAppGlideModule : AppGlideModule() {
    /**
     * Returning false skips scanning the manifest for Glide modules, so this class holds all of
     * the configuration.
     */
    override fun isManifestParsingEnabled(): Boolean = false

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Every image decodes as ARGB_8888 unless a request overrides it: full colour with alpha,
        // at four bytes per pixel.
        builder.setDefaultRequestOptions(RequestOptions().format(
                DecodeFormat.PREFER_ARGB_8888))
        // The disk cache sits under the app's internal cache directory and stays within
        // IMAGE_CACHE_SIZE bytes.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, IMAGE_FOLDER, IMAGE_CACHE_SIZE))
    }

    companion object {
        private const val IMAGE_FOLDER = "/cooperspeople/images"
        /**
         * 70 * 1024 * 1024 = 73,400,320 bytes.
         */
        private const val IMAGE_CACHE_SIZE = 70L * 1024 * 1024
    }
}
