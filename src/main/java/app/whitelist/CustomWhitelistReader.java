/*
 * Reads a list of attribute strings from a system XML file, only on devices that report a
 * particular system feature, and keeps the result in a static cache. getWhitelist checks the
 * feature and the file, then readAttributes collects the att value of every encrypt element.
 */
package app.whitelist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.util.Xml;

import app.protect.util.NewAppEncryptLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class CustomWhitelistReader {
    /**
     * Stays null until the file has been parsed once; after that it is returned unchanged, even if
     * parsing stopped midway.
     */
    private static List<String> cachedWhitelist = null;

    @SuppressLint({"NewApi"})
    public static List<String> getWhitelist(Context context) {
        if (cachedWhitelist == null) {
            ArrayList<String> whitelist = new ArrayList<>();
            // Early returns give a fresh empty list without filling the cache, so the next call
            // checks again.
            if (!context.getPackageManager().hasSystemFeature("oplus.business.custom")) {
                return whitelist;
            }
            File customFile = new File("system/etc/oplus_customize_whitelist.xml");
            if (!customFile.exists()) {
                return whitelist;
            }
            cachedWhitelist = readAttributes(customFile, "encrypt");
        }
        return cachedWhitelist;
    }

    /**
     * Pulls events until END_DOCUMENT, adding the att value of each matching start tag that has
     * one. Any exception is logged and ends the loop, returning what was gathered.
     */
    private static ArrayList<String> readAttributes(File file, String targetTag) {
        String attributeValue;
        ArrayList<String> attributes = new ArrayList<>();
        FileInputStream stream = null;
        XmlPullParser parser = null;
        try {
            stream = new FileInputStream(file);
            parser = Xml.newPullParser();
            parser.setInput(stream, null);
            while (true) {
                int eventType = parser.next();
                if (eventType == XmlPullParser.START_TAG && targetTag.equals(parser.getName()) && (attributeValue = parser.getAttributeValue(null, "att")) != null) {
                    attributes.add(attributeValue);
                }
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("CommonConst", "failed parsing " + e);
        } finally {
            if (parser != null) {
                // If the parser does not implement Closeable this cast throws; that is caught and
                // logged, and the stream is still closed.
                try {
                    ((Closeable) parser).close();
                } catch (Exception e) {
                    NewAppEncryptLog.logErrorWithTag("CommonConst", "readFromFileLocked: " + e.getMessage());
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    NewAppEncryptLog.logErrorWithTag("CommonConst", "readFromFileLocked: " + e.getMessage());
                }
            }
        }
        return attributes;
    }
}
