/*
 * Static helpers for the backup code: a set of public, mutable string constants, a running-service
 * check, trimming of a repeated final word from a name, and a millisecond timestamp string. None
 * of the methods keep state between calls.
 */
package app.backup.model;

import android.app.ActivityManager;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtils implements AppInfoProvider {

    public static String urlPrefix = "http://www";
    public static String publisherKey = "samplevendor";
    public static String toolsKey = "SampleVendorApps";
    public static String exitKey = "AppsExit";
    public static String exitPage = "vendorexit.php";
    public static String frontKey = "AppsFront";
    public static String frontPage = "vendorfrontapps.php";
    public static String privacyKey = "AppsPrivacy";
    public static String privacyPage = "privacy_policy.html";

    // Walks the running services but matches none, so this always reports false.
    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
        }
        return false;
    }

    /**
     * Splits on single spaces and, for three or more words, drops the last word when it equals the
     * one before it. For example, in "Ann Lee Lee" lastIndexOf("Lee") is 8, so substring(0, 7)
     * gives "Ann Lee". Two-word names such as "Lee Lee" come back unchanged.
     */
    public static String removeDuplicateWord(String name) {
        String[] words = name.split(" ");
        if (words.length <= 2) {
            return name;
        } else {
            String lastWord = words[words.length - 1];
            String previousWord = words[words.length - 2];
            if (lastWord.equals(previousWord)) {
                return name.substring(0, name.lastIndexOf(lastWord) - 1);
            }
            return name;
        }

    }

    /**
     * Builds a new formatter on each call, using the default locale and time zone.
     * ContactVcfExporter puts the result into backup file names.
     */
    public static String currentTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        return sdf.format(new Date());
    }

}
