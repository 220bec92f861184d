// Stands in for the app's backend (REST API and realtime socket), which can't be had: a plain server on
// 127.0.0.1 with in-memory state, its city read from backend-city.json. Start: BackendStandIn.start();
// point CoreApplication.mockServerUrl at its url (REST base, socket at <url>/socket).
package io.quabevan.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.turf.TurfJoins
import com.stripe.android.Stripe
import com.stripe.android.model.CardBrand
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.CRC32
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import io.quabevan.standin.BikeKeys
import kotlin.math.sqrt
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * An in-memory backend served over HTTP by MockWebServer. The dispatcher parses each request into
 * a Call and runs route under a lock on this object, and BackendSocket, built with this instance,
 * locks the same object while it changes the same maps. Trips, bookings, rentals, customers and
 * the city's vehicle objects are JsonObjects that are edited in place, so every answer shows the
 * latest state.
 */
class BackendStandIn private constructor(private val server: MockWebServer) {

    /** REST base URL, ending with "/"; the socket is at `<url>socket`. */
    val url: String get() = "http://127.0.0.1:${server.port}/"

    /** The last sign-in code made for each phone or email (also printed to the log). */
    val codes = ConcurrentHashMap<String, String>()

    internal val gson = Gson()
    /**
     * Read once from the classpath; the !! throws at construction if the resource is absent.
     * stations() and vehicles() hand out the objects inside this tree, so changes to a bike
     * (location, in_trip, parent_id) stay in the city for later calls.
     */
    internal val city: JsonObject = JsonParser.parseReader(
        BackendStandIn::class.java.getResourceAsStream("/backend-city.json")!!.reader()
    ).asJsonObject
    /**
     * Accounts by their 24-character id (newUser); many routes and the socket read and change
     * these objects directly.
     */
    internal val users = ConcurrentHashMap<String, JsonObject>()
    /**
     * Access token (a random UUID) to user id. Nothing here removes an entry, so every token
     * issued stays valid while the process runs.
     */
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val customers = ConcurrentHashMap<String, JsonObject>()
    /**
     * Pricings each user holds, by user id: coupons, granted plans and passes, created empty by
     * discountsOf.
     */
    private val discounts = ConcurrentHashMap<String, JsonArray>()
    internal val rentals = ConcurrentHashMap<String, JsonObject>()
    internal val trips = ConcurrentHashMap<String, JsonObject>()
    internal val estimations = ConcurrentHashMap<String, JsonObject>()
    internal val bookings = ConcurrentHashMap<String, JsonObject>()
    /**
     * The open RFID session body per user id, one at most (a second one gives 409);
     * BackendSocket.rfidCardRead removes it once a card is read.
     */
    internal val rfidSessions = ConcurrentHashMap<String, JsonObject>()
    /** The files PUT to its signed URLs, by "<uuid>/<file name>". */
    val uploads = ConcurrentHashMap<String, ByteArray>()
    /**
     * Secret to the action that a payment or card setup makes happen; confirmPayment runs it once
     * and drops it.
     */
    internal val payments = ConcurrentHashMap<String, () -> Unit>()
    /**
     * Built with this instance; listener() gives a new WebSocketListener for each /socket upgrade.
     */
    internal val socket = BackendSocket(this)

    fun stop() = server.shutdown()

    internal fun log(message: String) = println("[backend] $message")

    // ---- tokens ----

    private fun base64Url(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    /** An HS256 JWT whose payload carries the user's `id` claim, as the app decodes it. */
    private fun refreshTokenFor(userId: String): String {
        // Header and payload are base64url without padding; iat is in seconds. The signature is
        // HMAC-SHA256 with SECRET over "header.payload".
        val header = base64Url("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = base64Url(gson.toJson(mapOf("id" to userId, "iat" to System.currentTimeMillis() / 1000)).toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(SECRET, "HmacSHA256")) }
        return "$header.$payload." + base64Url(mac.doFinal("$header.$payload".toByteArray()))
    }

    /**
     * The signature is recomputed from the first two parts and compared as text, so any change to
     * header or payload gives null. iat is not read, and an id that is no longer in users also
     * gives null.
     */
    private fun userIdOfRefreshToken(token: String): String? {
        val parts = token.split(".")
        if (parts.size != 3) return null
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(SECRET, "HmacSHA256")) }
        if (base64Url(mac.doFinal("${parts[0]}.${parts[1]}".toByteArray())) != parts[2]) return null
        val payload = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        return payload["id"]?.asString?.takeIf { users.containsKey(it) }
    }

    /**
     * Each call issues a fresh access token and refresh token; earlier ones are not revoked.
     */
    private fun tokensFor(userId: String): JsonObject {
        val token = UUID.randomUUID().toString()
        accessTokens[token] = userId
        return json("token" to token, "refresh_token" to refreshTokenFor(userId))
    }

    /** The user id an access token (with or without "Bearer ") belongs to. */
    internal fun userIdOfAccessToken(token: String?): String? =
        token?.removePrefix("Bearer ")?.let { accessTokens[it] }

    // ---- HTTP ----

    internal class Call(val method: String, val segments: List<String>, val query: Map<String, String>, val body: JsonObject, val userId: String?) {
        fun matches(method: String, pattern: String): Boolean {
            val parts = pattern.split("/")
            return this.method == method && parts.size == segments.size &&
                parts.indices.all { parts[it] == "*" || parts[it] == segments[it] }
        }
    }

    /**
     * code is Any? because the answers carry both numeric codes (4020) and text codes
     * ("invalidToken").
     */
    internal class Failure(val status: Int, val code: Any?, message: String) : Exception(message)

