/*
 * Holder for a child package row. It fills in the price, a readable name built from the package's
 * minutes, data and SMS allowances, and the money saved compared with buying each unit at its
 * tariff. In the allowance values, -1 stands for unlimited, and values of zero or below are left
 * out. The static helpers need only a context for string resources. The private description
 * builder follows the same pattern.
 */
package com.syvefen.prepaidapp.adapters.viewHolders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.syvefen.prepaidapp.R;
import com.syvefen.prepaidapp.models.PackageItem;
import com.syvefen.prepaidapp.util.Utils;

import java.text.DecimalFormat;

public class PackageItemViewHolder extends ChildViewHolder {
    private TextView txtPackageItemPrice;
    private TextView txtPackageItemName;
    private TextView txtPackageItemDescription;
    private Context context;

    public View itemView;
    public static final String TAG = "PackageItemViewTag";

    public PackageItemViewHolder(View itemView, Context context) {
        super(itemView);
        this.itemView = itemView;
        this.context = context;
        txtPackageItemPrice = itemView.findViewById(R.id.txt_package_item_price);
        txtPackageItemName = itemView.findViewById(R.id.txt_package_item_name);
        txtPackageItemDescription = itemView.findViewById(R.id.txt_package_item_description);


    }

    @SuppressLint("SetTextI18n")
    public void bind(PackageItem packageItem) {
        // The pattern "##.##" prints at most two decimals and drops trailing zeros, so 12.50
        // becomes "12.5" and 10.0 becomes "10".
        DecimalFormat df = new DecimalFormat("##.##");
        txtPackageItemPrice.setText(df.format(packageItem.getMoney()));
        txtPackageItemName.setText(getName(context, packageItem));
        txtPackageItemDescription.setText(getMoneySaved(context, packageItem));
    }

    public static String getName(Context context, PackageItem packageItem) {

        // The first part added has no connector, and each later part is prefixed with the "and"
        // string. For minute 50, dataMb 1500 and sms 0, the result is "50 <minutes>" followed by "
        // <and> 1500 <MB>".
        String name = "";
        if (packageItem.getMinute() > 0)
            name += packageItem.getMinute() + " " + context.getString(R.string.minutes_phone_call);
        // A value of -1 adds an "unlimited" phrase instead of a count.
        if (packageItem.getMinute() == -1) {
            if (name.isEmpty()) name += context.getString(R.string.txt_unlimited) + " " + context.getString(R.string.minutes_phone_call);
            else name += " " + context.getString(R.string.txt_and) + " " + context.getString(R.string.txt_unlimited) + " " + context.getString(R.string.minutes_phone_call);
        }


        if (packageItem.getDataMb() > 0)
            if (name.isEmpty()) {
                // GB conversion happens only when data is the first part. For example, 1500 MB
                // becomes 1.5 and prints as "1.5 <GB>", and 1000 MB prints as "1". When minutes
                // already appear, data stays in MB.
                if(packageItem.getDataMb() >= 1000) {
                    DecimalFormat df = new DecimalFormat("##.##");
                    double gb = packageItem.getDataMb() / 1000.0;
                    name += df.format(gb) + " " + context.getString(R.string.gb_data);
                }
                else
                    name += packageItem.getDataMb() + " " + context.getString(R.string.txt_mb_data);
            }
            else name += " " + context.getString(R.string.txt_and) + " " + packageItem.getDataMb() + " " + context.getString(R.string.txt_mb_data);
        if (packageItem.getDataMb() == -1) {
            if (name.isEmpty()) name += context.getString(R.string.txt_unlimited) + " " + context.getString(R.string.txt_mb_data);
            else name += " " + context.getString(R.string.txt_and) + " " + context.getString(R.string.txt_unlimited) + " " + context.getString(R.string.txt_mb_data);
        }


        // SMS is added last, with the same rule as minutes and data: a count when positive, or an
        // unlimited phrase for -1.
        if (packageItem.getSms() > 0)
            if (name.isEmpty()) name += packageItem.getSms() + " " + context.getString(R.string.txt_sms_messages);
            else name += " " + context.getString(R.string.txt_and) + " " + packageItem.getSms() + " " + context.getString(R.string.txt_sms_messages);
        if (packageItem.getSms() == -1) {
            if (name.isEmpty()) name += context.getString(R.string.txt_unlimited) + " " + context.getString(R.string.txt_sms_messages);
            else name += " " + context.getString(R.string.txt_and) + " " + context.getString(R.string.txt_unlimited) + " " + context.getString(R.string.txt_sms_messages);
        }

        return name;
    }

