/*
 * Options screen for the recording format, file name and folder. onResume fills the spinner, text
 * field and folder label from Settings, and onPause writes all three back, so every exit,
 * including the OK button's finish, saves the edits. The folder label also serves as the stored
 * value: FolderPickerListener updates it, and onPause saves whatever path it shows.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evsalia.filepicker.FolderPicker;

import java.io.File;

public class OptionsActivity extends Activity {

    private Spinner formatSpinner;
    private EditText filenameEdit;
    /**
     * Package-visible so FolderPickerListener can update the label and settings directly.
     */
    TextView folderText;
    Settings settings;

    private void setupFormatSpinner() {
        // The adapter's positions match the indices of RecordingFormat.presets, which onResume
        // relies on when it selects an entry. Each entry's toString supplies its label.
        final ArrayAdapter<RecordingFormat> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, RecordingFormat.presets);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        formatSpinner.setAdapter(adapter);
    }

    final void chooseFolder() {
        // The picker opens at the current recording folder; getRecordingFolder stores a default
        // one first if none was saved.
        FolderPicker.pick(this, new FolderPickerListener(this, this), settings.getRecordingFolder());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        settings = new Settings(this);

        setContentView(Layouts.activity_options);

        filenameEdit = (EditText) findViewById(ViewIds.editTextFilename);
        formatSpinner = (Spinner) findViewById(ViewIds.spinnerFormat);
        folderText = (TextView) findViewById(ViewIds.textViewFolderPath);

        setupFormatSpinner();

        findViewById(ViewIds.buttonChangeFolder).setOnClickListener(new ChooseFolderClickListener(this));
        findViewById(ViewIds.buttonOk).setOnClickListener(new FinishClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The selected entry's SourceConfig is saved as it is, replacing whatever config
        // MainActivity last saved.
        RecordingFormat item = (RecordingFormat) formatSpinner.getSelectedItem();
        settings.setRecordingProperties(item.properties);

        // The text is saved unchanged, including an empty name.
        String filename = filenameEdit.getEditableText().toString();
        settings.setRecordingFilename(filename);
        // The folder is rebuilt from the label's text rather than read from settings.
        settings.setRecordingFolder(new File(folderText.getText().toString()));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // indexOfProperties returns 0 for a config matching no preset, which selects the default
        // entry.
        final int index = RecordingFormat.indexOfProperties(settings.getRecordingProperties());
        formatSpinner.setSelection(index);

        filenameEdit.setText(settings.getRecordingFilename());
        folderText.setText(settings.getRecordingFolder().getAbsolutePath());
    }

}
