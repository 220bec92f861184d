package io.quabevan.zoov;

/**
 * Build constants of the "gijon" flavour, written by hand in place of the generated class
 * (only the fields the code reads).
 */
public final class BuildConfig {
  public static final String FLAVOR = "gijon";
}
