package io.quabevan.zoov.viewmodel

import androidx.navigation.NavDestination

/**
 * The destination the main navigation graph is showing.
 */
data class NavigationData(val destination: NavDestination)
