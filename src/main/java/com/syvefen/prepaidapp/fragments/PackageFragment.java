/*
 * Builds a tab pager over every stored package. When opened from a featured package, it moves to
 * the tab whose package id matches. The flag and the package travel in the arguments, so
 * newInstance must be used to create it.
 */
package com.syvefen.prepaidapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syvefen.prepaidapp.R;
import com.syvefen.prepaidapp.adapters.PackagesPagerAdapter;
import com.syvefen.prepaidapp.models.Package;
import com.syvefen.prepaidapp.util.Utils;

import java.util.List;

/**
 * Packages screen: one tab per stored package. Opened from a featured package, it starts on that
 * package's tab.
 */
public class PackageFragment extends Fragment {
    private static final String ARG_FROM_FEATURED = "from_featured";
    private static final String ARG_PACKAGE = "package";

    public static PackageFragment newInstance(boolean fromFeatured, Package selectedPackage) {
        PackageFragment fragment = new PackageFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FROM_FEATURED, fromFeatured);
        args.putSerializable(ARG_PACKAGE, selectedPackage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_package, container, false);
        ViewPager viewPager = view.findViewById(R.id.view_pager_packages);
        List<Package> packages = Utils.getInstance(getContext()).getAllPackages();
        // The adapter gets the page count and the same list, so page i shows packages.get(i).
        viewPager.setAdapter(new PackagesPagerAdapter(getChildFragmentManager(), packages.size(), packages, getContext()));

        // May be null. The tab only changes when the fragment was opened from a featured package
        // and a package was actually passed.
        Package selected = (Package) getArguments().getSerializable(ARG_PACKAGE);
        if (getArguments().getBoolean(ARG_FROM_FEATURED) && selected != null) {
            for (int i = 0; i < packages.size(); i++) {
                // Packages are matched by id, not by reference, because the argument is a
                // deserialized copy. The loop does not stop at the first match, so if ids ever
                // repeat the last matching tab wins.
                if (packages.get(i).getId() == selected.getId()) viewPager.setCurrentItem(i);
            }
        }
        return view;
    }
}
