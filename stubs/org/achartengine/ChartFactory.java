// Stand-in for achartengine (served by no registry here): makes the chart views that Chart uses.
package org.achartengine;

import android.content.Context;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {
	// A line chart whose points are joined by cubic curves; smoothness 0 gives straight lines.
	public static GraphicalView getCubeLineChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer, float smoothness) {
		return new GraphicalView(context, dataset, renderer, smoothness);
	}
}
