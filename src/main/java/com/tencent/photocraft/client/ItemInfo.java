/*
 * Holds a named value with a check flag. The no-argument constructor uses empty strings rather
 * than null, and both constructors start unselected.
 */
package com.tencent.photocraft.client;

class ItemInfo {
    String key;         //条目的名字
    String value;       //条目的值
    boolean selected;   //是否已勾选
    
    public ItemInfo() {
        key = "";
        value = "";
        selected = false;
    }
    
    public ItemInfo(String key, String value) {
        this.key = key;
        this.value = value;
        selected = false;
    }
}
