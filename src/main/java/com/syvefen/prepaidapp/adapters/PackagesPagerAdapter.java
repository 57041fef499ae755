/*
 * Supplies one PackagesListFragment per tab, each built from the Package at the same index, and
 * titles each tab with that package's name in the current app language.
 */
package com.syvefen.prepaidapp.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syvefen.prepaidapp.fragments.PackagesListFragment;
import com.syvefen.prepaidapp.models.Package;
import com.syvefen.prepaidapp.util.LocaleHelper;

import java.util.List;

public class PackagesPagerAdapter extends FragmentStatePagerAdapter {

    Context context;
    int noOfTabs;
    List<Package> packages;

    public PackagesPagerAdapter(@NonNull FragmentManager fm, int noOfTabs, List<Package> packages, Context context) {
        // With this behaviour the pager reports page visibility through setUserVisibleHint instead
        // of capping off-screen fragments' lifecycle state.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.context = context;
        this.noOfTabs = noOfTabs;
        this.packages = packages;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return PackagesListFragment.newInstance(packages.get(i));
    }

    @Override
    public int getCount() {
        // The count is taken as given, while getItem and getPageTitle index packages by position,
        // so noOfTabs must not exceed packages.size().
        return noOfTabs;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (LocaleHelper.getLang(context).equals("am")) {
            return packages.get(position).getNameAm();
        }
        return packages.get(position).getName();
    }
}
