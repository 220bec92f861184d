// Stands in for the backend's realtime socket (<url>/socket of BackendStandIn): binary UTF-8 JSON frames
// {type, data}. It authenticates the app, drives the trip (start, pause, resume, end) through
// write_bike_state to the rider's app, which relays it to the bike, and answers once the bike reports
// the state; it refuses an end where the bike may not be left, pushes rfid_tag when a card is read on the bike
// of an open RFID session, and product_error when a bike reports an error or is stacked where it may not be.
package io.quabevan.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

class BackendSocket internal constructor(private val backend: BackendStandIn) {

    /** Signed-in user id of each open app connection. */
    private val connections = ConcurrentHashMap<WebSocket, String>()

    /** What each bike (serial number) is asked to reach: the lock and trip states, and the step that waits for them. */
    private class Pending(val tripId: String, val step: String, val lockState: Int, val tripState: Int)
    private val pending = ConcurrentHashMap<Int, Pending>()

    internal fun listener() = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // The app's upgrade request carries its access token
            backend.userIdOfAccessToken(response.request.header("Authorization"))?.let { connections[webSocket] = it }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) = onMessage(webSocket, bytes.utf8())

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = JsonParser.parseString(text).asJsonObject
            val type = message["type"].asString
            val data = message["data"] ?: JsonNull.INSTANCE
            backend.log("socket <- $type")
            if (type == "authentication") return authenticate(webSocket, data.takeIf { it.isJsonPrimitive }?.asString)
            val userId = connections[webSocket]
                ?: return send(webSocket, "authentication", backend.json("error" to error(401, "invalidToken", "Not authenticated")))
            // Under the stand-in's lock: a message changes the state the requests change
            try {
                synchronized(backend) {
                    when (type) {
                        "start" -> start(webSocket, userId, data.asJsonObject)
                        "pause" -> changeState(webSocket, userId, data.asJsonObject["id"].asString, "pause", from = 3, lockState = 1, tripState = 4)
                        "resume" -> changeState(webSocket, userId, data.asJsonObject["id"].asString, "resume", from = 8, lockState = 2, tripState = 3)
                        "end_verify" -> endVerify(webSocket, userId, data.asJsonObject)
                        "bike_state" -> bikeState(userId, data.asJsonObject)
                    }
                }
            } catch (failure: BackendStandIn.Failure) {
                send(webSocket, type, backend.json("error" to error(failure.status, failure.code, failure.message)))
            }
        }

        /** The app closes its socket: answer the close, as a server does, so the app sees it closed. */
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            connections.remove(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            connections.remove(webSocket)
        }
    }

    private fun error(status: Int, code: Any?, message: String?) = backend.json("status" to status, "message" to message, "code" to code)

    private fun send(webSocket: WebSocket, type: String, data: JsonElement) {
        backend.log("socket -> $type")
        webSocket.send(backend.gson.toJson(backend.json("type" to type, "data" to data)).encodeUtf8())
    }

    private fun sendToUser(userId: String, type: String, data: JsonElement) =
        connections.filterValues { it == userId }.keys.forEach { send(it, type, data) }

    private fun authenticate(webSocket: WebSocket, token: String?) {
        val userId = backend.userIdOfAccessToken(token)
        if (userId == null) {
            connections.remove(webSocket)
            send(webSocket, "authentication", backend.json("error" to error(401, "invalidToken", "Invalid token")))
        } else {
            connections[webSocket] = userId
            send(webSocket, "authentication", backend.json("user" to backend.users[userId]))
        }
    }

    private fun writeBikeState(userId: String, serialNumber: Int, lockState: Int, tripState: Int) {
        val state = backend.json("lock_state" to lockState, "trip_state" to tripState, "maintenance_state" to 0)
        sendToUser(userId, "write_bike_state", backend.json(
            "serial_number" to serialNumber,
            "bike_state_extended" to backend.json("bike_state" to state, "sent_at_timestamp" to System.currentTimeMillis() / 1000, "lock_timeout" to null)
        ))
    }

    private fun ownTrip(userId: String, id: String) =
        backend.trips[id]?.takeIf { it["user_id"].asString == userId } ?: throw BackendStandIn.Failure(404, 4020, "Unknown trip")

    private fun start(webSocket: WebSocket, userId: String, request: JsonObject) {
        val serialNumber = request["serial_number"].asInt
        val vehicle = backend.vehicle(serialNumber)
        if (backend.trips.values.any { it["user_id"].asString == userId && it["status"].asInt in listOf(1, 3, 8) }) {
            throw BackendStandIn.Failure(400, 4001, "A trip is already going on")
        }
        if (backend.customerOf(userId)["default_payment_method"] == null && request["payment_intent_id"] == null) {
            throw BackendStandIn.Failure(402, 4002, "A payment method is needed")
        }
        // A trip started from the user's booking keeps the booked estimate's arrival and deposit
        val booking = backend.bookings.values.firstOrNull { it["user_id"].asString == userId && it["status"].asInt == 1 }
        val estimation = booking?.let { backend.estimations[it["estimation_id"].asString] }
        booking?.addProperty("status", 2)
        val rentalId = UUID.randomUUID().toString()
        val trip = backend.json(
            "id" to UUID.randomUUID().toString(), "status" to 1, "type" to 1, "user_id" to userId, "rental_id" to rentalId,
            "bike_serial_number" to serialNumber, "departure" to (request["location"] ?: vehicle["location"]),
            "pickup" to backend.stations().firstOrNull { it["id"].asString == vehicle["parent_id"]?.asString }?.let { backend.stationAsPickup(it) },
            "area_id" to vehicle["area_id"], "soft_unlock" to (request["soft_unlock"]?.asBoolean ?: false),
            "started_at" to backend.now(), "_created" to backend.now(), "estimation_id" to estimation?.get("id"), "booking_id" to booking?.get("id"),
            "deposit" to estimation?.get("deposit"), "arrival" to estimation?.let { backend.geoPoint(backend.point(it["arrival"])) }
        )
        backend.trips[trip["id"].asString] = trip
        vehicle.addProperty("in_trip", trip["id"].asString)
        backend.rentals[rentalId] = backend.json(
            "id" to rentalId, "user_id" to userId, "status" to 1, "type" to 1, "rented_bikes" to listOf(serialNumber),
            "trips" to JsonArray().apply { add(trip) }, "bookings" to JsonArray()
        )
        // The trip is answered at once (the app unlocks it); start_confirm follows once the bike reports the unlock
        send(webSocket, "start", backend.json("trip" to trip, "estimation" to null, "error" to null, "serial_number" to serialNumber))
        pending[serialNumber] = Pending(trip["id"].asString, "start", lockState = 2, tripState = 3)
        writeBikeState(userId, serialNumber, 2, 3)
    }

    private fun changeState(webSocket: WebSocket, userId: String, tripId: String, step: String, from: Int, lockState: Int, tripState: Int) {
        val trip = ownTrip(userId, tripId)
        if (trip["status"].asInt != from) throw BackendStandIn.Failure(400, 4020, "The trip can't $step now")
        val serialNumber = trip["bike_serial_number"].asInt
        pending[serialNumber] = Pending(tripId, step, lockState, tripState)
        writeBikeState(userId, serialNumber, lockState, tripState)
    }

    private fun endVerify(webSocket: WebSocket, userId: String, request: JsonObject) {
        val trip = ownTrip(userId, request["id"].asString)
        if (trip["status"].asInt !in listOf(3, 8)) throw BackendStandIn.Failure(400, 4020, "The trip can't end now")
        val location = backend.point(request["location"] ?: trip["departure"])
        val deposit = backend.stations().minByOrNull { backend.distance(location, backend.point(it)) }?.let { backend.stationAsPickup(it) }
        // An end that carries the rider's reported errors (emergency end, critical bike) is accepted where it is
        val reported = request["errors"]?.takeIf { it.isJsonArray }?.asJsonArray?.size() ?: 0
        if (reported == 0) endError(trip, location, deposit)?.let { (code, message) ->
            // Refused: a route from here to the nearest station with a free place
            val reroute = backend.depositNear(location)?.let { to -> backend.route("cycling", location, backend.point(to)).apply { add("deposit", to) } }
            return send(webSocket, "end_verify", backend.json("trip" to trip, "reroute" to reroute, "error" to error(400, code, message)))
        }
        trip.add("arrival", request["location"])
        trip.add("deposit", deposit)
        send(webSocket, "end_verify", backend.json("trip" to trip, "error" to null))
        val serialNumber = trip["bike_serial_number"].asInt
        pending[serialNumber] = Pending(trip["id"].asString, "end", lockState = 1, tripState = 1)
        writeBikeState(userId, serialNumber, 1, 1)
    }

    /**
     * Why a trip without reported errors can't end here: in a forbidden area (4052); away from any station in an area where bikes
     * must be left at one (4050); at a station with no free place (4051).
     */
    private fun endError(trip: JsonObject, location: List<Double>, nearest: JsonObject?): Pair<Int, String>? {
        val (area, forbidden) = backend.areaAt(location) ?: return null
        val atStation = nearest != null && backend.distance(location, backend.point(nearest)) <= STATION_RADIUS
        return when {
            forbidden -> 4052 to "Parking is forbidden here"
            !atStation && area["free_floating_not_allowed"]?.asBoolean == true -> 4050 to "Bikes must be left at a station"
            atStation && nearest!!["info"].asJsonObject["remaining_capacity"].asInt <= 0 -> 4051 to "The station ${nearest["label"].asString} is full"
            else -> null
        }
    }

    /**
     * The product error of a bike stacked in a trip, from the stack it is in: full (4070), a stack for bikes
     * in order while it needs maintenance (4071), a maintenance stack while it needs none (4072), no bike to
     * attach to (4073).
     */
    private fun stackError(serialNumber: Int, location: List<Double>): Int? {
        val station = backend.stations().filter { it["entity_type"].asInt == 0 }
            .firstOrNull { backend.distance(location, backend.point(it)) <= STATION_RADIUS } ?: return null
        val needsMaintenance = backend.vehicle(serialNumber)["maintenance_state"]?.asInt == 1
        val maintenanceStack = station["maintenance"]?.asBoolean == true
        val bikes = backend.bikesAt(station["id"].asString)
        return when {
            bikes >= station["capacity"].asInt -> 4070
            needsMaintenance && !maintenanceStack -> 4071
            !needsMaintenance && maintenanceStack -> 4072
            bikes == 0 -> 4073
            else -> null
        }
    }

    /** The bike's state, relayed by the app: completes the step waiting for it. */
    private fun bikeState(userId: String, request: JsonObject) {
        val serialNumber = request["serial_number"].asInt
        val state = request["bike_state_extended"].asJsonObject["bike_state"].asJsonObject
        request["state_of_charge"]?.let { backend.vehicle(serialNumber).add("bike_state_of_charge", it) }
        request["location"]?.takeIf { it.isJsonObject }?.let { backend.vehicle(serialNumber).add("location", it) }
        request["last_error_code"]?.takeIf { !it.isJsonNull && it.asInt != 0 }?.let {
            sendToUser(userId, "product_error", backend.json("serial_number" to serialNumber, "last_error_code" to it))
        }
        // Stacked in a trip: the stack's error, once for each change
        val ongoing = backend.trips.values.firstOrNull { it["bike_serial_number"].asInt == serialNumber && it["status"].asInt in listOf(3, 8) }
        val stacked = request["stack_info"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("stacked")?.takeIf { !it.isJsonNull }?.asInt == 0
        val stackError = if (ongoing != null && stacked) stackError(serialNumber, backend.point(backend.vehicle(serialNumber))) else null
        if (ongoing != null && stackError?.toString() != ongoing["product_error"]?.takeIf { !it.isJsonNull }?.asString) {
            ongoing.addProperty("product_error", stackError)
            stackError?.let { sendToUser(userId, "product_error", backend.json("serial_number" to serialNumber, "last_error_code" to it)) }
        }
        val step = pending[serialNumber] ?: return
        if (state["lock_state"].asInt != step.lockState || state["trip_state"].asInt != step.tripState) return
        pending.remove(serialNumber)
        val trip = backend.trips[step.tripId] ?: return
        when (step.step) {
            "start" -> {
                trip.addProperty("status", 3)
                backend.users[userId]?.addProperty("status", 3)
                sendToUser(userId, "start_confirm", backend.json("trip" to trip, "estimation" to null, "error" to null, "serial_number" to serialNumber))
            }
            "pause" -> { trip.addProperty("status", 8); backend.users[userId]?.addProperty("status", 4); sendToUser(userId, "pause", backend.json("error" to null)) }
            "resume" -> { trip.addProperty("status", 3); backend.users[userId]?.addProperty("status", 3); sendToUser(userId, "resume", backend.json("error" to null)) }
            "end" -> { backend.users[userId]?.addProperty("status", 1); sendToUser(userId, "end_apply", backend.json("trip" to end(trip))) }
        }
    }

    /** Ends the trip: distance from departure to deposit, duration since start, priced with the area's pricing. */
    private fun end(trip: JsonObject): JsonObject {
        val startedAt = trip["started_at"].asString
        val started = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.parse(startedAt)!!
        val seconds = ((System.currentTimeMillis() - started.time) / 1000).toInt()
        val metres = backend.distance(backend.point(trip["departure"]), backend.point(trip["deposit"]))
        val pricing = backend.pricings().first { it.asJsonObject["type"].asInt == 0 }.asJsonObject
        val amount = pricing["unlock_price"].asInt + (seconds + 59) / 60 * pricing["minute_price"].asInt
        trip.addProperty("status", 4)
        backend.vehicle(trip["bike_serial_number"].asInt).apply {
            remove("in_trip"); add("parent_id", trip["deposit"].asJsonObject["id"]); add("location", trip["deposit"].asJsonObject["location"])
        }
        trip.addProperty("finished_at", backend.now())
        trip.addProperty("duration", seconds)
        trip.addProperty("distance", metres)
        trip.addProperty("calories_burned", (metres * 0.03).roundToInt())
        trip.addProperty("carbon_footprint", metres * 0.00015)
        trip.add("route", backend.route("cycling", backend.point(trip["departure"]), backend.point(trip["deposit"])))
        trip.add("pricing", backend.json("pricing_id" to pricing["id"], "total" to backend.json("amount" to amount, "currency" to "EUR"), "discount_ids" to JsonArray()))
        backend.rentals[trip["rental_id"].asString]?.let { backend.chargeRental(trip["user_id"].asString, it, amount) }
        backend.users[trip["user_id"].asString]?.let { it.addProperty("mileage", it["mileage"].asDouble + metres / 1000) }
        return trip
    }

    private companion object {
        /** How near a station a bike counts as at it, in metres. */
        const val STATION_RADIUS = 50.0
    }

    /**
     * A card held on a bike's reader (the bike reports it to the backend, not to the app): the RFID session opened for
     * that bike pairs the card with the product it names, pushed to its user as rfid_tag. Without a session nothing happens.
     */
    internal fun rfidCardRead(serialNumber: Int, printedId: String) {
        val (userId, request) = backend.rfidSessions.entries.firstOrNull { it.value["value"]?.asInt == serialNumber } ?: return
        val tag = backend.json(
            "printed_id" to printedId, "rfid_product_id" to request["rfid_product_id"],
            "uid" to UUID.randomUUID().toString().replace("-", "").take(14)
        )
        backend.users[userId]?.get("rfid_tags")?.asJsonArray?.add(tag)
        backend.rfidSessions.remove(userId)
        sendToUser(userId, "rfid_tag", tag.deepCopy().apply { add("error", JsonNull.INSTANCE) })
    }
}
