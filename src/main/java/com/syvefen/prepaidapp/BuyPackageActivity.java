/*
 * Shows the package passed in the intent: its price, name, savings and type name in the chosen
 * language. The user picks self or gift mode, or fills the gift number from a contact, then
 * confirms the purchase. Tapping buy validates the number for the current mode and opens a
 * confirmation dialog. Only after the user agrees and CALL_PHONE is granted does USSDCaller place
 * the purchase. The gift flag lives in the view model's LiveData: onClick writes it, one observer
 * restyles the buttons and the buy step reads it back.
 */
package com.syvefen.prepaidapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.syvefen.prepaidapp.adapters.viewHolders.PackageItemViewHolder;
import com.syvefen.prepaidapp.fragments.DialogPackageConfirm;
import com.syvefen.prepaidapp.models.PackageItem;
import com.syvefen.prepaidapp.models.PackageType;
import com.syvefen.prepaidapp.util.Constants;
import com.syvefen.prepaidapp.util.LocaleHelper;
import com.syvefen.prepaidapp.util.USSDCaller;
import com.syvefen.prepaidapp.util.Utils;
import com.syvefen.prepaidapp.util.Validator;
import com.syvefen.prepaidapp.viewModels.BuyPackageActivityViewModel;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Buys the PackageItem given under the "package" extra, for this phone or as a gift, after a
 * confirmation dialog and the CALL_PHONE permission.
 */
