/*
 * Builds light and dark color schemes once at class initialization from AppTokens values and uses
 * them in AppTheme, a Compose composable taking a darkTheme flag and a content value. AppTheme
 * folds the caller's flag bits into i2 and may skip its body when those bits and the composer
 * allow it; otherwise it resolves a defaulted darkTheme through n_2.j. It then picks one static
 * scheme, builds a ThemeColors set color by color from ColorPalette, provides it along with the
 * default component sizes, and passes the scheme and content on through u_2. Finally it stores a
 * ComposableWrapperLambda with the same arguments in the scope that composer2.w() returns, when
 * there is one.
 */
package theme;

import androidx.compose.foundation.k_2;
import androidx.compose.foundation.n_2;
import androidx.compose.foundation.u_2;
import androidx.compose.material3.b0_2;
import androidx.compose.material3.d0_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.u1_2;
import androidx.compose.runtime.v1_2;
import androidx.compose.runtime.x1_2;
import androidx.compose.runtime.y_2;
import androidx.compose.runtime.z_2;
import androidx.fragment.app.p0_2;

import app.ui.ComposableWrapperLambda;

import darkmode.DarkModeKt;

import app.text.c_2;

import palette.AppTokens;
import palette.ColorPalette;

import app.theme.ThemeColors;

import tokens.ThemeTokensKt;

import wb.p_2;

public abstract class ThemeKt {

    /**
     * Assigned once in the first static block from the light AppTokens values; AppTheme selects it
     * when darkTheme resolves to false.
     */
    public static final b0_2 LightColorScheme;
    /**
     * Assigned once in the second static block from the dark AppTokens values; AppTheme selects it
     * when darkTheme is true.
     */
    public static final b0_2 DarkColorScheme;

    static {
        long primary = AppTokens.lightPrimary;
        long onPrimary = AppTokens.lightOnPrimary;
        long primaryContainer = AppTokens.lightPrimaryContainer;
        long onPrimaryContainer = AppTokens.lightOnPrimaryContainer;
        long secondary = AppTokens.lightSecondary;
        long onSecondary = AppTokens.lightOnSecondary;
        long secondaryContainer = AppTokens.lightSecondaryContainer;
        long onSecondaryContainer = AppTokens.lightOnSecondaryContainer;
        long tertiary = AppTokens.lightTertiary;
        long onTertiary = AppTokens.lightOnTertiary;
        long tertiaryContainer = AppTokens.lightTertiaryContainer;
        long onTertiaryContainer = AppTokens.lightOnTertiaryContainer;
        long error = AppTokens.lightError;
        long errorContainer = AppTokens.lightErrorContainer;
        long onError = AppTokens.lightOnError;
        long onErrorContainer = AppTokens.lightOnErrorContainer;
        long background = AppTokens.lightBackground;
        long onBackground = AppTokens.lightOnBackground;
        long surface = AppTokens.lightSurface;
        long onSurface = AppTokens.lightOnSurface;
        long surfaceVariant = AppTokens.lightSurfaceVariant;
        long onSurfaceVariant = AppTokens.lightOnSurfaceVariant;
        long outline = AppTokens.lightOutline;
        long inverseOnSurface = AppTokens.lightInverseOnSurface;
        long inverseSurface = AppTokens.lightInverseSurface;
        long inversePrimary = AppTokens.lightInversePrimary;
        long surfaceTint = AppTokens.lightSurfaceTint;
        long outlineVariant = AppTokens.lightOutlineVariant;
        long scrim = AppTokens.lightScrim;


        // The 29 colors are passed by position in an order that differs from the order they are
        // read above. For example, inversePrimary goes fifth and surfaceTint twentieth, so a new
        // or moved token must be placed by its slot in the call, not by the list above.
        LightColorScheme = d0_2.b(
                primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary,
                onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground,
                surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint,
                inverseSurface, inverseOnSurface, error, onError, errorContainer,
                onErrorContainer, outline, outlineVariant, scrim);
    }

