/*
 * Draws one detected text block on the OCR overlay: a white box around it and its text in white.
 */
package com.syvefen.prepaidapp.util.ocrCamera;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.text.TextBlock;

/**
 * One detected text block: its box and its text.
 */
public class OcrGraphic extends GraphicOverlay.Graphic {
    private final TextBlock textBlock;
    private final Paint rectPaint = new Paint();
    private final Paint textPaint = new Paint();

    public OcrGraphic(GraphicOverlay overlay, TextBlock textBlock) {
        super(overlay);
        this.textBlock = textBlock;
        rectPaint.setColor(Color.WHITE);
        rectPaint.setStyle(Paint.Style.STROKE);
        // The stroke style draws only the box outline, leaving the text inside visible.
        rectPaint.setStrokeWidth(4.0f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(54.0f);
    }

    @Override
    public void draw(Canvas canvas) {
        // The block's integer bounding box is copied into a float rect and used just as it comes.
        RectF rect = new RectF(textBlock.getBoundingBox());
        canvas.drawRect(rect, rectPaint);
        // The text is drawn with its baseline on the box's bottom edge, starting at the left edge.
        canvas.drawText(textBlock.getValue(), rect.left, rect.bottom, textPaint);
    }
}
