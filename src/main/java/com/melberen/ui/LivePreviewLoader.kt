package com.melberen.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.melberen.data.ImageCompressionRepository
import com.melberen.model.ImageCompressionConfig
import com.melberen.model.LivePreviewItem
import com.melberen.util.decodeBitmap
import kotlin.math.roundToLong

/** The longer edge of a preview picture, before its edits. */
private const val PREVIEW_MAX_EDGE = 1024

/**
 * One image decoded at preview size and edited by the compression's own edit code. Its size after
 * is an estimate: the edited preview encoded in the output format, its bytes scaled by the full
 * image's pixel count over the preview's (a resize in pixels already gives the output's pixels).
 */
internal fun loadLivePreviewItem(
    context: Context,
    repository: ImageCompressionRepository,
    uri: Uri,
    config: ImageCompressionConfig,
): LivePreviewItem {
    val label = displayNameOf(context, uri)
    val originalBytes = runCatching { repository.sizeOf(uri) }.getOrDefault(0L)
    val edited = runCatching {
        val decoded = decodeBitmap(context.contentResolver, uri, PREVIEW_MAX_EDGE) ?: return@runCatching null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val scale = if (config.resizeConfig?.isPercentage == false) 1.0
        else bounds.outWidth.toDouble() * bounds.outHeight / (decoded.width * decoded.height)
        repository.edit(decoded, config).let { it to (repository.encodedSize(it, config.outputFormat) * scale).roundToLong() }
    }.getOrNull()
    return LivePreviewItem(uri, label, edited?.first, originalBytes, edited?.second)
}
