/*
 * Reads XML files from the app's assets into objects of a class chosen by the caller, using
 * reflection. An element whose name matches the class's simple name, ignoring case, starts a new
 * instance. Its attributes and the text of its child tags go to same-named one-String setters, and
 * the instance is collected at the element's end tag. parseList returns the instances in order.
 * parseMap groups them into lists keyed by the text of "key" tags. Parse errors are printed, and
 * whatever was built up to that point is returned. loadProperties reads a properties stream.
 */
package com.soltebex.prototype.hospital.navigation.util;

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

public class XmlUtils {
    /**
     * Returns null for a null or empty path, and also when the asset cannot be opened, because the
     * list is created only after the input is set. Each matching setter must take a single String.
     */
    public static <T> List<T> parseList(Context context, Class<?> clazz, String path) {
        List<T> list = null;
        if (path == null || "".equals(path)) return list;
        InputStream inputStream = null;
        // getDeclaredMethods lists only methods declared on clazz itself, so inherited setters are
        // never called.
        Method[] methods = clazz.getDeclaredMethods();
        XmlPullParser parser = Xml.newPullParser();
        Object object = null;
        String className = clazz.getSimpleName();
        try {
            inputStream = context.getAssets().open(path);
            parser.setInput(inputStream, "utf-8");
            int eventType = parser.getEventType();
            list = new ArrayList<>();
            String tagName;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        tagName = parser.getName();
                        // For a class named Floor, both <floor> and <FLOOR> start a new instance.
                        if (className.equalsIgnoreCase(tagName)) {
                            object = clazz.newInstance();
                        }
                        // Tags before the first matching element are ignored. object is not reset
                        // at an end tag, so later unrelated tags still reach the last instance's
                        // setters.
                        if (null == object) {
                            break;
                        }
                        // Attributes are passed to the setter of the same name
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            String attrName = parser.getAttributeName(i);
                            for (int j = 0; j < methods.length; j++) {
                                String methodName = methods[j].getName();
                                // The three characters after the start of the name are dropped, so
                                // setId matches attribute id or ID.
                                if (methodName.contains("set")) {
                                    if (methodName.substring(3).equalsIgnoreCase(attrName)) {
                                        String value = parser.getAttributeValue(i);
                                        // invoke passes a String. A setter with another parameter
                                        // type throws, and the catch below ends parsing.
                                        methods[j].invoke(object, value);
                                    }
                                }
                            }
                        }
                        // A child tag's text is passed to the setter named after the tag
                        for (int i = 0; i < methods.length; i++) {
                            String methodName = methods[i].getName();
                            if (methodName.contains("set")) {
                                if (methodName.substring(3).equalsIgnoreCase(tagName)) {
                                    // nextText reads text-only content and leaves the parser on
                                    // the child's end tag. Parsing <floor
                                    // id="3"><name>B1</name></floor> calls setId("3") and then
                                    // setName("B1"), and the instance is added at </floor>.
                                    String text = parser.nextText();
                                    methods[i].invoke(object, text);
                                }
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        tagName = parser.getName();
                        if (className.equalsIgnoreCase(tagName)) {
                            // The cast is unchecked, so T is whatever type the caller assigns the
                            // result to.
                            list.add((T) object);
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
        return list;
    }

    /**
     * The expected shape is <key>A</key><items><floor id="1"/><floor id="2"/></items>, which gives
     * {"A": [floor 1, floor 2]}. A key stays in effect until the next key tag. Because the map is
     * a LinkedHashMap, keys come back in the order they were first inserted, and a repeated key
     * replaces its list but keeps its position.
     */
    public static <T> LinkedHashMap<String, List<T>> parseMap(Context context, Class<?> clazz, String path) {
        LinkedHashMap<String, List<T>> map = null;
        if (path == null || "".equals(path)) return map;
        InputStream inputStream = null;
        Method[] methods = clazz.getDeclaredMethods();
        XmlPullParser parser = Xml.newPullParser();
        Object object = null;
        String className = clazz.getSimpleName();
        String key = null;
        List<T> list = null;
        try {
            inputStream = context.getAssets().open(path);
            parser.setInput(inputStream, "utf-8");
            int eventType = parser.getEventType();
            map = new LinkedHashMap<>();
            String tagName;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        tagName = parser.getName();
                        if ("key".equals(tagName)) {
                            // nextText consumes the key's end tag, so the END_TAG case never sees
                            // "key".
                            key = parser.nextText();
                        } else if ("items".equals(tagName)) {
                            // Each items element starts a fresh list, which is stored at its end
                            // tag.
                            list = new ArrayList<>();
                        } else if (className.equalsIgnoreCase(tagName)) {
                            object = clazz.newInstance();
                        }
                        if (null == object) {
                            break;
                        }
                        // Attributes are passed to the setter of the same name
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            String attrName = parser.getAttributeName(i);
                            for (int j = 0; j < methods.length; j++) {
                                String methodName = methods[j].getName();
                                if (methodName.contains("set")) {
                                    if (methodName.substring(3).equalsIgnoreCase(attrName)) {
                                        String value = parser.getAttributeValue(i);
                                        methods[j].invoke(object, value);
                                    }
                                }
                            }
                        }
                        // A child tag's text is passed to the setter named after the tag
                        for (int i = 0; i < methods.length; i++) {
                            String methodName = methods[i].getName();
                            if (methodName.contains("set")) {
                                if (methodName.substring(3).equalsIgnoreCase(tagName)) {
                                    String text = parser.nextText();
                                    methods[i].invoke(object, text);
                                }
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        tagName = parser.getName();
                        if (className.equalsIgnoreCase(tagName)) {
                            // A self-closing <floor/> produces both a start and an end event, so
                            // it is still created and added.
                            list.add((T) object);
                        } else if ("items".equals(tagName)) {
                            map.put(key, list);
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
        // Returns null for an empty path or an unopenable asset. On a later error, it returns the
        // lists stored so far.
        return map;
    }

    /**
     * Returns null if reading fails. The stream is not closed here, so the caller keeps ownership
     * of it.
     */
    public static Properties loadProperties(InputStream in) {
        Properties properties = new Properties();
        try {
            properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return properties;
    }
}
