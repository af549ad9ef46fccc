/*
 * Reads a fixed list of EXIF tags from a content Uri into an ExifData. It opens the stream once
 * and parses it with ExifInterface. Each tag then passes through one of two local helpers: one for
 * string fields and one for integer fields. GPS position and altitude come from ExifInterface's
 * own accessors. A resolver that gives no stream and any exception thrown while reading or parsing
 * both lead to a null result rather than an ExifData full of nulls.
 */
package com.melberen.util

import android.content.ContentResolver
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.melberen.model.ExifData

/**
 * The EXIF editor's fields as the file holds them, from the same tags the compression writes
 * (ImageCompressionRepository's EXIF_DATA_TAGS); a missing tag gives null. Null if the file can't
 * be read.
 */
fun readExifData(resolver: ContentResolver, uri: Uri): ExifData? = runCatching {
    // The stream is closed by use as soon as the constructor has parsed it; every read below uses
    // the parsed attributes, not the stream.
    val exif = resolver.openInputStream(uri)?.use { ExifInterface(it) } ?: return@runCatching null
    // String fields pass through unchanged, with null when the tag is absent.
    fun text(tag: String) = exif.getAttribute(tag)
    // The hasAttribute check keeps a missing tag apart from a real zero. A file without a flash
    // tag gives null, while one that stores flash as 0 gives 0; without the check, both would read
    // as 0.
    fun number(tag: String) = if (exif.hasAttribute(tag)) exif.getAttributeInt(tag, 0) else null
    // latLong is null unless the file holds a GPS position; index 0 is latitude and index 1 is
    // longitude, both in decimal degrees.
    val latLong = exif.latLong
    // For altitude, NaN serves as the "missing" default, and takeUnless turns it into null.
    ExifData(
        make = text(ExifInterface.TAG_MAKE),
        model = text(ExifInterface.TAG_MODEL),
        software = text(ExifInterface.TAG_SOFTWARE),
        dateTime = text(ExifInterface.TAG_DATETIME),
        latitude = latLong?.get(0),
        longitude = latLong?.get(1),
        altitude = exif.getAltitude(Double.NaN).takeUnless { it.isNaN() },
        position = text(ExifInterface.TAG_GPS_AREA_INFORMATION),
        exposureTime = text(ExifInterface.TAG_EXPOSURE_TIME),
        fNumber = text(ExifInterface.TAG_F_NUMBER),
        iso = number(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY),
        focalLength = text(ExifInterface.TAG_FOCAL_LENGTH),
        flash = number(ExifInterface.TAG_FLASH),
        whiteBalance = number(ExifInterface.TAG_WHITE_BALANCE),
        orientation = number(ExifInterface.TAG_ORIENTATION),
        exposureProgram = number(ExifInterface.TAG_EXPOSURE_PROGRAM),
        meteringMode = number(ExifInterface.TAG_METERING_MODE),
        exposureMode = number(ExifInterface.TAG_EXPOSURE_MODE),
        sceneType = number(ExifInterface.TAG_SCENE_TYPE),
        sceneCaptureType = number(ExifInterface.TAG_SCENE_CAPTURE_TYPE),
        digitalZoomRatio = text(ExifInterface.TAG_DIGITAL_ZOOM_RATIO),
        focalLength35mm = text(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM),
        maxApertureValue = text(ExifInterface.TAG_MAX_APERTURE_VALUE),
        subjectDistance = text(ExifInterface.TAG_SUBJECT_DISTANCE),
        subjectArea = text(ExifInterface.TAG_SUBJECT_AREA),
        contrast = number(ExifInterface.TAG_CONTRAST),
        saturation = number(ExifInterface.TAG_SATURATION),
        sharpness = number(ExifInterface.TAG_SHARPNESS),
        brightnessValue = text(ExifInterface.TAG_BRIGHTNESS_VALUE),
        artist = text(ExifInterface.TAG_ARTIST),
        copyright = text(ExifInterface.TAG_COPYRIGHT),
        description = text(ExifInterface.TAG_IMAGE_DESCRIPTION),
        userComment = text(ExifInterface.TAG_USER_COMMENT),
    )
}.getOrNull()
