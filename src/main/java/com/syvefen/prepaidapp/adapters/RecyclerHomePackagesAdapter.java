/*
 * Lists packages on the home screen as rows with a localised name and an icon chosen by package
 * id. The adapter holds its own copy of the packages, and reload appends more with an insertion
 * notice so only the new rows are bound. A row tap hands that package to MainActivity.goToPackage.
 */
package com.syvefen.prepaidapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvefen.prepaidapp.MainActivity;
import com.syvefen.prepaidapp.R;
import com.syvefen.prepaidapp.models.Package;
import com.syvefen.prepaidapp.util.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

public class RecyclerHomePackagesAdapter extends RecyclerView.Adapter<RecyclerHomePackagesAdapter.RecyclerViewHolder> {

    /**
     * A private copy: the constructor and reload add into it, so later changes to a caller's list
     * do not change what is shown.
     */
    private List<Package> packageList = new ArrayList<>();
    /**
     * Must be a MainActivity, since the click handler casts it; any other Activity raises
     * ClassCastException on tap.
     */
    private Activity activity;
    Context context;

    public RecyclerHomePackagesAdapter(List<Package> packageList, Context context, Activity activity) {
        this.packageList.addAll(packageList);
        this.activity = activity;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View recyclerRowView = inflater.inflate(R.layout.item_recycler_home, parent, false);
        return new RecyclerViewHolder(recyclerRowView);
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        @BindView(R.id.txt_home_package_name)
        TextView txtHomePackageName;

        @BindView(R.id.img_home_package_icon)
        android.widget.ImageView imgHomePackageIcon;

        public RecyclerViewHolder(View view) {
            super(view);
            this.itemView = view;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // When the app language is "am" the getNameAm text is shown, and for any other language
        // getName.
        if (LocaleHelper.getLang(context).equals("am")) {
            holder.txtHomePackageName.setText(packageList.get(position).getNameAm());
        } else {
            holder.txtHomePackageName.setText(packageList.get(position).getName());
        }

        // Ids 0 to 3 each get a fixed icon (0 voice, 1 internet, 2 SMS, 3 unlimited); any other id
        // falls back to the generic package icon.
        if (packageList.get(position).getId() == 0) {
            holder.imgHomePackageIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_voice));
        } else if (packageList.get(position).getId() == 1) {
            holder.imgHomePackageIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_internet));
        } else if (packageList.get(position).getId() == 2) {
            holder.imgHomePackageIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sms));
        } else if (packageList.get(position).getId() == 3) {
            holder.imgHomePackageIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unlimited));
        } else {
            holder.imgHomePackageIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_package));
        }

        holder.itemView.setOnClickListener(v -> {

        });

        // The position captured here is the bind-time index; reload only appends, so earlier rows
        // keep their indices and this lookup still matches the row.
        holder.itemView.setOnClickListener(v -> {
            ((MainActivity) activity).goToPackage(packageList.get(position));
        });
    }


    @Override
    public int getItemCount() {
        return packageList.size();
    }

    /**
     * Appends packages to the end of the list.
     *
     * @param newPackageList A new set of packages
     */
    public void reload(List<Package> newPackageList) {
        // The old size is where new rows start: with 4 packages shown and 3 added, positions 4 to
        // 6 are announced as inserted.
        int insertStart = this.packageList.size();
        this.packageList.addAll(newPackageList);
        notifyItemRangeInserted(insertStart, newPackageList.size());

    }
}
