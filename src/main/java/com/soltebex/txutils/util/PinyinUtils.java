/*
 * Converts text one char at a time through a single helper. The three public methods differ only
 * in tone style and in whether each syllable is cut to its first letter. A char gets through as
 * itself when pinyin4j returns null or an empty array for it.
 */
package com.soltebex.txutils.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（pinyin4j），非汉字原样保留。例如 "内科"：toPinyin 为 "neike"，toInitials 为 "nk"，
 * toTonePinyin 为 "nèikē"
 */
public class PinyinUtils {

    /**
     * 全拼，小写，不带声调
     */
    public static String toPinyin(String text) {
        return convert(text, HanyuPinyinToneType.WITHOUT_TONE, false);
    }

    /**
     * 首字母，小写
     */
    public static String toInitials(String text) {
        return convert(text, HanyuPinyinToneType.WITHOUT_TONE, true);
    }

    /**
     * 带声调的全拼
     */
    public static String toTonePinyin(String text) {
        return convert(text, HanyuPinyinToneType.WITH_TONE_MARK, false);
    }

    private static String convert(String text, HanyuPinyinToneType toneType, boolean initialsOnly) {
        if (text == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(toneType);
        // pinyin4j rejects tone marks unless ü is output as a Unicode character, so the tone-mark
        // style pairs with WITH_U_UNICODE and the toneless styles write ü as v.
        format.setVCharType(toneType == HanyuPinyinToneType.WITH_TONE_MARK
                ? HanyuPinyinVCharType.WITH_U_UNICODE : HanyuPinyinVCharType.WITH_V);
        StringBuilder out = new StringBuilder();
        // This iterates UTF-16 units, so a character outside the BMP arrives as two surrogates and
        // each is appended unchanged.
        for (char c : text.toCharArray()) {
            String[] pinyins = null;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (pinyins == null || pinyins.length == 0) {
                out.append(c);
            } else {
                // For a character with several readings, only the first one pinyin4j returns is
                // used. With initialsOnly, a reading such as nei contributes just n.
                out.append(initialsOnly ? pinyins[0].substring(0, 1) : pinyins[0]);
            }
        }
        return out.toString();
    }
}
