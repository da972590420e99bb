/*
 * Lets the user set the cuts source by picking a WAV file, by picking an MP3 or OGG file, or by
 * recording a new one. Both file pickers start in the current source's folder, or with no start
 * folder when no source is stored. onActivityResult handles request codes 308 and 307 the same
 * way: it stores the returned absolute path as the cuts source and closes the screen, and
 * MainActivity picks the source up again when it resumes.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.WindowManager;

import com.evsalia.filepicker.FilePickerBuilder;
import com.evsalia.galratec.shared.recordingactivity.RecordingActivity;

import java.io.File;

public class SourceChangeActivity extends Activity {

    Settings settings;

    final void pickWavFile() {
        File source = settings.getCutsSource();
        // With no stored source, startFolder is null, so the picker gets no start folder.
        File startFolder = (source != null) ? source.getParentFile() : source;

        final FilePickerBuilder picker = new FilePickerBuilder(this);
        picker.setFolderMode(false);
        picker.setShowHidden(false);
        picker.setStartFolder(startFolder);
        // The file filter and icon provider are passed as classes, not as instances.
        picker.setFileFilter(WavFileFilter.class);
        picker.setIconProvider(MusicFileIconProvider.class);
        picker.setListener(new WavFilePickerListener(this, this));
        picker.show();
    }

    final void pickMp3OggFile() {
        File source = settings.getCutsSource();
        File startFolder = (source != null) ? source.getParentFile() : source;

        final FilePickerBuilder picker = new FilePickerBuilder(this);
        picker.setFolderMode(false);
        picker.setShowHidden(false);
        picker.setStartFolder(startFolder);
        picker.setFileFilter(Mp3OggFileFilter.class);
        picker.setIconProvider(MusicFileIconProvider.class);
        picker.setListener(new SourcePickerListener(this, this));
        picker.show();
    }

    final void recordNewSource() {
        // Request code 308 is how onActivityResult recognises the recording result.
        startActivityForResult(new Intent(this, RecordingActivity.class), 308);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored, and the screen stays open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 308) {
                // The recording activity returns the file's path in the "absolutepath" extra.
                File file = new File(data.getStringExtra("absolutepath"));

                settings.setCutsSource(file);
                // Closing here sends the user back; MainActivity.onResume then loads the new
                // source from settings.
                finish();
            } else if (requestCode == 307) {
                // Result 307 carries its path under a different extra key but is stored the same
                // way.
                File file = new File(data.getStringExtra(
                        "com.galratec.shared.conversionactivity.ConversionActivity.RESULT_STRING_FILE_ABSOLUTE_PATH"));

                settings.setCutsSource(file);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        settings = new Settings(this);

        setContentView(Layouts.activity_change_source);

        findViewById(ViewIds.buttonWavFile).setOnClickListener(new FolderButtonListener(this));
        findViewById(ViewIds.buttonMp3Ogg).setOnClickListener(new SourceButtonListener(this));
        findViewById(ViewIds.buttonRecord).setOnClickListener(new StartButtonListener(this));
    }
}