    private val dispatcher = object : Dispatcher() {
        /**
         * Two paths skip the JSON handling: /socket upgrades to the socket listener, and any
         * /firmware/ path answers the same firmware image whatever version it names.
         */
        override fun dispatch(request: RecordedRequest): MockResponse {
            val path = request.requestUrl!!
            if (path.encodedPath == "/socket") return MockResponse().withWebSocketUpgrade(socket.listener())
            if (path.encodedPath.startsWith("/firmware/")) return MockResponse().setBody(Buffer().write(firmwareImage()))
            // Reads a clone so that request.body stays unread for the uploads route, which takes
            // the raw bytes.
            val bodyText = request.body.clone().readUtf8()
            // A blank body, invalid JSON or JSON that is not an object all become an empty object,
            // so the routes report a missing field rather than a parse error.
            val body = if (bodyText.isBlank()) JsonObject() else runCatching { JsonParser.parseString(bodyText).asJsonObject }.getOrElse { JsonObject() }
            val call = Call(
                request.method!!, path.pathSegments.filter { it.isNotEmpty() },
                path.queryParameterNames.associateWith { path.queryParameter(it) ?: "" }, body,
                userIdOfAccessToken(request.getHeader("Authorization"))
            )
            return try {
                // One request at a time (mockwebserver serves each connection on its own thread): the routes change the state in place
                val answer = synchronized(this@BackendStandIn) { gson.toJson(route(call, request)) }
                MockResponse().setHeader("Content-Type", "application/json").setBody(answer)
            } catch (failure: Failure) {
                log("${call.method} ${path.encodedPath} -> ${failure.status} ${failure.message}")
                // A Failure becomes its status with a {status, message, code} body; the same shape
                // BackendSocket sends inside its socket frames.
                MockResponse().setResponseCode(failure.status).setHeader("Content-Type", "application/json")
                    .setBody(gson.toJson(json("status" to failure.status, "message" to failure.message, "code" to failure.code)))
            }
        }
    }

    private fun signedIn(call: Call): String =
        call.userId ?: throw Failure(401, "invalidToken", "Invalid or missing access token")

    /** The signed-in user, who must be the one the path names. */
    private fun ownUser(call: Call, id: String): JsonObject {
        val userId = signedIn(call)
        if (userId != id) throw Failure(403, null, "Not this user's account")
        return users[id] ?: throw Failure(404, "userNotFound", "User not found")
    }

    private fun identifierOf(body: JsonObject): Pair<String, String> {
        // otp_mode 1 picks the email field; any other value, or none, picks phone.
        val key = if (body["otp_mode"]?.asInt == 1) "email" else "phone"
        val identifier = body[key]?.asString ?: throw Failure(400, null, "Missing $key")
        return key to identifier
    }

    private fun sendCode(identifier: String): JsonObject {
        // nextInt(900000) gives 0 to 899999, so the code is always six digits, 100000 to 999999.
        // Each call replaces the earlier code for that identifier.
        val code = (SecureRandom().nextInt(900000) + 100000).toString()
        codes[identifier] = code
        log("sign-in code for $identifier: $code")
        return json("ok" to true)
    }

    private fun checkCode(identifier: String, body: JsonObject) {
        // A code works once: it is removed on success. A wrong code leaves the stored one in
        // place, so the user can try again.
        if (codes[identifier] == null || codes[identifier] != body["code"]?.asString) throw Failure(400, null, "Wrong code")
        codes.remove(identifier)
    }

    private fun findUser(key: String, identifier: String) = users.values.firstOrNull { it[key]?.asString == identifier }

