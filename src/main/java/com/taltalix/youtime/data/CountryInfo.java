/*
 * Mutable holder for one country record made of five strings (short name, name, English name,
 * telephone code and pinyin), with getters, setters and a readable toString. No field is validated
 * or normalised.
 */
package com.taltalix.youtime.data;

public class CountryInfo{
    private String shortName;
    private String name;
    private String en;

    private String tel;
    private String pinyin;
    /**
     * All five parameters are Strings, so swapping two arguments compiles without error. Values,
     * including null, are stored exactly as given.
     */
    public CountryInfo(String shortName, String name, String en, String tel, String pinyin) {
        this.shortName = shortName;
        this.name = name;
        this.en = en;
        this.tel = tel;
        this.pinyin = pinyin;
    }

    @Override
    public String toString() {
        // Quotes each field value. A null field is printed as 'null' because of string
        // concatenation.
        return "CountryInfo{" +
                "shortName='" + shortName + '\'' +
                ", name='" + name + '\'' +
                ", en='" + en + '\'' +
                ", tel='" + tel + '\'' +
                ", pinyin='" + pinyin + '\'' +
                '}';
    }

    public String getEn() {
        return en;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getShortName() {
        return shortName;
    }

    public String getTel() {
        return tel;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
