/*
 * True only when all four angles are false; a null receiver or a null angle gives false.
 */
package io.quabevan.zoov.core.model

fun StateOfPlayPhotoAngles?.isEmpty() =
    this?.back == false && this.right == false && this.front == false && this.left == false
