// Stand-in for achartengine (served by no registry here): the settings of a chart with one y axis,
// and a renderer for each series of the dataset, in the same order.
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint.Align;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer {
	public final List<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();
	public String chartTitle = "", xTitle = "", yTitle = "";
	public float chartTitleTextSize = 15, axisTitleTextSize = 12, labelsTextSize = 10;
	public double xAxisMin = Double.NaN, yAxisMin = Double.NaN, yAxisMax = Double.NaN;
	public Align yAxisAlign = Align.LEFT, yLabelsAlign = Align.RIGHT;
	public boolean applyBackgroundColor, showGrid;
	public int backgroundColor = Color.BLACK, marginsColor = Color.BLACK;
	public int labelsColor = Color.LTGRAY, xLabelsColor = Color.LTGRAY, yLabelsColor = Color.LTGRAY;

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		seriesRenderers.add(renderer);
	}

	public void setChartTitle(String title) {
		chartTitle = title;
	}

	public void setXTitle(String title) {
		xTitle = title;
	}

	public void setYTitle(String title) {
		yTitle = title;
	}

	public void setChartTitleTextSize(float size) {
		chartTitleTextSize = size;
	}

	public void setAxisTitleTextSize(float size) {
		axisTitleTextSize = size;
	}

	public void setLabelsTextSize(float size) {
		labelsTextSize = size;
	}

	public void setXAxisMin(double min) {
		xAxisMin = min;
	}

	public void setYAxisMin(double min) {
		yAxisMin = min;
	}

	public void setYAxisMax(double max) {
		yAxisMax = max;
	}

	// This stand-in has one y axis: the axis index is not used.
	public void setYAxisAlign(Align align, int axis) {
		yAxisAlign = align;
	}

	public void setYLabelsAlign(Align align, int axis) {
		yLabelsAlign = align;
	}

	public void setYLabelsColor(int axis, int color) {
		yLabelsColor = color;
	}

	public void setXLabelsColor(int color) {
		xLabelsColor = color;
	}

	public void setLabelsColor(int color) {
		labelsColor = color;
	}

	public void setApplyBackgroundColor(boolean apply) {
		applyBackgroundColor = apply;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public void setMarginsColor(int color) {
		marginsColor = color;
	}

	public void setShowGrid(boolean show) {
		showGrid = show;
	}

	// This stand-in neither zooms nor pans: the chart is always drawn whole, at scale 1.
	public void setZoomEnabled(boolean x, boolean y) {
	}

	public void setPanEnabled(boolean x, boolean y) {
	}

	public void setScale(float scale) {
	}
}
