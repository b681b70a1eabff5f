/*
 * Stand-in for the app's promotion servers (cross-promoted apps, banners, festival discount): part of
 * the stand-in server (StandInServer). Each answer is built from the request's parameters; images are
 * plain solid-colour PNGs made here.
 */
package standin;

import static standin.KundaliApi.json;
import static standin.KundaliApi.obj;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class PromotionApi {

    private static final String IMAGE = "http://127.0.0.1:" + StandInServer.PORT + "/promo/image?color=";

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
        return json(obj("apps", List.of(obj("title", type + " app " + lang, "description", "Promoted to " + pkg + " (" + type + ")",
                "iconURL", image(bundle), "appURL", "https://play.google.com/store/apps/details?id=", "bundleId", bundle))));
    }

    /** One banner per screen name, the language (page) and app (position) of the request in its texts, and a shared link. */
    private static Object banners(StandInServer.Request request) {
        String page = request.param("page", "en");
        String position = request.param("position", "app");
        List<Object> data = new ArrayList<>();
        for (String screen : new String[]{"Panchang", "Holiday", "Festival", "ShubMuhuruth"}) {
            Map<String, Object> images = obj("image1", image(screen + page));
            if (data.isEmpty()) {
                images.put("image2", image(screen + position));
            }
            data.add(obj("title", screen + " " + page, "description", screen + " for " + position, "link", screen,
                    "issharable", false, "image", images));
        }
        data.add(obj("title", "Share " + page, "description", position, "link", "https://api.whatsapp.com/send?text=" + position,
                "issharable", true, "image", obj("image1", image(position))));
        return json(obj("status", true, "data", data));
    }

    /** A discount running from today for a week, for the asking app and language. */
    private static Object discount(StandInServer.Request request) {
        String pkg = request.param("package", "app");
        String lang = request.param("lang", "en");
        LocalDate today = LocalDate.now();
        return json(obj("active", true, "title", "Festival offer " + lang, "description", "Premium for " + pkg + " at a festival price",
                "startDate", today.toString(), "endDate", today.plusDays(7).toString(), "file", List.of(obj("url", image(pkg + lang)))));
    }

    /** A 64x64 PNG of the colour given as RRGGBB. */
    private static Object image(StandInServer.Request request) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Integer.parseInt(request.param("color", "888888"), 16)).getRGB();
        for (int i = 0; i < 64 * 64; i++) {
            image.setRGB(i % 64, i / 64, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The image URL of a colour made from the seed. */
    private static String image(String seed) {
        return IMAGE + String.format("%06X", seed.hashCode() & 0x7F7F7F | 0x404040);
    }
}
