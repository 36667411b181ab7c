package utils;

/**
 * Compares dotted version names such as "1.10.2".
 */
public class VersionUtils {

    /**
     * Returns 1 when version1 is newer than version2, -1 when it is older and 0 when they are equal.
     * Parts are compared as numbers, a missing part counts as 0, and a part that is not a number
     * counts as 0 too.
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1 == null ? new String[0] : version1.trim().split("\\.");
        String[] parts2 = version2 == null ? new String[0] : version2.trim().split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            int a = i < parts1.length ? toNumber(parts1[i]) : 0;
            int b = i < parts2.length ? toNumber(parts2[i]) : 0;
            if (a != b) {
                return a > b ? 1 : -1;
            }
        }
        return 0;
    }

    private static int toNumber(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
