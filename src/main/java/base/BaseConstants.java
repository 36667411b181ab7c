package base;

/**
 * Common root of the app's constant holders (PreferenceKeys extends it). It declares nothing.
 */
public class BaseConstants {
}
