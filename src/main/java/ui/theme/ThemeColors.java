package ui.theme;

import app.setup.UpdateBlock;
import app.ui.notes.ActionHandler;
import app.ui.notes.LazyValueFactory;

import kotlin.Pair;

import H4.m_2;
import H4.x_2;
import H4.z_2;

import Y2.F_2;

import a0.O_2;
import a0.v4_2;

import a1.M_2;

import a5.c_2;
import a5.d_2;

import e0.R0;
import e0.s0_2;
import e0.s_2;

import e1.r_2;
import e1.t_2;
import e1.y_2;

import app.widget.action.B0_2;

import m0.e_2;

import geometry.D_2;
import geometry.p_2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ThemeColors {
    public static final e1.m_2 fontFamilyBold;
    public static final e1.m_2 fontFamilyRegular;
    /**
     * Both schemes list the same twelve note-color keys in the same order; the "default" entry
     * repeats the scheme's second color.
     */
    public static final ColorScheme lightScheme = new ColorScheme(D_2.d(4293454831L), p_2.c, D_2.d(4280033833L), D_2.d(4284377203L), D_2.d(4287403424L), D_2.d(4292073694L), D_2.c(303833641), D_2.d(4291963717L), D_2.d(4280033833L), D_2.d(4294046709L), z_2.O(new Pair[]{new Pair("default", new p_2(p_2.c)), new Pair("red", new p_2(D_2.d(4294362301L))), new Pair("orange", new p_2(D_2.d(4294430630L))), new Pair("yellow", new p_2(D_2.d(4294503841L))), new Pair("green", new p_2(D_2.d(4292275396L))), new Pair("teal", new p_2(D_2.d(4290765786L))), new Pair("blue", new p_2(D_2.d(4291814384L))), new Pair("darkblue", new p_2(D_2.d(4290103526L))), new Pair("purple", new p_2(D_2.d(4292463340L))), new Pair("pink", new p_2(D_2.d(4294300640L))), new Pair("brown", new p_2(D_2.d(4293187783L))), new Pair("gray", new p_2(D_2.d(4293125866L)))}));
    public static final ColorScheme darkScheme = new ColorScheme(D_2.d(4279506715L), D_2.d(4280099110L), D_2.d(4293191658L), D_2.d(4288719025L), D_2.d(4285560962L), D_2.d(4281218107L), D_2.c(350545898), D_2.d(4293675618L), D_2.d(4281086780L), D_2.d(4294046709L), z_2.O(new Pair[]{new Pair("default", new p_2(D_2.d(4280099110L))), new Pair("red", new p_2(D_2.d(4284361262L))), new Pair("orange", new p_2(D_2.d(4284365346L))), new Pair("yellow", new p_2(D_2.d(4283910684L))), new Pair("green", new p_2(D_2.d(4281157168L))), new Pair("teal", new p_2(D_2.d(4280240453L))), new Pair("blue", new p_2(D_2.d(4280565850L))), new Pair("darkblue", new p_2(D_2.d(4280956248L))), new Pair("purple", new p_2(D_2.d(4282331735L))), new Pair("pink", new p_2(D_2.d(4283838538L))), new Pair("brown", new p_2(D_2.d(4282924080L))), new Pair("gray", new p_2(D_2.d(4281546815L)))}));
    /** The colours where no theme provides any. */
    public static final ColorScheme defaultColors = lightScheme;
    public static final R0 shapes = new R0(new LazyValueFactory(7));
    public static final R0 local = shapes;
    public static final R0 LocalColors = shapes;
    public static final v4_2 typography;

    static {
        // Variable font instances in steps of 100, from the regular and bold font resources
        a5.b_2 weights = F_2.K(new d_2(300, 800, 1), 100);
        ArrayList arrayList = new ArrayList<>(m_2.X(weights, 10));
        Iterator it = weights.iterator();
        while (((c_2) it).h) {
            arrayList.add(fontForWeight(2131296256, ((x_2) it).nextInt()));
        }
        fontFamilyRegular = new e1.m_2(arrayList);
        // 400 to 800 in steps of 100 gives five bold weights, against six (300 to 800) for the
        // regular family.
        a5.b_2 boldWeights = F_2.K(new d_2(400, 800, 1), 100);
        ArrayList arrayList2 = new ArrayList<>(m_2.X(boldWeights, 10));
        Iterator it2 = boldWeights.iterator();
        while (((c_2) it2).h) {
            arrayList2.add(fontForWeight(2131296257, ((x_2) it2).nextInt()));
        }
        fontFamilyBold = new e1.m_2(arrayList2);
    }

    public static final void ThemedContent(final String themeName, final m0.d_2 content, s_2 composer, final int i) {
        composer.d0(-1338482896);
        // Bit 4 marks themeName as changed and bit 2 as unchanged; these are merged with the
        // caller's flags in i.
        int dirty = (composer.f(themeName) ? 4 : 2) | i;
        if (composer.R(dirty & 1, (dirty & 19) != 18)) {
            boolean isDark = isDarkTheme(themeName, composer);
            final ColorScheme colorScheme = isDark ? darkScheme : lightScheme;
            final a0.M_2 schemeColorsDefaults;
            // The base defaults follow the same isDark choice as colorScheme, so the app palette
            // and the fallback slots never mix light and dark.
            if (isDark) {
                R0 colorSchemeLocal = O_2.a;
                schemeColorsDefaults = new a0.M_2(d0.a_2.t, d0.a_2.j, d0.a_2.u, d0.a_2.k, d0.a_2.e, d0.a_2.w, d0.a_2.l, d0.a_2.x, d0.a_2.m, d0.a_2.H, d0.a_2.p, d0.a_2.I, d0.a_2.q, d0.a_2.a, d0.a_2.g, d0.a_2.y, d0.a_2.n, d0.a_2.G, d0.a_2.o, d0.a_2.t, d0.a_2.f, d0.a_2.d, d0.a_2.b, d0.a_2.h, d0.a_2.c, d0.a_2.i, d0.a_2.r, d0.a_2.s, d0.a_2.v, d0.a_2.z, d0.a_2.F, d0.a_2.A, d0.a_2.B, d0.a_2.C, d0.a_2.D, d0.a_2.E);
            } else {
                schemeColorsDefaults = O_2.d();
            }
            // Overlay the app's own palette on the base scheme
            a0.M_2 themeColors = new a0.M_2(colorScheme.content, colorScheme.background, colorScheme.container, colorScheme.content, schemeColorsDefaults.e, schemeColorsDefaults.f, schemeColorsDefaults.g, colorScheme.container, colorScheme.content, schemeColorsDefaults.j, schemeColorsDefaults.k, colorScheme.container, colorScheme.content, colorScheme.background, colorScheme.content, colorScheme.surface, colorScheme.content, colorScheme.container, colorScheme.contentSecondary, schemeColorsDefaults.t, schemeColorsDefaults.u, schemeColorsDefaults.v, colorScheme.error, schemeColorsDefaults.x, schemeColorsDefaults.y, schemeColorsDefaults.z, colorScheme.border, colorScheme.border, schemeColorsDefaults.C, schemeColorsDefaults.D, schemeColorsDefaults.E, colorScheme.surface, colorScheme.surface, colorScheme.surface, colorScheme.surface, schemeColorsDefaults.J);
            e0.b_2.a(shapes.a(colorScheme), e_2.e(243466864, new ActionHandler(9, themeColors, content), composer), composer, 56);
        } else {
            composer.U();
        }
        s0_2 scope = composer.t();
        if (scope != null) {
            // The scope keeps the same arguments so this function can be re-run with them.
            scope.d = new UpdateBlock(themeName, content, i, 1);
        }
    }

    public static final e1.m_2 HeadingFont = fontFamilyBold;

    public static final e1.m_2 getFontFamilyBold() {
        return fontFamilyBold;
    }

    public static final boolean isDarkTheme(String themeName, s_2 composer) {
        if (themeName.equals("light")) {
            // Each branch opens its own group key and closes it before returning, so every path
            // leaves the group balanced.
            composer.b0(1121032239);
            composer.p(false);
            return false;
        }
        if (themeName.equals("dark")) {
            composer.b0(1121052042);
            composer.p(false);
            return true;
        }
        composer.b0(-379478506);
        // Any other value follows the system night mode
        boolean systemDark = (((Configuration) composer.j(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 48) == 32;
        composer.p(false);
        return systemDark;
    }

    public static final y_2 fontForWeight(int resId, int weight) {
        t_2 fontWeight = new t_2(weight);
        // Weights must fall in [1, 1000]; the weights passed in from this class (300 to 800)
        // always do.
        if (1 > weight || weight >= 1001) {
            g1.a_2.a("'wght' value must be in [1, 1000]. Actual: " + weight);
        }
        r_2[] axes = {new r_2(weight)};
        return new y_2(resId, fontWeight, new e1.s_2(axes));
    }

    static {
        // Java runs static initializers in textual order, so this block must stay after the one
        // that assigns fontFamilyBold and fontFamilyRegular; placed earlier it would read null.
        e1.m_2 fontFamily = fontFamilyBold;
        // Eight styles: the first three use the bold family at 30, 21 and 17 with line heights 34,
        // 27 and 23. The next three use the regular family at 16, 15 and 13. The first two tighten
        // letter spacing by -0.02 and -0.015.
        typography = new v4_2(new M_2(0L, B0_2.t(30), t_2.n, fontFamily, B0_2.z(-0.02f, 8589934592L), 0, B0_2.t(34), null, null, 16645977), new M_2(0L, B0_2.t(21), t_2.m, fontFamily, B0_2.z(-0.015f, 8589934592L), 0, B0_2.t(27), null, null, 16645977), new M_2(0L, B0_2.t(17), t_2.l, fontFamily, 0L, 0, B0_2.t(23), null, null, 16646105), new M_2(0L, B0_2.t(16), null, fontFamilyRegular, 0L, 0, B0_2.t(24), null, null, 16646109), new M_2(0L, B0_2.t(15), null, fontFamilyRegular, 0L, 0, B0_2.t(22), null, null, 16646109), new M_2(0L, B0_2.t(13), null, fontFamilyRegular, 0L, 0, B0_2.t(18), null, null, 16646109), new M_2(0L, B0_2.t(15), t_2.l, fontFamilyRegular, 0L, 0, 0L, null, null, 16777177), new M_2(0L, B0_2.t(13), t_2.l, fontFamilyRegular, 0L, 0, 0L, null, null, 16777177), 16687);
    }
}
