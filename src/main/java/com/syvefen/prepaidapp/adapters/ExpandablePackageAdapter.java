/*
 * Feeds a list of ExpandablePackage groups to the expandable RecyclerView library, which shows
 * each group with its PackageItem rows beneath it. Groups and items get separate holders inflated
 * from their own layouts, and all binding is done by each holder's bind method. Tapping an item
 * row opens BuyPackageActivity with that item under the "package" extra key.
 */
package com.syvefen.prepaidapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.syvefen.prepaidapp.BuyPackageActivity;
import com.syvefen.prepaidapp.R;
import com.syvefen.prepaidapp.adapters.viewHolders.ExpandablePackageViewHolder;
import com.syvefen.prepaidapp.adapters.viewHolders.PackageItemViewHolder;
import com.syvefen.prepaidapp.models.ExpandablePackage;
import com.syvefen.prepaidapp.models.PackageItem;

import java.util.List;

public class ExpandablePackageAdapter
        extends ExpandableRecyclerAdapter<ExpandablePackage, PackageItem, ExpandablePackageViewHolder, PackageItemViewHolder> {
    /**
     * Built once from the constructor's context and reused for every parent and child holder.
     */
    private LayoutInflater mInflater;
    private Context context;

    public ExpandablePackageAdapter(Context context, @NonNull List<ExpandablePackage> parentList) {
        super(parentList);
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public ExpandablePackageViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing the parent
        // still lets the layout's root parameters resolve.
        View packageView = mInflater.inflate(R.layout.layout_expandable_package, parentViewGroup, false);
        return new ExpandablePackageViewHolder(packageView);
    }

    @NonNull
    @Override
    public PackageItemViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        View packageItemView = mInflater.inflate(R.layout.item_recycler_package_item, childViewGroup, false);
        return new PackageItemViewHolder(packageItemView, context);
    }

    @Override
    public void onBindParentViewHolder(@NonNull ExpandablePackageViewHolder expandablePackageViewHolder, int parentPosition, @NonNull ExpandablePackage packages) {
        expandablePackageViewHolder.bind(packages);
    }

    @Override
    public void onBindChildViewHolder(@NonNull PackageItemViewHolder packageItemViewHolder, int parentPosition, int childPosition, @NonNull PackageItem packageItem) {
        packageItemViewHolder.bind(packageItem);
        // Set again on every bind because holders are recycled across items; the lambda captures
        // this bind's packageItem, so a tap sends the item currently shown.
        packageItemViewHolder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, BuyPackageActivity.class);
            // The item is sent as an Intent extra, so PackageItem must be Parcelable or
            // Serializable for this overload to apply; the receiver reads it by the same key.
            intent.putExtra("package", packageItem);
            context.startActivity(intent);
        });

    }
}
