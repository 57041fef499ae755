/*
 * Runs the home screen, where the user recharges with a voucher for self or as a gift, transfers
 * balance, sends a call-me request, checks balance, and browses an advert strip and a grid of
 * featured packages. All button clicks go through one onClick dispatcher. Each action that needs a
 * device permission builds a TedPermission listener whose onPermissionGranted does the work.
 * Scanner and contact-picker screens return through onActivityResult, where the request code picks
 * which field to fill. Self or gift mode lives in HomeFragViewModel's isGift LiveData; an observer
 * restyles the toggle buttons and shows or hides the gift number card.
 */
package com.syvefen.prepaidapp.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.syvefen.prepaidapp.OcrCaptureActivity;
import com.syvefen.prepaidapp.QrCodeScannerActivity;
import com.syvefen.prepaidapp.R;
import com.syvefen.prepaidapp.adapters.RecyclerAdvertAdapter;
import com.syvefen.prepaidapp.adapters.RecyclerHomePackagesAdapter;
import com.syvefen.prepaidapp.models.Advert;
import com.syvefen.prepaidapp.models.Package;
import com.syvefen.prepaidapp.util.Constants;
import com.syvefen.prepaidapp.util.USSDCaller;
import com.syvefen.prepaidapp.util.Utils;
import com.syvefen.prepaidapp.util.Validator;
import com.syvefen.prepaidapp.viewModels.AdvertViewModel;
import com.syvefen.prepaidapp.viewModels.HomeFragViewModel;

import java.util.List;

