/*
 * Scans one QR code with the camera and returns its text to the caller under "voucher", then
 * closes. The scanner view is paused and resumed with the activity.
 */
package com.syvefen.prepaidapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.syvefen.prepaidapp.util.Constants;

import java.util.List;

/**
 * Camera QR scanner: the first code read goes back under "voucher" with Constants.successCode.
 */
public class QrCodeScannerActivity extends AppCompatActivity implements BarcodeCallback {
    private DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_scanner);
        barcodeView = findViewById(R.id.barcode_scanner);
        // decodeSingle delivers just one result, so barcodeResult runs once per scan.
        barcodeView.decodeSingle(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        Intent intent = new Intent();
        intent.putExtra("voucher", result.getText());
        // The result code is Constants.successCode rather than RESULT_OK, so callers must compare
        // against that constant.
        setResult(Constants.successCode, intent);
        finish();
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }
}
