/*
 * Logs each HTTP exchange as two strings passed to the logger callback: one for the request, built
 * by logRequestLine and logRequestBody before the call proceeds, and one for the response, built
 * by logResponseLine, logRequestId and logResponseBody. Both body methods share printBody and use
 * hasEncodedBody and isPlaintext to decide whether content can be shown. Any text that is shown is
 * masked by redactSensitive first.
 */
package io.quabevan.zoov.core.api

import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.GzipSource

/**
 * An OkHttp interceptor which logs request and response information, masking personal data
 * fields in logged bodies.
 */
class HttpLoggingInterceptor(@JvmField val logger: (String) -> Unit) : Interceptor {

  /**
   * This flag is read on each call. When it is false, both body methods write "(private body)"
   * instead of the content.
   */
  var printBody = true;

  companion object {
    @JvmField
    val UTF8 = Charset.forName("UTF-8")
  }

  /**
   * Returns true only for a Content-Encoding other than identity and gzip, such as br. Gzip is
   * excluded because logResponseBody inflates it itself.
   */
  fun hasEncodedBody(headers: Headers): Boolean {
    val contentEncoding = headers["Content-Encoding"]
    return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true) && !contentEncoding.equals(
      "gzip",
      ignoreCase = true
    )
  }

  /**
   * Returns true if the body in question probably contains human readable text. Uses a small sample
   * of code points to detect unicode control characters commonly used in binary file signatures.
   */
  fun isPlaintext(buffer: Buffer): Boolean {
    // Samples a copy of at most 64 bytes, so the caller's buffer keeps all its bytes, and decodes
    // at most 16 code points, which at up to 4 bytes each always fit in 64 bytes. Tabs and
    // newlines pass as whitespace, while a NUL byte fails.
    return try {
      val prefix = Buffer()
      val byteCount = if (buffer.size < 64) buffer.size else 64
      buffer.copyTo(prefix, 0, byteCount)
      run {
        var i = 0
        while (i < 16) {
          if (prefix.exhausted()) {
            break
          }
          val codePoint = prefix.readUtf8CodePoint()
          if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
            return false
          }
          i++
        }
      }
      true
    } catch (e: EOFException) {
      false // Truncated UTF-8 sequence.
    }
  }

  fun logRequestLine(
    stringBuilder: StringBuilder,
    request: okhttp3.Request
  ) {
    stringBuilder.append("--> ${request.method} ${request.url}")
  }

  fun logRequestBody(
    stringBuilder: StringBuilder,
    request: okhttp3.Request
  ) {
    val requestBody = request.body
    if (requestBody == null) {
      return
    }

    if (!printBody) {
      stringBuilder.append(" (private body)")
      return
    }

    if (hasEncodedBody(request.headers)) {
      stringBuilder.append(" (encoded body omitted)")
      return
    } else if (requestBody.isDuplex()) {
      stringBuilder.append(" (duplex request body omitted)")
      return
    }

    val buffer = Buffer()
    requestBody.writeTo(buffer)

    var charset: Charset = UTF8
    val contentType = requestBody.contentType()
    if (contentType != null) {
      charset = contentType.charset(UTF8) ?: UTF8
    }

    if (!isPlaintext(buffer)) {
      stringBuilder.append(" (binary ${requestBody.contentLength()}-byte body omitted)")
    } else {
      stringBuilder.append(" - ${redactSensitive(buffer.readString(charset))}")
    }

  }

  fun logResponseLine(
    stringBuilder: StringBuilder,
    response: Response
  ) {
    stringBuilder.append("<-- ")
    stringBuilder.append(response.code)
    if (response.message.isNotEmpty()) {
      stringBuilder.append(" (${response.message})")
    }
    stringBuilder.append(" ")
    stringBuilder.append(response.request.method)
    stringBuilder.append(" ")
    stringBuilder.append(response.request.url)
  }

  fun logResponseBody(
    stringBuilder: StringBuilder,
    response: Response
  ) {
    val responseBody = response.body
    if (responseBody == null) {
      return
    }

    val headers: Headers = response.headers
    val contentLength = responseBody.contentLength()
    // promisesBody is false for HEAD requests, and for 1xx, 204 and 304 responses that have
    // neither a Content-Length nor chunked encoding.
    if (!response.promisesBody()) {
      stringBuilder.append(" (empty body)")
      return
    }

    if (!printBody) {
      stringBuilder.append(" (private body)")
      return
    }

    if (hasEncodedBody(response.headers)) {
      stringBuilder.append(" (encoded body omitted)")
      return
    }

    // The whole body is loaded into the source's buffer, and only clones are read after this, so
    // the response body stays readable for its consumer.
    val source = responseBody.source()
    source.request(Long.MAX_VALUE) // Buffer the entire body.
    var buffer = source.buffer

    // Inflates a clone into a fresh buffer, so the checks and size below use the decompressed
    // bytes. The finally block closes the GzipSource even if inflation throws.
    if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
      var gzippedResponseBody: GzipSource? = null
      try {
        gzippedResponseBody = GzipSource(buffer.clone())
        buffer = Buffer()
        buffer.writeAll(gzippedResponseBody)
      } finally {
        gzippedResponseBody?.close()
      }
    }

    var charset: Charset = UTF8
    val contentType = responseBody.contentType()
    if (contentType != null) {
      charset = contentType.charset(UTF8) ?: UTF8
    }

    if (!isPlaintext(buffer)) {
      stringBuilder.append(" (binary ")
      stringBuilder.append("${buffer.size}-byte body omitted)")
      return
    }

    // An unknown length is -1 and still prints; only an explicit 0 skips the body. At most 5000
    // bytes are read, and they come from a clone.
    if (contentLength != 0L) {
      stringBuilder.append(" - ")
      stringBuilder.append(
        redactSensitive(
          buffer.clone().readString(
            (if (buffer.size < 5000L) buffer.size else 5000L), charset
          )
        )
      )
    }
  }

  fun logRequestId(
    stringBuilder: StringBuilder,
    response: Response
  ) {
    val headers: Headers = response.headers
    if (headers["X-Request-Id"]?.isNotEmpty() == true) {
      stringBuilder.append(" - X-Request-Id: ")
      stringBuilder.append(headers["X-Request-Id"])
    }
  }

  // Masks the values of personal data fields in a JSON body before it is logged.
  fun redactSensitive(text: String): String {
    val sensitiveTextFields = setOf(
      "email",
      "phone",
      "firstname",
      "lastname",
      "birthdate",
      "first_name",
      "last_name",
      "avatar",
      "address_full",
      "address_primary",
      "address_secondary",
      "address",
      "place_id",
      "city",
      "country",
      "postal_code",
      "google_place_id",
      "additional_address_information",
      "delivery_information",
    )
    val sensitiveNumericFields = setOf("sex")
    val sensitiveCoordinatesFields = setOf("coordinates", "location")

    var redactedText = text
    for (field in sensitiveTextFields) {
      redactedText = Regex("\"$field\":\"[^\\\\\"]+\"").replace(redactedText, "\"$field\":\"*\"")
    }
    // Needs a trailing comma: "sex":1,"id":2 becomes "sex":*,"id":2, but a sex field that is last
    // in its object stays unmasked.
    for (field in sensitiveNumericFields) {
      redactedText = Regex("\"$field\":[^\\\\\"]+,").replace(redactedText, "\"$field\":*,")
    }
    // Replaces the array with a string, so "coordinates":[2.35,48.85] becomes "coordinates":"*".
    for (field in sensitiveCoordinatesFields) {
      redactedText = Regex("\"$field\":\\[[^]]+]").replace(redactedText, "\"$field\":\"*\"")
    }

    return redactedText
  }

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
    val request = chain.request()

    run {
      // Request
      // ----------------
      val requestBuilder = StringBuilder("")
      logRequestLine(requestBuilder, request)
      logRequestBody(requestBuilder, request)

      logger(requestBuilder.toString())
    }

    val response: Response
    try {
      response = chain.proceed(request)
    } catch (e: Exception) {
      // Logs the method and URL, then rethrows the exception unchanged so callers still see the
      // original exception.
      logger("<-- HTTP FAILED: ${request.method} ${request.url} $e")
      throw e
    }

    run {
      // Response
      // ----------------
      val responseBuilder = StringBuilder("")
      logResponseLine(responseBuilder, response)
      logRequestId(responseBuilder, response)
      logResponseBody(responseBuilder, response)

      logger(responseBuilder.toString())
    }

    return response

  }
}