    @Suppress("CyclomaticComplexMethod")
    private fun route(call: Call, request: RecordedRequest): Any? {
        val s = call.segments
        val b = call.body
        return when {
            // auth
            call.matches("POST", "auth/login") -> {
                val (key, identifier) = identifierOf(b)
                findUser(key, identifier) ?: throw Failure(404, "userNotFound", "No account for $identifier")
                sendCode(identifier)
            }
            call.matches("POST", "auth/register") -> {
                val (key, identifier) = identifierOf(b)
                if (findUser(key, identifier) != null) throw Failure(409, 3001, "$identifier already has an account")
                sendCode(identifier)
            }
            call.matches("POST", "auth/login/verify") -> {
                val (key, identifier) = identifierOf(b)
                checkCode(identifier, b)
                // The account is found again by the same key and identifier that the code was sent
                // for.
                tokensFor(findUser(key, identifier)!!["id"].asString)
            }
            call.matches("POST", "auth/register/verify") -> {
                val (_, identifier) = identifierOf(b)
                checkCode(identifier, b)
                // The account is made from the verify body, so the profile fields sent with the
                // code (names, address and so on) are saved on it.
                val user = newUser(b)
                tokensFor(user["id"].asString)
            }
            call.matches("POST", "auth/refresh_token") -> {
                val userId = b["refresh_token"]?.asString?.let { userIdOfRefreshToken(it) }
                    ?: throw Failure(401, "invalidToken", "Invalid refresh token")
                tokensFor(userId)
            }
            call.matches("GET", "auth/privileges") -> json("data" to users[signedIn(call)]!!["privileges"])
            // users
            call.matches("GET", "users/*") -> json("user" to ownUser(call, s[1]))
            // Only the listed profile fields are copied, each replacing the stored one; the answer
            // is null.
            call.matches("PATCH", "users/*") -> ownUser(call, s[1]).also { user ->
                listOf("firstname", "lastname", "sex", "birthdate", "address").forEach { key -> b[key]?.let { user.add(key, it) } }
            }.let { null }
            // Only the account entry is removed; its trips, rentals and customer stay in their
            // maps.
            call.matches("DELETE", "users/*") -> { ownUser(call, s[1]); users.remove(s[1]); null }
            call.matches("POST", "users/*/set_email") -> setIdentifier(ownUser(call, s[1]), "email", b)
            call.matches("POST", "users/*/set_phone") -> setIdentifier(ownUser(call, s[1]), "phone", b)
            call.matches("POST", "users/*/opt_in") -> {
                val optIns = ownUser(call, s[1])["opt_ins"].asJsonArray
                // Entries are replaced by type, so the list holds at most one opt-in per type.
                optIns.removeAll { it.asJsonObject["type"] == b["type"] }
                optIns.add(b); null
            }
            // Matched by hand because the three methods share the path. POST appends, so
            // duplicates are kept; PUT replaces the entries with the same place_id; any other
            // method removes those with the same icon and label.
            s.size == 3 && s[0] == "users" && s[2] == "favorite_places" -> {
                val places = ownUser(call, s[1])["favorite_places"].asJsonArray
                val sameType = { e: JsonElement -> e.asJsonObject["icon"] == b["icon"] && e.asJsonObject["label"] == b["label"] }
                when (call.method) {
                    "POST" -> places.add(b)
                    "PUT" -> { places.removeAll { it.asJsonObject["place_id"] == b["place_id"] }; places.add(b) }
                    else -> places.removeAll(sameType)
                }
                null
            }
            call.matches("POST", "users/*/firebase") -> { ownUser(call, s[1]).add("firebase", b); null }
            // payments
            call.matches("GET", "users/*/customer_info") -> { ownUser(call, s[1]); json("customer" to customerOf(s[1]), "secret" to null) }
            call.matches("POST", "users/*/payment_method") -> {
                ownUser(call, s[1])
                val customer = customerOf(s[1])
                val id = b["payment_method_id"]?.asString ?: throw Failure(400, null, "Missing payment_method_id")
                // The card's brand, digits and expiry, as the card provider knows them
                val card = Stripe.paymentMethods[id] ?: throw Failure(404, null, "Unknown payment method")
                val digits = card.number.orEmpty().filter { it.isDigit() }
                // CardBrand.from reads the brand from the card digits; AmericanExpress is sent as
                // "amex" and every other brand as its enum name in lower case, so Visa becomes
                // "visa".
                val brand = CardBrand.from(digits).let { if (it == CardBrand.AmericanExpress) "amex" else it.name.lowercase() }
                // Listed (the default if asked, or the first) once the card provider has confirmed its setup (customerOf)
                val secret = "seti_${UUID.randomUUID()}_secret"
                // The card is listed only when this secret is confirmed; it becomes the default if
                // asked or if there is no default yet.
                payments[secret] = {
                    customer["payment_methods"].asJsonArray.add(json("id" to id, "brand" to brand, "last_4" to digits.takeLast(4), "expiration_month" to card.expiryMonth, "expiration_year" to card.expiryYear))
                    if (b["is_default"]?.asBoolean == true || customer["default_payment_method"] == null) customer.addProperty("default_payment_method", id)
                }
                // The answer still lacks the new card: it appears once the setup is confirmed and
                // customerOf runs again.
                json("customer" to customer, "secret" to secret)
            }
            call.matches("POST", "users/*/set_default_payment_method") -> {
                ownUser(call, s[1])
                val customer = customerOf(s[1])
                val id = b["payment_method_id"]?.asString
                // A missing payment_method_id matches no card and gives 404 as well.
                if (customer["payment_methods"].asJsonArray.none { it.asJsonObject["id"].asString == id }) throw Failure(404, null, "Unknown payment method")
                customer.addProperty("default_payment_method", id)
                json("customer" to customer, "secret" to null)
            }
            call.matches("DELETE", "users/*/payment_method/*") -> {
                ownUser(call, s[1])
                val customer = customerOf(s[1])
                customer["payment_methods"].asJsonArray.removeAll { it.asJsonObject["id"].asString == s[3] }
                // Removing the default clears it, so the next card confirmed becomes the default.
                if (customer["default_payment_method"]?.takeIf { !it.isJsonNull }?.asString == s[3]) customer.remove("default_payment_method")
                json("customer" to customer, "secret" to null)
            }
            call.matches("GET", "payments/provider_accounts/user/*") -> { ownUser(call, s[3]); json("id" to "acct_${s[3]}", "user_id" to s[3]) }
            call.matches("GET", "payments/discounts/user/*") -> { ownUser(call, s[3]); json("code" to 0, "data" to discountsOf(s[3])) }
            call.matches("GET", "payments/pricings/available") -> {
                // types is a JSON array in the query; an absent or blank value gives an empty
                // array, which keeps every pricing. contains compares the JSON values, so 0
                // matches a type of 0.
                val types = JsonParser.parseString(call.query["types"]?.ifBlank { null } ?: "[]").asJsonArray
                // A pricing the rider holds is answered as held (its status and end)
                val held = call.userId?.let { discountsOf(it).toList() }.orEmpty()
                // A held copy (with its status and ending_at) stands in the list in place of the
                // catalogue pricing with the same id.
                json("pricings" to pricings().filter { types.size() == 0 || types.contains(it.asJsonObject["type"]) }
                    .map { p -> held.firstOrNull { it.asJsonObject["id"] == p.asJsonObject["id"] } ?: p }.toJsonArray())
            }
            call.matches("POST", "payments/discounts") -> {
                val userId = signedIn(call)
                // Either field name is accepted, and the match ignores case. Each redeem adds
                // another copy, so one coupon can be held twice.
                val code = b["code"]?.asString ?: b["coupon_code"]?.asString
                val coupon = pricings().firstOrNull { it.asJsonObject["code"]?.asString.equals(code, true) && code != null }
                    ?: throw Failure(404, null, "Unknown coupon")
                discountsOf(userId).add(coupon.deepCopy()); coupon
            }
            call.matches("POST", "payments/discounts/subscriptions") || call.matches("POST", "payments/discounts/pass") -> {
                val userId = signedIn(call)
                val pricing = pricingById(b["pricing_id"]?.asString)
                val owned = discountsOf(userId).firstOrNull { it.asJsonObject["id"] == pricing["id"] }
                // A pricing without price.amount counts as free.
                val price = pricing["price"]?.asJsonObject?.get("amount")?.asInt ?: 0
                // A pricing already held is answered as held and not charged again; a free one is
                // granted now; a paid one is granted only when its payment is confirmed.
                when {
                    owned != null -> json("code" to 0, "data" to owned)
                    price == 0 -> { grant(userId, pricing); json("code" to 0, "data" to pricing) }
                    // Unpaid until the card provider confirms (confirmPayment)
                    else -> json("code" to 0, "data" to pricing, "payment_info" to paymentInfo(userId, price) { grant(userId, pricing) })
                }
            }
            call.matches("POST", "payments/wallet/deposit") -> {
                val userId = signedIn(call)
                // Zero, a negative amount or no amount gives 400.
                val amount = b["amount"]?.asInt?.takeIf { it > 0 } ?: throw Failure(400, null, "Missing amount")
                val wallet = customerOf(userId)
                // The wallet balance grows by amount only when the payment is confirmed; nothing
                // is added before.
                json("payment_info" to paymentInfo(userId, amount) { wallet.addProperty("wallet", wallet["wallet"].asInt + amount) })
            }
            // rentals and trips
            call.matches("GET", "rentals") -> {
                val userId = signedIn(call)
                // Only rentals in status 1, 4 or 6 are listed; chargeRental sets 3 for a paid
                // rental and 4 for an unpaid one, so paid rentals drop out.
                json("rentals" to rentals.values.filter { it["user_id"].asString == userId && it["status"].asInt in listOf(1, 4, 6) }.toJsonArray())
            }
            call.matches("POST", "rentals/*/end") -> {
                // Another user's rental answers 404, the same as an unknown id.
                val rental = rentals[s[1]]?.takeIf { it["user_id"].asString == signedIn(call) } ?: throw Failure(404, null, "Unknown rental")
                // An unpaid rental stays so until its payment is confirmed
                if (rental["status"].asInt != 4) rental.addProperty("status", 3)
                json("rental" to rental)
            }
            call.matches("POST", "trips/estimate") -> json("code" to 0, "data" to estimate(signedIn(call), b))
            call.matches("GET", "trips/estimations/*") -> json("estimation" to (estimations[s[2]] ?: throw Failure(404, null, "Unknown estimation")))
            // Books an estimation made earlier by trips/estimate.
            call.matches("POST", "trips/estimations/*/book") -> book(signedIn(call), estimations[s[2]] ?: throw Failure(404, null, "Unknown estimation"), b)
            call.matches("POST", "trips/book") -> {
                val userId = signedIn(call)
                // A fresh estimate from the pickup alone, so the arrival defaults to the pickup
                // point and the ride has no length.
                book(userId, estimate(userId, json("pickup" to b["pickup"])), b)
            }
            call.matches("POST", "trips/bookings/*/cancel") -> {
                val booking = bookings[s[2]]?.takeIf { it["user_id"].asString == signedIn(call) } ?: throw Failure(404, null, "Unknown booking")
                // Status 3 is set whatever status the booking had.
                booking.addProperty("status", 3); null
            }
            call.matches("POST", "trips/*/set_arrival") -> {
                // The deposit asked for, else the station nearest the new arrival; answered as the trip's new deposit
                val trip = ownTrip(call, s[1])
                val arrival = b["arrival"]?.takeIf { it.isJsonObject }?.let { point(it) }
                // A deposit id may name a station or a bike (pickup resolves a bike to its
                // station); without one, the station with a free place nearest the arrival is
                // used.
                val deposit = b["deposit"]?.takeIf { it.isJsonObject }?.let { pickup(it.asJsonObject["id"]?.asString) } ?: arrival?.let { depositNear(it) }
                // With no arrival given, the arrival becomes the deposit's point; with neither,
                // both are written as null.
                trip.add("arrival", (arrival ?: deposit?.let { point(it) })?.let { geoPoint(it) }); trip.add("deposit", deposit)
                json("entity" to deposit)
            }
            call.matches("POST", "trips/*/rate") -> { ownTrip(call, s[1]).add("rate", b["rate"]); json() }
            call.matches("GET", "trips") -> {
                val userId = signedIn(call)
                val page = call.query["page"]?.toIntOrNull() ?: 1
                val limit = call.query["limit"]?.toIntOrNull() ?: 20
                // Only ended trips (status 4), newest first; finished_at is ISO UTC text, so
                // sorting the strings sorts by time.
                val ended = trips.values.filter { it["user_id"].asString == userId && it["status"].asInt == 4 }
                    .sortedByDescending { it["finished_at"]?.asString }
                // Pages start at 1: page 2 with limit 20 skips 20 and takes the next 20, and
                // has_more holds while more than 40 trips are ended.
                json("code" to 0, "trips" to ended.drop((page - 1) * limit).take(limit).toJsonArray(), "has_more" to (ended.size > page * limit))
            }
            call.matches("POST", "trips/compute_route_step") -> route(b["profile"]?.asString, point(b["from"]), point(b["to"]))
            call.matches("GET", "maps/api/directions/json") -> {
                // The directions server's answer: one straight ride from origin to destination ("lat,lng")
                val (from, to) = listOf("origin", "destination").map { call.query[it]!!.split(",").map { c -> c.toDouble() }.reversed() }
                val ride = route("cycling", from, to)
                // The polyline goes in overview_polyline.points and the ride's duration, in
                // seconds, in the one leg.
                json("routes" to listOf(json("overview_polyline" to json("points" to ride["geometry"]), "legs" to listOf(json("duration" to json("value" to ride["duration"]))).toJsonArray())).toJsonArray())
            }
            // The same station list filtered two ways: pickups keep stations with at least one
            // bike, deposits those with at least one free place.
            call.matches("GET", "trips/pickups") -> json("code" to 0, "data" to nearest(call, "number_of_bikes"))
            call.matches("GET", "trips/deposits") -> json("code" to 0, "data" to nearest(call, "remaining_capacity"))
            call.matches("GET", "entity/map") -> json(
                "parkings" to JsonArray(),
                "stations" to stations().map { station ->
                    val bikes = bikesAt(station["id"].asString)
                    // Free slots are capacity minus the bikes there, with bikes in a trip not
                    // counted.
                    json("id" to station["id"], "area_id" to station["area_id"], "label" to station["label"], "location" to station["location"], "type" to 101,
                        "is_renting" to true, "is_returning" to true, "num_vehicles_available" to bikes, "num_slots_available" to station["capacity"].asInt - bikes)
                }.toJsonArray(),
                "vehicles" to vehicles().filter { it["in_trip"] == null }.map { entityVehicle(it) }.toJsonArray()
            )
            call.matches("GET", "entity/map/vehicle") -> {
                // The app sends the point as a JSON array, "[longitude, latitude]"
                val at = JsonParser.parseString(call.query["point"]!!).asJsonArray.map { it.asDouble }
                // The free bike nearest the point, or null when every bike is in a trip.
                json("vehicle" to vehicles().filter { it["in_trip"] == null }.minByOrNull { distance(point(it["location"]), at) }?.let { entityVehicle(it) })
            }
            call.matches("GET", "areas") -> city["areas"].asJsonArray.let { json("count" to it.size(), "total" to it.size(), "areas" to it) }
            // The issue is echoed with a new random id; nothing stores it.
            call.matches("POST", "issues") -> { signedIn(call); b.apply { addProperty("id", UUID.randomUUID().toString()) } }
            // RFID
            call.matches("GET", "rfid/products") -> json("rfid_products" to city["rfid_products"])
            call.matches("POST", "users/*/rfid_session") -> {
                ownUser(call, s[1])
                // One open session per user; rfidCardRead closes it once a card is read on its
                // bike.
                if (rfidSessions.containsKey(s[1])) throw Failure(409, 3002, "An RFID session is already open")
                rfidSessions[s[1]] = b; b
            }
            call.matches("POST", "users/*/rfid_tags") -> { ownUser(call, s[1])["rfid_tags"].asJsonArray.add(b); null }
            // A tag is removed only where both rfid_product_id and printed_id match.
            call.matches("DELETE", "users/*/rfid_tags") -> { ownUser(call, s[1])["rfid_tags"].asJsonArray.removeAll { it.asJsonObject["rfid_product_id"] == b["rfid_product_id"] && it.asJsonObject["printed_id"] == b["printed_id"] }; null }
            // bikes and stacks
            call.matches("POST", "bikes/*/exec_battery_unlock") || call.matches("POST", "bikes/*/set_maintenance_state") -> {
                // Both routes only check the token and that the bike exists (404 with 4001
                // otherwise); a maintenance_state in the body is copied to the bike.
                signedIn(call); vehicle(s[1].toInt()).also { v -> b["maintenance_state"]?.let { v.add("maintenance_state", it) } }; null
            }
            // Only checks that a station with this id exists; nothing changes.
            call.matches("POST", "stacks/*/pull") -> { signedIn(call); stations().firstOrNull { it["id"].asString == s[1] } ?: throw Failure(404, 4055, "Unknown stack"); null }
            call.matches("GET", "bikes/*/firmware") -> city["firmware"].asJsonObject.deepCopy().apply {
                // The version fields are written as their JSON text, and the dispatcher serves
                // /firmware/ for any file name.
                addProperty("url", "${url}firmware/${get("version_major")}.${get("version_minor")}.${get("version_bugfix")}.bin")
                // The CRC32 of the same image as the download; toInt keeps the low 32 bits as a
                // signed value, so 0xFFFFFFFF would be sent as -1.
                addProperty("crc", CRC32().apply { update(firmwareImage()) }.value.toInt())
            }
            call.matches("POST", "bikes/*/set_location") -> { b["location"]?.let { vehicle(s[1].toInt()).add("location", it) }; null }
            call.matches("POST", "bikes/*/set_bike_info") -> {
                val vehicle = vehicle(s[1].toInt())
                // The charge in battery_community.state_of_charge also becomes the bike's
                // bike_state_of_charge, which the map and pickups show.
                b["battery_community"]?.asJsonObject?.get("state_of_charge")?.let { vehicle.add("bike_state_of_charge", it) }
                vehicle.add("bike_info", b); null
            }
            call.matches("POST", "bikes/*/get_current_crypt_ble_key") -> json("cipher" to cryptKeyFor(s[1].toInt(), b["iv"]?.asString ?: ""))
            // raw data
            call.matches("POST", "raw_data/generateGCSSignedURL") -> {
                val name = b["filename"]?.asString ?: throw Failure(400, null, "Missing filename")
                // The URL points back at this server; the PUT route below stores what is sent to
                // it.
                json("filename" to name, "signed_url" to "${url}uploads/${UUID.randomUUID()}/$name")
            }
            // The key is the path after uploads: a PUT to uploads/abc/photo.jpg is stored as
            // "abc/photo.jpg". The body is read here in full, which is why dispatch parsed a
            // clone.
            call.method == "PUT" && s.size > 1 && s[0] == "uploads" -> { uploads[s.drop(1).joinToString("/")] = request.body.readByteArray(); null }
            else -> throw Failure(404, null, "No route for ${call.method} /${s.joinToString("/")}")
        }
    }