/**
 * Implements View.OnClickListener so a single onClick can route every button on the screen by view
 * id.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.recycler_advert)
    RecyclerView recyclerAdvert;

    @BindView(R.id.btn_recharge_gift)
    Button btnRechargeGift;

    @BindView(R.id.btn_recharge_self)
    Button btnRechargeSelf;

    @BindView(R.id.btn_recharge_qr)
    ImageView btnRechargeQr;

    @BindView(R.id.btn_recharge_ocr)
    ImageView btnRechargeOcr;

    @BindView(R.id.btn_recharge_contact)
    ImageView btnRechargeContact;

    @BindView(R.id.btn_recharge)
    Button btnRecharge;

    /**
     * Card that holds the gift recipient's phone field. isGiftObserver makes it visible only while
     * isGift is true.
     */
    @BindView(R.id.input_recharge_gift_holder)
    CardView inputRechargeGiftHolder;

    @BindView(R.id.input_voucher_number)
    EditText inputVoucherNumber;

    @BindView(R.id.input_recharge_gift_phone_number)
    EditText inputRechargeGiftPhoneNumber;

    @BindView(R.id.btn_transfer_contacts)
    ImageView btnTransferContacts;

    @BindView(R.id.btn_transfer)
    Button btnTransfer;

    @BindView(R.id.input_transfer_phone_number)
    EditText inputTransferPhoneNumber;

    @BindView(R.id.input_transfer_amount)
    EditText inputTransferAmount;

    @BindView(R.id.btn_reset)
    ImageView btnReset;

    @BindView(R.id.btn_call_me_contact)
    ImageView btnCallMeContact;

    @BindView(R.id.btn_call_me)
    Button btnCallMe;

    @BindView(R.id.btn_check_balance)
    TextView btnCheckBalance;

    @BindView(R.id.input_call_me_phone_number)
    EditText inputCallMePhoneNumber;

    @BindView(R.id.recycler_home)
    RecyclerView recyclerHome;

    /**
     * Replaced with a new adapter each time the advert list LiveData emits.
     */
    private RecyclerAdvertAdapter recyclerAdvertAdapter;

    private RecyclerHomePackagesAdapter recyclerHomePackagesAdapter;

    private Unbinder unbinder;

    private static final String TAG = "HOMETAGTAG";

    /**
     * Shared by every permission request. Each request overwrites it just before passing it to
     * TedPermission, so the listener given to a check is the one built for that action.
     */
    private PermissionListener permissionListener;

    /**
     * Obtained with ViewModelProviders.of(this), so it is scoped to this fragment rather than to
     * its activity.
     */
    private HomeFragViewModel homeFragViewModel;

    private AdvertViewModel advertViewModel;

    private USSDCaller ussdCaller;

    private Validator validator;

    /**
     * Takes no arguments and sets none; the fragment needs nothing from a Bundle.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are fetched in onCreate, so they exist before onCreateView registers
        // observers on them.
        homeFragViewModel = ViewModelProviders.of(this).get(HomeFragViewModel.class);
        advertViewModel = ViewModelProviders.of(this).get(AdvertViewModel.class);
        ussdCaller = USSDCaller.getInstance(getContext());
        // Runs on every creation of the fragment, so the screen opens in self mode. The gift phone
        // field is hidden until the user taps the gift button.
        homeFragViewModel.setIsGift(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before the listener setup below, because the @BindView fields are only
        // set once bind has run.
        unbinder =ButterKnife.bind(this, view);
        // The validator must be set here, before the text watchers and onActivityResult use it.
        validator = Validator.getInstance(getContext());

        // Passing this::onClick builds a listener that forwards to this fragment's onClick, which
        // routes by view id.
        btnRechargeGift.setOnClickListener(this::onClick);
        btnRechargeSelf.setOnClickListener(this::onClick);
        btnRechargeOcr.setOnClickListener(this::onClick);
        btnRechargeQr.setOnClickListener(this::onClick);
        btnRechargeContact.setOnClickListener(this::onClick);
        btnRecharge.setOnClickListener(this::onClick);

        btnTransferContacts.setOnClickListener(this::onClick);
        btnTransfer.setOnClickListener(this::onClick);

        btnCallMeContact.setOnClickListener(this::onClick);
        btnCallMe.setOnClickListener(this::onClick);

        btnCheckBalance.setOnClickListener(this::onClick);
        btnReset.setOnClickListener(this::onClick);
        // Watchers are added to this view's fields, so a recreated view gets a fresh set.
        onEditTextChangeValidation();

        // Adverts are read only through getAdvertList, which advertListObserver watches below.
        advertViewModel.getAdverts();

        featuredPackages();
        // LiveData delivers the value already held to a new observer once the view lifecycle
        // starts. That means the self-mode styling set in onCreate shows up without any click.
        isGiftObserver();
        advertListObserver();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; onCreateView binds the next view again.
        unbinder.unbind();
    }

    /**
     * Tied to getViewLifecycleOwner, so updates stop after the view is destroyed. Each emission
     * builds a new horizontal layout manager and adapter from the full list instead of updating
     * the old adapter.
     */
    private void advertListObserver() {
        advertViewModel.getAdvertList().observe(getViewLifecycleOwner(), new Observer<List<Advert>>() {
            @Override
            public void onChanged(List<Advert> adverts) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false);
                recyclerAdvert.setLayoutManager(layoutManager);
                recyclerAdvertAdapter = new RecyclerAdvertAdapter(adverts, getContext());
                recyclerAdvert.setAdapter(recyclerAdvertAdapter);
            }
        });
    }

    private void featuredPackages(){
        // The featured packages are loaded synchronously from Utils while the view is built, not
        // through a ViewModel.
        List<Package> featuredPackages = Utils.getInstance(getContext()).getFeaturedPackages();

        // Two-column grid, so packages are laid out in rows of two.
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);

        // The adapter also gets the hosting activity, along with the list and a context.
        recyclerHomePackagesAdapter = new RecyclerHomePackagesAdapter(featuredPackages, this.getContext(), getActivity());

        recyclerHome.setLayoutManager(layoutManager);
        recyclerHome.setAdapter(recyclerHomePackagesAdapter);
    }

    private void isGiftObserver(){
        // Each change to isGift restyles both toggle buttons together, so exactly one of them
        // looks checked.
        homeFragViewModel.getIsGift().observe(getViewLifecycleOwner(), isGift -> {
            // False means self mode. Self gets the checked background and white text, gift gets
            // the unchecked look, and the gift card is set to GONE so it takes no layout space.
            if (!isGift) {
                btnRechargeGift.setBackground(getResources().getDrawable(R.drawable.bg_button_unchecked));
                btnRechargeSelf.setBackground(getResources().getDrawable(R.drawable.bg_button_checked));
                btnRechargeGift.setTextColor(getResources().getColor(R.color.colorBlackDim));
                btnRechargeSelf.setTextColor(getResources().getColor(R.color.colorWhite));

                inputRechargeGiftHolder.setVisibility(View.GONE);
            }
            else {
                // Gift mode mirrors the self branch and makes the gift phone card visible.
                btnRechargeGift.setBackground(getResources().getDrawable(R.drawable.bg_button_checked));
                btnRechargeSelf.setBackground(getResources().getDrawable(R.drawable.bg_button_unchecked));
                btnRechargeGift.setTextColor(getResources().getColor(R.color.colorWhite));
                btnRechargeSelf.setTextColor(getResources().getColor(R.color.colorBlackDim));

                inputRechargeGiftHolder.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Asks for CAMERA, then starts the QR scanner for a result under qrRequestCode;
     * onActivityResult then puts the voucher into inputVoucherNumber. When permission is refused,
     * nothing runs beyond TedPermission's denied message.
     */
    private void openQrScannerActivity() {
        permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(getContext(), QrCodeScannerActivity.class);
                startActivityForResult(intent, Constants.qrRequestCode);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };

        // check() asks for the permission if needed and then calls the listener. The
        // denied_permission_message string resource is given as the message for a refusal.
        TedPermission.with(getContext())
                .setPermissionListener(permissionListener)
                .setDeniedMessage(R.string.denied_permission_message)
                .setPermissions(Manifest.permission.CAMERA)
                .check();
    }

    /**
     * Same flow as the QR scanner, but opens the OCR capture screen under ocrRequestCode. Both
     * results fill the same voucher field.
     */
    private void openOcrScannerActivity() {
        permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(getContext(), OcrCaptureActivity.class);
                startActivityForResult(intent, Constants.ocrRequestCode);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
            }
        };

        TedPermission.with(getContext())
                .setPermissionListener(permissionListener)
                .setDeniedMessage(R.string.denied_permission_message)
                .setPermissions(Manifest.permission.CAMERA)
                .check();
    }

    /**
     * Asks for READ_CONTACTS, then opens the system contact picker. The three pickers differ only
     * in request code, and that code decides which field onActivityResult fills; this one fills
     * the gift phone field.
     */
    private void openRechargeContactPicker() {

        permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                // Setting CONTENT_TYPE limits the picker to contacts, so the returned URI points
                // to a contact row.
                intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                startActivityForResult(intent, Constants.rechargeContactPickerCode);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };

        TedPermission.with(getContext())
                .setPermissionListener(permissionListener)
                .setDeniedMessage(R.string.denied_permission_message)
                .setPermissions(Manifest.permission.READ_CONTACTS)
                .check();
    }

    /**
     * Contact picker whose result fills the transfer phone field, under transferContactPickerCode.
     */
    private void openTransferContactPicker() {

        permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                startActivityForResult(intent, Constants.transferContactPickerCode);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };

        TedPermission.with(getContext())
                .setPermissionListener(permissionListener)
                .setDeniedMessage(R.string.denied_permission_message)
                .setPermissions(Manifest.permission.READ_CONTACTS)
                .check();
    }

    /**
     * Contact picker whose result fills the call-me phone field, under callMeContactPickerCode.
     */
    private void openCallMeContactPicker() {

        permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                startActivityForResult(intent, Constants.callMeContactPickerCode);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };

        TedPermission.with(getContext())
                .setPermissionListener(permissionListener)
                .setDeniedMessage(R.string.denied_permission_message)
                .setPermissions(Manifest.permission.READ_CONTACTS)
                .check();
    }

    /**
     * Adds a watcher to each input that checks it after every edit. Only afterTextChanged does
     * anything. An empty field is skipped, so a cleared input is never marked, and only a
     * non-empty value that fails its validator check gets an error.
     */
    private void onEditTextChangeValidation(){
        inputVoucherNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, a partly typed voucher that validator.isValidVoucher rejects gets
                // the invalid_voucher error at once. Empty text never reaches the validator.
                if (!inputVoucherNumber.getText().toString().isEmpty() && !validator.isValidVoucher(inputVoucherNumber.getText().toString())){
                    inputVoucherNumber.setError(getString(R.string.invalid_voucher));
                }
            }
        });
        inputRechargeGiftPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The gift phone number is checked as typed, even while the gift card is hidden.
                if (!inputRechargeGiftPhoneNumber.getText().toString().isEmpty() &&
                        !validator.isValidPhoneNumber(inputRechargeGiftPhoneNumber.getText().toString())){
                    inputRechargeGiftPhoneNumber.setError(getString(R.string.invalid_phone_umber));
                }
            }
        });
        inputTransferPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same phone check, applied to the transfer recipient field.
                if (!inputTransferPhoneNumber.getText().toString().isEmpty() && !validator.isValidPhoneNumber(inputTransferPhoneNumber.getText().toString())){
                    inputTransferPhoneNumber.setError(getString(R.string.invalid_phone_umber));
                }
            }
        });
        inputCallMePhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same phone check, applied to the call-me number field.
                if (!inputCallMePhoneNumber.getText().toString().isEmpty() && !validator.isValidPhoneNumber(inputCallMePhoneNumber.getText().toString())){
                    inputCallMePhoneNumber.setError(getString(R.string.invalid_phone_umber));
                }
            }
        });
        inputTransferAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The amount is checked with isValidAmount and marked with the invalid_amount
                // error.
                if (!inputTransferAmount.getText().toString().isEmpty() && !validator.isValidAmount(inputTransferAmount.getText().toString())){
                    inputTransferAmount.setError(getString(R.string.invalid_amount));
                }
            }
        });
    }

    /**
     * Validation comes first and gets the current isGift value, so the gift phone number can count
     * in gift mode. Only if validation passes does it ask for CALL_PHONE. If it fails, a toast is
     * shown and no permission is requested.
     */
    private void onBtnRechargeClicked() {
        if (validator.isValidRecharge(inputVoucherNumber.getText().toString(), inputRechargeGiftPhoneNumber.getText().toString(), homeFragViewModel.getIsGift().getValue())) {
            permissionListener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    // The fields and isGift are read again when permission is granted, so the
                    // values passed on are the ones current at that moment, not those that were
                    // validated.
                    ussdCaller.rechargeBalance(homeFragViewModel.getIsGift().getValue(), inputRechargeGiftPhoneNumber.getText().toString(), inputVoucherNumber.getText().toString());
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                }
            };

            TedPermission.with(getContext())
                    .setPermissionListener(permissionListener)
                    .setDeniedMessage(R.string.denied_permission_message)
                    .setPermissions(Manifest.permission.CALL_PHONE)
                    .check();
        } else {
            // The gift-mode message mentions both voucher and number, since both fields are in
            // use. In self mode the phone field is hidden, so only the voucher is blamed.
            if (homeFragViewModel.getIsGift().getValue()){
                Toast.makeText(getContext(), R.string.invalid_voucher_or_number, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), R.string.invalid_voucher, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks the recipient and amount together. If they pass, it asks for CALL_PHONE and hands
     * both to ussdCaller.transferBalance; if not, it shows one combined error toast.
     */
    private void onBtnTransferClicked() {
        if (validator.isValidTransfer(inputTransferPhoneNumber.getText().toString(),  inputTransferAmount.getText().toString())) {
            permissionListener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    ussdCaller.transferBalance(inputTransferPhoneNumber.getText().toString(), inputTransferAmount.getText().toString());
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                }
            };

            TedPermission.with(getContext())
                    .setPermissionListener(permissionListener)
                    .setDeniedMessage(R.string.denied_permission_message)
                    .setPermissions(Manifest.permission.CALL_PHONE)
                    .check();
        } else {
            Toast.makeText(getContext(), R.string.invalid_phone_number_or_amount, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs only a valid phone number. If it passes, it asks for CALL_PHONE and then calls
     * ussdCaller.sendCallMeBackRequest; if not, it shows the invalid phone toast.
     */
    private void onBtnCallMeClicked() {
        if (validator.isValidPhoneNumber(inputCallMePhoneNumber.getText().toString())) {
            permissionListener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    ussdCaller.sendCallMeBackRequest(inputCallMePhoneNumber.getText().toString());
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                }
            };

            TedPermission.with(getContext())
                    .setPermissionListener(permissionListener)
                    .setDeniedMessage(R.string.denied_permission_message)
                    .setPermissions(Manifest.permission.CALL_PHONE)
                    .check();
        } else {
            Toast.makeText(getContext(), R.string.invalid_phone_umber, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compares the view id against each known button in turn. An id not listed falls through every
     * branch and does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_recharge_gift){
            // Changing isGift is enough here; the observer in isGiftObserver restyles the buttons
            // and toggles the gift card.
            homeFragViewModel.setIsGift(true);
        }else if (view.getId() == R.id.btn_recharge_self) {
            homeFragViewModel.setIsGift(false);
        }else if (view.getId() == R.id.btn_recharge_qr){
            openQrScannerActivity();
        }else if (view.getId() == R.id.btn_recharge_ocr){
            openOcrScannerActivity();
        }else if (view.getId() == R.id.btn_recharge_contact){
            openRechargeContactPicker();
        }else if (view.getId() == R.id.btn_recharge){
            onBtnRechargeClicked();
        }else if (view.getId() == R.id.btn_transfer_contacts){
            openTransferContactPicker();
        }else if (view.getId() == R.id.btn_transfer){
            onBtnTransferClicked();
        }else if (view.getId() == R.id.btn_call_me_contact){
            openCallMeContactPicker();
        }else if (view.getId() == R.id.btn_call_me){
            onBtnCallMeClicked();
        }else if (view.getId() == R.id.btn_check_balance) {
            // Checking balance takes no input, so it goes straight to the CALL_PHONE request with
            // no validation.
            permissionListener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    ussdCaller.checkBalance();
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                }
            };

            TedPermission.with(getContext())
                    .setPermissionListener(permissionListener)
                    .setDeniedMessage(R.string.denied_permission_message)
                    .setPermissions(Manifest.permission.CALL_PHONE)
                    .check();
        }else if (view.getId() == R.id.btn_reset){
            // Reset clears only the transfer amount, leaving the transfer phone number as it was.
            inputTransferAmount.setText("");
        }
    }

    /**
     * Routes each returned result by request code. The two scanner codes fill the voucher field,
     * and the three picker codes each fill their own phone field. Any other code goes to the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == Constants.qrRequestCode){
            // A scanner result is used only when resultCode equals Constants.successCode and an
            // Intent came back. The voucher is read from the "voucher" extra.
            if (resultCode == Constants.successCode && data != null){
                String qrCode = data.getStringExtra("voucher");
                // getProperVoucher reshapes the scanned text before display. setText also fires
                // the voucher watcher, so a value that still fails validation gets marked at once.
                inputVoucherNumber.setText(validator.getProperVoucher(qrCode));
            }
        }else if (requestCode == Constants.ocrRequestCode){
            if (resultCode == Constants.successCode && data != null){
                String ocrCode = data.getStringExtra("voucher");
                // OCR results go through the same getProperVoucher step as QR results, so both
                // scanners fill the field the same way.
                inputVoucherNumber.setText(validator.getProperVoucher(ocrCode));
            }
        }else if(requestCode == Constants.rechargeContactPickerCode) {
            // A cancelled picker returns a result code other than RESULT_OK, and then the field is
            // left as it was.
            if (resultCode == Activity.RESULT_OK) {

                String phoneNo = "";

                // The returned URI names the chosen contact. The first query reads only its _ID
                // and HAS_PHONE_NUMBER from that row.
                Uri uri = data.getData();
                Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null);
                if (cursor.moveToFirst()) {
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    // The contacts provider stores HAS_PHONE_NUMBER as 1 when the contact has at
                    // least one number and 0 otherwise, so the text is parsed and compared with 1.
                    if (Integer.valueOf(hasPhone) == 1) {

                        // Looks up the phone rows for this contact by CONTACT_ID, passing the id
                        // as a bound argument to the ? placeholder.
                        Cursor phones = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                        // Each row overwrites phoneNo, so the number from the last row returned is
                        // the one used. For a contact with two numbers, the second row's number
                        // wins.
                        while (phones.moveToNext()) {
                            phoneNo = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                        phones.close();
                        // phoneNo stays empty only if the phone query returned no rows, and then
                        // the field is left as it was.
                        if (!phoneNo.equals("")) {
                            // getProperPhoneNumber reshapes the contact's number before it goes in
                            // the field. setText then runs the phone watcher on the result.
                            inputRechargeGiftPhoneNumber.setText(validator.getProperPhoneNumber(phoneNo));
                        }
                    }else{
                        // Shown when the chosen contact has no phone number at all.
                        Toast.makeText(getContext(), R.string.unable_to_get_phone_number, Toast.LENGTH_SHORT).show();
                    }
                }
                // Closed after every branch, including when moveToFirst finds no row.
                cursor.close();
            }
        }else if (requestCode == Constants.transferContactPickerCode) {
            // Same two-query lookup as the recharge picker; the only difference is that the number
            // goes into the transfer phone field.
            if (resultCode == Activity.RESULT_OK) {

                String phoneNo = "";

                Uri uri = data.getData();
                Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null);
                if (cursor.moveToFirst()) {
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    if (Integer.valueOf(hasPhone) == 1) {

                        Cursor phones = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                        while (phones.moveToNext()) {
                            phoneNo = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                        phones.close();
                        if (!phoneNo.equals("")) {
                            inputTransferPhoneNumber.setText(validator.getProperPhoneNumber(phoneNo));
                        }
                    }else{
                        Toast.makeText(getContext(), R.string.unable_to_get_phone_number, Toast.LENGTH_SHORT).show();
                    }
                }
                cursor.close();
            }
        }else if (requestCode == Constants.callMeContactPickerCode) {
            // Same two-query lookup again, with the result written to the call-me phone field.
            if (resultCode == Activity.RESULT_OK) {

                String phoneNo = "";

                Uri uri = data.getData();
                Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null);
                if (cursor.moveToFirst()) {
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    if (Integer.valueOf(hasPhone) == 1) {
                        Cursor phones = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                        while (phones.moveToNext()) {
                            phoneNo = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                        phones.close();
                        if (!phoneNo.equals("")) {
                            inputCallMePhoneNumber.setText(validator.getProperPhoneNumber(phoneNo));
                        }
                    }else{
                        Toast.makeText(getContext(), R.string.unable_to_get_phone_number, Toast.LENGTH_SHORT).show();
                    }
                }
                cursor.close();
            }
        }else {
            // Codes this fragment does not own are handed to the default Fragment handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
