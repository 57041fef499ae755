/*
 * Shows one package's items as an expandable list of groups, one group per package type. Items are
 * bucketed by type id in the order each type first appears, and every group is named in the
 * current language. The groups are then handed to ExpandablePackageAdapter. The package arrives in
 * the arguments, so newInstance must be used.
 */
package com.syvefen.prepaidapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvefen.prepaidapp.R;
import com.syvefen.prepaidapp.adapters.ExpandablePackageAdapter;
import com.syvefen.prepaidapp.models.ExpandablePackage;
import com.syvefen.prepaidapp.models.Package;
import com.syvefen.prepaidapp.models.PackageItem;
import com.syvefen.prepaidapp.models.PackageType;
import com.syvefen.prepaidapp.util.LocaleHelper;
import com.syvefen.prepaidapp.util.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One package's page: its items grouped by package type, one expandable group per type in the
 * order the types first appear.
 */
public class PackagesListFragment extends Fragment {
    private static final String ARG_PACKAGE = "package";

    public static PackagesListFragment newInstance(Package packageItem) {
        PackagesListFragment fragment = new PackagesListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PACKAGE, packageItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_packages_list, container, false);
        Package selected = (Package) getArguments().getSerializable(ARG_PACKAGE);

        // LinkedHashMap keeps the order in which keys were first inserted. For items with types 2,
        // 1, 2 it yields the groups 2 → [first, third] and 1 → [second].
        Map<Integer, List<PackageItem>> itemsByType = new LinkedHashMap<>();
        for (PackageItem item : selected.getItems()) {
            // A type's list is created the first time that type is seen; later items of the same
            // type are added to it.
            if (!itemsByType.containsKey(item.getPackageType())) itemsByType.put(item.getPackageType(), new ArrayList<>());
            itemsByType.get(item.getPackageType()).add(item);
        }
        Utils utils = Utils.getInstance(getContext());
        // The language is read once and the same rule is applied to every group name.
        boolean amharic = LocaleHelper.getLang(getContext()).equals("am");
        List<ExpandablePackage> groups = new ArrayList<>();
        for (Map.Entry<Integer, List<PackageItem>> entry : itemsByType.entrySet()) {
            // The type id is resolved to its names through Utils.
            PackageType type = utils.getPackageType(entry.getKey());
            groups.add(new ExpandablePackage(amharic ? type.getNameAm() : type.getName(), entry.getValue()));
        }

        RecyclerView recyclerView = view.findViewById(R.id.recycler_package_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A LinearLayoutManager gives one vertical column of groups and their items.
        recyclerView.setAdapter(new ExpandablePackageAdapter(getContext(), groups));
        return view;
    }
}
