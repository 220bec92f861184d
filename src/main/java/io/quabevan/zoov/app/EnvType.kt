/*
 * Pairs each environment constant with the lowercase string held in type.
 */
package io.quabevan.zoov.app

/**
 * The environments getEnvName() tells apart, by the name it returns.
 */
enum class EnvType(val type: String) {
    ALPHA("alpha"),
    BETA("beta"),
    PROD("prod")
}
