/*
 * Wraps whichever body converter comes next for each response type, so an empty body decodes to
 * null.
 */
package io.quabevan.zoov.core.api._type_adapter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Placed before the Gson converter: an empty body (a 200 or 204 with no content) gives null
 * instead of an end-of-input error from Gson.
 */
class NullOnEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        // Only an exact length of 0 gives null; -1, an unknown length, still goes to the delegate.
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) null else delegate.convert(body)
        }
    }
}