    /** The image of the city's firmware: its version, repeated over 4 KiB. */
    private fun firmwareImage(): ByteArray {
        val firmware = city["firmware"].asJsonObject
        val version = "firmware ${firmware["version_major"]}.${firmware["version_minor"]}.${firmware["version_bugfix"]}\n".toByteArray()
        // The version line repeats byte by byte and is cut at 4096: a 15-byte line like "firmware
        // 1.2.3\n" fits 273 times (4095 bytes) and one more byte.
        return ByteArray(4096) { version[it % version.size] }
    }

    private fun setIdentifier(user: JsonObject, key: String, body: JsonObject): Any? {
        val value = body[key]?.asString ?: throw Failure(400, null, "Missing $key")
        // Only another account holding the value is refused; giving an account its own value again
        // passes.
        if (findUser(key, value).let { it != null && it !== user }) throw Failure(409, 3001, "$value already has an account")
        user.addProperty(key, value); return null
    }

    private fun newUser(body: JsonObject): JsonObject {
        // A UUID without dashes has 32 hex digits, so the id is the first 24; the referral code is
        // its first six in upper case.
        val id = UUID.randomUUID().toString().replace("-", "").take(24)
        val user = json(
            "id" to id, "status" to 1, "mileage" to 0, "carbon_footprint" to 0, "roles" to JsonArray(),
            "favorite_places" to JsonArray(), "opt_ins" to JsonArray(), "rfid_tags" to JsonArray(),
            "privileges" to JsonArray(), "referral_code" to id.take(6).uppercase()
        )
        // Only these fields are taken from the body; roles, privileges and the lists start empty.
        listOf("email", "phone", "firstname", "lastname", "sex", "birthdate", "address").forEach { key -> body[key]?.let { user.add(key, it) } }
        users[id] = user
        return user
    }

