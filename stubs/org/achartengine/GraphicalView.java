// Stand-in for achartengine (served by no registry here): the view that draws a dataset as a line chart
// with the settings of its renderer: title, axis titles, grid, labels, and each series' line and points.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.view.View;

import java.util.List;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Unlike the library's view, this stub handles no touch events, so it never zooms or pans.
 */
public class GraphicalView extends View {
	private final XYMultipleSeriesDataset mDataset;
	private final XYMultipleSeriesRenderer mRenderer;
	private final float mSmoothness;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * The library's view is built from a chart object; this stub takes the dataset, renderer and
	 * smoothness directly and draws them in its own onDraw.
	 */
	public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer,
			float smoothness) {
		super(context);
		mDataset = dataset;
		mRenderer = renderer;
		mSmoothness = smoothness;
	}

	/**
	 * The library posts this invalidate to the main thread; here it is called directly, so repaint
	 * belongs on the UI thread.
	 */
	public void repaint() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		XYMultipleSeriesRenderer r = mRenderer;
		float left = r.axisTitleTextSize * 1.5f + r.labelsTextSize * 2, top = r.chartTitleTextSize * 2;
		float right = getWidth() - r.labelsTextSize * 2;
		float bottom = getHeight() - r.axisTitleTextSize * 1.5f - r.labelsTextSize * 1.5f;
		canvas.drawColor(r.marginsColor);
		if (r.applyBackgroundColor) {
			mPaint.setColor(r.backgroundColor);
			canvas.drawRect(left, top, right, bottom, mPaint);
		}

		// The axis ranges: those the renderer was given, else the data's.
		double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (XYSeries series : mDataset.series) {
			for (double[] p : series.points) {
				minX = Math.min(minX, p[0]);
				maxX = Math.max(maxX, p[0]);
				minY = Math.min(minY, p[1]);
				maxY = Math.max(maxY, p[1]);
			}
		}
		if (minX > maxX) minX = maxX = minY = maxY = 0; // no points
		minX = Double.isNaN(r.xAxisMin) ? minX : r.xAxisMin;
		minY = Double.isNaN(r.yAxisMin) ? minY : r.yAxisMin;
		maxY = Double.isNaN(r.yAxisMax) ? maxY : r.yAxisMax;
		maxX = Math.max(maxX, minX);
		maxY = Math.max(maxY, minY);
		float xScale = (float) ((right - left) / Math.max(maxX - minX, 1));
		float yScale = (float) ((bottom - top) / Math.max(maxY - minY, 1));

		// Grid lines and labels at whole numbers, at most about ten on each axis.
		float yAxisX = r.yAxisAlign == Align.RIGHT ? right : left;
		mPaint.setTextSize(r.labelsTextSize);
		mPaint.setStrokeWidth(1);
		double xStep = Math.max(1, Math.ceil((maxX - minX) / 10));
		for (double x = Math.ceil(minX); x <= maxX; x += xStep) {
			float px = left + (float) (x - minX) * xScale;
			gridLine(canvas, px, top, px, bottom);
			label(canvas, x, px, bottom + r.labelsTextSize * 1.2f, Align.CENTER, r.xLabelsColor);
		}
		double yStep = Math.max(1, Math.ceil((maxY - minY) / 10));
		for (double y = Math.ceil(minY); y <= maxY; y += yStep) {
			float py = bottom - (float) (y - minY) * yScale;
			gridLine(canvas, left, py, right, py);
			float gap = r.yLabelsAlign == Align.RIGHT ? -r.labelsTextSize / 2 : r.labelsTextSize / 2;
			label(canvas, y, yAxisX + gap, py + r.labelsTextSize / 3, r.yLabelsAlign, r.yLabelsColor);
		}

		// Axes and titles.
		mPaint.setColor(r.labelsColor);
		canvas.drawLine(left, bottom, right, bottom, mPaint);
		canvas.drawLine(yAxisX, top, yAxisX, bottom, mPaint);
		mPaint.setTextAlign(Align.CENTER);
		mPaint.setTextSize(r.chartTitleTextSize);
		canvas.drawText(r.chartTitle, getWidth() / 2f, r.chartTitleTextSize * 1.3f, mPaint);
		mPaint.setTextSize(r.axisTitleTextSize);
		canvas.drawText(r.xTitle, (left + right) / 2, getHeight() - r.axisTitleTextSize / 2, mPaint);
		canvas.save();
		canvas.rotate(-90, r.axisTitleTextSize, (top + bottom) / 2);
		canvas.drawText(r.yTitle, r.axisTitleTextSize, (top + bottom) / 2, mPaint);
		canvas.restore();

		// Each series: its points joined by cubic curves, then the points, in its renderer's style.
		for (int i = 0; i < mDataset.series.size() && i < r.seriesRenderers.size(); i++) {
			List<double[]> points = mDataset.series.get(i).points;
			XYSeriesRenderer sr = r.seriesRenderers.get(i);
			int n = points.size();
			float[] xs = new float[n], ys = new float[n];
			for (int j = 0; j < n; j++) {
				xs[j] = left + (float) (points.get(j)[0] - minX) * xScale;
				ys[j] = bottom - (float) (points.get(j)[1] - minY) * yScale;
			}
			Path path = new Path();
			for (int j = 0; j < n; j++) {
				if (j == 0) {
					path.moveTo(xs[0], ys[0]);
					continue;
				}
				int before = Math.max(j - 2, 0), after = Math.min(j + 1, n - 1);
				path.cubicTo(xs[j - 1] + mSmoothness * (xs[j] - xs[before]), ys[j - 1] + mSmoothness * (ys[j] - ys[before]),
						xs[j] - mSmoothness * (xs[after] - xs[j - 1]), ys[j] - mSmoothness * (ys[after] - ys[j - 1]), xs[j], ys[j]);
			}
			mPaint.setColor(sr.color);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeWidth(sr.lineWidth);
			canvas.drawPath(path, mPaint);
			mPaint.setStyle(Paint.Style.FILL);
			for (int j = 0; j < n && sr.pointStyle == PointStyle.CIRCLE; j++) {
				canvas.drawCircle(xs[j], ys[j], sr.pointStrokeWidth / 2, mPaint);
			}
		}
	}

	private void gridLine(Canvas canvas, float x1, float y1, float x2, float y2) {
		if (mRenderer.showGrid) {
			mPaint.setColor(Color.LTGRAY);
			canvas.drawLine(x1, y1, x2, y2, mPaint);
		}
	}

	private void label(Canvas canvas, double value, float x, float y, Align align, int color) {
		mPaint.setColor(color);
		mPaint.setTextAlign(align);
		canvas.drawText(String.valueOf((long) value), x, y, mPaint);
	}
}
