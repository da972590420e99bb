/*
 * Lets the user convert one input file into a .wav file in a chosen folder. start() passes the
 * input path as an intent extra, and onCreate reads it, builds the screen and re-attaches any task
 * still running. The OK button leads through convert() to startConversion(), which creates a
 * ConvertTask only while none is recorded. The static lock and currentTask are shared by every
 * instance and by CancelClickListener, so a running task outlives activity recreation and blocks
 * leaving until finishWithResult clears it.
 */
package com.evsalia.galratec.shared.conversionactivity;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evsalia.filepicker.FolderPicker;
import com.evsalia.galratec.shared.LayoutIds;
import com.evsalia.galratec.shared.ViewIds;
import com.evsalia.galratec.shared.dialog.ConfirmDialog;

import java.io.File;

public class ConversionActivity extends Activity {
	
	/**
	 * Guards currentTask; every read and write of it in this package happens inside
	 * synchronized(lock).
	 */
	static final Object lock = new Object();
	/**
	 * Non-null from startConversion until finishWithResult; while it is set, back and cancel only
	 * show a toast.
	 */
	static ConvertTask currentTask = null;

	private TextView inputFileLabel;
	/**
	 * Package-visible so FolderPickerListener can update it; onPause saves its text as the folder,
	 * so it must hold a path whenever the activity pauses.
	 */
	TextView folderPathLabel;
	private EditText filenameField;

	private File inputFile;
	/**
	 * Created in onCreate; read by getOutputFile, openFolderPicker, onResume and
	 * FolderPickerListener.
	 */
	ConversionPreferences prefs;

    /**
     * Tag passed through ConversionPreferences to getSharedPreferences, so these settings live
     * apart from the default preferences.
     */
    private String prefsName = "com.galratec.shared.conversionactivity.ConversionActivity";

    /**
     * Launches the screen for a result; on success the caller receives the output's absolute path
     * under the RESULT_STRING_FILE_ABSOLUTE_PATH extra with RESULT_OK.
     */
    public static void start(Activity activity, File inputFile, int requestCode) {
        Intent intent = new Intent(activity, ConversionActivity.class);
        intent.putExtra("com.galratec.shared.conversionactivity.ConversionActivity.EXTRA_STRING_INPUT_FILE_ABSOLUTE_PATH", inputFile.getAbsolutePath());
        activity.startActivityForResult(intent, requestCode);
    }

	/**
	 * Starts a task only when none is recorded. If one is recorded, the call starts nothing.
	 */
	final void startConversion(File outputFile) {
		synchronized(lock){
			if(currentTask == null) {
				currentTask = new ConvertTask(inputFile, outputFile);
				currentTask.attach(this);
				currentTask.execute();
			}
		}
	}

	private void setupListeners() {
		fillFilename();
		findViewById(ViewIds.buttonChangeFolder).setOnClickListener(new ChangeFolderClickListener(this));
		findViewById(ViewIds.buttonCancel).setOnClickListener(new CancelClickListener(this));
		findViewById(ViewIds.buttonOkConvert).setOnClickListener(new ConvertClickListener(this));
	}

	/**
	 * Pre-fills the name field with the input name minus its last extension: "song.mp3" becomes
	 * "song", "a.b.ogg" becomes "a.b", and a name with no dot is used whole.
	 */
	private void fillFilename() {
		if(inputFile != null){
			String s = inputFile.getName();
			int i = s.lastIndexOf(".");
			if(i >= 0) s = s.substring(0, i);
			filenameField.setText(s);
		}
	}

	/**
	 * The target comes from the saved folder and the current field text; an existing file raises a
	 * Yes/No dialog whose Yes path deletes it and then starts, while No does nothing.
	 */
	final void convert() {
		File outputFile = getOutputFile();
		if(!outputFile.exists()) startConversion(outputFile);
		else {
			ConfirmDialog.show(
					this,
					null, 
					"Do you want to overwrite current file?",
					new OverwriteRunnable(this, outputFile),
					null
				);
		}
	}

	final void openFolderPicker() {
		FolderPicker.pick(this, new FolderPickerListener(this, this), prefs.getFolder());
	}

    /**
     * Appends .wav to whatever is typed, so "song" in folder /data/out gives /data/out/song.wav.
     */
    private File getOutputFile(){
        File outputDir = prefs.getFolder();
        String outputName = filenameField.getText().toString();
        return new File(outputDir, outputName + ".wav");
    }

    /**
     * Null finishes with no result set. Either way the task is cleared first so back and cancel
     * are no longer blocked.
     */
    public void finishWithResult(File resultFile) {
        synchronized (lock) {
            currentTask = null;
        }
        if(resultFile == null) {
            finish();
        }
        else
        {
            Intent result = new Intent();
            result.putExtra("com.galratec.shared.conversionactivity.ConversionActivity.RESULT_STRING_FILE_ABSOLUTE_PATH", resultFile.getAbsoluteFile().getAbsolutePath());
            setResult(RESULT_OK, result);
            finish();
        }
    }

	@Override
    public void onBackPressed() {
		synchronized(lock){
			if(currentTask != null) {
				Toast.makeText(this, "Cannot exit during conversion.", Toast.LENGTH_SHORT).show();
			}
			else super.onBackPressed();
		}
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// Keeps the display on, and turns it on, while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Hardware volume keys adjust the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		prefs = new ConversionPreferences(this, prefsName);

        String path = getIntent().getStringExtra("com.galratec.shared.conversionactivity.ConversionActivity.EXTRA_STRING_INPUT_FILE_ABSOLUTE_PATH");
		// Without the input path the activity finishes without inflating views; inputFile then
		// stays null, which onPause and onResume check before touching the views.
		if(path != null) {
            inputFile = new File(path);
            setContentView(LayoutIds.activity_conversion);
            inputFileLabel = (TextView)findViewById(ViewIds.textViewInputFile);
            folderPathLabel = (TextView)findViewById(ViewIds.textViewFolderPath);
            filenameField = (EditText)findViewById(ViewIds.editTextFilename);
            setupListeners();
            // A task started by an earlier instance is re-attached so its progress dialog and
            // final callback target this instance.
            synchronized (lock) {
                if (currentTask != null) currentTask.attach(this);
            }
        }else{
            finish();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(inputFile != null){
			// Persists the label text as the folder, so whatever path the label shows at pause
			// time becomes the saved one.
			prefs.setFolder(new File(folderPathLabel.getText().toString()));
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(inputFile != null) {
			inputFileLabel.setText(inputFile.getAbsolutePath());
			// prefs.getFolder falls back to the default folder, and stores it, when none is saved
			// yet.
			folderPathLabel.setText(prefs.getFolder().getAbsolutePath());
		}
	}
	
}
