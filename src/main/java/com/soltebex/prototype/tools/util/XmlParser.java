/*
 * Reads XML asset files into instances of a given class by reflection, and loads Properties from a
 * stream. parseList collects each element whose tag equals the class's simple name, ignoring case,
 * into a flat list. parseKeyedLists groups such elements under the text of the preceding <key>
 * tag, closing each group at </items>, in an insertion-ordered map. In both, attributes and the
 * text of child tags go to the class's own methods whose name, minus its first three characters,
 * matches the attribute or tag name ignoring case. An exception stops parsing, is printed, and
 * whatever was gathered so far is returned.
 */
package com.soltebex.prototype.tools.util;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;

import org.xmlpull.v1.XmlPullParser;

public class XmlParser {

    /**
     * 解析xml，实体类属性要與xml tag一致
     */
    public static <T> List<T> parseList(Context context, Class<?> clazz, String fileName) {
        // Stays null when no file name is given or the asset cannot be opened or read, which
        // callers can tell apart from the empty list of a file with no matching elements.
        List<T> result = null;
        if (fileName == null || "".equals(fileName)) {
            return result;
        }
        InputStream inputStream = null;
        Object object = null;
        // Only methods declared on the class itself are searched, so inherited setters are never
        // used.
        Method[] methods = clazz.getDeclaredMethods();
        XmlPullParser parser = Xml.newPullParser();
        String clazzName = clazz.getSimpleName();
        try {
            inputStream = context.getAssets().open(fileName);
            parser.setInput(inputStream, "utf-8");
            int eventType = parser.getEventType();
            result = new ArrayList<>();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        // For a class Medicine, a <medicine> or <MEDICINE> tag starts a new
                        // instance; newInstance needs an accessible no-argument constructor.
                        if (clazzName.equalsIgnoreCase(name)) {
                            object = clazz.newInstance();
                        }
                        if (object != null) {
                            // set attr
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                String attrName = parser.getAttributeName(i);
                                for (int j = 0; j < methods.length; j++) {
                                    String methodName = methods[j].getName();
                                    if (methodName.contains("set")) {
                                        // Any method whose name contains "set" is tried:
                                        // setDept_name matches attribute dept_name. It is invoked
                                        // with one String, so a setter taking another type throws
                                        // and ends the parse.
                                        if (methodName.substring(3).equalsIgnoreCase(attrName)) {
                                            methods[j].invoke(object, parser.getAttributeValue(i));
                                        }
                                    }
                                }
                            }
                            // set by tag text
                            for (int i = 0; i < methods.length; i++) {
                                String methodName = methods[i].getName();
                                if (methodName.contains("set")) {
                                    if (methodName.substring(3).equalsIgnoreCase(name)) {
                                        // nextText moves the parser onto this child's end tag, so
                                        // the switch never sees that end tag; the child must hold
                                        // only text or nextText throws.
                                        methods[i].invoke(object, parser.nextText());
                                    }
                                }
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (clazzName.equalsIgnoreCase(parser.getName())) {
                            // One entry per closing tag of the class element; the cast is
                            // unchecked, so a wrong T fails only where the caller uses the items.
                            result.add((T) object);
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            // Parsing stops at the first error; the list built so far is still returned.
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Expects groups such as <key>A</key><items><medicine .../>...</items> and returns a map from
     * each key text to the objects listed in its items.
     */
    public static <T> LinkedHashMap<String, List<T>> parseKeyedLists(Context context, Class<?> clazz, String fileName) {
        LinkedHashMap<String, List<T>> result = null;
        if (fileName == null || "".equals(fileName)) {
            return result;
        }
        InputStream inputStream = null;
        Object object = null;
        List<T> list = null;
        String key = null;
        Method[] methods = clazz.getDeclaredMethods();
        XmlPullParser parser = Xml.newPullParser();
        String clazzName = clazz.getSimpleName();
        try {
            inputStream = context.getAssets().open(fileName);
            parser.setInput(inputStream, "utf-8");
            int eventType = parser.getEventType();
            result = new LinkedHashMap<>();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        if ("key".equals(name)) {
                            // The key stays set until the next <key>, so an <items> group without
                            // its own key reuses the previous one.
                            key = parser.nextText();
                        } else if ("items".equals(name)) {
                            // Each <items> tag starts a fresh list, which is only stored into the
                            // map at </items>.
                            list = new ArrayList<>();
                        } else if (clazzName.equalsIgnoreCase(name)) {
                            object = clazz.newInstance();
                        }
                        if (object != null) {
                            // set attr
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                String attrName = parser.getAttributeName(i);
                                for (int j = 0; j < methods.length; j++) {
                                    String methodName = methods[j].getName();
                                    if (methodName.contains("set")) {
                                        if (methodName.substring(3).equalsIgnoreCase(attrName)) {
                                            methods[j].invoke(object, parser.getAttributeValue(i));
                                        }
                                    }
                                }
                            }
                            // set by tag text
                            for (int i = 0; i < methods.length; i++) {
                                String methodName = methods[i].getName();
                                if (methodName.contains("set")) {
                                    if (methodName.substring(3).equalsIgnoreCase(name)) {
                                        methods[i].invoke(object, parser.nextText());
                                    }
                                }
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        if (clazzName.equalsIgnoreCase(name)) {
                            // Class elements must lie inside <items>; before the first <items> the
                            // list is null, this add throws, and the parse ends.
                            list.add((T) object);
                        } else if ("items".equals(name)) {
                            // A repeated key replaces the earlier list but keeps its first
                            // position in the map; a group with no key at all is stored under a
                            // null key.
                            result.put(key, list);
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Returns the loaded properties, or null if reading fails; a null stream throws
     * NullPointerException, which is not caught.
     */
    public static Properties loadProperties(InputStream inputStream) {
        Properties result = new Properties();
        try {
            // Reads the stream as ISO 8859-1 with escapes and leaves it open, so the caller must
            // close it.
            result.load(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
