/*
 * Normalizes and checks what a user types for vouchers, phone numbers and amounts before
 * USSDCaller builds a dial string. The isValid* methods combine these checks: the phone is
 * required only when a recharge or package is sent as a gift, while a transfer always needs both
 * phone and amount. getInstance keeps the first Context it receives.
 */
package com.syvefen.prepaidapp.util;

import android.content.Context;
import android.text.TextUtils;

public class Validator {
    private static Validator validator;
    private static Context context;
    private final String TAG = "VALIDATION123123";

    public Validator(Context context) {
        this.context = context;
    }

    public static Validator getInstance(Context context) {
        if (validator == null) {
            validator = new Validator(context);
        }
        return validator;
    }

    /**
     * Spaces are ignored, and what remains must be exactly 14 characters that Long.valueOf
     * accepts, so "1234 5678 9012 34" passes.
     */
    public boolean isValidVoucher(String voucher) {
        boolean valid = false;
        if (voucher.replace(" ", "").length() == 14) {
            try {
                Long.valueOf(voucher.replace(" ", ""));
                valid = true;
            } catch (NumberFormatException e) {
            }
        }
        return valid;
    }
    public String getProperVoucher(String voucher) {
        return voucher.replace(" ","").replace("-","");
    }

    /**
     * Returns 0 for text that Long.valueOf rejects, so a failed parse looks the same as "0".
     */
    public long convertStrToLong(String str) {
        long lngNumber = 0;
        try {
            lngNumber = Long.valueOf(str);
        } catch (NumberFormatException e) {

        }
        return lngNumber;
    }

    /**
     * Strips spaces, dashes, parentheses and plus signs, then rewrites a leading 251 as 0: "+251
     * (11) 000-0000" becomes "251110000000" and then "0110000000". Numbers without that prefix
     * come back stripped but otherwise unchanged.
     */
    public String getProperPhoneNumber(String phoneStr) {
        String shortProperPhoneNumberString = phoneStr.replace(" ", "").replace("-", "").replace("(", "").replace(")", "").replace("+", "");
        if(shortProperPhoneNumberString.startsWith("251")){
            // only the leading country code becomes the local 0 prefix
            shortProperPhoneNumberString = "0" + shortProperPhoneNumberString.substring(3);
        }
        return shortProperPhoneNumberString;
    }

    /**
     * Unlike getProperPhoneNumber, this method keeps '+', which is what sends "+251…" input to the
     * second branch; strings shorter than 10 characters fail in either branch.
     */
    public boolean isValidPhoneNumber(String phoneStr) {
        String shortProperPhoneNumberString = phoneStr.replace(" ", "").replace("-", "").replace("(", "").replace(")", "");
        if (TextUtils.isDigitsOnly(shortProperPhoneNumberString)) { // digits only: 10-digit local or 12-digit 251-prefixed number
            String digitOnly = shortProperPhoneNumberString;
            if (digitOnly.length() < 10) {
                return false;
            }
            if (digitOnly.substring(0, 3).equals("251")) {
                return digitOnly.length() == 12;
            } else if (digitOnly.substring(0, 4).equals("+251")) {
                return digitOnly.length() == 13;
            }
            return digitOnly.length() == 10;
        } else { // otherwise only the 13-character +251 form is accepted
            String digitOnly = shortProperPhoneNumberString;
            if (digitOnly.length() < 10) {
                return false;
            }
            return digitOnly.substring(0, 4).equals("+251") && digitOnly.length() == 13;
        }
    }
    /**
     * The voucher is always checked; the phone counts only for a gift, where an empty phone fails.
     */
    public boolean isValidRecharge(String voucherStr, String phoneStr,boolean isWithGift) {
        boolean isValidVoucher = validator.isValidVoucher(voucherStr);
        boolean isValidPhone = true;
            if(isWithGift){
                if(!phoneStr.isEmpty()){
                    isValidPhone = validator.isValidPhoneNumber(phoneStr);
                }else{
                    isValidPhone = false;
                }
            }
        return isValidPhone && isValidVoucher;
    }
    public boolean isValidTransfer(String phoneStr,String mBirr) {
        boolean isValidAmount = validator.isValidAmount(mBirr);
        boolean isValidPhone = false;
        if(!phoneStr.isEmpty()){
            isValidPhone = validator.isValidPhoneNumber(phoneStr);
        }else{
            isValidPhone = false;
        }
        return isValidPhone && isValidAmount;
    }
    /**
     * Spaces are removed before parsing, and the value must fit an int: "1 000" passes as 1000,
     * while "12.5" or "3000000000" fails.
     */
    public boolean isValidAmount(String amount) {
        String numericalAmount = amount.replace(" ", "");
        if(numericalAmount.isEmpty()){
            return false;
        }
        boolean valid = false;
            try {
                Integer.valueOf(numericalAmount);
                valid = true;
            } catch (NumberFormatException e) {

            }
        return valid;
    }


    public boolean isValidBuyPackage(String phoneStr,boolean isWithGift) {
        boolean isValidPhone = true;
        if(isWithGift){
            if(!phoneStr.isEmpty()){
                isValidPhone = validator.isValidPhoneNumber(phoneStr);
            }else{
                isValidPhone = false;
            }
        }
        return isValidPhone;
    }
}