    /** Adds an account (as if registered earlier) and returns it; tests and runs sign in with its phone or email. */
    fun addUser(phone: String? = null, email: String? = null, firstName: String? = null): JsonObject =
        newUser(json("phone" to phone, "email" to email, "firstname" to firstName))

    /** The rider's customer, with the cards listed whose setup the card provider has confirmed since. */
    internal fun customerOf(userId: String) = customers.getOrPut(userId) {
        json("id" to "cus_$userId", "payment_methods" to JsonArray(), "wallet" to 0)
    }.also { Stripe.confirmedSetups.removeIf(::confirmPayment) }

    private fun discountsOf(userId: String) = discounts.getOrPut(userId) { JsonArray() }

    /** Grants a pricing active (status 0) for a day (a pass) or a month; a plan (the default one too) replaces the plan held. */
    private fun grant(userId: String, pricing: JsonObject) = discountsOf(userId).run {
        // Types 0, 4, 5 and 7 are plans that replace one another: granting a type 5 removes a type
        // 0 held before.
        val plans = listOf(0, 4, 5, 7)
        if (pricing["type"].asInt in plans) removeAll { it.asJsonObject["type"].asInt in plans }
        // Type 8 lasts one day and every other type 30 days, so ending_at is now plus 30 ×
        // 86,400,000 ms.
        val days = if (pricing["type"].asInt == 8) 1 else 30
        add(pricing.deepCopy().apply { addProperty("status", 0); addProperty("ending_at", dateFormat().format(Date(System.currentTimeMillis() + days * 86_400_000L))) })
    }

