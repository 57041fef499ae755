/*
 * Points the camera at text and feeds each preview frame to a text recognizer. Once the preview
 * surface exists, the camera is opened with the torch set from Constants.isOcrFlashOn. Its frames
 * are wrapped as NV21 images and passed on to the recognizer, whose processor acts on what it
 * detects. The camera is released when the surface is destroyed and again in onDestroy; the
 * recognizer lives until onDestroy.
 */
package com.syvefen.prepaidapp;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextRecognizer;
import com.syvefen.prepaidapp.util.Constants;
import com.syvefen.prepaidapp.util.ocrCamera.GraphicOverlay;
import com.syvefen.prepaidapp.util.ocrCamera.OcrDetectorProcessor;
import com.syvefen.prepaidapp.util.ocrCamera.OcrGraphic;

import java.nio.ByteBuffer;

/**
 * Reads a voucher number with the camera: every preview frame goes to a text recognizer whose
 * OcrDetectorProcessor draws the blocks and returns the first valid voucher. Without a camera or
 * a working recognizer the screen stays open and reads nothing.
 */
public class OcrCaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "OcrCaptureActivity";
    private TextRecognizer textRecognizer;
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_capture);
        GraphicOverlay<OcrGraphic> graphicOverlay = findViewById(R.id.graphic_overlay);
        textRecognizer = new TextRecognizer.Builder(this).build();
        // The processor receives the overlay so that detected blocks can be drawn over the
        // preview.
        textRecognizer.setProcessor(new OcrDetectorProcessor(graphicOverlay, this));
        if (!textRecognizer.isOperational()) Log.w(TAG, "text recognizer is not operational");
        SurfaceView preview = findViewById(R.id.camera_preview);
        // The camera is not opened here; surfaceCreated opens it once the surface is ready.
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFlashModes() != null) {
                // The flash is set only when the device reports flash modes. The flag is read each
                // time the surface is created.
                parameters.setFlashMode(Constants.isOcrFlashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Log.w(TAG, "camera unavailable: " + e.getMessage());
            // Any failure while opening or starting the camera resets it to null, so later
            // releaseCamera calls do nothing.
            releaseCamera();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera previewCamera) {
        // The size is taken from the camera on every frame so that the image dimensions match the
        // buffer.
        Camera.Size size = previewCamera.getParameters().getPreviewSize();
        textRecognizer.receiveFrame(new Frame.Builder()
                .setImageData(ByteBuffer.wrap(data), size.width, size.height, ImageFormat.NV21).build());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera == null) return;
        // The callback is removed before release, so no frame arrives for a released camera.
        camera.setPreviewCallback(null);
        camera.release();
        camera = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
        // The recognizer is released after the camera, so no further frames are fed to it.
        textRecognizer.release();
    }
}