public class BuyPackageActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.toolbar_buy_package_activity)
    Toolbar toolbarBuyPackageActivity;
    @BindView(R.id.txt_package_price)
    TextView txtPackagePrice;
    @BindView(R.id.txt_package_details)
    TextView txtPackageDetails;
    @BindView(R.id.txt_package_money_saved)
    TextView txtPackageMoneySaved;
    @BindView(R.id.txt_package)
    TextView txtPackage;
    @BindView(R.id.btn_buy_self)
    Button btnBuySelf;
    @BindView(R.id.btn_buy_gift)
    Button btnBuyGift;
    @BindView(R.id.input_buy_gift_phone_number)
    EditText inputBuyGiftPhoneNumber;
    @BindView(R.id.input_buy_gift_holder)
    CardView inputBuyGiftHolder;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.btn_buy_contact)
    ImageView btnBuyContact;

    /**
     * Holds the self/gift flag as LiveData; this screen both observes and writes it.
     */
    private BuyPackageActivityViewModel viewModel;
    /**
     * Read once in onCreate and used again when the purchase is dialed.
     */
    private PackageItem packageItem;
    private Validator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_package);
        ButterKnife.bind(this);
        setSupportActionBar(toolbarBuyPackageActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        validator = Validator.getInstance(this);
        viewModel = ViewModelProviders.of(this).get(BuyPackageActivityViewModel.class);
        // Starts in self mode, and it also guarantees the LiveData has a value before
        // onBtnBuyClicked unboxes getValue().
        viewModel.setIsGift(false);

        // The "package" extra must be present, because the next lines dereference the item at
        // once.
        packageItem = (PackageItem) getIntent().getSerializableExtra("package");
        // "##.##" prints at most two decimals and drops trailing zeros, e.g. 5.0 becomes "5", 12.5
        // becomes "12.5" and 3.456 rounds to "3.46"; wider whole parts still print in full, so 150
        // stays "150".
        txtPackagePrice.setText(new DecimalFormat("##.##").format(packageItem.getMoney()));
        txtPackageDetails.setText(PackageItemViewHolder.getName(this, packageItem));
        txtPackageMoneySaved.setText(PackageItemViewHolder.getMoneySaved(this, packageItem));
        PackageType type = Utils.getInstance(this).getPackageType(packageItem.getPackageType());
        // Same language rule as LocaleHelper: the Amharic name only when the stored language is
        // "am", otherwise the default name.
        txtPackage.setText(LocaleHelper.getLang(this).equals("am") ? type.getNameAm() : type.getName());

        // All four controls share this activity as listener; onClick tells them apart by view id.
        btnBuySelf.setOnClickListener(this);
        btnBuyGift.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
        btnBuyContact.setOnClickListener(this);

        // Same look as Home's self/gift switch: the checked button is filled and gift mode shows
        // the recipient's card.
        viewModel.getIsGift().observe(this, isGift -> {
            btnBuyGift.setBackground(getResources().getDrawable(isGift ? R.drawable.bg_button_checked : R.drawable.bg_button_unchecked));
            btnBuySelf.setBackground(getResources().getDrawable(isGift ? R.drawable.bg_button_unchecked : R.drawable.bg_button_checked));
            btnBuyGift.setTextColor(getResources().getColor(isGift ? R.color.colorWhite : R.color.colorBlackDim));
            btnBuySelf.setTextColor(getResources().getColor(isGift ? R.color.colorBlackDim : R.color.colorWhite));
            // GONE rather than INVISIBLE, so in self mode the recipient card takes no space.
            inputBuyGiftHolder.setVisibility(isGift ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply closes this screen and returns to whatever launched it.
        finish();
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_buy_self) {
            viewModel.setIsGift(false);
        } else if (view.getId() == R.id.btn_buy_gift) {
            viewModel.setIsGift(true);
        } else if (view.getId() == R.id.btn_buy) {
            onBtnBuyClicked();
        } else if (view.getId() == R.id.btn_buy_contact) {
            // The picker opens only once READ_CONTACTS is granted, because onActivityResult must
            // query the contact's phone rows; its result comes back under buyContactPickerCode.
            checkPermission(Manifest.permission.READ_CONTACTS, () -> {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                startActivityForResult(intent, Constants.buyContactPickerCode);
            });
        }
    }

    private void onBtnBuyClicked() {
        // The mode is captured at the moment buy is tapped, and the same value goes to both the
        // validator and the USSD call.
        boolean isGift = viewModel.getIsGift().getValue();
        // An invalid number shows a toast and returns before any dialog, so no call is ever
        // attempted.
        if (!validator.isValidBuyPackage(inputBuyGiftPhoneNumber.getText().toString(), isGift)) {
            Toast.makeText(this, R.string.invalid_phone_umber, Toast.LENGTH_SHORT).show();
            return;
        }
        // Choosing no does nothing, and the screen stays as it was.
        new DialogPackageConfirm(new DialogPackageConfirm.PackageConfirmListener() {
            @Override
            public void onNo() {
            }

            @Override
            public void onYes() {
                // The phone number is read again here, when yes is tapped, and the call starts
                // only after CALL_PHONE is granted.
                checkPermission(Manifest.permission.CALL_PHONE, () -> USSDCaller.getInstance(BuyPackageActivity.this)
                        .buyPackage(isGift, inputBuyGiftPhoneNumber.getText().toString(), packageItem));
            }
        }).show(getSupportFragmentManager(), "package_confirm");
    }

    /**
     * Runs onGranted only when the permission is granted. On denial nothing runs, and the library
     * is given the denied message to show.
     */
    private void checkPermission(String permission, Runnable onGranted) {
        TedPermission.with(this)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        onGranted.run();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                    }
                })
                .setDeniedMessage(R.string.denied_permission_message)
                .setPermissions(permission)
                .check();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and a cancelled picker.
        if (requestCode != Constants.buyContactPickerCode || resultCode != Activity.RESULT_OK) return;
        // As on Home: the contact's _ID and HAS_PHONE_NUMBER first, then its phone rows.
        Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
        // If the contact row is empty, nothing is filled in and the cursor is still closed below.
        if (cursor.moveToFirst()) {
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            // HAS_PHONE_NUMBER comes back as a string, so it is parsed before comparing with 1.
            if (Integer.valueOf(hasPhone) == 1) {
                String phoneNo = "";
                // Looks up the phone rows that belong to this contact's _ID.
                Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                // Every row overwrites phoneNo, so with two numbers the second one is kept.
                while (phones.moveToNext()) {
                    phoneNo = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phones.close();
                // An empty value means no phone row was found, and the field is left untouched;
                // otherwise the number is normalized before it is shown.
                if (!phoneNo.equals("")) inputBuyGiftPhoneNumber.setText(validator.getProperPhoneNumber(phoneNo));
            } else {
                // Shown when the contact has no phone number at all.
                Toast.makeText(this, R.string.unable_to_get_phone_number, Toast.LENGTH_SHORT).show();
            }
        }
        cursor.close();
    }
}
