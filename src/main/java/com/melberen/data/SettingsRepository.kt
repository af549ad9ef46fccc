package com.melberen.data

import android.content.Context
import com.melberen.model.ThemeMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The settings kept across restarts (theme mode, default destination as a Uri string), stored in
 * SharedPreferences and read as flows of their current values.
 */
class SettingsRepository(context: Context) {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    private val _themeMode = MutableStateFlow(
        ThemeMode.valueOf(prefs.getString(KEY_THEME_MODE, null) ?: ThemeMode.SYSTEM.name)
    )
    private val _savedFolder = MutableStateFlow(prefs.getString(KEY_SAVED_FOLDER, null))

    val themeMode: Flow<ThemeMode> = _themeMode
    val savedFolder: Flow<String?> = _savedFolder

    fun setThemeMode(mode: ThemeMode) {
        prefs.edit().putString(KEY_THEME_MODE, mode.name).apply()
        _themeMode.value = mode
    }

    // null removes the saved folder.
    fun setSavedFolder(path: String?) {
        prefs.edit().putString(KEY_SAVED_FOLDER, path).apply()
        _savedFolder.value = path
    }

    private companion object {
        const val KEY_THEME_MODE = "theme_mode"
        const val KEY_SAVED_FOLDER = "saved_folder"
    }
}
