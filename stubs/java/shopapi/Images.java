// Stand-in for the shop's backend (the app's own server cannot be had): the placeholder pictures
// it serves itself, small PNG files drawn in code, one solid shape each: a circle for a product,
// a square for a category, a triangle for a brand, a band for a banner and a diamond for anything
// else (articles, banks, badges). The colour comes from the picture's key, so pictures differ.
package shopapi;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Images {

    private Images() {
    }

    static void register(Router r) {
        for (String kind : new String[]{"p", "c", "m", "b", "x"}) {
            r.rootGet("img/" + kind + "/*", q -> {
                String key = q.pathParam.replace(".png", "");
                int size = switch (String.valueOf(q.str("s"))) {
                    case "icon" -> 64;
                    case "thumb" -> 160;
                    case "full" -> 480;
                    default -> 320;
                };
                return new Router.Raw(200, "image/png", png(kind, key, size), null);
            });
        }
    }

    /** The picture's URL on this server; size is icon, thumb, detail or full. */
    static String url(Store s, String kind, Object key, String size) {
        return s.host + "/img/" + kind + "/" + key + ".png?s=" + size;
    }

    static byte[] png(String kind, String key, int size) {
        int w = kind.equals("b") ? size * 5 / 2 : size, h = size;
        float hue = (Math.abs((kind + key).hashCode()) % 360) / 360f;
        int fg = java.awt.Color.HSBtoRGB(hue, 0.65f, 0.75f) & 0xFFFFFF;
        int bg = java.awt.Color.HSBtoRGB(hue, 0.08f, 0.98f) & 0xFFFFFF;
        byte[] raw = new byte[h * (w * 3 + 1)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                int c = inside(kind, x, y, w, h) ? fg : bg;
                raw[i++] = (byte) (c >> 16);
                raw[i++] = (byte) (c >> 8);
                raw[i++] = (byte) c;
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            ByteArrayOutputStream deflated = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(deflated)) {
                d.write(raw);
            }
            chunk(out, "IDAT", deflated.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean inside(String kind, int x, int y, int w, int h) {
        double cx = w / 2.0, cy = h / 2.0, r = Math.min(w, h) * 0.35;
        double dx = x + 0.5 - cx, dy = y + 0.5 - cy;
        return switch (kind) {
            case "p" -> dx * dx + dy * dy <= r * r;
            case "c" -> Math.abs(dx) <= r && Math.abs(dy) <= r;
            case "m" -> dy <= r && dy >= -r && Math.abs(dx) <= (dy + r) / 2;
            case "b" -> Math.abs(dy) <= h * 0.2 && Math.abs(dx) <= w * 0.4;
            default -> Math.abs(dx) + Math.abs(dy) <= r;
        };
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
