/*
 * Value object describing a font by path, scale, letter spacing and a padding flag. It has
 * value-based equals, hashCode and toString, so instances can be compared, printed or used as map
 * keys.
 */
package app.style;

import checks.ParamChecks;

public final class FontConfig {

    public final String path;

    public final float scale;

    public final float letterSpace;

    public final boolean deletePadding;

    // 位 2、4、8 分别表示使用 scale、letterSpace、deletePadding 的默认值
    public FontConfig(String path,
                      float scale,
                      float letterSpace,
                      boolean deletePadding,
                      int defaults) {
        // Each flag bit replaces the passed value with a default, whatever was passed. For
        // example, defaults = 6 (2|4) yields scale 1.0 and letterSpace 0.05 but keeps the given
        // deletePadding. The value 1 and bits above 8 have no effect.
        float scaleValue         = (defaults & 2) != 0 ? 1.0F : scale;
        float letterSpaceValue   = (defaults & 4) != 0 ? 0.05F : letterSpace;
        boolean deletePaddingValue = (defaults & 8) != 0 ? false : deletePadding;
        this.path          = path;
        this.scale         = scaleValue;
        this.letterSpace   = letterSpaceValue;
        this.deletePadding = deletePaddingValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FontConfig)) return false;
        FontConfig that = (FontConfig) o;
        // Compares all four fields. path and the two floats go through ParamChecks.areEqual, and
        // the boolean is compared directly.
        if (!ParamChecks.areEqual(path, that.path)) return false;
        if (!ParamChecks.areEqual(scale, that.scale)) return false;
        if (!ParamChecks.areEqual(letterSpace, that.letterSpace)) return false;
        return deletePadding == that.deletePadding;
    }

    @Override
    public int hashCode() {
        // path.hashCode() is called directly, so path must be non-null for an instance to be
        // hashed or used as a map key.
        int result = path.hashCode();
        // Fields are combined with the multiply-by-31 scheme, and floats enter by their raw bit
        // pattern through floatToIntBits.
        result = 31 * result + Float.floatToIntBits(scale);
        result = 31 * result + Float.floatToIntBits(letterSpace);
        result = 31 * result + (deletePadding ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ZFont(path=" + path
                + ", scale=" + scale
                + ", letterSpace=" + letterSpace
                + ", deletePadding=" + deletePadding + ")";
    }

}
