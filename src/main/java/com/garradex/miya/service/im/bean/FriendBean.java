/*
 * Base shape of a contact with an id, icon path and name, plus a SimpleBean holder built through
 * the createSimpleBean factories. getNameAlisaFirst returns the plain name here, and subclasses
 * can override it to change the name used for sorting, as FriendItem does to prefer an alias.
 * toString and equalsFriendBean read only the three abstract getters.
 */
package com.garradex.miya.service.im.bean;

import com.dalvenix.core.util.StringUtils;

import java.io.Serializable;
import java.util.Locale;

/**
 * 好友信息对象
 */
public abstract class FriendBean implements Serializable {

    // 头像
    public abstract String getIconPath();

    // id
    public abstract long getId();

    // 名字
    public abstract String getName();

    // 名字排序key
    public  String getNameAlisaFirst(){
        return getName();
    }

    public static SimpleBean createSimpleBean(long id, String iconPath, String name) {
        return new SimpleBean(id, iconPath, name);
    }
    /**
     * String ids pass through StringUtils.parseLongSafe before reaching the long constructor.
     */
    public static SimpleBean createSimpleBean(String id, String iconPath, String name) {
            return new SimpleBean(StringUtils.parseLongSafe(id), iconPath, name);
    }

    public static class SimpleBean extends FriendBean implements Serializable{

        private long id;
        private String iconPath;
        private String name;

        /**
         * Neither constructor sets it; it stays null until setOrderId.
         */
        private String orderId;

        public SimpleBean(long id, String iconPath, String name) {
            this.id = id;
            this.iconPath = iconPath;
            this.name = name;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public long getId() {
            return id;
        }

        @Override
        public String getIconPath() {
            return iconPath;
        }

        @Override
        public String getName() {
            return name;
        }
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(),"id = %d ,name = %s ,iconPath = %s ",getId(),getName(),getIconPath());
    }

    /**
     * Equal when id, icon path and name all match. This bean's icon path and name must be
     * non-null, since equals is called on them; the argument's may be null and then compare
     * unequal.
     */
    public boolean equalsFriendBean(FriendBean friendBean){

        long id1 = this.getId();
        String iconPath1 = this.getIconPath();
        String name1 = this.getName();

        long id2 = friendBean.getId();
        String iconPath2 = friendBean.getIconPath();
        String name2 = friendBean.getName();

        if(id1 != id2) return false;
        if(!iconPath1.equals(iconPath2)) return false;
        if(!name1.equals(name2)) return false;
        return true;
    }
}
