// Stand-in for the Mapbox bindgen result type (com.mapbox.bindgen.Expected), part of the map
// renderer SDK, which is not served: either an error or a value.
package com.mapbox.bindgen

/**
 * It has no isValue or isError checks, unlike the bindgen class.
 */
class Expected<E, V> internal constructor(val error: E?, val value: V?)