    /** A payment the card provider must confirm: status 1 (needs action) with its secret, or 2 without a payment method. */
    private fun paymentInfo(userId: String, amount: Int, onPaid: () -> Unit): JsonObject {
        // Without a default card nothing is registered, status 2 is answered, and onPaid never
        // runs.
        val method = customerOf(userId)["default_payment_method"]?.takeIf { !it.isJsonNull }?.asString
            ?: return json("secret" to "", "status" to 2)
        val secret = "pi_${UUID.randomUUID().toString().replace("-", "")}_secret"
        // onPaid waits under this secret until confirmPayment is called with it.
        payments[secret] = onPaid
        log("payment of $amount cents waits for the card provider: $secret")
        return json("payment_method_id" to method, "secret" to secret, "status" to 1)
    }

    /**
     * Pays an ended trip's rental: the rider's plan (a granted subscription or pass) or wallet pays at once;
     * else the rental stays unpaid (4) with its payment_in_progress_info, the default card's payment that
     * the card provider must confirm, or none without a card.
     */
    internal fun chargeRental(userId: String, rental: JsonObject, amount: Int) {
        val customer = customerOf(userId)
        when {
            // An active (status 0) pricing of type 4, 5, 8 or 9 pays the rental at once.
            discountsOf(userId).any { it.asJsonObject["status"]?.asInt == 0 && it.asJsonObject["type"].asInt in listOf(4, 5, 8, 9) } -> rental.addProperty("status", 3)
            // Otherwise the wallet pays when it covers the whole amount: 500 against 350 leaves
            // 150; 300 against 350 goes to the card.
            customer["wallet"].asInt >= amount -> { customer.addProperty("wallet", customer["wallet"].asInt - amount); rental.addProperty("status", 3) }
            else -> {
                rental.addProperty("status", 4)
                // Confirming this payment marks the rental paid (3) and removes its
                // payment_in_progress_info.
                rental.add("payment_in_progress_info", paymentInfo(userId, amount) { rental.addProperty("status", 3); rental.remove("payment_in_progress_info") })
            }
        }
    }

    /** The card provider's confirmation of a payment or a card's setup (by its secret): what it pays for is granted, the card listed, now. */
    fun confirmPayment(secret: String): Boolean = payments.remove(secret)?.let { it(); true } ?: false

    // ---- city ----

    internal fun pricings(): List<JsonElement> = city["pricings"].asJsonArray.toList()
    /**
     * Unknown or missing ids give 404.
     */
    private fun pricingById(id: String?) = pricings().firstOrNull { it.asJsonObject["id"].asString == id }?.asJsonObject ?: throw Failure(404, null, "Unknown pricing")
    /**
     * These lists hold the city's own objects, not copies, so edits through them stay.
     */
    internal fun stations() = city["stations"].asJsonArray.map { it.asJsonObject }
    internal fun vehicles() = city["vehicles"].asJsonArray.map { it.asJsonObject }
    /**
     * The answer's code 4001 is the same one used for a trip already going on in BackendSocket.
     */
    internal fun vehicle(serialNumber: Int) = vehicles().firstOrNull { it["serial_number"].asInt == serialNumber } ?: throw Failure(404, 4001, "Unknown bike $serialNumber")

    /**
     * Another user's trip answers 404, as an unknown one does.
     */
    private fun ownTrip(call: Call, id: String) = trips[id]?.takeIf { it["user_id"].asString == signedIn(call) } ?: throw Failure(404, 4020, "Unknown trip")

    /** [longitude, latitude] of a GeoJSON point, a {latitude, longitude} object or a station/vehicle location. */
    internal fun point(element: JsonElement?): List<Double> {
        // Anything but an object gives [0, 0]. GeoJSON coordinates are read first, then a nested
        // location (recursively), then latitude and longitude fields, each 0 when missing.
        val o = element?.takeIf { it.isJsonObject }?.asJsonObject ?: return listOf(0.0, 0.0)
        o["coordinates"]?.asJsonArray?.let { return listOf(it[0].asDouble, it[1].asDouble) }
        o["location"]?.let { return point(it) }
        return listOf(o["longitude"]?.asDouble ?: 0.0, o["latitude"]?.asDouble ?: 0.0)
    }

    /** Metres between two [longitude, latitude] points (equirectangular, enough within a city). */
    internal fun distance(a: List<Double>, b: List<Double>): Double {
        // Equirectangular: the longitude difference in radians is scaled by the cosine of the mean
        // latitude, and the result is multiplied by an Earth radius of 6,371,000 m. A latitude
        // step of 0.001° gives about 111 m.
        val x = Math.toRadians(b[0] - a[0]) * cos(Math.toRadians((a[1] + b[1]) / 2))
        val y = Math.toRadians(b[1] - a[1])
        return sqrt(x * x + y * y) * 6_371_000
    }

    internal fun geoPoint(p: List<Double>) = json("type" to "Point", "coordinates" to p)

