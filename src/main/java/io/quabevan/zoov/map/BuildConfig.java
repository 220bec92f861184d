package io.quabevan.zoov.map;

/**
 * Build constants of the map module for the "gijon" flavour, written by hand in place of the
 * generated class (only the fields the code reads).
 */
public final class BuildConfig {
  public static final String FLAVOR_service = "gijon";
}
