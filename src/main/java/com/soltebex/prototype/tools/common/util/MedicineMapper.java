/*
 * Turns a Medicine into a field-name-to-value map by serializing it to JSON with JsonUtils and
 * parsing that JSON back as a Map.
 */
package com.soltebex.prototype.tools.common.util;

import com.soltebex.prototype.tools.medicineprice.model.Medicine;
import com.soltebex.txutils.util.JsonUtils;

import java.util.Map;

/**
 * 药品字段转为 字段名 -> 值 的表（空值不在表中）
 */
public class MedicineMapper {

    @SuppressWarnings("unchecked")
    public static Map<String, String> toMap(Medicine medicine) {
        return JsonUtils.fromJson(JsonUtils.toJson(medicine), Map.class);
    }
}
