/*
 * Generic category resource record whose extra slot holds a payload of whatever type T the caller
 * picks.
 */
package com.letv.tvos.gamecenter.appmodule.homepage.model;

public class CategoryResModel<T> {
    public String background;
    public int    categoryId;
    public String desc;
    public T      extra;
    public String resource;
    public String resourceName;
}
