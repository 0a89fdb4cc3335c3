/*
 * Robolectric tests for the MoodLog entry form. The form opens with the current date and time,
 * takes a mood from the "Mood" intent extra, and its Save button appends a row of date, time, mood
 * and comments to a log on external storage and to the app's private mood_log.csv. The helpers
 * open the activity, read a field, and fill in and save the form; ChartTest reuses open and save.
 * The external storage state set through ShadowEnvironment decides what a save writes, so each
 * save test sets it first.
 */
package com.zenrabex.gemhmood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoodLogTest {

	/**
	 * setup() takes the activity through create, start and resume, so the fields are already
	 * filled when this returns.
	 */
	static MoodLog open(Intent intent) {
		return Robolectric.buildActivity(MoodLog.class, intent).setup().get();
	}

	static String text(MoodLog activity, int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Only mood and comments are set; date and time stay as the activity filled them, so a saved
	 * row uses those values.
	 */
	static void save(MoodLog activity, String mood, String comments) {
		((EditText) activity.findViewById(R.id.edtMood)).setText(mood);
		((EditText) activity.findViewById(R.id.edtComments)).setText(comments);
		activity.findViewById(R.id.btnSave).performClick();
	}

	@Test
	public void opensWithTodaysDateAndTimeUnderActionBar() {
		MoodLog activity = open(new Intent());
		assertTrue(activity.getSupportActionBar().isShowing());
		// The calendar c must hold about now, within one minute of the clock when this is checked.
		assertTrue(Math.abs(activity.c.getTimeInMillis() - System.currentTimeMillis()) < 60000);
		Date shown = activity.c.getTime();
		// The date shows as day-month-year with dashes and the time as 12-hour with AM/PM, in
		// English: 1 February 2026 at 9 in the morning gives 01-02-2026 and 09:00 AM, the same row
		// layout that ChartTest writes.
		assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(shown), text(activity, R.id.edtDate));
		assertEquals(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(shown), text(activity, R.id.edtTime));
		assertEquals("", text(activity, R.id.edtMood));
	}

	@Test
	public void moodExtraFillsMood() {
		assertEquals("5", text(open(new Intent().putExtra("Mood", "5")), R.id.edtMood));
	}

	@Test
	public void saveAppendsEntryToBothLogs() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MoodLog activity = open(new Intent());
		save(activity, "3", "tired");
		assertEquals("Mood saved!", ShadowToast.getTextOfLatestToast());
		save(activity, "6", "sunny");
		// Both expected rows use the date and time the fields show after the second save, so
		// saving must leave those fields as they were, and each row must end in a newline.
		String entries = text(activity, R.id.edtDate) + "," + text(activity, R.id.edtTime) + ",3,tired\n"
				+ text(activity, R.id.edtDate) + "," + text(activity, R.id.edtTime) + ",6,sunny\n";
		// The external log sits in a GEMHMoodLogs folder under the external storage root.
		File external = new File(Environment.getExternalStorageDirectory(), "GEMHMoodLogs/mood_log.csv");
		assertEquals(entries, new String(Files.readAllBytes(external.toPath())));
		// The private copy must hold the same two rows; ChartTest shows this is the file Chart
		// reads.
		assertEquals(entries, new String(Files.readAllBytes(activity.getFileStreamPath("mood_log.csv").toPath())));
	}

	@Test
	public void saveKeepsChartLogAndSaysSoWhenExternalWriteFails() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File external = new File(Environment.getExternalStorageDirectory(), "GEMHMoodLogs/mood_log.csv");
		// A directory made at the log file's own path cannot be opened as a file for writing,
		// which forces the external write to fail.
		assertTrue(external.mkdirs());
		MoodLog activity = open(new Intent());
		save(activity, "3", "tired");
		// Only this prefix and the path are checked; any text after them is free.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Data not written: " + external));
		// The private row is still written, so that write must not depend on the external one
		// succeeding.
		assertEquals(text(activity, R.id.edtDate) + "," + text(activity, R.id.edtTime) + ",3,tired\n",
				new String(Files.readAllBytes(activity.getFileStreamPath("mood_log.csv").toPath())));
	}

	@Test
	public void saveWithoutExternalStorageWritesNothing() {
		// With storage removed, even the private log must not be written, so Chart would later
		// find no file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		MoodLog activity = open(new Intent());
		save(activity, "3", "tired");
		assertEquals("No external storage found. Data not written.", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.getFileStreamPath("mood_log.csv").exists());
	}

	@Test
	public void chartButtonAndMenuItemOpenChart() {
		MoodLog activity = open(new Intent());
		activity.findViewById(R.id.btnChart).performClick();
		assertEquals(Chart.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// getNextStartedActivity removes each intent as it returns it, so the second check sees
		// only the one started through the action bar menu item.
		Toolbar actionBar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
		actionBar.getMenu().performIdentifierAction(R.id.chart, 0);
		assertEquals(Chart.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
