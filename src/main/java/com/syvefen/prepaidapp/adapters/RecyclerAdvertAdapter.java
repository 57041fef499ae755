/*
 * Shows adverts as cards, each with a preview image, a logo, a title, a description and an action
 * label. Images load through Glide from paths joined to the web API base URL. A tap opens an app
 * install page for app adverts, and for any other type opens the advert's URL in a browser when it
 * is well formed.
 */
package com.syvefen.prepaidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvefen.prepaidapp.R;
import com.syvefen.prepaidapp.models.Advert;
import com.syvefen.prepaidapp.util.BrowserUtil;
import com.syvefen.prepaidapp.util.Constants;

import java.util.List;

public class RecyclerAdvertAdapter extends RecyclerView.Adapter<RecyclerAdvertAdapter.ViewHolder> {
    private List<Advert> advertList;
    private Context context;

    /**
     * Compared against Advert.getAdvertType(); only AD_TYPE_APP selects its own branch in the
     * click handler, and any other value takes the URL branch.
     */
    public static int AD_TYPE_VISIT = 1, AD_TYPE_APP = 0, AD_IMPRESSION = 2;

    public RecyclerAdvertAdapter(List<Advert> advertList, Context context) {
        this.advertList = advertList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerAdvertAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View recyclerRowView = inflater.inflate(R.layout.item_recycler_advert, parent, false);
        return new RecyclerAdvertAdapter.ViewHolder(recyclerRowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerAdvertAdapter.ViewHolder holder, int position) {
        Advert advert = advertList.get(position);
        // Image paths are relative and appended to Constants.webAPIUrl; the dim colour fills the
        // view while the image loads.
        Glide.with(context).load(Constants.webAPIUrl + advert.getImageMediumPath()).centerCrop()
                .placeholder(R.color.colorBlackDim).into(holder.imgAdvertPreview);
        Glide.with(context).load(Constants.webAPIUrl + advert.getAdvertLogo()).centerCrop()
                .placeholder(R.color.colorBlackDim).into(holder.imgAdvertLogo);
        holder.txtAdvertTitle.setText(advert.getAdvertTitle());
        holder.txtAdvertDesc.setText(advert.getAdvertDescription());
        holder.btnAdvertAction.setText(advert.getActionText());
        // Replaced on each bind because holders are recycled; the listener uses the advert read
        // for this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (advert.getAdvertType() == AD_TYPE_APP) {
                    BrowserUtil.openInstallAppIntent(context, advert.getUrl());
                } else {
                    // URLUtil.isValidUrl returns false for null or empty strings, so such adverts
                    // make the tap do nothing instead of starting an intent.
                    if (URLUtil.isValidUrl(advert.getUrl())) {
                        BrowserUtil.openChromeIntent(context, advert.getUrl());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return advertList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_advert_preview)
        ImageView imgAdvertPreview;

        @BindView(R.id.img_advert_logo)
        ImageView imgAdvertLogo;

        @BindView(R.id.txt_advert_title)
        TextView txtAdvertTitle;

        @BindView(R.id.txt_advert_desc)
        TextView txtAdvertDesc;

        @BindView(R.id.btn_advert_action)
        TextView btnAdvertAction;

        /**
         * This field hides RecyclerView.ViewHolder's public itemView, but both refer to the same
         * row view.
         */
        View itemView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }

    }
}
