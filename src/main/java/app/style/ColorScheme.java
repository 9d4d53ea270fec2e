package app.style;

/**
 * UI配色方案接口
 */

public interface ColorScheme {

}
