/*
 * Converts a favorite between the flat payload shape and the nested FavoritePlace shape, copying
 * each shared field across.
 */
package io.quabevan.zoov.network.model.place

/**
 * Always builds a PostalAddress, even when every address line is null.
 */
fun FavoritePlacePayload.toFavoritePlace(): FavoritePlace {
    return FavoritePlace(
        place = Place(
            googlePlaceId = placeId,
            postalAddress = PostalAddress(
                addressFull = addressFull,
                addressPrimary = addressPrimary,
                addressSecondary = addressSecondary
            ),
            coordinates = coordinates
        ),
        label = label,
        type = type
    )
}

/**
 * City, country and postal code have no payload field, so they are dropped.
 */
fun FavoritePlace.toFavoritePlacePayload(): FavoritePlacePayload {
    return FavoritePlacePayload(
        placeId = place.googlePlaceId,
        addressFull = place.postalAddress?.addressFull,
        addressPrimary = place.postalAddress?.addressPrimary,
        addressSecondary = place.postalAddress?.addressSecondary,
        coordinates = place.coordinates,
        label = label,
        type = type
    )
}
