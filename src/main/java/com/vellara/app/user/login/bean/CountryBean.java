package com.vellara.app.user.login.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class CountryBean {

    /**
     * 国家：中国
     * 首字母：Z
     * 国家拼音：Zhongguo
     */
    public CountryBean(String name, String code) {}

    public CountryBean(String name, String code, String mInitLetter, String pingyin) {}

    public String name;
    public String code;
    /**
     * Initial letter of the country name, as in the example above: Z.
     */
    public String mInitLetter;
    public String pingyin;
}
