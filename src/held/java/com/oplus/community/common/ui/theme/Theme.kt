/*
 * Wraps composable content in a Material 3 theme whose color scheme follows dark or light mode,
 * combined with the shared typography and shapes values defined alongside it.
 */
package com.oplus.community.common.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val DarkColorPalette: ColorScheme = darkColorScheme(
    primary = Color(0xFF000000),
    secondary = Color(0xFF000000),
    background = Color(0xFF000000),
    onSurfaceVariant = Color(0x4DFFFFFF),
)
private val LightColorPalette: ColorScheme = lightColorScheme(
    primary = Color(0xFFFAFAFA),
    secondary = Color(0xFFFAFAFA),
    background = Color(0xFFFAFAFA),
    onSurfaceVariant = Color(0x1F000000),
)

@Composable
fun OrbitCommunityTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {

    // darkTheme defaults to the system setting, so callers pass it only to force one mode; color
    // roles not set in either palette keep the Material defaults.
    val colors = if (darkTheme) DarkColorPalette else LightColorPalette

    MaterialTheme(
        colorScheme = colors,
        typography = typography,
        shapes = shapes,
        content = content
    )
}
