package com.melberen.data

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import androidx.exifinterface.media.ExifInterface
import com.melberen.model.BackgroundType
import com.melberen.model.CompressionProgress
import com.melberen.model.CompressionRequest
import com.melberen.model.CompressionResult
import com.melberen.model.ExifData
import com.melberen.model.ImageCompressionConfig
import com.melberen.model.ImageOutputFormat
import com.melberen.model.ResizeConfig
import com.melberen.model.TextOverlayConfig
import com.melberen.ui.DrawCanvasContent
import com.melberen.util.applyAdjust
import com.melberen.util.applyColorMatrix
import com.melberen.util.applyCrop
import com.melberen.util.applyRotation
import com.melberen.util.decodeBitmap
import com.melberen.util.toAndroidColorMatrix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Compresses each image on the device: decode at full size, the edits of the config in the
 * preview's order, encode, EXIF, then write to the chosen folder (a folder tree picked with the
 * system picker, or a file Uri) or to Download/Melberen. A file that fails gives a failed result
 * with its message; the others still run.
 */
class ImageCompressionRepository(private val context: Context) : CompressionRepository {
    private val resolver: ContentResolver get() = context.contentResolver

    override suspend fun compress(
        request: CompressionRequest,
        onProgress: (CompressionProgress) -> Unit,
    ): List<CompressionResult> = withContext(Dispatchers.IO) {
        request.uris.mapIndexed { index, uri ->
            compressOne(uri, request.imageConfig, request.destinationFolder).also {
                onProgress(CompressionProgress(index + 1, request.uris.size, it))
            }
        }
    }

    private fun compressOne(source: Uri, config: ImageCompressionConfig, folder: Uri?): CompressionResult {
        val start = System.nanoTime()
        val originalSize = runCatching { sizeOf(source) }.getOrDefault(0L)
        val elapsed = { (System.nanoTime() - start) / 1_000_000 }
        val temp = File.createTempFile("melberen", null, context.cacheDir)
        return try {
            val bitmap = decodeBitmap(resolver, source, Int.MAX_VALUE) ?: throw IOException("Cannot read image $source")
            val format = config.outputFormat
            temp.outputStream().use {
                if (!edit(bitmap, config).compress(format.compressFormat, QUALITY, it)) throw IOException("Cannot encode ${format.displayName}")
            }
            writeExif(source, temp, config)
            val base = outputBaseName(displayNameOf(source))
            val output = createOutput(folder, base, format.extension, format.mimeType)
            (resolver.openOutputStream(output) ?: throw IOException("Cannot write $output")).use { out ->
                temp.inputStream().use { it.copyTo(out) }
            }
            // Only a file's own date can be set; EXIF keeps the source's dates in every case.
            val sourceDate = if (config.preserveSourceDate) lastModifiedOf(source) else null
            if (sourceDate != null && output.scheme == ContentResolver.SCHEME_FILE) File(output.path!!).setLastModified(sourceDate)
            CompressionResult(source, output, originalSize, temp.length(), elapsed(), true, displayNameOf(output))
        } catch (e: Exception) {
            CompressionResult(source, null, originalSize, 0L, elapsed(), false, e.message ?: e.toString())
        } finally {
            temp.delete()
        }
    }

