/*
 * Derives a fraction and percentage from a Progress; a zero maxValue gives Infinity or NaN.
 */
@file:JvmName("ProgressKt")

package io.quabevan.zoov.core.utils.log

fun Progress.getRatio(): Float = currentValue / maxValue

fun Progress.getPercent(): Float = getRatio() * 100
