/*
 * Maps one entry of the stored package_type JSON array to an id and two display names;
 * Utils.getPackageType returns the entry whose id matches the requested one.
 */
package com.syvefen.prepaidapp.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageType implements Serializable {
    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;
    @SerializedName("name_am")
    String nameAm;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getNameAm() {
        return nameAm;
    }

    public void setNameAm(String nameAm) {
        this.nameAm = nameAm;
    }

    public void setName(String name) {
        this.name = name;
    }
}
