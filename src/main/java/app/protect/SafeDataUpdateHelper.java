/*
 * Fetches the app protection configuration from a ROM update content provider, compares its lists
 * with snapshots kept as text files under the safecenter data directory, and pushes the changes to
 * OPlusAccessControlManager. updateRUSProtectedData runs the whole flow: queryUpdateXml returns
 * the XML only when isRusVersionUpdated sees a newer version, readUpdateData loads the previous
 * snapshots, the XML is parsed into one list per tag, and buildDiffUpdateData turns old and new
 * lists into add and delete lists. saveXmlValue and saveValueToXml then overwrite the snapshots
 * and the XML config. The snapshots must be read before they are rewritten, because the next run
 * diffs against them.
 */
package app.protect;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Xml;

import app.protect.util.NewAppEncryptLog;

import com.oplus.app.OPlusAccessControlManager;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class SafeDataUpdateHelper {
    private static final String TAG = "SafeDataUpdateHelper";

    /**
     * Shared base directory for every snapshot and config file; it ends with a separator, so
     * callers append a bare file name.
     */
    private static final String dataDirPath = File.separator + "data" + File.separator + "oplus" + File.separator + "os"
            + File.separator + "safecenter" + File.separator;

    /**
     * Table queried by queryUpdateXml; rows are selected by their filtername column and read for
     * their version and xml columns.
     */
    private static final Uri updateListUri = Uri.parse("content://com.oplus.romupdate.provider.db/update_list");

    /**
     * Fills the caller's addList and deleteList with a set difference, treating null the same as
     * empty. Example: current [a, b] and new [b, c] give add [c] and delete [a]. Duplicates are
     * not collapsed, so an item listed twice in new and absent from current is added twice.
     */
    private static void buildDiffUpdateData(ArrayList<String> currentData, ArrayList<String> newData, ArrayList<String> addList, ArrayList<String> deleteList) {
        boolean isCurrentRUSDataEmpty = currentData == null || currentData.isEmpty();
        boolean isNewRUSDataEmpty = newData == null || newData.isEmpty();
        NewAppEncryptLog.logDebug(TAG, "buildDiffUpdateData  isCurrentRUSDataEmpty=" + isCurrentRUSDataEmpty + " isNewRUSDataEmpty=" + isNewRUSDataEmpty);
        // Nothing old and nothing new means nothing to add or delete, so both output lists stay as
        // passed in.
        if (isCurrentRUSDataEmpty && isNewRUSDataEmpty) {
            return;
        }
        if (isCurrentRUSDataEmpty && !isNewRUSDataEmpty) {
            addList.addAll(newData);
        } else if (!isCurrentRUSDataEmpty && isNewRUSDataEmpty) {
            deleteList.addAll(currentData);
        } else {
            // Each membership test is a linear contains() scan, so the cost grows with the product
            // of the two list sizes.
            Iterator<String> iterator = newData.iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                if (!currentData.contains(item)) {
                    addList.add(item);
                }
            }

            Iterator<String> currentIterator = currentData.iterator();
            while (currentIterator.hasNext()) {
                String item = currentIterator.next();
                if (!newData.contains(item)) {
                    deleteList.add(item);
                }
            }
        }
    }

    /**
     * Returns the xml column of the first matching row, or null when there is no row, the version
     * is not newer, or the query throws; any exception is swallowed.
     */
    private static String queryUpdateXml(Context context, String updateFileName) {
        String xmlString = null;
        Cursor cursor = null;
        try {
            String[] projection = {"version", "xml"};
            cursor = context.getContentResolver().query(updateListUri, projection, "filtername=\"" + updateFileName + "\"", null, null);
            if (cursor != null && cursor.getCount() > 0) {
                int versionIndex = cursor.getColumnIndex("version");
                int xmlIndex = cursor.getColumnIndex("xml");
                // Only the first row is read; later rows with the same filtername are ignored.
                cursor.moveToNext();
                // This call also records the version, so a second query of the same version
                // returns null even if the XML was never applied.
                if (isRusVersionUpdated(context, cursor.getInt(versionIndex))) {
                    xmlString = cursor.getString(xmlIndex);
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return xmlString;
    }

    /**
     * Compares the incoming version with the last recorded one and stores it if larger. Example:
     * recorded 5 and incoming 6 stores 6 and returns true; incoming 5 or lower returns false and
     * changes nothing.
     */
    public static boolean isRusVersionUpdated(Context context, int version) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The key begins with the OS release string, so after a release change the lookup finds no
        // entry and the recorded version falls back to 0.
        String key = Build.VERSION.RELEASE + "_" + "0" + "_RomUpdateVersion_" + "safe" + "_" + "appprotectdataupdatekey_list";
        int recordVer = preferences.getInt(key, 0);
        NewAppEncryptLog.logDebug(TAG, "isRusVersionUpdated: recordVer: " + recordVer + ",rusVer: " + version);
        if (version > recordVer) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, version);
            // apply() writes asynchronously, but the in-memory value is updated at once, so a call
            // right after this one already sees the new version.
            editor.apply();
            return true;
        }
        return false;
    }

    /**
     * Reads one entry per line from the named snapshot file and creates the directory and an empty
     * file when the file is missing, so the first run returns an empty list.
     */
    public static ArrayList<String> readUpdateData(String txtFileName) {
        ArrayList<String> updateData = new ArrayList<>();
        File dataFile = null;
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            dataFile = new File(dataDirPath + txtFileName);
            if (!dataFile.exists()) {
                File dataPath = new File(dataDirPath);
                if (dataPath.mkdirs() || dataPath.isDirectory()) {
                    dataFile = new File(dataDirPath + txtFileName);
                    try {
                        dataFile.createNewFile();
                    } catch (IOException e) {
                        // a file that could not be created is skipped by the exists() check below
                    }
                }
            }

            if (dataFile.exists()) {
                fileReader = new FileReader(dataFile);
                bufferedReader = new BufferedReader(fileReader);
                String data;
                while (true) {
                    data = bufferedReader.readLine();
                    // Reading stops at end of file, where readLine returns null, or at the first
                    // empty line; saveXmlValue is only given non-empty values from the parser, so
                    // a blank line does not appear mid-list in files it wrote.
                    if (TextUtils.isEmpty(data)) {
                        break;
                    }
                    updateData.add(data);
                }
            }
        } catch (Exception e) {
            NewAppEncryptLog.logErrorWithTag(TAG, "readUpdateData: " + e.getMessage());
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e2) {
                    NewAppEncryptLog.logErrorWithTag(TAG, "readUpdateData: " + e2.getMessage());
                }
            }

            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e2) {
                    NewAppEncryptLog.logErrorWithTag(TAG, "readUpdateData: " + e2.getMessage());
                }
            }

        }

        return updateData;
    }

    /**
     * Writes the version and the per-type item lists as XML, but only when xmlVersion is greater
     * than the version already stored in the file.
     */
    private static void saveValueToXml(Map<Integer, List<String>> appProtectMap, String dirPath, String xmlName, int xmlVersion) {
        // Stays -1 when the file is missing, has no version element, or holds non-numeric text, so
        // any version from 0 upward gets written.
        int localVersion = -1;
        String tagName;
        FileInputStream is = null;
        InputStreamReader reader = null;
        FileOutputStream outputStream = null;
        XmlPullParser xp;
        XmlSerializer xs;
        try {
            File file = new File(dirPath + xmlName);
            if (file.exists()) {
                is = new FileInputStream(file);
                reader = new InputStreamReader(is, "UTF-8");
                xp = XmlPullParserFactory.newInstance().newPullParser();
                xp.setInput(reader);
                xp.nextTag();
                boolean finish;
                int type;
                // The scan stops at the first version start tag; the rest of the file is not read.
                do {
                    finish = false;
                    type = xp.next();
                    if (type == XmlPullParser.START_TAG) {
                        tagName = xp.getName();
                        if (tagName.equalsIgnoreCase("version")) {
                            try {
                                localVersion = Integer.parseInt(xp.nextText());
                            } catch (NumberFormatException ex) {
                                NewAppEncryptLog.logDebug(TAG, "saveValueToXml: getLocalVersion error: " + ex.getMessage());
                            }

                            finish = true;
                        }
                    }
                    if (finish) {
                        break;
                    }
                } while (XmlPullParser.END_DOCUMENT != type);
                // Example: the file holds 7, so an incoming 7 or 6 returns here without rewriting,
                // and the finally block still closes the reader.
                if (xmlVersion <= localVersion) {
                    NewAppEncryptLog.logDebug(TAG, "xmlVersion: " + xmlVersion + ",localVersion: " + localVersion);
                    return;
                }
            }

            if (!file.exists() && ((new File(dirPath)).mkdirs() || (new File(dirPath)).isDirectory())) {
                file = new File(dirPath + xmlName);
            }

            // Opening the stream truncates an existing file or creates a new one, so the whole
            // document is rewritten each time.
            outputStream = new FileOutputStream(file);
            xs = Xml.newSerializer();
            xs.setOutput(outputStream, "utf-8");
            xs.startDocument("utf-8", true);

            // Output shape: a filter-conf root, a version element, then one app_protect element
            // per map entry carrying type and name attributes, with one item child per string.
            xs.startTag(null, "filter-conf");

            xs.startTag(null, "version");
            xs.text(xmlVersion + "");
            xs.endTag(null, "version");

            if (!appProtectMap.isEmpty()) {
                for (Map.Entry<Integer, List<String>> entry : appProtectMap.entrySet()) {
                    int key;
                    String appProtectName;
                    List<String> value;
                    key = entry.getKey();
                    value = entry.getValue();
                    appProtectName = getAppProtectName(key);
                    xs.startTag(null, "app_protect");
                    xs.attribute(null, "type", "" + key);
                    xs.attribute(null, "name", appProtectName);
                    for (String item : value) {
                        xs.startTag(null, "item");
                        xs.attribute(null, "name", item);
                        xs.endTag(null, "item");
                    }
                    xs.endTag(null, "app_protect");
                }
            }

            xs.endTag(null, "filter-conf");
            xs.endDocument();
            NewAppEncryptLog.logDebug(TAG, "saveValueToXml: success");
        } catch (Exception e) {
            NewAppEncryptLog.logErrorWithTag(TAG, "saveValueToXml: " + e.getMessage());
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }

                if (reader != null) {
                    // Closing the InputStreamReader also closes the FileInputStream it wraps,
                    // which is why the stream is not closed separately.
                    reader.close();
                }
            } catch (IOException e) {
                NewAppEncryptLog.logErrorWithTag(TAG, "saveValueToXml: " + e.getMessage());
            }
        }
    }

    /**
     * Overwrites the named file in the shared directory with one entry per line, each followed by
     * a newline, in the format readUpdateData reads back.
     */
    private static void saveXmlValue(List<String> datList, String encryptType) {
        File xmlFile = null;
        FileOutputStream outputStream = null;

        try {
            xmlFile = new File(dataDirPath + encryptType);
            if (!xmlFile.exists() && ((new File(dataDirPath)).mkdirs() || (new File(dataDirPath)).isDirectory())) {
                xmlFile = new File(dataDirPath + encryptType);
            }

            outputStream = new FileOutputStream(xmlFile);
            for (String string : datList) {
                // getBytes() uses the platform default charset, not the UTF-8 that saveValueToXml
                // declares.
                outputStream.write((string + "\n").getBytes());
            }
        } catch (Exception e) {
            NewAppEncryptLog.logErrorWithTag(TAG, "saveXmlValue: " + e.getMessage());
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                NewAppEncryptLog.logErrorWithTag(TAG, "saveXmlValue: " + e.getMessage());
            }
        }
    }

    /**
     * Entry point: does nothing unless the provider holds a newer, non-empty XML, then applies
     * list diffs for types 0 and 1, sends the full list for type 2, and saves every new list.
     */
    public static void updateRUSProtectedData(Context context, boolean xmlUpdate) {
        boolean isUpdateXml = false;
        String rusXml = queryUpdateXml(context, "safe" + "_" + "appprotectdataupdatekey_list");
        if (TextUtils.isEmpty(rusXml)) {
            return;
        }

        // The previous snapshots are loaded before parsing because saveXmlValue overwrites these
        // same files later in this method.
        ArrayList<String> appStringRUSFilter = readUpdateData("filter_app_protect_data_update.txt");
        ArrayList<String> appStringRUSHide = readUpdateData("hide_app_protect_data_update.txt");

        ArrayList<String> appStringRUSFilterNew = new ArrayList<>();
        ArrayList<String> appStringRUSAdviceNew = new ArrayList<>();
        ArrayList<String> appStringRUSHideNew = new ArrayList<>();
        ArrayList<String> appStringRUSMotorDownNew = new ArrayList<>();
        ArrayList<String> appStringRUSIgnoreSwitchNew = new ArrayList<>();
        StringReader stringReader = null;
        XmlPullParser parser = null;
        String tag;
        String attributeValue = null;
        int xmlVersion = -1;
        try {
            stringReader = new StringReader(rusXml);
            parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(stringReader);
            parser.nextTag();
            // Loops over every start tag in document order until END_DOCUMENT; each recognised tag
            // contributes its att attribute to one list, and empty or missing attributes are
            // skipped.
            while (true) {
                boolean finish = false;
                int type = parser.next();
                if (type == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("version".equalsIgnoreCase(tag)) {
                        try {
                            xmlVersion = Integer.parseInt(parser.nextText());
                        } catch (NumberFormatException e) {
                            NewAppEncryptLog.logDebug(TAG, "updateRUSProtectedData: version format Exception: " + e.getMessage());
                        }
                    } else if ("encrypt_filter_activity_Q".equals(tag)) {
                        attributeValue = parser.getAttributeValue(null, "att");
                        if (!TextUtils.isEmpty(attributeValue)) {
                            appStringRUSFilterNew.add(attributeValue);
                        }
                    } else if ("encrypt_advice_app".equalsIgnoreCase(tag)) {
                        attributeValue = parser.getAttributeValue(null, "att");
                        if (!TextUtils.isEmpty(attributeValue)) {
                            appStringRUSAdviceNew.add(attributeValue);
                        }
                    } else if ("encrypt_hide_activity_Q".equalsIgnoreCase(tag)) {
                        attributeValue = parser.getAttributeValue(null, "att");
                        if (!TextUtils.isEmpty(attributeValue)) {
                            appStringRUSHideNew.add(attributeValue);
                        }
                    } else if (!"encrypt_motor_down_delay_pkg".equalsIgnoreCase(tag)
                            && !"encrypt_motor_down_delay_time".equalsIgnoreCase(tag)) {
                        if ("ignore_switch_app_activity_Q".equalsIgnoreCase(tag)) {
                            attributeValue = parser.getAttributeValue(null, "att");
                            if (!TextUtils.isEmpty(attributeValue)) {
                                NewAppEncryptLog.logDebug(TAG, "updateRUSProtectedData: " + attributeValue);
                                appStringRUSIgnoreSwitchNew.add(attributeValue);
                            }
                        }
                    } else {
                        // Only the two motor-down tags reach this branch, so finish marks a
                        // motor-down value rather than the end of parsing.
                        finish = true;
                        attributeValue = parser.getAttributeValue(null, "att");
                    }
                    if (finish) {
                        if (!TextUtils.isEmpty(attributeValue)) {
                            if ("encrypt_motor_down_delay_time".equalsIgnoreCase(tag)) {
                                // A delay time is stored with a prefix so it can be told apart
                                // from package names in the same list, e.g. att 300 becomes
                                // motor_down_delay_time:300.
                                appStringRUSMotorDownNew.add("motor_down_delay_time" + ":" + attributeValue);
                            } else {
                                appStringRUSMotorDownNew.add(attributeValue);
                            }
                        }
                    }
                }
                if (XmlPullParser.END_DOCUMENT == type) {
                    break;
                }
            }
            // Reached only when the whole document parsed; the listed exceptions skip it and leave
            // the flag false.
            isUpdateXml = true;
        } catch (NullPointerException | NumberFormatException | XmlPullParserException | IOException | IndexOutOfBoundsException e2) {
            // malformed data leaves isUpdateXml false, so nothing is applied or saved
        } finally {
            try {
                // Closes the parser when it is Closeable and otherwise the StringReader behind it.
                if (parser instanceof Closeable) {
                    ((Closeable) parser).close();
                } else if (stringReader != null) {
                    stringReader.close();
                }
            } catch (IOException e3) {
                NewAppEncryptLog.logErrorWithTag(TAG, "updateRUSProtectedData: " + e3.getMessage());
            }
        }

        if (isUpdateXml) {
            ArrayList<String> rusFilterAddList = new ArrayList<>();
            ArrayList<String> rusFilterDeleteList = new ArrayList<>();
            // Only the filter and hide lists are diffed against their snapshots, and the manager
            // is called only when something changed.
            buildDiffUpdateData(appStringRUSFilter, appStringRUSFilterNew, rusFilterAddList, rusFilterDeleteList);
            if (!rusFilterAddList.isEmpty() || !rusFilterDeleteList.isEmpty()) {
                // The first argument selects which list the manager updates: 0 for filter and 1
                // for hide here, and 2 for the ignore-switch list below.
                OPlusAccessControlManager.getInstance().updateRusList(0, rusFilterAddList, rusFilterDeleteList);
            }
            ArrayList<String> rusHideAddList = new ArrayList<>();
            ArrayList<String> rusHideDeleteList = new ArrayList<>();
            buildDiffUpdateData(appStringRUSHide, appStringRUSHideNew, rusHideAddList, rusHideDeleteList);
            if (!rusHideAddList.isEmpty() || !rusHideDeleteList.isEmpty()) {
                OPlusAccessControlManager.getInstance().updateRusList(1, rusHideAddList, rusHideDeleteList);
            }
        }

        if (isUpdateXml) {
            // Advice and motor-down lists are saved but not sent to the manager here; their saved
            // files are the only output of this method for them.
            saveXmlValue(appStringRUSFilterNew, "filter_app_protect_data_update.txt");
            saveXmlValue(appStringRUSHideNew, "hide_app_protect_data_update.txt");
            saveXmlValue(appStringRUSAdviceNew, "advice_app_protect_data_update.txt");
            saveXmlValue(appStringRUSMotorDownNew, "motor_down_delay_app_protect_data_update.txt");

            // The ignore-switch list is sent whole with a null delete list, even when it is empty,
            // rather than as a diff.
            OPlusAccessControlManager.getInstance().updateRusList(2, appStringRUSIgnoreSwitchNew, null);
            Map<Integer, List<String>> appProtectMap = new HashMap<>();
            appProtectMap.put(2, appStringRUSIgnoreSwitchNew);

            // xmlVersion is -1 when the XML had no valid version, and saveValueToXml then skips
            // the rewrite whenever the existing file already stores -1 or higher.
            saveValueToXml(appProtectMap, dataDirPath, "app_protect_rus_config" + ".xml", xmlVersion);
        }
    }

    /**
     * Gives the name attribute for an app_protect element; type 2 maps to the same tag name the
     * parser reads its entries from, and every other type gets an empty name.
     */
    private static String getAppProtectName(int appProtectType) {
        if (appProtectType != 2) {
            return "";
        }
        return "ignore_switch_app_activity_Q";
    }
}
