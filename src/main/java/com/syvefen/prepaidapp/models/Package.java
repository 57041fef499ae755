/*
 * A Gson model of one package and its items.
 */
package com.syvefen.prepaidapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of one package entry with its items; Serializable, as it travels in fragment
 * arguments.
 */
public class Package implements Serializable {
    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;
    @SerializedName("name_am")
    String nameAm;
    @SerializedName("description")
    String description;
    /**
     * The JSON key is camel case ("isFeatured"), unlike the snake-case "name_am".
     */
    @SerializedName("isFeatured")
    boolean isFeatured;
    /**
     * Stays null if the reply has no "items" key.
     */
    @SerializedName("items")
    List<PackageItem> items;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameAm() {
        return nameAm;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public List<PackageItem> getItems() {
        return items;
    }
}
