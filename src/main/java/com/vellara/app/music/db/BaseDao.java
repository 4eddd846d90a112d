/*
 * Base for table access objects. It records a table name and resolves the entity class from the
 * subclass's generic parameter.
 */
package com.vellara.app.music.db;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class BaseDao<T> {
    //存放变量和值影射集合
    protected HashMap<String, Field> fieldCache = new HashMap<String, Field>();

    //T对应的实体类
    Class<T> entityClass;
    //表名
    String tableName;

    public BaseDao(String tableName) {
        //获取T的Type
        Type type = getClass().getGenericSuperclass();
        //强转为ParameterizedType
        ParameterizedType pType = (ParameterizedType) type;
        //对应的实例类型
        entityClass = (Class<T>) pType.getActualTypeArguments()[0];
        this.tableName = tableName;
    }
}
