/*
 * Static helpers that run a list of hooks fetched from the parser or serializer argument, calling
 * each element's a method in list order. For the char, value and name helpers, each hook receives
 * the previous hook's result, so the output is the input passed through the whole list. A null
 * list returns the input unchanged. The two boolean helpers stop at the first hook that returns
 * false, and return true when the list is null or empty.
 */
package com.ali.fastjson.serializer;

import java.lang.reflect.Type;
import java.util.List;

public class x {

    /**
     * Each hook's result overwrites the previous one, so only the last hook's result is returned,
     * even when an earlier hook returned a non-null type. A null or empty list gives null.
     */
    public static Type a(com.ali.fastjson.parser.b parser, Object obj, String key) {
        Type resolvedType = null;
        List<com.ali.fastjson.parser.a.n> typeProviders = parser.m();
        if (typeProviders != null) {
            for (com.ali.fastjson.parser.a.n typeProvider : typeProviders) {
                resolvedType = typeProvider.a(obj, key);
            }
        }
        return resolvedType;
    }

    /**
     * Every hook gets the same obj, key and value, nothing is returned, and a hook cannot stop the
     * later ones from running.
     */
    public static void a(com.ali.fastjson.parser.b parser, Object obj, String key, Object value) {
        List<com.ali.fastjson.parser.a.m> extraProcessors = parser.k();
        if (extraProcessors != null) {
            for (com.ali.fastjson.parser.a.m processor : extraProcessors) {
                processor.a(obj, key, value);
            }
        }
    }

    /**
     * With two hooks, ch goes into the first, and the first's return value goes into the second.
     * The second's result is returned.
     */
    public static char a(ai serializer, Object object, char ch) {
        List<c> charFilters = serializer.k();
        if (charFilters != null) {
            for (c charFilter : charFilters) {
                ch = charFilter.a(serializer, object, ch);
            }
        }
        return ch;
    }

    /**
     * Same chaining as the char helper above, but over the list from serializer.m().
     */
    public static char b(ai serializer, Object object, char ch) {
        List<a> charFilters = serializer.m();
        if (charFilters != null) {
            for (a charFilter : charFilters) {
                ch = charFilter.a(serializer, object, ch);
            }
        }
        return ch;
    }

    /**
     * A hook that returns null passes null on to the next hook, and null is then the result.
     */
    public static Object a(ai serializer, Object object, String propertyName, Object value) {
        List<bm> valueFilters = serializer.e();
        if (valueFilters != null) {
            for (bm propertyFilter : valueFilters) {
                value = propertyFilter.a(object, propertyName, value);
            }
        }
        return value;
    }

    /**
     * Only the name is chained; every hook sees the same unchanged value.
     */
    public static String b(ai serializer, Object object, String propertyName, Object value) {
        List<ar> nameFilters = serializer.o();
        if (nameFilters != null) {
            for (ar nameFilter : nameFilters) {
                propertyName = nameFilter.a(object, propertyName, value);
            }
        }
        return propertyName;
    }

    /** Returns false if any pre-filter rejects the property. */
    public static boolean a(ai serializer, Object object, String propertyName) {
        List<az> preFilters = serializer.q();
        if (preFilters != null) {
            for (az preFilter : preFilters) {
                // Later pre-filters are not called once one returns false.
                if (!preFilter.a(serializer, object, propertyName)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Returns false if any post-filter rejects the property. */
    public static boolean c(ai serializer, Object object, String propertyName, Object propertyValue) {
        List<ay> postFilters = serializer.s();
        if (postFilters != null) {
            for (ay postFilter : postFilters) {
                // Unlike the pre-filter helper, the serializer is not passed to these hooks, but
                // the property value is.
                if (!postFilter.a(object, propertyName, propertyValue)) {
                    return false;
                }
            }
        }
        return true;
    }
}
