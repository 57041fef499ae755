package com.syvefen.prepaidapp.util.ocrCamera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view drawn over the camera preview that holds graphics; it may be changed from the detector's
 * thread.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    private final List<T> graphics = new ArrayList<>();

    /**
     * Something drawn on the overlay.
     */
    public abstract static class Graphic {
        public Graphic(GraphicOverlay overlay) {
        }

        public abstract void draw(Canvas canvas);
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (graphics) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(T graphic) {
        synchronized (graphics) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (graphics) {
            for (T graphic : graphics) graphic.draw(canvas);
        }
    }
}
