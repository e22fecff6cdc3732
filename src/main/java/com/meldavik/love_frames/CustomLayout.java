/*
 * Draws an open polyline through a list of points as an antialiased stroke, on top of a
 * transparent FrameLayout. The constructor builds the Path once from the points, so later changes
 * to the list are not reflected, and onDraw only strokes that stored path.
 */
package com.meldavik.love_frames;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Region;
import android.widget.FrameLayout;

import java.util.List;

public class CustomLayout extends FrameLayout {
	List<Point> listPoint;
	int colorFill;
	Paint paint;
	Path path;
	Region region;

	/**
	 * Requires at least one point, because get(0) on an empty list throws
	 * IndexOutOfBoundsException. The path is never closed, so the last point is not joined back to
	 * the first.
	 */
	public CustomLayout(Context context, List<Point> listPoint, int colorFill,
			int stroke) {
		super(context);
		setBackgroundColor(Color.TRANSPARENT);
		this.listPoint = listPoint;
		this.colorFill = colorFill;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();
		setLayerType(LAYER_TYPE_SOFTWARE, null);
		paint.setStrokeWidth(stroke);
		paint.setStyle(Paint.Style.STROKE);

		paint.setColor(colorFill);
		paint.setAntiAlias(true);
		path.moveTo(listPoint.get(0).x, listPoint.get(0).y);

		for (int i = 1; i < listPoint.size(); i++) {
			path.lineTo(listPoint.get(i).x, listPoint.get(i).y);
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		if (paint != null) {
			canvas.save();

			canvas.drawPath(path, paint);
			canvas.clipPath(path);
			canvas.restore();
		}
	}

}
