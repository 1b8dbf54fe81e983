/*
 * Reads the home.json asset, takes the array under the "home" or "service" key, and turns each
 * entry into a grid item holding its name, a drawable id looked up from the icon name, and its
 * action. Both public getters go through load, which rereads and parses the whole file on every
 * call, and through getIcon. A read or parse failure gives an empty list instead of an exception.
 */
package com.soltebex.prototype.config;

import android.content.Context;

import com.soltebex.prototype.baselibrary.configable.model.TextBottomItem;
import com.soltebex.prototype.baselibrary.configable.model.TextRightItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页和服务页的宫格配置，读自 assets/config/home.json：
 * 每项 name 名称、icon 图标（drawable 名）、action 路由地址
 */
public class ConfigLoader {

    private static final String CONFIG_FILE = "config/home.json";

    public static List<TextBottomItem> getHomeItems(Context context) {
        List<TextBottomItem> items = new ArrayList<>();
        JSONArray array = load(context, "home");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            items.add(new TextBottomItem(item.optString("name"), getIcon(context, item), item.optString("action")));
        }
        return items;
    }

    public static List<TextRightItem> getServiceItems(Context context) {
        List<TextRightItem> items = new ArrayList<>();
        JSONArray array = load(context, "service");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            items.add(new TextRightItem(item.optString("name"), getIcon(context, item), item.optString("action")));
        }
        return items;
    }

    private static int getIcon(Context context, JSONObject item) {
        // getIdentifier returns 0 when no drawable has that name, so an unknown or absent icon
        // gives the item a zero resource id.
        return context.getResources().getIdentifier(item.optString("icon"), "drawable", context.getPackageName());
    }

    /**
     * 读取配置文件中 key 对应的列表，读取失败时为空列表
     */
    private static JSONArray load(Context context, String key) {
        try {
            InputStream in = context.getAssets().open(CONFIG_FILE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            // Copies in 4096-byte chunks until read returns -1, so the whole file is collected
            // before it is decoded as UTF-8.
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            in.close();
            JSONArray array = new JSONObject(out.toString("UTF-8")).optJSONArray(key);
            // optJSONArray gives null for a missing key or a non-array value; that becomes an
            // empty array, so the callers' loops run zero times.
            return array == null ? new JSONArray() : array;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }
}
