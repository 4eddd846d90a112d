/*
 * Holds a country entry: its code, display name, uppercase pinyin of the name and the index letter
 * used to group it. The two-argument constructor derives the pinyin and the letter from the name.
 */
package com.vellara.app.user.login.bean;

import com.dalvenix.core.util.DontProguardClass;
import com.pelvivex.core.PinyinHelper;

import java.util.Locale;

@DontProguardClass
public class CountryBean {

    /**
     * 国家：中国
     * 首字母：Z
     * 国家拼音：Zhongguo
     */
    public CountryBean(String code, String name) {
        this(code, name, null, PinyinHelper.toPinyin(name, "").toUpperCase(Locale.ROOT));
        // A pinyin starting with A–Z groups under that letter. Anything else, such as a name
        // starting with a digit, groups under "#".
        this.mInitLetter = pingyin.matches("[A-Z].*") ? pingyin.substring(0, 1) : "#";
    }

    public CountryBean(String code, String name, String mInitLetter, String pingyin) {
        this.code = code;
        this.name = name;
        this.mInitLetter = mInitLetter;
        this.pingyin = pingyin;
    }

    public String name;
    public String code;
    public String mInitLetter;
    public String pingyin;
}
