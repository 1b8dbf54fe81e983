/*
 * Converts a boxed Float in both directions. Writing sends null to '0' when WriteNullNumberAsZero
 * is set, and to out.e() otherwise. NaN and infinite values also go to out.e(). Any other value is
 * written with Float.toString, minus a trailing ".0", with 'F' appended when WriteClassName is
 * set. Reading picks a path by the value of lexer.a(): a string token parsed with
 * Float.parseFloat, a value taken from lexer.v(), or a general parse converted by g.g.
 */
package com.ali.fastjson.serializer;

import java.io.IOException;
import java.lang.reflect.Type;

public class z implements com.ali.fastjson.parser.a.z, av {
    public static z a = new z();

    @Override
    public void a(ai serializer, Object object, Object fieldName, Type fieldType) throws IOException {
        bd out = serializer.t();
        if (object == null) {
            if (serializer.a(SerializerFeature.WriteNullNumberAsZero)) {
                out.a('0');
            } else {
                out.e();
            }
        } else if (Float.isNaN(((Float) object).floatValue())) {
            out.e();
        } else if (Float.isInfinite(((Float) object).floatValue())) {
            out.e();
        } else {
            String floatStr = Float.toString(((Float) object).floatValue());
            // For example, 3.0f gives "3.0" and is written as "3". 2.5f stays "2.5". 1.0E10 does
            // not end in ".0", so it is kept as is.
            if (floatStr.endsWith(".0")) {
                floatStr = floatStr.substring(0, floatStr.length() - 2);
            }
            out.write(floatStr);
            if (serializer.a(SerializerFeature.WriteClassName)) {
                out.a('F');
            }
        }
    }

    @Override
    public <T> T a(com.ali.fastjson.parser.b parser, Type clazz, Object fieldName) {
        // The target type and fieldName are ignored; the result is always a Float or null.
        return a(parser);
    }

    @SuppressWarnings("unchecked")
    public static <T> T a(com.ali.fastjson.parser.b parser) {
        Float floatObject = null;
        com.ali.fastjson.parser.c lexer = parser.q();
        // The text is read with lexer.t() before lexer.a(16) advances the lexer.
        if (lexer.a() == 2) {
            String value = lexer.t();
            lexer.a(16);
            floatObject = Float.valueOf(Float.parseFloat(value));
        } else if (lexer.a() == 3) {
            // In this branch the value is taken first and the lexer is advanced afterwards.
            floatObject = Float.valueOf(lexer.v());
            lexer.a(16);
        } else {
            // If parser.o() returns null, the result stays null and g.g is not called.
            Object parsed = parser.o();
            if (parsed != null) {
                floatObject = com.ali.fastjson.b.g.g(parsed);
            }
        }
        return (T) floatObject;
    }

    @Override
    public int a() {
        return 2;
    }
}
