/*
 * Static string and throwable helpers for the logging package; the class is final with a private
 * constructor, so it is never instantiated.
 */
package com.soltebex.txutils.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

final class LogUtils {
    private LogUtils(){}

    static boolean isEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }

    /**
     * Compares characters rather than types, so a String and a StringBuilder holding the same text
     * are equal; two nulls are equal through the identity check, and a single null is not.
     */
    static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        int length;
        if (a != null && b != null && (length = a.length()) == b.length()) {
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }


    static String getStackTraceString(Throwable t) {
        if (t != null) {
            Throwable t2 = t;
            while (t2 != null) {
                // If any throwable in the cause chain is an UnknownHostException, the result is an
                // empty string instead of a stack trace, which is also the result for a null
                // throwable.
                if (t2 instanceof UnknownHostException) {
                    return "";
                }
                t2 = t2.getCause();
            }
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }
        return "";
    }
}
