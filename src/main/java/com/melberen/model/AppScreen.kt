/*
 * Enumerates five app screens: home, settings, about, donate and contact.
 */
package com.melberen.model

enum class AppScreen {
    HOME,
    SETTINGS,
    ABOUT,
    DONATE,
    CONTACT
}
