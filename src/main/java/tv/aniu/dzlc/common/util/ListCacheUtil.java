package tv.aniu.dzlc.common.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import tv.aniu.dzlc.common.BaseApp;

/**
 * Keeps JSON values in files named by key under the app's files directory ("listcache/").
 */
public class ListCacheUtil {

    private static File file(String key) {
        File dir = new File(BaseApp.getInstance().getFilesDir(), "listcache");
        dir.mkdirs();
        return new File(dir, key + ".json");
    }

    public static void saveValueToJsonFile(String key, String json) {
        saveValueToJsonFile(key, json, null);
    }

    /** Writes json under key; every caller passes null as the third argument, which is not read. */
    public static void saveValueToJsonFile(String key, String json, String unused) {
        try {
            Files.write(file(key).toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    /** The stored value, or "" when none is stored. */
    public static String getValueFromJsonFile(String key) {
        File f = file(key);
        try {
            return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            return "";
        }
    }

    public static void clearJsonFiles(String key) {
        file(key).delete();
    }
}
