/*
 * Reads plugin declarations from an XML resource into two maps, modules and components, each keyed
 * by api name. parse resolves the resource id and walks the pull parser; start tags of feature and
 * its nested param elements fill the m-prefixed fields, and the feature end tag turns them into a
 * PluginEntry before resetting them. Those fields are state shared between the two tag handlers,
 * so one feature is built at a time, and the public parse is synchronized so concurrent calls do
 * not interleave that state. Results accumulate across calls and are read through the two getters.
 */
package com.dalvivia.android.weex.support.pluginmanager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ConfigXmlParser {

    private static String TAG = "ConfigXmlParser";
    private String mService = "";
    private boolean mInsideFeature = false;
    private boolean mOnLoad = false;
    private String mApi = "";
    private String mPluginClass = "";
    private String mParamType = "";
    private String mCategory = "module";//module/component
    /**
     * LinkedHashMap keeps declaration order; a repeated api replaces the earlier entry while
     * keeping its original position.
     */
    private HashMap<String, PluginEntry> mComponents = new LinkedHashMap<String, PluginEntry>(20);
    private HashMap<String, PluginEntry> mModules = new LinkedHashMap<String, PluginEntry>(20);

    public Map<String, PluginEntry> getPluginModules() {
        return mModules;
    }

    public Map<String, PluginEntry> getPluginComponents() {
        return mComponents;
    }

    public synchronized void parse(Context context, String xmlResName) {
        // First checking the class namespace for the xml resource
        int id = context.getResources().getIdentifier(xmlResName, "xml", context.getClass().getPackage().getName());
        if (id == 0) {
            // If we couldn't find it there, we'll look in the
            // namespace from AndroidManifest.xml
            id = context.getResources().getIdentifier(xmlResName, "xml", context.getPackageName());

            if (id == 0) {
                // A missing resource only logs, leaving both maps as they were.
                Log.e(TAG, "res/xml/" + xmlResName + ".xml is missing!");
                return;
            }
        }
        parse(context.getResources().getXml(id));
    }

    private void parse(XmlPullParser xml) {
        // Starts at -1 so the first pass handles no tag and just advances to the first event.
        int eventType = -1;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                handleStartTag(xml);
            } else if (eventType == XmlPullParser.END_TAG) {
                handleEndTag(xml);
            }
            try {
                eventType = xml.next();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleStartTag(XmlPullParser xml) {
        String strNode = xml.getName();
        if (strNode.equals("feature")) {
            mInsideFeature = true;
            // A feature's name attribute sets the service, which a service param inside it can
            // override.
            mService = xml.getAttributeValue(null, "name");

        } else if (mInsideFeature && strNode.equals("param")) {
            // Params count only inside a feature; unrecognised names are ignored.
            mParamType = xml.getAttributeValue(null, "name");
            if (mParamType.equals("service")) {
                mService = xml.getAttributeValue(null, "value");
            } else if (mParamType.equals("package") || mParamType.equals("android-package")) {
                mPluginClass = xml.getAttributeValue(null, "value");
            } else if (mParamType.equals("onload")) {
                // Only the exact string "true" enables onload; any other or missing value means
                // false.
                mOnLoad = "true".equals(xml.getAttributeValue(null, "value"));
            } else if (mParamType.equals("category")) {
                mCategory = xml.getAttributeValue(null, "value");
            } else if (mParamType.equals("api")) {
                mApi = xml.getAttributeValue(null, "value");
            }

        }
    }

    private void handleEndTag(XmlPullParser xml) {
        String strNode = xml.getName();
        if (strNode.equals("feature")) {

            // Add the plugin entry
            if (TextUtils.equals("module", mCategory)) {
                mModules.put(mApi, new PluginEntry(mApi, mPluginClass, mOnLoad, "module"));
            } else if (TextUtils.equals("component", mCategory)) {
                mComponents.put(mApi, new PluginEntry(mApi, mPluginClass, mOnLoad, "component"));
            }

            // Reset the params
            mService = "";
            mPluginClass = "";
            mInsideFeature = false;
            mOnLoad = false;

            mCategory = "module";//module/component
            mApi = "";
            mParamType = "";
        }
    }


}