    /** The edits in the preview's order: rotation, crop, adjust, colour filter, strokes, texts, background, resize. */
    internal fun edit(decoded: Bitmap, config: ImageCompressionConfig): Bitmap {
        var bitmap = applyRotation(decoded, config.rotationDegrees)
        config.cropBounds?.let { bitmap = applyCrop(bitmap, it) }
        config.adjustConfig?.let { bitmap = applyAdjust(bitmap, it) }
        config.colorFilterConfig?.toAndroidColorMatrix()?.let { bitmap = applyColorMatrix(bitmap, it) }
        if (!config.drawConfig?.strokes.isNullOrEmpty() || config.texts.isNotEmpty()) bitmap = drawOverlays(bitmap, config)
        config.backgroundConfig?.takeIf { it.type == BackgroundType.CUSTOM }?.let { background ->
            // Transparent pixels (e.g. the corners a rotation leaves) show the colour.
            bitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888).also {
                Canvas(it).apply { drawColor(background.customColor); drawBitmap(bitmap, 0f, 0f, null) }
            }
        }
        config.resizeConfig?.let { bitmap = resize(bitmap, it) }
        return bitmap
    }

    /**
     * Strokes (with the draw editor's own DrawCanvasContent) and texts, both placed as the editors
     * show them: strokes in 0..1 of the image, texts in 0..1 of a square of the image's longer side.
     */
    private fun drawOverlays(bitmap: Bitmap, config: ImageCompressionConfig): Bitmap {
        val out = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val size = Size(out.width.toFloat(), out.height.toFloat())
        val side = max(size.width, size.height)
        // The text editor's square is about TEXT_EDITOR_DP wide, so a text's sp become
        // side / TEXT_EDITOR_DP pixels each.
        val density = Density(side / TEXT_EDITOR_DP)
        val canvas = androidx.compose.ui.graphics.Canvas(out.asImageBitmap())
        CanvasDrawScope().draw(density, LayoutDirection.Ltr, canvas, size) {
            config.drawConfig?.let { draw ->
                DrawCanvasContent(
                    mutableStateListOf(),
                    mutableStateOf(size),
                    mutableStateOf(draw.strokes.toMutableStateList()),
                    mutableStateOf(Offset.Zero),
                    mutableStateOf(false),
                    mutableStateOf(Color(draw.color)),
                    mutableStateOf(draw.opacity),
                    mutableStateOf(draw.strokeWidth),
                )(this)
            }
            val measurer = TextMeasurer(createFontFamilyResolver(context), density, LayoutDirection.Ltr)
            config.texts.filter { it.text.isNotEmpty() }.forEach { drawTextOverlay(measurer, it, side) }
        }
        return out
    }

    /** One text as TextEditorDialog's TextItemView shows it: bold, centred, shadowed, moved, turned and scaled about its centre. */
    private fun DrawScope.drawTextOverlay(measurer: TextMeasurer, text: TextOverlayConfig, side: Float) {
        val layout = measurer.measure(
            text.text,
            TextStyle(
                color = Color(text.color),
                fontSize = text.size.sp,
                fontWeight = FontWeight.Bold,
                // The editor's 2 px offset and 4 px blur, taken at 2 px per dp.
                shadow = Shadow(Color.Black.copy(alpha = 0.7f), Offset(density, density), 2f * density),
                textAlign = TextAlign.Center,
            ),
            // The editor's text field is at most 90% of the square wide.
            constraints = Constraints(maxWidth = (side * 0.9f).roundToInt()),
        )
        withTransform({
            translate(size.width / 2f + (text.offsetX - 0.5f) * side, size.height / 2f + (text.offsetY - 0.5f) * side)
            rotate(text.rotation, Offset.Zero)
            scale(text.scale, text.scale, Offset.Zero)
        }) {
            drawText(layout, topLeft = Offset(-layout.size.width / 2f, -layout.size.height / 2f))
        }
    }

    /** Percentages scale both sides; pixels are taken as given, a side of 0 following the aspect ratio. */
    private fun resize(bitmap: Bitmap, config: ResizeConfig): Bitmap {
        val aspect = bitmap.width.toFloat() / bitmap.height
        val (w, h) = when {
            config.isPercentage -> bitmap.width * config.width / 100f to bitmap.height * config.height / 100f
            config.width <= 0 -> config.height * aspect to config.height.toFloat()
            config.height <= 0 -> config.width.toFloat() to config.width / aspect
            else -> config.width.toFloat() to config.height.toFloat()
        }
        return Bitmap.createScaledBitmap(bitmap, w.roundToInt().coerceAtLeast(1), h.roundToInt().coerceAtLeast(1), true)
    }

    /**
     * Stripped: no EXIF (only the source's dates when preserveSourceDate). Else the source's tags,
     * upright, with the EXIF editor's values over them.
     */
    private fun writeExif(source: Uri, file: File, config: ImageCompressionConfig) {
        val tags = when {
            !config.stripExif -> CARRIED_TAGS
            config.preserveSourceDate -> DATE_TAGS
            else -> return
        }
        val sourceExif = runCatching { resolver.openInputStream(source)?.use { ExifInterface(it) } }.getOrNull()
        val exif = ExifInterface(file)
        tags.forEach { tag -> sourceExif?.getAttribute(tag)?.let { exif.setAttribute(tag, it) } }
        if (!config.stripExif) {
            // decodeBitmap has already turned the pixels upright.
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL.toString())
            config.exifData?.let { exif.setExifData(it, sourceExif?.getAttribute(ExifInterface.TAG_ORIENTATION)?.toIntOrNull()) }
        }
        exif.saveAttributes()
    }

    /** The EXIF editor's values; a null field removes its tag. */
    private fun ExifInterface.setExifData(data: ExifData, sourceOrientation: Int?) {
        EXIF_DATA_TAGS.forEach { (tag, value) -> setAttribute(tag, value(data)?.toString()) }
        if (data.latitude != null && data.longitude != null) setLatLong(data.latitude, data.longitude)
        else GPS_POSITION_TAGS.forEach { setAttribute(it, null) }
        if (data.altitude != null) setAltitude(data.altitude)
        else listOf(ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF).forEach { setAttribute(it, null) }
        // Only an orientation the user changed is written, since the pixels are already upright.
        if (data.orientation != sourceOrientation) setAttribute(ExifInterface.TAG_ORIENTATION, data.orientation?.toString())
    }

    /** A new file in the folder: a picked folder tree, a file Uri, or Download/Melberen. */
    private fun createOutput(folder: Uri?, base: String, extension: String, mimeType: String): Uri = when {
        folder == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> resolver.insert(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "$base.$extension")
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, DEFAULT_FOLDER)
            },
        )
        folder == null -> newFile(Environment.getExternalStoragePublicDirectory(DEFAULT_FOLDER), base, extension)
        folder.scheme == ContentResolver.SCHEME_FILE -> newFile(File(folder.path!!), base, extension)
        else -> DocumentsContract.createDocument(
            resolver,
            DocumentsContract.buildDocumentUriUsingTree(folder, DocumentsContract.getTreeDocumentId(folder)),
            mimeType,
            "$base.$extension",
        )
    } ?: throw IOException("Cannot create $base.$extension")

    /** A file Uri for a name not yet taken in dir: "a.jpg", else "a (1).jpg" and so on. */
    private fun newFile(dir: File, base: String, extension: String): Uri {
        dir.mkdirs()
        val file = generateSequence(0) { it + 1 }
            .map { n -> File(dir, if (n == 0) "$base.$extension" else "$base ($n).$extension") }
            .first { !it.exists() }
        return Uri.fromFile(file)
    }

    /** The byte count of bitmap encoded as compressOne encodes it; the live preview's estimate starts here. */
    internal fun encodedSize(bitmap: Bitmap, format: ImageOutputFormat): Long =
        ByteArrayOutputStream().also { bitmap.compress(format.compressFormat, QUALITY, it) }.size().toLong()

    internal fun sizeOf(uri: Uri): Long = (resolver.openInputStream(uri) ?: throw IOException("Cannot read $uri")).use { stream ->
        val buffer = ByteArray(64 * 1024)
        var total = 0L
        while (true) {
            val read = stream.read(buffer)
            if (read < 0) break
            total += read
        }
        total
    }

    private fun displayNameOf(uri: Uri): String = runCatching {
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) else null }
    }.getOrNull() ?: uri.lastPathSegment?.substringAfterLast('/') ?: "image"

    /** The source's last-modified time (file Uris and document providers); null if unknown. */
    private fun lastModifiedOf(uri: Uri): Long? = runCatching {
        if (uri.scheme == ContentResolver.SCHEME_FILE) File(uri.path!!).lastModified()
        else resolver.query(uri, arrayOf(DocumentsContract.Document.COLUMN_LAST_MODIFIED), null, null, null)
            ?.use { if (it.moveToFirst()) it.getLong(it.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_LAST_MODIFIED)) else null }
    }.getOrNull()?.takeIf { it > 0L }

    private companion object {
        /** Encoder quality for JPEG and WEBP (PNG is lossless). */
        const val QUALITY = 80
        const val TEXT_EDITOR_DP = 350f
        /** The default destination; CompressionUiState.defaultDownloadsLabel names it. */
        val DEFAULT_FOLDER = Environment.DIRECTORY_DOWNLOADS + "/Melberen"

        val DATE_TAGS = listOf(
            ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_DATETIME_DIGITIZED,
            ExifInterface.TAG_OFFSET_TIME, ExifInterface.TAG_OFFSET_TIME_ORIGINAL, ExifInterface.TAG_OFFSET_TIME_DIGITIZED,
            ExifInterface.TAG_SUBSEC_TIME, ExifInterface.TAG_SUBSEC_TIME_ORIGINAL, ExifInterface.TAG_SUBSEC_TIME_DIGITIZED,
        )
        val GPS_POSITION_TAGS = listOf(
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF,
        )

        /** The EXIF editor's fields and their tags (latitude, longitude, altitude and orientation aside). */
        val EXIF_DATA_TAGS: List<Pair<String, (ExifData) -> Any?>> = listOf(
            ExifInterface.TAG_MAKE to { it.make },
            ExifInterface.TAG_MODEL to { it.model },
            ExifInterface.TAG_SOFTWARE to { it.software },
            ExifInterface.TAG_DATETIME to { it.dateTime },
            ExifInterface.TAG_GPS_AREA_INFORMATION to { it.position },
            ExifInterface.TAG_EXPOSURE_TIME to { it.exposureTime },
            ExifInterface.TAG_F_NUMBER to { it.fNumber },
            ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY to { it.iso },
            ExifInterface.TAG_FOCAL_LENGTH to { it.focalLength },
            ExifInterface.TAG_FLASH to { it.flash },
            ExifInterface.TAG_WHITE_BALANCE to { it.whiteBalance },
            ExifInterface.TAG_EXPOSURE_PROGRAM to { it.exposureProgram },
            ExifInterface.TAG_METERING_MODE to { it.meteringMode },
            ExifInterface.TAG_EXPOSURE_MODE to { it.exposureMode },
            ExifInterface.TAG_SCENE_TYPE to { it.sceneType },
            ExifInterface.TAG_SCENE_CAPTURE_TYPE to { it.sceneCaptureType },
            ExifInterface.TAG_DIGITAL_ZOOM_RATIO to { it.digitalZoomRatio },
            ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM to { it.focalLength35mm },
            ExifInterface.TAG_MAX_APERTURE_VALUE to { it.maxApertureValue },
            ExifInterface.TAG_SUBJECT_DISTANCE to { it.subjectDistance },
            ExifInterface.TAG_SUBJECT_AREA to { it.subjectArea },
            ExifInterface.TAG_CONTRAST to { it.contrast },
            ExifInterface.TAG_SATURATION to { it.saturation },
            ExifInterface.TAG_SHARPNESS to { it.sharpness },
            ExifInterface.TAG_BRIGHTNESS_VALUE to { it.brightnessValue },
            ExifInterface.TAG_ARTIST to { it.artist },
            ExifInterface.TAG_COPYRIGHT to { it.copyright },
            ExifInterface.TAG_IMAGE_DESCRIPTION to { it.description },
            ExifInterface.TAG_USER_COMMENT to { it.userComment },
        )

        /** What a non-stripped output keeps of the source (its orientation is replaced). */
        val CARRIED_TAGS = DATE_TAGS + GPS_POSITION_TAGS + EXIF_DATA_TAGS.map { it.first } + listOf(
            ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_DATESTAMP,
            ExifInterface.TAG_LENS_MAKE, ExifInterface.TAG_LENS_MODEL,
            ExifInterface.TAG_EXPOSURE_BIAS_VALUE, ExifInterface.TAG_APERTURE_VALUE,
            ExifInterface.TAG_SHUTTER_SPEED_VALUE,
        )
    }
}

private val ImageOutputFormat.compressFormat: Bitmap.CompressFormat
    get() = when (this) {
        ImageOutputFormat.JPEG -> Bitmap.CompressFormat.JPEG
        ImageOutputFormat.PNG -> Bitmap.CompressFormat.PNG
        ImageOutputFormat.WEBP ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.WEBP_LOSSY
            else @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP
    }

/** An output's name without its extension: "a.png" gives "a_compressed". */
internal fun outputBaseName(sourceName: String): String = sourceName.substringBeforeLast('.') + "_compressed"

internal val ImageOutputFormat.extension: String
    get() = when (this) {
        ImageOutputFormat.JPEG -> "jpg"
        ImageOutputFormat.PNG -> "png"
        ImageOutputFormat.WEBP -> "webp"
    }

private val ImageOutputFormat.mimeType: String
    get() = "image/" + if (this == ImageOutputFormat.JPEG) "jpeg" else extension