    /** A straight route part: its geometry a polyline (precision 5) from one point to the other. */
    internal fun route(profile: String?, from: List<Double>, to: List<Double>): JsonObject {
        val metres = distance(from, to)
        // Only a profile ending in "walking" walks; null and anything else ride.
        val walking = profile?.endsWith("walking") == true
        return json(
            "id" to UUID.randomUUID().toString(), "profile" to if (walking) "mapbox/walking" else "mapbox/cycling",
            "geometry" to polyline(listOf(from, to)), "duration" to (metres / if (walking) 1.3 else 4.5).roundToInt(),
            "distance" to metres, "from" to geoPoint(from), "to" to geoPoint(to)
        )
    }

    /**
     * The encoded polyline format: latitude then longitude scaled by 1e5, each point as the
     * difference from the one before.
     */
    private fun polyline(points: List<List<Double>>): String {
        val out = StringBuilder()
        var previous = listOf(0L, 0L)
        points.forEach { p ->
            val current = listOf((p[1] * 1e5).roundToLong(), (p[0] * 1e5).roundToLong())
            current.indices.forEach { i ->
                var v = current[i] - previous[i]
                // Zigzag: shift left and invert negatives, so -1 becomes 1 and 17 becomes 34.
                v = if (v < 0) (v shl 1).inv() else v shl 1
                // Five bits at a time, low bits first, 0x20 marking that more follow, plus 63: 34
                // is written as 'a' then '@'; 1 is written as '@'.
                while (v >= 0x20) { out.append(((0x20 or (v and 0x1f).toInt()) + 63).toChar()); v = v shr 5 }
                out.append((v + 63).toInt().toChar())
            }
            previous = current
        }
        return out.toString()
    }

    /** Whether a point lies in the ring a polyline (precision 5) draws. */
    private fun inside(p: List<Double>, polyline: String) =
        TurfJoins.inside(Point.fromLngLat(p[0], p[1]), Polygon.fromOuterInner(LineString.fromPolyline(polyline, 5)))

    /** The area a point lies in, and whether it is in one of its forbidden (inner) rings. */
    internal fun areaAt(p: List<Double>): Pair<JsonObject, Boolean>? =
        city["areas"].asJsonArray.map { it.asJsonObject }.firstOrNull { inside(p, it["outer"].asString) }
            ?.let { area -> area to (area["inners"]?.asJsonArray?.any { inside(p, it.asString) } == true) }

    /**
     * An id may name a station or a bike; a bike answers as the station of its parent_id.
     */
    internal fun pickup(id: String?) = stations().firstOrNull { it["id"].asString == id }?.let { stationAsPickup(it) }
        ?: vehicles().firstOrNull { it["id"].asString == id }?.let { vehicle -> stationAsPickup(stations().first { it["id"] == vehicle["parent_id"] }) }

    /** Stations with bikes (or free places), nearest first to the query's coordinates [longitude, latitude]. */
    private fun nearest(call: Call, available: String): JsonArray {
        // The coordinates are a JSON array; if absent or unreadable every distance counts as 0 and
        // the stable sort keeps the city's order.
        val at = call.query["coordinates"]?.let { runCatching { JsonParser.parseString(it).asJsonArray.map { c -> c.asDouble } }.getOrNull() }
        return stations().map { stationAsPickup(it) }.filter { it["info"].asJsonObject[available].asInt > 0 }
            .sortedBy { if (at == null || at.size < 2) 0.0 else distance(at, point(it)) }.toJsonArray()
    }

    /**
     * Bikes in a trip keep their parent_id, so they are left out here.
     */
    internal fun bikesAt(stationId: String) = vehicles().count { it["parent_id"]?.asString == stationId && it["in_trip"] == null }

    /** A station as the app's Pickup: entity type 0 (stack) or 2 (dock), its parent the station (as a booking's pickup names it), bikes there and free places under info. */
    internal fun stationAsPickup(station: JsonObject): JsonObject {
        val bikes = bikesAt(station["id"].asString)
        // The free bike with the most charge gives the station's charge and autonomy; null when no
        // bike is there.
        val best = vehicles().filter { it["parent_id"] == station["id"] && it["in_trip"] == null }.maxByOrNull { it["bike_state_of_charge"].asInt }
        return json(
            "id" to station["id"], "product_type" to 2, "entity_type" to station["entity_type"], "location" to station["location"],
            "label" to station["label"], "parent_id" to station["id"], "info" to json("station_id" to station["id"], "number_of_bikes" to bikes,
                "remaining_capacity" to station["capacity"].asInt - bikes, "bike_state_of_charge" to best?.get("bike_state_of_charge"), "bike_autonomy" to best?.get("bike_autonomy"))
        )
    }

    private fun entityVehicle(vehicle: JsonObject) = json(
        "id" to vehicle["id"], "location" to vehicle["location"], "type" to 301, "display" to true, "is_disabled" to false,
        "is_reserved" to false, "current_fuel_percent" to vehicle["bike_state_of_charge"], "is_low_battery" to (vehicle["bike_state_of_charge"].asInt < 20),
        "station_id" to json("id" to vehicle["parent_id"], "type" to 101)
    )

    /** The station with a free place nearest a point, as a Pickup. */
    internal fun depositNear(at: List<Double>) =
        stations().map { stationAsPickup(it) }.filter { it["info"].asJsonObject["remaining_capacity"].asInt > 0 }.minByOrNull { distance(at, point(it)) }

