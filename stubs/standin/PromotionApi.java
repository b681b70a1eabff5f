/*
 * Stand-in for the app's promotion servers (cross-promoted apps, banners, festival discount): part of
 * the stand-in server (StandInServer). Each answer is built from the request's parameters; images are
 * plain solid-colour PNGs made here.
 */
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;

import javax.imageio.ImageIO;

final class PromotionApi {

    private static final String IMAGE = "http://127.0.0.1:" + StandInServer.PORT + "/promo/image?color=";
    private static final String[] SCREENS = {"Panchang", "Holiday", "Festival", "ShubMuhuruth"};

    private PromotionApi() {
    }

    static void register() {
        StandInServer.route("/promo/apps", PromotionApi::apps);
        StandInServer.route("/promo/banners", PromotionApi::banners);
        StandInServer.route("/promo/discount", PromotionApi::discount);
        StandInServer.route("/promo/image", PromotionApi::image);
    }

    /** Promoted apps for a placement (type MENU, POPUP or EXIT) of the asking app, in its language. */
    private static Object apps(StandInServer.Request request) {
        String type = request.param("type", "MENU");
        String pkg = request.param("package", "app");
        String lang = request.param("lang", "en");
        String bundle = pkg + "." + type.toLowerCase() + "." + lang;
        return "{\"apps\":[{" + field("title", type + " app " + lang) + ","
                + field("description", "Promoted to " + pkg + " (" + type + ")") + ","
                + field("iconURL", IMAGE + color(bundle)) + ","
                + field("appURL", "https://play.google.com/store/apps/details?id=") + ","
                + field("bundleId", bundle) + "}]}";
    }

    /** One banner per screen name, the language (page) and app (position) of the request in its texts. */
    private static Object banners(StandInServer.Request request) {
        String page = request.param("page", "en");
        String position = request.param("position", "app");
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < SCREENS.length; i++) {
            String screen = SCREENS[i];
            data.append(i == 0 ? "" : ",").append('{')
                    .append(field("title", screen + " " + page)).append(',')
                    .append(field("description", screen + " for " + position)).append(',')
                    .append(field("link", screen)).append(",\"issharable\":false,\"image\":{")
                    .append(field("image1", IMAGE + color(screen + page)))
                    .append(i == 0 ? "," + field("image2", IMAGE + color(screen + position)) : "")
                    .append("}}");
        }
        data.append(",{").append(field("title", "Share " + page)).append(',')
                .append(field("description", position)).append(',')
                .append(field("link", "https://wa.me/?text=" + position)).append(",\"issharable\":true,\"image\":{")
                .append(field("image1", IMAGE + color(position))).append("}}");
        return "{\"status\":true,\"data\":[" + data + "]}";
    }

    /** A discount running from today for a week, for the asking app and language. */
    private static Object discount(StandInServer.Request request) {
        String pkg = request.param("package", "app");
        String lang = request.param("lang", "en");
        LocalDate today = LocalDate.now();
        return "{\"active\":true," + field("title", "Festival offer " + lang) + ","
                + field("description", "Premium for " + pkg + " at a festival price") + ","
                + field("startDate", today.toString()) + "," + field("endDate", today.plusDays(7).toString()) + ","
                + "\"file\":[{" + field("url", IMAGE + color(pkg + lang)) + "}]}";
    }

    /** A 64x64 PNG of the colour given as RRGGBB. */
    private static Object image(StandInServer.Request request) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Integer.parseInt(request.param("color", "888888"), 16)).getRGB();
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String color(String seed) {
        return String.format("%06X", seed.hashCode() & 0x7F7F7F | 0x404040);
    }

    private static String field(String name, String value) {
        return "\"" + name + "\":\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
