/*
 * Glide target that sets a loaded bitmap, wrapped in a BitmapDrawable, as the icon of the MenuItem
 * held in a Ref.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref

class MenuIconTarget(
    private val menuItemRef: Ref.ObjectRef<*>,
    private val context: Context
) : SimpleTarget<Bitmap>() {

    /**
     * The Ref is read only when the bitmap arrives, so its element may be set after loading
     * starts, but by then it must be a MenuItem or the cast throws.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        (menuItemRef.element as MenuItem).icon = BitmapDrawable(context.resources, resource)
    }
}