    /**
     * Estimate: walk to the pickup, ride to the station nearest the arrival, priced per started minute of the ride pricing.
     * In a trip (trip_id) the ride starts where the trip's bike is.
     */
    private fun estimate(userId: String, b: JsonObject): JsonObject {
        // A trip_id of another user gives 404; null or missing means no trip.
        val trip = b["trip_id"]?.takeIf { !it.isJsonNull }?.let { id -> trips[id.asString]?.takeIf { it["user_id"].asString == userId } ?: throw Failure(404, 4020, "Unknown trip") }
        // The asked pickup is looked up by id or else parent_id; otherwise a trip's pickup is
        // used.
        val asked = b["pickup"]?.asJsonObject?.let { pickup(it["id"]?.asString ?: it["parent_id"]?.asString) }
            ?: trip?.get("pickup")?.takeIf { it.isJsonObject }?.asJsonObject
        // Departure comes from the body, else the trip's bike, else the asked pickup; with none of
        // them 400.
        val departure = b["departure"]?.let { point(it) } ?: trip?.let { point(vehicle(it["bike_serial_number"].asInt)) }
            ?: asked?.let { point(it) } ?: throw Failure(400, null, "Missing departure")
        // Without an asked pickup, the station with bikes nearest the departure; 404 when no
        // station has a bike.
        val pickup = asked ?: stations().map { stationAsPickup(it) }.filter { it["info"].asJsonObject["number_of_bikes"].asInt > 0 }.minByOrNull { distance(departure, point(it)) }
            ?: throw Failure(404, 4001, "No bike available")
        // Without an arrival the trip ends where it starts, at the pickup.
        val arrival = b["arrival"]?.let { point(it) } ?: point(pickup)
        checkArrival(arrival)
        val deposit = depositNear(arrival) ?: throw Failure(400, 4051, "No free place near the arrival")
        // In a trip the ride starts where the bike is, so the first walk has no length.
        val rideFrom = if (trip != null) departure else point(pickup)
        val walking1 = route("walking", departure, rideFrom)
        val cycling = route("cycling", rideFrom, point(deposit))
        val walking2 = route("walking", point(deposit), arrival)
        val pricing = pricings().first { it.asJsonObject["type"].asInt == 0 }.asJsonObject
        // Started minutes are rounded up: a 61 s ride counts 2 minutes, so an unlock_price of 100
        // and minute_price of 15 give 130.
        val minutes = (cycling["duration"].asInt + 59) / 60
        val total = pricing["unlock_price"].asInt + minutes * pricing["minute_price"].asInt
        val estimation = json(
            "id" to UUID.randomUUID().toString(), "user_id" to userId, "area_id" to pickup["area_id"],
            "departure" to (b["departure"] ?: json("location" to geoPoint(departure))), "arrival" to (b["arrival"] ?: json("location" to geoPoint(arrival))),
            "pickup" to pickup, "deposit" to deposit,
            "route" to json("walking1" to walking1, "cycling1" to cycling, "walking2" to walking2),
            "duration" to walking1["duration"].asInt + cycling["duration"].asInt + walking2["duration"].asInt,
            "pricing" to json("pricing_id" to pricing["id"], "total" to json("amount" to total, "currency" to "EUR"), "discount_ids" to JsonArray(), "pricing" to pricing)
        )
        estimations[estimation["id"].asString] = estimation
        // coordinates holds one encoded polyline through departure, ride start, deposit and
        // arrival, not a list of positions.
        return json("estimation" to estimation, "entities" to JsonArray(), "geometry" to json("type" to "LineString", "coordinates" to listOf(polyline(listOf(departure, rideFrom, point(deposit), arrival)))))
    }

    /** An arrival outside every area of the city is refused with 4010, one inside an area's forbidden part (its inners) with 4011. */
    private fun checkArrival(arrival: List<Double>) {
        val (_, forbidden) = areaAt(arrival) ?: throw Failure(400, 4010, "Arrival outside the serviceable area")
        if (forbidden) throw Failure(400, 4011, "Arrival inside a forbidden area")
    }

    private fun book(userId: String, estimate: JsonObject, b: JsonObject): JsonObject {
        // Takes either a stored estimation or estimate's wrapper with an estimation inside.
        val estimation = estimate["estimation"]?.asJsonObject ?: estimate
        // Without a default card and without any held pricing the booking is refused as code 4002
        // in a normal answer, not as an error status.
        if (customerOf(userId)["default_payment_method"] == null && discountsOf(userId).size() == 0) {
            return json("code" to 4002, "data" to json("estimation" to estimation), "payment_info" to json("secret" to "", "status" to 2))
        }
        val booking = json(
            "id" to UUID.randomUUID().toString(), "user_id" to userId, "estimation_id" to estimation["id"], "status" to 1,
            "pickup" to estimation["pickup"], "booked_at" to now(), "expires_at" to dateFormat().format(Date(System.currentTimeMillis() + 15 * 60_000))
        )
        bookings[booking["id"].asString] = booking
        return json("code" to 0, "data" to json("booking" to booking, "estimation" to estimation))
    }

    internal fun now(): String = dateFormat().format(Date())
    /**
     * A new formatter on each call, because SimpleDateFormat is not thread-safe; UTC with a
     * literal Z.
     */
    private fun dateFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }

    internal fun json(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        // A JsonElement is added as is, shared and not copied; any other value goes through Gson,
        // so null becomes JsonNull.
        pairs.forEach { (key, value) -> add(key, if (value is JsonElement) value else gson.toJsonTree(value)) }
    }

    internal fun List<JsonElement>.toJsonArray() = JsonArray().also { array -> forEach { array.add(it) } }

    companion object {
        /**
         * HMAC key of the refresh tokens. Since users live in memory, a token from an earlier run
         * names an id that no longer exists and is refused.
         */
        private val SECRET = "backend-stand-in".toByteArray()

        /** Starts a stand-in on 127.0.0.1 on a free port. */
        @JvmStatic
        fun start(): BackendStandIn {
            val server = MockWebServer()
            val backend = BackendStandIn(server)
            // The dispatcher is set before start; port 0 lets the system pick a free port, which
            // url then reads.
            server.dispatcher = backend.dispatcher
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
            backend.log("listening on ${backend.url}")
            return backend
        }

        /**
         * The BLE crypt key a bike (serial number) holds for a handshake iv (hex), as hex: the key store
         * the bike stand-in checks the app's authorize against (BikeKeys).
         */
        @JvmStatic
        fun cryptKeyFor(bikeId: Int, iv: String): String =
            BikeKeys.cryptKeyFor(bikeId, iv.chunked(2).map { it.toInt(16).toByte() }.toByteArray())
                .joinToString("") { "%02x".format(it) }

        /** Runs a stand-in until the process is stopped, seeded with a user for the phone given (if any). */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start()
            args.firstOrNull()?.let { backend.addUser(phone = it); backend.log("account for $it") }
            // Joining its own thread never returns, so the server serves until the process is
            // stopped.
            Thread.currentThread().join()
        }
    }
}
