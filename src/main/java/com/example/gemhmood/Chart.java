/*
 * Plots logged moods as a line chart with AChartEngine. onCreate parses the app-private
 * mood_log.csv into moodList before the layout is inflated. The first onResume builds the series
 * and renderer, loads moodList into the series as points and adds the chart view to the layout.
 * Later resumes only repaint, so rows appended after this activity was created do not show until
 * it is created again.
 */
package com.example.gemhmood;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.LinearLayout;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class Chart extends AppCompatActivity {
	private XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();

	private GraphicalView mChart;

	private XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();

	private XYSeriesRenderer mCurrentRenderer;

	private XYSeries mCurrentSeries;

   /**
    * Mood values in file order, one per parsed row; filled once in onCreate and read only by
    * addMoodData.
    */
   ArrayList<Integer> moodList = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readMoodLog();
		setContentView(R.layout.chart);
	}

	/**
	 * Must run before addMoodData, which adds points to the series created here. The y axis is
	 * fixed to 1..7 and the x axis starts at 1, and zoom and pan are off so that view stays put.
	 */
	private void initChart() {
		mCurrentSeries = new XYSeries("Mood Log");
		mDataset.addSeries(mCurrentSeries);
		
		mCurrentRenderer = new XYSeriesRenderer();
		mRenderer.addSeriesRenderer(mCurrentRenderer);

		mRenderer.setXTitle("Time Points");
		mRenderer.setYTitle("Mood");
		
		mRenderer.setZoomEnabled(false, false);
		mRenderer.setPanEnabled(false, false);
		
		// Setting Properties
		mRenderer.setChartTitleTextSize(70);
		mRenderer.setChartTitle("Mood Graph");
		mRenderer.setAxisTitleTextSize(40);
		mRenderer.setLabelsTextSize(30);
		mRenderer.setYAxisMax(7);
		mRenderer.setYAxisMin(1);
		mRenderer.setXAxisMin(1);
		
		mRenderer.setYAxisAlign(Paint.Align.LEFT, 0);
		mRenderer.setYLabelsAlign(Paint.Align.RIGHT, 0);

		mRenderer.setApplyBackgroundColor(true);
		mRenderer.setBackgroundColor(Color.WHITE);
		
		mRenderer.setMarginsColor(Color.WHITE);
		mRenderer.setYLabelsColor(0, Color.BLACK);
		mRenderer.setXLabelsColor(Color.BLACK);
		mRenderer.setLabelsColor(Color.BLACK);
		
		mCurrentRenderer.setLineWidth(4.0f);
		mRenderer.setShowGrid(true);
		mCurrentRenderer.setColor(Color.BLUE);
		mCurrentRenderer.setPointStyle(PointStyle.CIRCLE);
		mCurrentRenderer.setPointStrokeWidth(15.0f);
		mRenderer.setScale(3.0f);

	}

	/**
	 * x is the 1-based row position, so moodList [3,5] becomes points (1,3) and (2,5), which lines
	 * up with the x axis minimum of 1.
	 */
	private void addMoodData() {
		Integer count=0;
		for (Integer y : moodList) {
			count++;
			// Adding an point to the chart.
			mCurrentSeries.add(count, y);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		LinearLayout layout = findViewById(R.id.chart);
		// mChart doubles as the built-once flag; without it every resume would add another series
		// and another chart view to the layout.
		if (mChart == null) {
			initChart();
			addMoodData();
			// The last argument is the curve smoothness, passed as 0.
			mChart = ChartFactory.getCubeLineChartView(this, mDataset, mRenderer,0);
			layout.addView(mChart);
		} else {
			mChart.repaint();
		}
	}
	

	/**
	 * A missing file makes openFileInput throw; the outer catch logs it and moodList stays empty,
	 * giving a chart with no points.
	 */
	private void readMoodLog(){
		   //Read text from file
	    FileInputStream fIS = null;
		try {
			fIS = openFileInput("mood_log.csv");
	        try {
	        	byte[] buffer = new byte[fIS.available()];
	        	while ((fIS.read(buffer)) > 0); 	 
	         Scanner scanner = new Scanner(new String(buffer));
	         scanner.useDelimiter("\\n");
	         while (scanner.hasNext()) {
	         	String rowString = scanner.next();
	            // Only the third field is kept, so row "a,b,4,note" yields 4. Rows with fewer than
	            // three fields or a non-integer third field are logged and skipped, and the
	            // remaining rows are still read.
	            String[] delimitedString= rowString.split(",");
	            try {
	            	moodList.add(Integer.parseInt(delimitedString[2]));
	            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
	            	Log.e("Chart", e.getMessage());
	            }
	         }
	         scanner.close();	         
	        } catch (Exception e) {
	            Log.e("Chart", e.getMessage());
	        }finally {
	        	if (fIS != null)  {
	                try {
						fIS.close();
					} catch (IOException e) {
			            Log.e("Chart",e.getMessage());
					}
	            }
	        }
		}catch (Exception e) {
			Log.e("Chart", e.getMessage());
		}

	}
}
