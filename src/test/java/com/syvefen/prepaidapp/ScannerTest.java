/*
 * Checks that the two scanner buttons on Home start the QR and OCR scanner activities for a
 * result, that a read from either one fills the voucher field with its digits only, and that both
 * buttons need the camera permission first. Each test takes the intent from Robolectric's shadow
 * of Home and builds the scanner activity from it. It then feeds that activity a detection and
 * passes its result back to Home with returnToHome.
 */
package com.syvefen.prepaidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.util.SparseArray;
import android.widget.EditText;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.syvefen.prepaidapp.util.ocrCamera.OcrDetectorProcessor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class ScannerTest extends AppTestBase {

    /** Taps the scanner button on Home and returns the intent it started for a result. */
    private Intent openScanner(MainActivity main, int button) {
        click(main.getWindow().getDecorView(), button);
        // Takes the next queued start-for-result from Home's shadow; this is null if the click
        // started nothing for a result.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        return started == null ? null : started.intent;
    }

    /** Hands the scanner's result back to Home and returns the voucher field's text. */
    private String returnToHome(MainActivity main, Intent request, Activity scanner) {
        // A scanner that got a usable read must have finished itself; its result code and result
        // intent are then delivered to Home, as Android would do when the scanner closes.
        assertTrue(scanner.isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The field is read back after the result is handled, so the tests compare against the
        // digits alone, e.g. "1234-5678-9012-34" gives "12345678901234".
        return ((EditText) main.findViewById(R.id.input_voucher_number)).getText().toString();
    }

    private TextBlock block(String text) {
        // Only getValue and getBoundingBox are stubbed; any other TextBlock call on the mock
        // returns Mockito's defaults (null, 0, false).
        TextBlock block = mock(TextBlock.class);
        when(block.getValue()).thenReturn(text);
        when(block.getBoundingBox()).thenReturn(new Rect(0, 0, 100, 20));
        return block;
    }

    @Test
    public void qrScanFillsVoucher() {
        grant(Manifest.permission.CAMERA);
        MainActivity main = startMain();
        Intent request = openScanner(main, R.id.btn_recharge_qr);
        assertEquals(QrCodeScannerActivity.class.getName(), request.getComponent().getClassName());

        QrCodeScannerActivity scanner = Robolectric.buildActivity(QrCodeScannerActivity.class, request).setup().get();
        // The zxing Result carries no raw bytes or result points and the BarcodeResult no source
        // image; only the text and the QR format are given.
        scanner.barcodeResult(new BarcodeResult(new Result("1234-5678-9012-34", null, null, BarcodeFormat.QR_CODE), null));
        assertEquals("12345678901234", returnToHome(main, request, scanner));
    }

    @Test
    public void ocrFillsVoucher() {
        grant(Manifest.permission.CAMERA);
        MainActivity main = startMain();
        Intent request = openScanner(main, R.id.btn_recharge_ocr);
        assertEquals(OcrCaptureActivity.class.getName(), request.getComponent().getClassName());

        OcrCaptureActivity capture = Robolectric.buildActivity(OcrCaptureActivity.class, request).setup().get();
        // The processor is built by hand on the activity's own overlay, so detections can be fed
        // to it without a camera.
        OcrDetectorProcessor processor = new OcrDetectorProcessor(capture.findViewById(R.id.graphic_overlay), capture);
        SparseArray<TextBlock> blocks = new SparseArray<>();
        blocks.put(0, block("hello"));
        processor.receiveDetections(new Detector.Detections<>(blocks, new Frame.Metadata(), false));
        // A block with no digits, "hello", must leave the capture screen open.
        assertTrue(!capture.isFinishing());
        // The same SparseArray is reused, so the second pass holds both "hello" and the number;
        // the spaces in the number are dropped in the field.
        blocks.put(1, block("1234 5678 9012 34"));
        processor.receiveDetections(new Detector.Detections<>(blocks, new Frame.Metadata(), false));
        assertEquals("12345678901234", returnToHome(main, request, capture));
    }

    @Test
    public void scannersAskForCamera() {
        String[] camera = {Manifest.permission.CAMERA};
        // Camera is left out of the granted permissions, so each scanner button has to ask for it.
        grant(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS);
        MainActivity main = startMain();
        answerPermissions(camera, Manifest.permission.CAMERA);

        // Refused: no scanner opens.
        for (int button : new int[]{R.id.btn_recharge_qr, R.id.btn_recharge_ocr}) {
            click(main.getWindow().getDecorView(), button);
            answerPermissions(camera, Manifest.permission.CAMERA);
            // After the refusal no activity was started, for either button.
            assertNull(nextStarted());
        }

        click(main.getWindow().getDecorView(), R.id.btn_recharge_qr);
        // This time the answer names no permission after the request, and the QR scanner is then
        // started for a result.
        answerPermissions(camera);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QrCodeScannerActivity.class.getName(), started.intent.getComponent().getClassName());
    }
}
