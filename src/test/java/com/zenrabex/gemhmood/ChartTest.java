/*
 * Robolectric tests that Chart reads the moods from the app's private mood_log.csv, in file order,
 * into moodList and shows them as one GraphicalView. One test fills that log by saving through the
 * MoodLog form, then pauses and resumes the chart. The other writes the file directly, passing
 * through no file, an empty file and one with bad rows.
 */
package com.zenrabex.gemhmood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.util.Arrays;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

	/**
	 * The layout must hold exactly one child, and it must be a GraphicalView, so a chart added
	 * twice also fails.
	 */
	static void assertShowsChart(Chart chart) {
		LinearLayout layout = chart.findViewById(R.id.chart);
		assertEquals(1, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof GraphicalView);
	}

	@Test
	public void chartsSavedMoodsInOrderAndKeepsChartOnResume() {
		// MoodLogTest shows that with storage removed nothing is saved, so without this Chart
		// would find no moods.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MoodLog moodLog = MoodLogTest.open(new Intent());
		MoodLogTest.save(moodLog, "4", "");
		MoodLogTest.save(moodLog, "7", "great");
		MoodLogTest.save(moodLog, "2", "low");
		ActivityController<Chart> controller = Robolectric.buildActivity(Chart.class).setup();
		// Mood values come back as integers in save order, not sorted, and the comments play no
		// part.
		assertEquals(Arrays.asList(4, 7, 2), controller.get().moodList);
		assertShowsChart(controller.get());
		// Resuming again must neither drop the chart nor add a second one.
		controller.pause().resume();
		assertShowsChart(controller.get());
	}

	static void writeLog(String rows) throws Exception {
		// Mode 0 is MODE_PRIVATE, which truncates, so each call replaces the whole log rather than
		// appending to it.
		try (FileOutputStream log = RuntimeEnvironment.getApplication().openFileOutput("mood_log.csv", 0)) {
			log.write(rows.getBytes());
		}
	}

	@Test
	public void opensWithMissingOrEmptyLogAndSkipsBadRows() throws Exception {
		// No log file exists yet at this point, and the chart must still appear.
		assertShowsChart(Robolectric.setupActivity(Chart.class));
		writeLog("");
		Chart chart = Robolectric.setupActivity(Chart.class);
		assertEquals(Arrays.asList(), chart.moodList);
		assertShowsChart(chart);
		// Of these four rows only the first and last have a whole number as the third field:
		// "happy" is not a number and the bare date row has too few fields, so the list is 5, 6.
		writeLog("01-02-2026,09:00 AM,5,\n01-02-2026,10:00 AM,happy,\n01-02-2026\n01-02-2026,11:00 AM,6,\n");
		assertEquals(Arrays.asList(5, 6), Robolectric.setupActivity(Chart.class).moodList);
	}
}
