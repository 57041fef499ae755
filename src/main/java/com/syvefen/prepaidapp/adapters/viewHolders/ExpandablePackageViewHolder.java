/*
 * Holder for a parent package row in an expandable list: it shows the package name and turns an
 * arrow as its children are shown or hidden. Expansion is toggled by taps on the card, because the
 * library's whole-row click toggle is switched off at the end of the class.
 */
package com.syvefen.prepaidapp.adapters.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.syvefen.prepaidapp.R;
import com.syvefen.prepaidapp.models.ExpandablePackage;

public class ExpandablePackageViewHolder extends ParentViewHolder {

    private TextView txtExpandablePackageName;
    private ImageView btnExpandArrow;
    private View itemView;
    private CardView itemExpandablePackage;

    public ExpandablePackageViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        txtExpandablePackageName = itemView.findViewById(R.id.txt_expandable_package_name);
        btnExpandArrow = itemView.findViewById(R.id.btn_expand_arrow);
        itemExpandablePackage = itemView.findViewById(R.id.item_expandable_package);

        // The rotation is chosen from the state before the toggle. An expanded row gets 180 as it
        // collapses, and a collapsed row gets 0 as it expands.
        itemExpandablePackage.setOnClickListener(v -> {
            if (isExpanded()) {
                btnExpandArrow.setRotation(180);
                collapseView();
            } else {
                btnExpandArrow.setRotation(0);
                expandView();
            }

        });
    }

    public void bind(ExpandablePackage expandablePackage) {
        txtExpandablePackageName.setText(expandablePackage.getName());
    }
    /**
     * Returning false stops the library from toggling on a whole-row click, so a tap cannot toggle
     * both here and in the card listener.
     */
    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        return false;
    }
}
