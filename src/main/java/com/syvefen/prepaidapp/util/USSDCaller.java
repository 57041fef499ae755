/*
 * Builds USSD dial strings from stored templates and places them as phone calls. Each action takes
 * a template from Utils' manage_balance entries or from a PackageItem, replaces placeholder words
 * such as "phone", "voucher", "number" or "amount" with user input, and passes the result to
 * callUSSD. Phone numbers go through Validator.getProperPhoneNumber first, so templates receive
 * the local 0-prefixed form.
 */
package com.syvefen.prepaidapp.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.gson.GsonBuilder;
import com.syvefen.prepaidapp.models.ManageBalance;
import com.syvefen.prepaidapp.models.PackageItem;

public class USSDCaller {
    private static USSDCaller mInstance;
    private static Context mContext;
    public static final String TAG = "USSDCALLERtAG";
    private Utils utils;

    private USSDCaller(Context context) {
        mContext = context;
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("M/d/yy hh:mm a");
        utils = Utils.getInstance(mContext);
    }

    public static synchronized USSDCaller getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new USSDCaller(context);
        }
        return mInstance;
    }

    /**
     * Dials the first manage_balance entry's template unchanged.
     */
    public void checkBalance() {
        ManageBalance manageBalance = utils.get804USSD();
        callUSSD(manageBalance.getFull_ssd());
    }
    /**
     * Spaces are removed from the voucher first. The gift template from the second manage_balance
     * entry takes the normalized phone and the voucher, while the self template takes only the
     * voucher, in place of the word "number".
     */
    public void rechargeBalance(boolean mWithGift,String phoneNumber, String voucherNumber) {
        String properVoucherNumber = voucherNumber.replace(" ","");
        ManageBalance  ussd805_self = utils.get805USSD();
        String ussdRechargeMyself = ussd805_self.getFull_ssd();
        String ussdRechargeWithGift = ussd805_self.getFull_ssd_gift();
        if (mWithGift) {
            callUSSD(ussdRechargeWithGift.replace("phone",Validator.getInstance(mContext).getProperPhoneNumber(phoneNumber)).replace("voucher",properVoucherNumber));
        }else {
            callUSSD(ussdRechargeMyself.replace("number",properVoucherNumber));
        }
    }
    public void buyPackage(boolean mWithGift,String phoneNumber, PackageItem packageItem) {
        ManageBalance ussd805 = utils.get805USSD();
        String ussdRechargeWithGift = ussd805.getFull_ssd_gift();
        if (mWithGift) {
            callUSSD(packageItem.getFullUssdNoGift().replace("phone",Validator.getInstance(mContext).getProperPhoneNumber(phoneNumber)));
        }else {
            callUSSD(packageItem.getFullUssdNoSelf());
        }
    }
    /**
     * Uses the third manage_balance entry; the amount text is inserted exactly as given.
     */
    public void transferBalance(String phone,String birr){
        ManageBalance ussd806 = utils.get806USSD();
        String fullUSSD = ussd806.getFull_ssd();
        String ussdWithPhone = fullUSSD.replace("phone",Validator.getInstance(mContext).getProperPhoneNumber(phone)).replace("amount",birr);
        callUSSD(ussdWithPhone);
    }
    /**
     * Uses the fourth manage_balance entry and fills in only the phone.
     */
    public void sendCallMeBackRequest(String phone){
        ManageBalance ussd807 = utils.get807USSD();
        String fullUSSD = ussd807.getFull_ssd();
        String ussdWithPhone = fullUSSD.replace("phone",Validator.getInstance(mContext).getProperPhoneNumber(phone));
        callUSSD(ussdWithPhone);
    }
    /**
     * '#' becomes %23 because a bare '#' in a tel: URI would start a fragment and cut the code
     * short; for example, "*1*2#" is dialed as "tel:*1*2%23". Without CALL_PHONE a toast is shown
     * and nothing is dialed, and any exception from starting the call is also reported as a toast.
     */
    public void callUSSD(String fullUSSD) {
        String encoded = fullUSSD.replace("#", Uri.encode("#"));
        try {
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(mContext,"CALL PHONE PERMISSION NOT GRANTED ",Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + encoded));
            mContext.startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(mContext,ex.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
}
