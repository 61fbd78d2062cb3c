/*
 * Mutable static app-wide values: version, an enabled flag, upload domain.
 */
package app.config;

public class AppConstants {
    public static String version = "1.6.4";
    public static boolean enabled = false;
    public static String uploadDomain = "your upload domain";

}
