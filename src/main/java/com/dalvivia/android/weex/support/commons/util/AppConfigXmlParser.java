/*
 * Fills one AppPreferences from xml resources that are looked up by name at run time. parse may be
 * called for several files on the same parser; because set writes into a map, a later value
 * overwrites an earlier one with the same name.
 */
package com.dalvivia.android.weex.support.commons.util;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the &lt;preference name="" value=""/&gt; entries of res/xml/&lt;name&gt;.xml; a missing file
 * leaves the preferences empty.
 */
public class AppConfigXmlParser {

    private static final String TAG = "AppConfigXmlParser";

    private final AppPreferences prefs = new AppPreferences();

    public AppPreferences getPreferences() {
        return prefs;
    }

    public synchronized void parse(Context context, String xmlResName) {
        int id = context.getResources().getIdentifier(xmlResName, "xml", context.getPackageName());
        // getIdentifier returns 0 when there is no such resource, and the call then only logs.
        if (id == 0) {
            Log.e(TAG, "res/xml/" + xmlResName + ".xml is missing!");
            return;
        }
        XmlResourceParser xml = context.getResources().getXml(id);
        try {
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG && "preference".equals(xml.getName())) {
                    prefs.set(xml.getAttributeValue(null, "name"), xml.getAttributeValue(null, "value"));
                }
            }
        } catch (Exception e) {
            // Any exception, including one thrown from set, is logged and ends the loop, keeping
            // the values read so far; finally closes the parser in every case.
            Log.e(TAG, "parse " + xmlResName, e);
        } finally {
            xml.close();
        }
    }
}
