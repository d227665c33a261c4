/*
 * Glide bitmap transformation that center-crops the source to the output aspect ratio while
 * keeping source resolution, then draws it with rounded corners. Each corner can be switched back
 * to square. The output bitmap comes from Glide's BitmapPool and is handed back wrapped for that
 * pool. updateDiskCacheKey, equals and hashCode all take in the radius and the four flags, so each
 * combination is cached separately.
 */
package com.teltevik.jgkz.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest

class RoundedCornersTransform(
    context: Context?,
    var radius: Float,
    var leftTop: Boolean = true,
    var rightTop: Boolean = true,
    var leftBottom: Boolean = true,
    var rightBottom: Boolean = true
) : Transformation<Bitmap> {

    /**
     * context must be non-null, because it is forced with !! here. The pool it yields is used both
     * for the output bitmap and for wrapping the result.
     */
    private val mBitmapPool: BitmapPool = Glide.get(context!!).bitmapPool
    /**
     * The cache key, equals and hashCode depend on the class name, radius and the corner flags.
     */
    private val id = RoundedCornersTransform::class.java.name
    private val idBytes = id.toByteArray(Charsets.UTF_8)
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
        messageDigest.update("$radius,$leftTop,$rightTop,$leftBottom,$rightBottom".toByteArray(Charsets.UTF_8))
    }

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        //获得原始图片
        val source = resource.get()

        var w = source.width
        var h = source.height

        // Finds the largest crop with the output ratio that fits in the source. Example: a 200x100
        // output over a 400x300 source gives w 400 and h 200. Over a 400x150 source, h would be
        // 200, which exceeds 150, so it becomes w 300 and h 150.
        if (outWidth > outHeight) {
            w = source.width
            h = (source.width * (outHeight.toFloat() / outWidth.toFloat())).toInt()

            // 如果裁切出来的高度大于原来的高度,则重新计算
            if (h > source.height) {
                w = (source.height * (outWidth.toFloat() / outHeight.toFloat())).toInt()
                h = source.height
            }
        } else if (outWidth < outHeight) {
            h = source.height
            w = (source.height * (outWidth.toFloat() / outHeight.toFloat())).toInt()

            // 如果裁切出来的宽度大于原来的宽度,则重新计算
            if (w > source.width) {
                h = (source.width * (outHeight.toFloat() / outWidth.toFloat())).toInt()
                w = source.width
            }
        } else {
            // A square output takes the shorter source side.
            h = minOf(source.width, source.height)
            w = h
        }
        // The radius is given in output pixels, but the bitmap is at source scale. Example: h 200
        // against outHeight 100 gives a multiple of 2, so a radius of 10 is drawn as 20.
        val multiple = h.toFloat() / outHeight
        val radius = this.radius * multiple

        val width = w
        val height = h

        var canvasBitmap = mBitmapPool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(canvasBitmap)
        val paint = Paint()
        var shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        // Shifts the shader so that the middle of the source is drawn. In the 400x300 example, dy
        // is (300-200)/2 = 50, so the image moves up 50 pixels.
        var dx = (source.width - width) / 2
        var dy = (source.height - height) / 2
        if (dx != 0 || dy != 0) {
            var matrix = Matrix()
            matrix.setTranslate(-dx.toFloat(), -dy.toFloat())
            shader.setLocalMatrix(matrix)
        }
        paint.shader = shader
        paint.isAntiAlias = true
        val rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        canvas.drawRoundRect(rectF, radius, radius, paint)
        // Each disabled corner is painted over with a radius-sized square using the same shader
        // paint, which fills the rounded cut with image pixels again.
        if (!leftTop) {
            canvas.drawRect(0f, 0f, radius, radius, paint)
        }
        if (!rightTop) {
            canvas.drawRect(canvas.width - radius, 0f, canvas.width.toFloat(), radius, paint)
        }
        if (!leftBottom) {
            canvas.drawRect(0f, canvas.height - radius, radius, canvas.height.toFloat(), paint)
        }
        if (!rightBottom) {
            canvas.drawRect(
                canvas.width - radius, canvas.height - radius,
                canvas.width.toFloat(), canvas.height.toFloat(), paint
            )
        }

        // Wrapping the result with the pool lets Glide return this bitmap to the pool when the
        // resource is released.
        return BitmapResource.obtain(canvasBitmap, mBitmapPool)!!
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundedCornersTransform && other.radius == radius &&
            other.leftTop == leftTop && other.rightTop == rightTop &&
            other.leftBottom == leftBottom && other.rightBottom == rightBottom
    }

    override fun hashCode(): Int {
        return listOf(id, radius, leftTop, rightTop, leftBottom, rightBottom).hashCode()
    }
}
