package com.melberen.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.melberen.model.AdjustConfig
import com.melberen.model.ColorFilterConfig
import com.melberen.model.ColorFilterType
import com.melberen.model.CropBounds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapEditsTest {
    /** 100x50: the left half red, the right half blue. */
    private fun redBlue(width: Int = 100, height: Int = 50) = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.BLUE)
        Canvas(this).drawRect(0f, 0f, width / 2f, height.toFloat(), Paint().apply { color = Color.RED })
    }

    private fun isRed(pixel: Int) = Color.red(pixel) > 200 && Color.blue(pixel) < 60
    private fun isBlue(pixel: Int) = Color.blue(pixel) > 200 && Color.red(pixel) < 60

    @Test
    fun decodeBitmap_appliesExifOrientationAndBoundsTheLongerEdge() {
        val file = File.createTempFile("photo", ".jpg")
        file.outputStream().use { redBlue(400, 200).compress(Bitmap.CompressFormat.JPEG, 95, it) }
        ExifInterface(file).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }

        val bitmap = decodeBitmap(RuntimeEnvironment.getApplication().contentResolver, Uri.fromFile(file), 100)!!

        // Upright 200x400, bounded to 50x100; turned clockwise, the red left half is now on top.
        assertEquals(50, bitmap.width)
        assertEquals(100, bitmap.height)
        assertTrue(isRed(bitmap.getPixel(25, 20)))
        assertTrue(isBlue(bitmap.getPixel(25, 80)))
    }

    @Test
    fun applyRotation_turnsClockwiseIntoTheBoundingBox() {
        val quarter = applyRotation(redBlue(), 90f)
        assertEquals(50, quarter.width)
        assertEquals(100, quarter.height)
        assertTrue(isRed(quarter.getPixel(25, 20)))
        assertTrue(isBlue(quarter.getPixel(25, 80)))

        // 45 degrees: the box is (100 + 50) * cos 45 = 106 square, its corners left transparent.
        val eighth = applyRotation(redBlue(), 45f)
        assertEquals(106, eighth.width)
        assertEquals(106, eighth.height)
        assertEquals(0, Color.alpha(eighth.getPixel(0, 0)))
    }

    @Test
    fun applyCrop_keepsTheFractionOfTheImage() {
        val left = applyCrop(redBlue(), CropBounds(left = 0f, top = 0f, right = 0.5f, bottom = 1f))
        assertEquals(50, left.width)
        assertEquals(50, left.height)
        assertTrue(isRed(left.getPixel(0, 0)) && isRed(left.getPixel(49, 49)))
    }

    @Test
    fun applyAdjust_changesOnlyWhatIsSet() {
        val grey = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(100, 100, 100)) }
        assertTrue(applyAdjust(grey, AdjustConfig()).sameAs(grey))
        assertTrue(Color.red(applyAdjust(grey, AdjustConfig(brightness = 50f)).getPixel(5, 5)) > 140)
        assertTrue(Color.red(applyAdjust(grey, AdjustConfig(shadows = 100f)).getPixel(5, 5)) > 110)

        val red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val pixel = applyAdjust(red, AdjustConfig(saturation = -100f)).getPixel(5, 5)
        assertTrue(abs(Color.red(pixel) - Color.green(pixel)) < 3 && abs(Color.green(pixel) - Color.blue(pixel)) < 3)
    }

    @Test
    fun toAndroidColorMatrix_filtersABitmap() {
        fun filtered(config: ColorFilterConfig): Int {
            val out = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
            val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(config.toAndroidColorMatrix()!!) }
            Canvas(out).drawBitmap(redBlue(10, 10), 0f, 0f, paint)
            return out.getPixel(2, 5)
        }
        assertNull(ColorFilterConfig(ColorFilterType.NONE).toAndroidColorMatrix())

        val grey = filtered(ColorFilterConfig(ColorFilterType.GRAYSCALE))
        assertTrue(abs(Color.red(grey) - Color.blue(grey)) < 3 && Color.red(grey) in 40..120)
        // No intensity leaves the colour; a half turn of hue takes red towards cyan.
        assertEquals(Color.RED, filtered(ColorFilterConfig(ColorFilterType.SEPIA, intensity = 0f)))
        val turned = filtered(ColorFilterConfig(ColorFilterType.CUSTOM, intensity = 0f, hue = 180f))
        assertTrue(Color.red(turned) < Color.green(turned) && Color.red(turned) < Color.blue(turned))
    }
}
