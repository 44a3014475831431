package com.elrelia.mobile.asimov.core.networking.requestEntities

import android.content.Context
import android.net.Uri
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * RequestBody implementation that streams data directly from the InputStream
 * of a content URI instead of loading the entire file into memory.
 */
class InputStreamRequestBody(
    private val context: Context,
    private val mediaType: MediaType,
    private val uri: Uri
) : RequestBody() {

    override fun contentType(): MediaType = mediaType

    /**
     * Each call reopens the URI, so a repeated write starts from the beginning. A null stream
     * becomes an IOException, which fails the call.
     */
    override fun writeTo(sink: BufferedSink) {
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: throw IOException("Unable to open InputStream for URI: $uri")

        // use closes the stream even if the write throws.
        inputStream.use { stream ->
            sink.writeAll(stream.source())
        }
    }
}