    // Each later matching condition replaces the earlier description.
    private String getDesc(PackageItem packageItem) {
        String desc = "";
        // A combination item is described only by its price, "<for> <money> <birr>", without
        // listing any allowance.
        if (packageItem.isCombination())
            desc += context.getString(R.string.txt_for)+ " " + packageItem.getMoney() + " " + context.getString(R.string.txt_birr);
        else {
            // For single-allowance items, each check assigns rather than appends. The text
            // therefore reflects whichever of the checks below runs last.
            if (packageItem.getMinute() > 0)
                desc = packageItem.getMoney() + " " + context.getString(R.string.txt_birr) + " " + context.getString(R.string.txt_for) + " " + packageItem.getMinute() + " " + context.getString(R.string.minutes_phone_call);
            if (packageItem.getMinute() == -1)
                desc = packageItem.getMoney() + " " + context.getString(R.string.txt_birr) + " " + context.getString(R.string.txt_for) + " " + context.getString(R.string.txt_unlimited) + " " + R.string.minutes_phone_call;

            if (packageItem.getSms() > 0)
                desc = packageItem.getMoney() + " " + context.getString(R.string.txt_birr) + " " + context.getString(R.string.txt_for) + " " + packageItem.getSms()  + " " + context.getString(R.string.txt_sms_messages);
            if (packageItem.getSms() == -1)
                desc = packageItem.getMoney() + " " + context.getString(R.string.txt_birr) + " " + context.getString(R.string.txt_for) + " " + context.getString(R.string.txt_unlimited) + " " + R.string.txt_sms_messages;

            if (packageItem.getDataMb() > 0)
                desc = packageItem.getMoney() + " " + context.getString(R.string.txt_birr) + " " + context.getString(R.string.txt_for) + " " + packageItem.getDataMb() + " " + context.getString(R.string.txt_mb_data);
            if (packageItem.getMinute() == -1)
                desc = packageItem.getMoney() + " " + context.getString(R.string.txt_birr) + " " + context.getString(R.string.txt_for) + " " + context.getString(R.string.txt_unlimited) +" " + R.string.txt_mb_data;
        }
        return desc;
    }

    /**
     * Saved money is the list value of the allowances at unit tariffs minus the package price.
     * With 100 minutes at 0.5, 0 SMS, 500 MB at 0.1 and a price of 60, the total is 50 + 0 + 50 =
     * 100, and the text reads "<save> 40 <birr>". A package costing more than its list value gives
     * a negative figure.
     */
    public static String getMoneySaved(Context context, PackageItem packageItem) {
        String saved = context.getString(R.string.txt_unknown);
        try {
            // An unlimited allowance has no finite list value, so the unlimited text is returned
            // before any tariff is read.
            if (packageItem.getDataMb() == -1 || packageItem.getSms() == -1 || packageItem.getMinute() == -1)
                return context.getString(R.string.txt_unlimited);
            // Per-unit tariffs come from the Utils instance under the keys "minute", "sms" and
            // "mb".
            Utils utils = Utils.getInstance(context);
            double minute_tariff = utils.getTariff("minute");
            double sms_tariff = utils.getTariff("sms");
            double data_tariff = utils.getTariff("mb");
            double money = packageItem.getMoney();
            double minute = packageItem.getMinute();
            // Zero quantities add nothing to the total. This step runs only after -1 values have
            // been returned above, so no unlimited marker enters the sum.
            double total = minute * minute_tariff + packageItem.getSms() * sms_tariff + packageItem.getDataMb() * data_tariff;
            DecimalFormat df = new DecimalFormat("##.##");
            saved = context.getString(R.string.save) + " " + df.format(total - money) + " " + context.getString(R.string.txt_birr);
            return saved;
        } catch (Exception ex) {
            // fall back to the "unknown" text
        }
        // Reached only when an exception was thrown in the try block, so the "unknown" text is
        // returned.
        return saved;
    }
}
