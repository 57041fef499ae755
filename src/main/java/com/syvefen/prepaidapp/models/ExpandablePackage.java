package com.syvefen.prepaidapp.models;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

/**
 * One package type's group in a package list: its name and the items of that type.
 */
public class ExpandablePackage implements Parent<PackageItem> {
    private String name;
    private List<PackageItem> items;

    public ExpandablePackage(String name, List<PackageItem> items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    @Override
    public List<PackageItem> getChildList() {
        return items;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
