/*
 * Writes a float[] as a bracketed, comma-separated list to the writer from serializer.t(). A null
 * array writes "[]" when the writer has WriteNullListAsEmpty, and calls out.e() otherwise. NaN
 * elements also go to out.e() instead of a number.
 */
package com.ali.fastjson.serializer;

import java.io.IOException;
import java.lang.reflect.Type;

public class y implements av {
    /**
     * Shared instance; the class holds no state.
     */
    public static final y a = new y();

    @Override
    public final void a(ai serializer, Object object, Object fieldName, Type fieldType) throws IOException {
        bd out = serializer.t();
        if (object == null) {
            if (out.a(SerializerFeature.WriteNullListAsEmpty)) {
                out.write("[]");
            } else {
                out.e();
            }
        } else {
            float[] array = (float[]) object;
            int size = array.length;
            // end is the last index, so -1 means the array is empty.
            int end = size - 1;
            if (end == -1) {
                out.append("[]");
                return;
            }
            out.append('[');
            int i;
            // All but the last element are written with a trailing comma. The last one is written
            // after the loop, so there is no comma before ']'. For example, {1.5f, NaN} writes
            // "[1.5,", then out.e(), then "]".
            for (i = 0; i < end; i++) {
                float value = array[i];
                if (Float.isNaN(value)) {
                    out.e();
                } else {
                    out.append(Float.toString(value));
                }
                out.append(',');
            }
            float value = array[end];
            if (Float.isNaN(value)) {
                out.e();
            } else {
                out.append(Float.toString(value));
            }
            out.append(']');
        }
    }
}
