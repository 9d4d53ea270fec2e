/*
 * Exposes one shared, single-element int array named ATTRS.
 */
package app.clock.ui;

public final class ProStyleAttrs {
    public static final int[] ATTRS = {2130903412};
}
