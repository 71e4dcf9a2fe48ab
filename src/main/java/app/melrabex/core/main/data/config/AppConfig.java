package app.melrabex.core.main.data.config;

import android.graphics.Bitmap;

/**
 * The app's settings in one place: the promo server's address and links, the share texts, and
 * where the editor saves its pictures.
 */
public class AppConfig {
    /**
     * Base URL of the promo server that ApiClient requests its paths from. The property
     * "promo.server" points it elsewhere, at a server on this machine for runs and tests.
     */
    public static String baseUrl = System.getProperty("promo.server", "http://apps.example/api/");
    /**
     * Base URL that the promoted apps' icon and banner file names are joined onto; the property
     * "promo.images" points it elsewhere, as "promo.server" does baseUrl.
     */
    public static String imageUrl = System.getProperty("promo.images", "http://apps.example/images/");
    public static String endpointSuffix = "com.zenlavex.videocall.melrabex";
    /**
     * Replaced by the "ac_link" and "privacy_link" of the promo server's answer.
     */
    public static String acLink = "market://search?q=pub:Zenlavex";
    public static String privacyLink = "http://apps.example/privacy.html";
    public static String shareText = "Cut out and decorate your photos: https://play.google.com/store/apps/details?id=com.zenlavex.videocall.melrabex";

    public static String saveFolder = "Melrabex";
    public static String savedImagePath = "";
    public static String shareMessage = "Made with Melrabex";
    public static String creatorName = "Melrabex";
    public static String fileProviderAuthority = "com.zenlavex.videocall.melrabex.provider";
    public static Bitmap resultBitmap;
}
