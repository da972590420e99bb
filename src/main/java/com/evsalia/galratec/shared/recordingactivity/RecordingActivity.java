/*
 * Records audio into a user-chosen file through a NoiseController held in a static field, so one
 * session outlives a single activity instance. onCreate creates or reuses that session and wires
 * views and listeners. onResume restores the form from RecordingPreferences and onPause saves it
 * back. Start builds the output name and asks before overwriting. Stop turns output off, drops the
 * session and returns the file path as the result. Listeners on the session's progress and output
 * are moved to the UI thread to update the time label and to swap the recording and idle layouts.
 */
package com.evsalia.galratec.shared.recordingactivity;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galratec.relativeui.views.wrapped.RelativeWrappedTextView;
import com.evsalia.audio.observable.util.ListenerRegistry;
import com.evsalia.audio.recorder.NoiseController;
import com.evsalia.filepicker.FolderPicker;
import com.evsalia.galratec.shared.LayoutIds;
import com.evsalia.galratec.shared.ViewIds;
import com.evsalia.galratec.shared.dialog.ConfirmDialog;
import com.evsalia.galratec.shared.toast.ActivityToaster;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordingActivity extends Activity {

    /**
     * Null until initRecordingSession runs and again after stopRecordingAndFinish, which is why
     * refreshRecordingState and stop check for null.
     */
    private static NoiseController recordingSession = null;

    private String preferencesName = "com.galratec.shared.recordingactivity.RecordingActivity";

    private Spinner formatSpinner;
    private EditText filenameEditText;
    TextView folderPathView;
    private RelativeWrappedTextView recordingTimeLabel;
    private CheckBox addDateCheckBox;

    /**
     * Collects the registrations made in registerListeners so onDestroy can remove them all
     * together.
     */
    private final ListenerRegistry bindings = new ListenerRegistry();

    RecordingPreferences preferences;

    /**
     * Appends the current time directly to the name with no separator, e.g. rec then
     * year_month_day_hour_minute_second then .wav; Locale.US keeps the digits ASCII.
     */
    private static File createTimestampedFile(File folder, String filename, String extension) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US);
        String time = df.format(new Date());
        return new File(folder, filename + time + extension);
    }

    /**
     * Requires recordingSession to be set, so it must run after initRecordingSession.
     */
    private void registerListeners() {
        bindings.register(
                new TimeUpdateListener(this),
                recordingSession.getProgress()
        );

        bindings.register(
                new RecordingStateListener(this),
                recordingSession.getOutput()
        );
    }


    /**
     * Any Throwable while posting is swallowed and that update is dropped.
     */
    void postElapsedTime(final int millis) {
        try {
            runOnUiThread(new TimeUpdateRunnable(this, millis));
        } catch (Throwable t) {
            // ignore
        }
    }

    /**
     * Does nothing if output is already on. Under the session lock, the format config and file are
     * set before output turns true, so both are in place when recording begins.
     */
    synchronized void startRecording(File file) {
        if ((Boolean) recordingSession.getOutput().getValue())
            return;

        synchronized (recordingSession) {
        	recordingSession.getConfig().setValue(((RecordingFormat) formatSpinner.getSelectedItem()).properties);
            recordingSession.getFile().setValue(file);
            recordingSession.getOutput().setValue(true);
        }
        // Updates the layouts at once rather than waiting for the state listener's posted
        // runnable.
        refreshRecordingState();
    }

    private void populateFormatSpinner() {
        ArrayAdapter adapter = new ArrayAdapter<RecordingFormat>(this, android.R.layout.simple_spinner_item, RecordingFormat.presets);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        formatSpinner.setAdapter(adapter);
    }

    /**
     * Seconds are zero-padded and minutes are not, e.g. 125400 ms is 125 s, giving 2:05, and
     * 3725000 ms gives 62:05.
     */
    final void showElapsedTime(int millis) {
        int seconds = millis / 1000;
        int ss = seconds % 60;
        String ss_str = ss >= 10 ? String.valueOf(ss) : "0" + ss;
        int minutes = seconds / 60;
        String text = String.format(Locale.ENGLISH, "%d:%s", minutes, ss_str);
        recordingTimeLabel.setText(text);
    }


    private void bindAddDateListener() {
        addDateCheckBox.setOnCheckedChangeListener(new AddDateCheckListener(this));
    }

    private void bindButtons() {
        findViewById(ViewIds.buttonChangeFolder).setOnClickListener(new ChangeFolderClickListener(this));
        findViewById(ViewIds.buttonStartRecording).setOnClickListener(new StartRecordingClickListener(this));
        findViewById(ViewIds.buttonStopRecording).setOnClickListener(new StopRecordingClickListener(this));
    }

    /**
     * If output is true the recording layout is shown, otherwise the idle layout. Any exception,
     * such as unboxing a null value, is swallowed and visibility is left as it was.
     */
    final void refreshRecordingState()
    {
        if (recordingSession == null)
            return;

        try {
            Boolean b = (Boolean) recordingSession.getOutput().getValue();
            if (b) {
                findViewById(ViewIds.linearLayoutForRecording).setVisibility(View.VISIBLE);
                findViewById(ViewIds.relativeLayoutForNotRecording).setVisibility(View.GONE);
            } else {
                findViewById(ViewIds.relativeLayoutForNotRecording).setVisibility(View.VISIBLE);
                findViewById(ViewIds.linearLayoutForRecording).setVisibility(View.GONE);
            }
        } catch (Throwable t) {
            // do nothing
        }
    }

    /**
     * A new file starts recording at once; an existing one opens a confirm dialog whose confirm
     * action starts recording.
     */
    final void requestStartRecording()
    {
        final File file = buildOutputFile();

        if (!file.exists())
            startRecording(file);
        else
        	ConfirmDialog.show(this, null, "Do you want to overwrite current file?", new OverwriteConfirmRunnable(this, file), null);
    }

    /**
     * Inside the session lock it turns output off, reads the file and clears the static session,
     * so the next onCreate makes a fresh one. If a file was set, its path goes into the
     * absolutepath extra with RESULT_OK; otherwise the activity finishes without a result.
     */
    final synchronized void stopRecordingAndFinish()
    {
        if (recordingSession == null) {
            finish();
        } else {
        	File path;
            synchronized (recordingSession) {
                recordingSession.getOutput().setValue(false);
                path = (File) recordingSession.getFile().getValue();
                recordingSession = null;
            }
            if (path == null) {
                finish();
            } else {
            	Intent intent = new Intent();
                intent.putExtra("absolutepath", path.getAbsoluteFile().getAbsolutePath());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * The session is created only once, with enabled set to false. The error property is reset
     * each call so errors are toasted through the current activity.
     */
    private static synchronized void initRecordingSession(RecordingActivity activity) {
        if (recordingSession == null) {
            recordingSession = new NoiseController();
            recordingSession.getEnabled().setValue(false);
        }

        recordingSession.getError().setValue(new ActivityToaster(activity));
    }


    final void openFolderPicker()
    {
        FolderPicker.pick(this,
        		new FolderPickCallback(this, this),
        		preferences.getRecordingFolder());
    }

    /**
     * Joins the folder, the filename, an optional timestamp and the format's extension, e.g.
     * folder /x, name rec, type 0 and add-date off give /x/rec.wav.
     */
    private File buildOutputFile() {
        File folder = preferences.getRecordingFolder();
        String filename = filenameEditText.getText().toString();
        String extension;
        // type 0 is the WAV format
        if (((RecordingFormat) formatSpinner.getSelectedItem()).properties.type == 0) {
            extension = ".wav";
        } else {
            extension = ".3gp";
        }
        File file;
        if (preferences.isAddDateAtNameEnd())
            file = createTimestampedFile(folder, filename, extension);
        else {
            file = new File(folder, filename + extension);
        }

        return file;
    }

    @Override
    public void onBackPressed() {
        // Back is refused while output is true, so the only way out during a recording is the stop
        // button, which also sets the result.
        if ((Boolean) recordingSession.getOutput().getValue()) {
            Toast.makeText(this, "Cannot exit while recording. Please click STOP RECORDING.", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen on and wakes it while this activity shows; the volume keys control the
        // music stream.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        preferences = new RecordingPreferences(this, preferencesName);
        initRecordingSession(this);

        setContentView(LayoutIds.activity_recording);
        filenameEditText = (EditText) findViewById(ViewIds.editTextFilename);
        formatSpinner = (Spinner) findViewById(ViewIds.spinnerFormat);
        folderPathView = (TextView) findViewById(ViewIds.textViewFolderPath);
        recordingTimeLabel = (RelativeWrappedTextView) findViewById(ViewIds.labelRecordingTime);
        addDateCheckBox = (CheckBox) findViewById(ViewIds.checkBoxAddDate);

        registerListeners();
        
        populateFormatSpinner();

        bindAddDateListener();

        bindButtons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the session listeners so the static session stops calling into this destroyed
        // instance.
        bindings.unregisterAll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        preferences.setProperties(((RecordingFormat) formatSpinner.getSelectedItem()).properties);
        String filename = filenameEditText.getEditableText().toString();
        preferences.setFilename(filename);
        // The folder is taken from the label text, which FolderPickCallback and onResume keep in
        // step with the preference.
        preferences.setRecordingFolder(new File(folderPathView.getText().toString()));
        preferences.setAddDateAtNameEnd(addDateCheckBox.isChecked());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A saved format that matches no preset falls back to index 0. refreshRecordingState then
        // shows a recording that is still running from an earlier instance.
        formatSpinner.setSelection(RecordingFormat.indexOfPreset(preferences.getProperties()));
        filenameEditText.setText(preferences.getFilename());
        folderPathView.setText(preferences.getRecordingFolder().getAbsolutePath());
        addDateCheckBox.setChecked(preferences.isAddDateAtNameEnd());
        refreshRecordingState();
    }
}
