// Stand-in for achartengine (served by no registry here): how one series is drawn.
package org.achartengine.renderer;

import android.graphics.Color;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer {
	public int color = Color.BLUE;
	public float lineWidth = 1;
	/**
	 * Null here, so no points are drawn until a style is set; the library defaults to POINT.
	 */
	public PointStyle pointStyle;
	public float pointStrokeWidth = 1;

	public void setColor(int color) {
		this.color = color;
	}

	public void setLineWidth(float width) {
		lineWidth = width;
	}

	public void setPointStyle(PointStyle style) {
		pointStyle = style;
	}

	public void setPointStrokeWidth(float width) {
		pointStrokeWidth = width;
	}
}