    static {
        long primary = AppTokens.darkPrimary;
        long onPrimary = AppTokens.darkOnPrimary;
        long primaryContainer = AppTokens.darkPrimaryContainer;
        long onPrimaryContainer = AppTokens.darkOnPrimaryContainer;
        long secondary = AppTokens.darkSecondary;
        long onSecondary = AppTokens.darkOnSecondary;
        long secondaryContainer = AppTokens.darkSecondaryContainer;
        long onSecondaryContainer = AppTokens.darkOnSecondaryContainer;
        long tertiary = AppTokens.darkTertiary;
        long onTertiary = AppTokens.darkOnTertiary;
        long tertiaryContainer = AppTokens.darkTertiaryContainer;
        long onTertiaryContainer = AppTokens.darkOnTertiaryContainer;
        long error = AppTokens.darkError;
        long errorContainer = AppTokens.darkErrorContainer;
        long onError = AppTokens.darkOnError;
        long onErrorContainer = AppTokens.darkOnErrorContainer;
        long background = AppTokens.darkBackground;
        long onBackground = AppTokens.darkOnBackground;
        long surface = AppTokens.darkSurface;
        long onSurface = AppTokens.darkOnSurface;
        long surfaceVariant = AppTokens.darkSurfaceVariant;
        long onSurfaceVariant = AppTokens.darkOnSurfaceVariant;
        long outline = AppTokens.darkOutline;
        long inverseOnSurface = AppTokens.darkInverseOnSurface;
        long inverseSurface = AppTokens.darkInverseSurface;
        long inversePrimary = AppTokens.darkInversePrimary;
        long surfaceTint = AppTokens.darkSurfaceTint;
        long outlineVariant = AppTokens.darkOutlineVariant;
        long scrim = AppTokens.darkScrim;

        // Built with the b0_2 constructor directly rather than d0_2.b, but with the same 29
        // arguments in the same order as the light scheme, so the two blocks have to change
        // together.
        DarkColorScheme = new b0_2(
                primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary,
                onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground,
                surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint,
                inverseSurface, inverseOnSurface, error, onError, errorContainer,
                onErrorContainer, outline, outlineVariant, scrim);
    }

