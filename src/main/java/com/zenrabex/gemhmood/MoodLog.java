/*
 * Collects one mood entry from form fields and appends it as a CSV row. onCreate inflates the
 * form, prefills the mood from the launching intent's "Mood" extra and fills date and time from c.
 * saveOnClick writes the row to the app-private mood_log.csv that Chart reads, then appends the
 * same row to a copy in a GEMHMoodLogs folder on external storage. The menu item and switchToChart
 * both open Chart.
 */
package com.zenrabex.gemhmood;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MoodLog extends AppCompatActivity {

    /**
     * Captured when the activity is constructed, so the prefilled date and time show when the form
     * opened, not when Save is pressed.
     */
    final Calendar c = Calendar.getInstance();
    private EditText edtMood;
	    private EditText edtDate;
	    private EditText edtTime;
	    private EditText edtComments;
	    private Intent currentIntent;
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_mood_log);
			initializeView();
		}
		
		public void initializeView(){	    
		    //Assign EditTexts to their respective layouts in the view.
	        edtMood=findViewById(R.id.edtMood);
	        edtDate=findViewById(R.id.edtDate);
	        edtTime=findViewById(R.id.edtTime);
	        edtComments=findViewById(R.id.edtComments);
	      //get the current Intent
	        currentIntent = getIntent();
	      //get the extras
	        Bundle extras = currentIntent.getExtras();
	        // Without extras the mood field keeps its layout default.
	        if (extras != null)
	        edtMood.setText(extras.getString("Mood")); //Prefill the mood passed in the extras.
	        setCurrentDateonView();  
		}
		
		//Switches to the chart screen.
	    public void switchToChart(View view) {
			startActivity(new Intent(this, Chart.class));
	    }
	    
		
	    
	    //We define the the onClick when the save button is pressed.
	    public void saveOnClick(View view) {
	    	// Nothing is written anywhere, the private file included, unless external storage
	    	// reports mounted.
	    	if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState()))
	    	{
	    		//Find the root of the external storage.
	    		File root = android.os.Environment.getExternalStorageDirectory();
	    		//Find our external storage directory.
	    		File dir = new File (root.getAbsolutePath() + "/GEMHMoodLogs");
	    		//Create the new directory if it does not exist.
	    		if (dir.exists() == false) 
	    		{
	    			// A failure here is only printed; the external write below then fails and is
	    			// reported by its catch.
	    			boolean wasCreated = dir.mkdirs();
	    			if (wasCreated)
	    			{
	    				System.out.println("Directory creation was successful!");
	    			}
	    			else
	    			{
	    				System.out.println("Directory creation was not successful.");
	    			}
	    		}
	    		//The mood_log file inside that directory.
	    		File file = new File(dir, "mood_log.csv");  	    	      	    	   		
	    		//THE OUTPUT SHOULD BE THUS:
	    		//Format: <date>,<time>,<mood>,<extra-comment>
	    		//<this represents one entry of the mood log>
	    		String textToInsert = edtDate.getText().toString() + "," + edtTime.getText().toString()
	    				+ "," + edtMood.getText().toString() + "," + edtComments.getText().toString() + "\n"; //Enter a new line here!
	    		if (textToInsert.isEmpty() == false) //Condition to check whether the entry was created.
	    		{
	    			System.out.println("Entry was created.");
	    		}
	    		else
	    		{
	    			System.out.println("Entry was not created!");
	    		}
	     		//Write the input to the file and close
	    		try {
	    			// The private copy is written first; if the external write then fails, the row
	    			// is already in the file Chart reads, yet the user sees the error toast.
	    			try (FileOutputStream os=openFileOutput("mood_log.csv",MODE_APPEND )) {
	    				os.write(textToInsert.getBytes());
	    			}
	    			//NOTE: Must have the permission set in the project manifest to access external storage!
	    			try (FileOutputStream f_out = new FileOutputStream(file,true)) {//Should append to the file each time.
	    				f_out.write(textToInsert.getBytes());
	    			}
					toastIt("Mood saved!");
				} catch (Exception e) {e.printStackTrace(); toastIt("Data not written: " + e.getMessage());}
	    	}
	    	else{
    			toastIt("No external storage found. Data not written.");
	    	}
	    }
	    
	    /**
	     * The 12-hour "hh:mm a" pattern with English AM/PM yields text such as "02:05 PM", which
	     * has no comma and so keeps the CSV fields aligned.
	     */
	    public void setCurrentDateonView(){
	    	//Retrieve today's date, it can be substituted for another day.
	    	SimpleDateFormat sdf_Date = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
	    	edtDate.setText(sdf_Date.format(c.getTime()));
	    	SimpleDateFormat sdf_Clock = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
	    	edtTime.setText(sdf_Clock.format(c.getTime()));
	    }

		// Utility method to create a Toast, prettier code
		private void toastIt(String msg) {
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
		    // Inflate the menu; this adds items to the action bar if it is present.
		    getMenuInflater().inflate(R.menu.main, menu);
		    return true;
		}
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
		    // Handle presses on the action bar items
		    switch (item.getItemId()) {
		        case R.id.chart:
		        	startActivity(new Intent(this, Chart.class));
		    }
		    return super.onOptionsItemSelected(item);
		}
		
}
