/*
 * Holds one shared composition local, created once in the static initializer from the default
 * factory.
 */
package app.backpress;

import compose.ProvidableLocal;
public abstract class BackPressedDefaults {

    public static final ProvidableLocal DEFAULT_STATE;

    static {
        NullDefaultFactory defaultFactory = NullDefaultFactory.DEFAULT_FACTORY;
        DEFAULT_STATE = new ProvidableLocal(defaultFactory);
    }
}
