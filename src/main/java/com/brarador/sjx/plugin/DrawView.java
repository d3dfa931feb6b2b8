/*
 * Finger-painting view. Each touch-down starts a new Path with its own Paint, built from the
 * current colour and size. Moves extend the latest path, and onDraw replays every path with its
 * paint over the white background.
 */
package com.brarador.sjx.plugin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A white canvas that draws the finger's strokes as paths. setColor and setSize apply to the
 * strokes that follow; strokes already drawn keep their own paint.
 */
public class DrawView extends View {
    /**
     * Kept parallel to paints: index i of one belongs to index i of the other, and both grow
     * together on ACTION_DOWN.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private int color = Color.BLACK;
    /**
     * Stroke width in pixels for the next stroke; it stays 5 until setSize changes it.
     */
    private int size = 5;

    public DrawView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(color);
                paint.setStrokeWidth(size);
                Path path = new Path();
                path.moveTo(event.getX(), event.getY());
                paths.add(path);
                paints.add(paint);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the latest stroke grows; earlier paths stay as drawn.
                paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
                break;
            // Up and other actions return at once without a redraw, since they add no points.
            default:
                return true;
        }
        invalidate();
        return true;
    }
}