    /**
     * The darkTheme argument is used only when bit 0 of i is clear; otherwise, on the path that
     * runs the body, it is replaced by n_2.j(composer2).
     */
    public static final void AppTheme(
            boolean darkTheme,
            final p_2 content,
            i_2 composable,
            int flags,
            final int i) {
        c_2.q(content, "content");
        y_2 composer2 = (y_2) composable;
        composer2.b0(-1678148190);
        // flags carries the caller's change bits, i marks parameters left at their defaults.
        int i2 = flags;
        // Bits 1 to 3 of flags (mask 14) hold darkTheme's state. When they are zero, 4 is recorded
        // if darkTheme was supplied and g reports true; otherwise 2 is recorded.
        if ((flags & 14) == 0) {
            i2 |= (i & 1) == 0 && composer2.g(darkTheme) ? 4 : 2;
        }
        // Bits 4 to 6 (mask 112) do the same for content: a defaulted content records 48,
        // otherwise h chooses between 32 and 16.
        if ((i & 2) != 0) {
            i2 |= 48;
        } else if ((flags & 112) == 0) {
            i2 |= composer2.h(content) ? 32 : 16;
        }

        // Mask 91 keeps bits 0, 1, 3, 4 and 6, and 18 (2 + 16) matches the codes recorded when g
        // and h both return false. Example: flags = 0, i = 0 and g, h false give i2 = 18, so if
        // C() is true only V() runs and the theme is not rebuilt.
        if (((i2 & 91) == 18 && composer2.C())) {
            composer2.V();
        } else {
            composer2.X();
            // When bit 0 of flags is clear or B() is true, a defaulted darkTheme is replaced by
            // n_2.j(composer2); otherwise V() runs and the passed value is kept. In both branches
            // i2 &= -15, the complement of 14, clears darkTheme's bits once that parameter is
            // defaulted.
            if ((flags & 1) == 0 || composer2.B()) {
                if ((i & 1) != 0) {
                    darkTheme = n_2.j(composer2);
                    i2 &= -15;
                }
            } else {
                composer2.V();
                if ((i & 1) != 0) {
                    i2 &= -15;
                }
            }
            composer2.v();

            k_2 typography = z_2.a;
            b0_2 colors;

            // Only the base scheme flips here; each ThemeColors entry below is chosen separately.
            if (!darkTheme) {
                colors = LightColorScheme;
            } else {
                colors = DarkColorScheme;
            }

            // Two slots, filled once ThemeColors exists: slot 0 for ComponentColorsLocal and slot
            // 1 for ComponentSizesLocal.
            v1_2[] providedValues = new v1_2[2];
            u1_2 componentColorsLocal = ThemeTokensKt.ComponentColorsLocal;
            // Each extra theme color picks its palette entry by the current dark mode.
            composer2.a0(786297953);
            composer2.a0(-1325907738);
            // accent and background test DarkModeKt.isDarkMode directly, while each later
            // mode-dependent color calls p0_2.B with its own integer key, passing composer2 twice.
            long accent = DarkModeKt.isDarkMode(composer2) ? ColorPalette.accentDark : ColorPalette.accentLight;
            composer2.u(false);
            composer2.a0(-588779973);
            // shade is the same in both modes and is built from a fixed long through
            // androidx.compose.ui.graphics.a.c.
            long shade = androidx.compose.ui.graphics.a.c(4280427042L);
            composer2.u(false);
            composer2.a0(1327160694);
            long background = DarkModeKt.isDarkMode(composer2) ? ColorPalette.backgroundDark : ColorPalette.backgroundLight;
            long surface = p0_2.B(composer2, false, -682067274, composer2) ? ColorPalette.surfaceDark : ColorPalette.surfaceLight;
            long highlight = p0_2.B(composer2, false, -161586473, composer2) ? ColorPalette.highlightDark : ColorPalette.highlightLight;
            composer2.u(false);
            composer2.a0(-1238904466);
            long outline = ColorPalette.outline;
            composer2.u(false);
            composer2.a0(1172308064);
            long divider = ColorPalette.divider;
            long onBackground = p0_2.B(composer2, false, -1961825210, composer2) ? ColorPalette.onBackgroundDark : ColorPalette.onBackgroundLight;
            // The branches here are the reverse of onBackground's, so a true result picks
            // onBackgroundLight.
            long inverseOnBackground = p0_2.B(composer2, false, -309273742, composer2) ? ColorPalette.onBackgroundLight : ColorPalette.onBackgroundDark;
            long link = p0_2.B(composer2, false, 1475187700, composer2) ? ColorPalette.linkDark : ColorPalette.linkLight;
            long selection = p0_2.B(composer2, false, -609767889, composer2) ? ColorPalette.selectionDark : ColorPalette.selectionLight;
            long card = p0_2.B(composer2, false, -1460802657, composer2) ? ColorPalette.cardDark : ColorPalette.surfaceLight;
            long cardVariant = p0_2.B(composer2, false, 1330456952, composer2) ? ColorPalette.surfaceLight : ColorPalette.cardVariantLight;
            long secondaryText = p0_2.B(composer2, false, -893228318, composer2) ? ColorPalette.onBackgroundDark : ColorPalette.secondaryTextLight;
            // disabled, hint and border use the mode-independent outline in one branch, and chip
            // below uses divider, so changing those constants also changes these colors.
            long disabled = p0_2.B(composer2, false, -1966083796, composer2) ? outline : ColorPalette.backgroundLight;
            long success = p0_2.B(composer2, false, -529429381, composer2) ? ColorPalette.successDark : ColorPalette.successLight;
            long onSuccess = p0_2.B(composer2, false, -1187987441, composer2) ? ColorPalette.onSuccessDark : ColorPalette.onSuccessLight;
            long hint = p0_2.B(composer2, false, -653885901, composer2) ? ColorPalette.onBackgroundDark : outline;
            long warning = p0_2.B(composer2, false, 1462955863, composer2) ? ColorPalette.warningDark : ColorPalette.warningLight;
            long inverseBackground = p0_2.B(composer2, false, 1700267968, composer2) ? ColorPalette.onBackgroundLight : ColorPalette.backgroundLight;
            long border = p0_2.B(composer2, false, 734433253, composer2) ? outline : ColorPalette.surfaceDark;
            long elevatedSurface = p0_2.B(composer2, false, -250044647, composer2) ? ColorPalette.elevatedSurfaceDark : ColorPalette.surfaceDark;
            composer2.u(false);
            composer2.a0(1885382586);
            long error = ColorPalette.error;
            long chip = p0_2.B(composer2, false, 1430025132, composer2) ? ColorPalette.cardDark : divider;
            long info = p0_2.B(composer2, false, 1068154051, composer2) ? ColorPalette.infoDark : ColorPalette.infoLight;
            long iconTint = p0_2.B(composer2, false, -927080642, composer2) ? ColorPalette.iconTintDark : ColorPalette.iconTintLight;
            long selectedTint = p0_2.B(composer2, false, 990172470, composer2) ? ColorPalette.selectionDark : ColorPalette.selectedTintLight;
            long badge = p0_2.B(composer2, false, 1189381785, composer2) ? ColorPalette.badgeDark : ColorPalette.badgeLight;
            long toast = p0_2.B(composer2, false, 7568764, composer2) ? ColorPalette.toastDark : ColorPalette.toastLight;
            long unselectedTint = p0_2.B(composer2, false, -472766307, composer2) ? ColorPalette.iconTintDark : ColorPalette.iconTintLight;
            long shimmer = p0_2.B(composer2, false, -641506058, composer2) ? ColorPalette.shimmerDark : ColorPalette.shimmerLight;
            long infoVariant = p0_2.B(composer2, false, 1202704866, composer2) ? ColorPalette.infoDark : ColorPalette.infoLight;
            composer2.u(false);
            // ThemeColors takes 32 colors by position, in an order that differs from how they are
            // computed: elevatedSurface goes 16th, between disabled and success, and error goes
            // 23rd, after border.
            ThemeColors themeColors = new ThemeColors(accent, shade, background, surface, highlight, outline, divider,
                    onBackground, inverseOnBackground, link, selection, card, cardVariant, secondaryText, disabled,
                    elevatedSurface, success, onSuccess, hint, warning, inverseBackground, border, error, chip, info,
                    iconTint, selectedTint, badge, toast, unselectedTint, shimmer, infoVariant);
            composer2.u(false);
            providedValues[0] = componentColorsLocal.b(themeColors);
            // Sizes do not follow the theme: slot 1 gets DefaultComponentSizes whatever darkTheme
            // is.
            providedValues[1] = ThemeTokensKt.ComponentSizesLocal.b(ThemeTokensKt.DefaultComponentSizes);

            // The selected scheme, content and i2, after any default clearing, go into u_2 with
            // the constant 11. The wrapper from x9.c_2.s and the provided values then reach
            // y9.b_2.c with the constant 56.
            y9.b_2.c(providedValues,
                    x9.c_2.s(composer2, -2041413022, new u_2(colors, content, i2, 11)), composer2, 56);
        }

        // Runs on both the skipped and the full path. If w() returns a scope, its d field gets a
        // ComposableWrapperLambda holding darkTheme as resolved above, content, the original flags
        // (not i2), i and the constant 1; if it returns null, nothing is stored.
        x1_2 endRestartScopeOrNull = composer2.w();
        if (endRestartScopeOrNull != null) {

            ComposableWrapperLambda ComposableWrapperLambda = new ComposableWrapperLambda(darkTheme, content, flags, i, 1);
            endRestartScopeOrNull.d = ComposableWrapperLambda;
        }
    }
}
