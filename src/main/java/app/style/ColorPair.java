/*
 * Picks a fixed two-colour pair from a mode number at construction and hands the colours back
 * through getters.
 */
package app.style;

public final class ColorPair implements ColorScheme {

    public final int mode;
    public int primaryColor; // 主色
    public int secondaryColor; // 次色

    /**
     * Mode 1 sets primary 0xFF111111 and secondary 0xFFFFFFFF. Every other mode, including 0 and
     * negative values, sets primary 0xFFFFFFFF and secondary 0xFF000000.
     */
    public ColorPair(int mode) {
        this.mode = mode;
        switch(mode) {
            case 1:
                primaryColor   = 0xFF111111;
                secondaryColor = 0xffFFFFFF;
                break;
            default:
                primaryColor   = 0xFFFFFFFF;
                secondaryColor = 0xFF000000;
                break;
        }
    }

    /**
     * Every mode returns the stored field. Because the fields are public and writable, the getters
     * give whatever was last assigned.
     */
    public int getSecondaryColor() {
        switch (mode) {
            case 0:
                return secondaryColor;
            case 1:
            default:
                return secondaryColor;
        }
    }

    public int getPrimaryColor() {
        switch (mode) {
            case 0:
                return primaryColor;
            case 1:
            default:
                return primaryColor;
        }
    }

}
