/*
 * Receives each batch of text blocks from a vision detector, redraws one overlay graphic per
 * block, and checks every block's text with the voucher validator. When a block passes, its text
 * is returned to the calling screen under the "voucher" extra with the success code, and that
 * screen is finished, so the supplied context must be an Activity.
 */
package com.syvefen.prepaidapp.util.ocrCamera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;
import com.syvefen.prepaidapp.util.Constants;
import com.syvefen.prepaidapp.util.Validator;

public class OcrDetectorProcessor implements Detector.Processor<TextBlock> {
    private GraphicOverlay<OcrGraphic> mGraphicOverlay;
    private String TAG="OCRCAMERA";
    private Context context;

    public OcrDetectorProcessor(GraphicOverlay<OcrGraphic> ocrGraphicOverlay, Context context) {
        mGraphicOverlay = ocrGraphicOverlay;
        this.context=context;
    }

    @Override
    public void receiveDetections(Detector.Detections<TextBlock> detections) {
        // Clearing first keeps only the current frame's blocks on the overlay.
        mGraphicOverlay.clear();
        SparseArray<TextBlock> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); ++i) {
            TextBlock item = items.valueAt(i);
            Log.d(TAG, "receiveDetections: "+i+" => "+item.getValue());
            OcrGraphic graphic = new OcrGraphic(mGraphicOverlay, item);
            mGraphicOverlay.add(graphic);
            if (Validator.getInstance(context).isValidVoucher(item.getValue())){
                Validator.getInstance(context).convertStrToLong(item.getValue());
                // The Activity casts below throw ClassCastException if the context is not an
                // Activity.
                Intent intent=new Intent();
                intent.putExtra("voucher",item.getValue());
                ((Activity) context).setResult(Constants.successCode,intent);
                ((Activity) context).finish();
            }
        }
    }

    @Override
    public void release() {
        mGraphicOverlay.clear();
    }
}
