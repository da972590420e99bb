/*
 * Main screen. It creates the shared audio objects once, binds the start, record, edit and source
 * buttons and four sliders to their properties, and keeps settings and properties in step across
 * the lifecycle. onCreate runs initAudio before bindControls, because every binding reads the
 * static properties. onResume copies stored settings into the properties and switches between the
 * source setup button and the cuts controls. onPause, openOptions and openSourceChange copy the
 * properties back, so the other screens read current values. All bindings go into one registry
 * that onDestroy empties, and the interstitial helper is preloaded on each resume.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.galratec.relativeui.views.RelativeSlider;
import com.galratec.relativeui.views.wrapped.RelativeWrappedButton;
import com.galratec.relativeui.views.wrapped.RelativeWrappedImageButton;
import com.galratec.relativeui.views.wrapped.RelativeWrappedTextView;
import com.evsalia.audio.ErrorListener;
import com.evsalia.audio.observable.util.ListenerRegistry;
import com.evsalia.audio.property.Property;
import com.evsalia.audio.property.ReadableProperty;
import com.evsalia.audio.property.impl.PropertyFactory;
import com.evsalia.audio.recorder.NoiseController;
import com.evsalia.audio.recorder.RecordingController;
import com.evsalia.audio.recorder.SourceConfig;
import com.evsalia.audio.recorder.cuts.CutsPlayer;
import com.evsalia.galratec.shared.toast.ActivityToaster;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends Activity {

    /**
     * These audio objects are static so they outlive a recreated activity. initAudio creates
     * each one only once and reuses it after that.
     */
    private static NoiseController recorder;

    /**
     * Rebuilt on every initAudio from both players' playing properties; it drives the start
     * button's text and feeds busy.
     */
    private static Property playing;
    private static CutsPlayer cutsPlayer;
    private static RecordingController noisePlayer;
    /**
     * Built in initAudio from playing and the recorder's output; it gates the edit, setup and
     * change buttons.
     */
    private static ReadableProperty busy;
    private Settings settings;

    /**
     * Holds every listener registration on the static properties, which outlive this activity, so
     * onDestroy can unregister them together.
     */
    private final ListenerRegistry bindings = new ListenerRegistry();
    /**
     * initAudio hands this value to the cuts player, the noise player and the recorder as their
     * error listener.
     */
    private final ReadableProperty activityObservable = PropertyFactory.create(new ActivityToaster(this));
    final InterstitialHelper interstitial = new InterstitialHelper(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");


    private static File buildRecordingFile(final File inFolder, final String inName, final String inExtension) {
        // The result is name + date + extension with no separator, for example
        // recordingYYYY_MM_DD_HH_MM_SS.wav. Two calls within the same second produce the same file
        // name.
        final String dateStr = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date());
        return new File(inFolder, inName + dateStr + inExtension);
    }

    final void showHelpMenu() {
        CharSequence[] items = {"Help / Info", "Privacy Policy"};

        new AlertDialog.Builder(this)
                .setItems(items, new InfoDialogClickListener(this))
                .create()
                .show();
    }

    /**
     * The edit button is enabled only while busy is false. The binding keeps it in step
     * after that.
     */
    private void bindImageEditButton(final View view) {
        view.setEnabled(!(Boolean) busy.get());
        final ViewEnabledBinding binding = new ViewEnabledBinding(this, view);
        bindings.register(binding, busy);
        view.setOnClickListener(new OpenDialogClickListener(this));
    }

    // Lets listener classes of this package reach the private helpers.
    static void showMessageDialogIn(MainActivity activity, CharSequence title, CharSequence message, Runnable onClosed) {
        activity.showMessageDialog(title, message, onClosed);
    }

    static void openUrlIn(MainActivity activity, String url) {
        activity.openUrl(url);
    }

    private void bindSlider(final RelativeSlider slider,
                            final RelativeWrappedTextView label,
                            final Property setting,
                            final ProgressConverter converter)
    {
        // The slider and label start from the property's current value. SliderBinding is then
        // registered on the property, and SliderChangeListener is given the property and converter
        // for slider moves.
        slider.setProgress(converter.toProgress(setting.get()));
        label.setTextWithAdjustedSize(converter.toLabel(setting.get()));

        final SliderBinding binding = new SliderBinding(MainActivity.this, slider, converter, label);
        bindings.register(binding, setting);

        slider.setOnSliderProgressChangedListener(new SliderChangeListener(this, setting, converter));
    }

    private void bindStartButton(final RelativeWrappedButton startButton,
                                 final String textOn, final String textOff) {

        // The first text is set directly. After that, the ButtonTextUpdater registered on playing
        // relabels the button on the UI thread whenever playing changes.
        startButton.setTextWithAdjustedSize((Boolean) playing.get() ? textOn : textOff);
        final ButtonTextUpdater updater = new ButtonTextUpdater(this, startButton, textOn, textOff);
        bindings.register(updater, playing);


        startButton.setOnClickListener(new RecordToggleListener(this, playing));
    }

    private void showMessageDialog(CharSequence title, CharSequence message, Runnable onClosed) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // With a null title, setTitle is not called and the dialog has no title.
        if (title != null) {
            builder.setTitle(title);
        }

        builder.setMessage(message)
                .setCancelable(true)
                .setNeutralButton("OK", new RunnableClickListener(this, onClosed));

        AlertDialog dialog = builder.create();
        dialog.setOwnerActivity(this);
        dialog.show();
    }

    private void openUrl(String url) {
        // startActivity throws ActivityNotFoundException when no installed app can handle the URL.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void saveSettings() {
        // Copies the live property values into preferences; the casts require each property to
        // hold the boxed type named. The cuts source is not saved here, because
        // SourceChangeActivity writes it directly.
        settings.setNoiseVolume((Float) noisePlayer.getGain().get());
        settings.setCutsVolume((Float) cutsPlayer.volume().get());
        settings.setCutsDelay((Integer) cutsPlayer.delay().get());
        settings.setCutsLength((Integer) cutsPlayer.length().get());
        settings.setRecordingProperties((SourceConfig) recorder.getConfig().get());
    }

    private void bindSetupButton(final View button) {
        button.setEnabled(!(Boolean) busy.get());
        final SourceButtonEnabledBinding binding = new SourceButtonEnabledBinding(this, button);
        bindings.register(binding, busy);
        button.setOnClickListener(new StopClickListener(this));
    }

    private void bindRecordButton(final RelativeWrappedButton recordButton, final String textOn, final String textOff) {

        final Property output = recorder.getOutput();

        // Same pattern as the start button, but it follows the recorder's output property through
        // a ButtonTextBinding.
        recordButton.setTextWithAdjustedSize((Boolean) output.get() ? textOn : textOff);
        final ButtonTextBinding binding = new ButtonTextBinding(this, recordButton, textOn, textOff);
        bindings.register(binding, output);

        recordButton.setOnClickListener(new RecordButtonListener(this, recorder, output));
    }


    private void loadSettings() {
        // Reverse of saveSettings, plus the cuts source, which SourceChangeActivity stores and
        // which onResume then reads back from the player.
        noisePlayer.getGain().set(settings.getNoiseVolume());
        cutsPlayer.volume().set(settings.getCutsVolume());
        cutsPlayer.delay().set(settings.getCutsDelay());
        cutsPlayer.length().set(settings.getCutsLength());
        cutsPlayer.source().set(settings.getCutsSource());
        recorder.getConfig().set(settings.getRecordingProperties());
    }

    final void openOptions() {
        // Saving first lets OptionsActivity, which reads through its own Settings, start from the
        // current recording config.
        saveSettings();
        startActivity(new Intent(this, OptionsActivity.class));
    }


    final void openSourceChange() {
        saveSettings();
        startActivity(new Intent(this, SourceChangeActivity.class));
    }


    private void bindControls() {
        final RelativeWrappedButton startButton = (RelativeWrappedButton) findViewById(ViewIds.buttonStart);
        // The first text is shown while playing is true, the second while it is false.
        bindStartButton(startButton, "STOP", "START");

        final RelativeWrappedButton recordButton = (RelativeWrappedButton) findViewById(ViewIds.buttonRecord);
        bindRecordButton(recordButton, "STOP REC.", "RECORD");

        final RelativeWrappedImageButton imageEdit = (RelativeWrappedImageButton) findViewById(ViewIds.imageButtonEdit);
        bindImageEditButton(imageEdit);

        final View setupButton = findViewById(ViewIds.buttonSetupSource);
        bindSetupButton(setupButton);

        // The change button shares the setup button's binding, so both are disabled while
        // busy is true.
        final View changeButton = findViewById(ViewIds.buttonChangeSource);
        bindSetupButton(changeButton);

        // These are raw ProgressConverter references, so bindSlider passes property values to them
        // without type checks; each must match its property's boxed type.
        final ProgressConverter vc = new NoiseVolumeFormatter(this);
        final ProgressConverter cvc = new CutsVolumeFormatter(this);
        final ProgressConverter cdc = new CutsDelayFormatter(this);
        final ProgressConverter clc = new CutsLengthConverter(this);

        final RelativeSlider gainSlider = (RelativeSlider) findViewById(ViewIds.sliderNoiseVolume);
        final RelativeWrappedTextView gainLabel = (RelativeWrappedTextView) findViewById(ViewIds.labelNoiseVolume);
        bindSlider(gainSlider, gainLabel, noisePlayer.getGain(), vc);

        final RelativeSlider cutsVolumeSlider = (RelativeSlider) findViewById(ViewIds.sliderCutsVolume);
        final RelativeWrappedTextView cutsVolumeLabel = (RelativeWrappedTextView) findViewById(ViewIds.labelCutsVolume);
        bindSlider(cutsVolumeSlider, cutsVolumeLabel, cutsPlayer.volume(), cvc);

        final RelativeSlider cutsDelaySlider = (RelativeSlider) findViewById(ViewIds.sliderCutsDelay);
        final RelativeWrappedTextView cutsDelayLabel = (RelativeWrappedTextView) findViewById(ViewIds.labelCutsDelay);
        bindSlider(cutsDelaySlider, cutsDelayLabel, cutsPlayer.delay(), cdc);

        final RelativeSlider cutsLengthSlider = (RelativeSlider) findViewById(ViewIds.sliderCutsLength);
        final RelativeWrappedTextView cutsLengthLabel = (RelativeWrappedTextView) findViewById(ViewIds.labelCutsLength);
        bindSlider(cutsLengthSlider, cutsLengthLabel, cutsPlayer.length(), clc);
    }

    /**
     * This is synchronized and static because the objects it fills are shared. Every call points
     * the error listeners at the calling activity's toaster. getEnabled is cleared only when the
     * recorder is first created.
     */
    private static synchronized void initAudio(final MainActivity activity) {

        if (cutsPlayer == null) {
            cutsPlayer = new CutsPlayer();
        }

        if (noisePlayer == null) {
            noisePlayer = new RecordingController();
        }

        if (recorder == null) {
            recorder = new NoiseController();
            recorder.getEnabled().set(false);
        }


        cutsPlayer.errorListener().set((ErrorListener) activity.activityObservable.get());
        noisePlayer.getErrorListener().set((ErrorListener) activity.activityObservable.get());
        recorder.getError().set((ErrorListener) activity.activityObservable.get());

        // busy is built from this new playing, so it has to be created after it.
        playing = new CombinedBooleanProperty(cutsPlayer.playing(), noisePlayer.getPlaying());

        busy = new CombinedBooleanValue(playing, recorder.getOutput());
    }


    final File buildRecordingFile() {

        // The extension follows the stored format: type 0 gives .wav, and any other type gives
        // .3gp, which matches RecordingFormat's labels.
        return buildRecordingFile(settings.getRecordingFolder(), settings.getRecordingFilename(),
                settings.getRecordingProperties().type == 0 ? ".wav" : ".3gp");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window keeps the screen on and turns it on when the activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // The hardware volume keys adjust the media stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        settings = new Settings(this);

        // This must come before bindControls, because the bindings read playing, busy and the
        // players.
        initAudio(this);

        setContentView(Layouts.activity_main);

        bindControls();

        findViewById(ViewIds.buttonInfo).setOnClickListener(new ActivityClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the static properties from calling back into this finished
        // activity's views.
        bindings.unregisterAll();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves on every pause, so values survive even if the activity is not resumed.
        saveSettings();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading first makes the source check below see the stored cuts source.
        loadSettings();

        final File cutsSource = (File) cutsPlayer.source().get();

        // With no source, only the setup button is shown. With a source, the cuts controls and a
        // shortened path are shown instead.
        if (cutsSource == null) {
            findViewById(ViewIds.buttonSetupSource).setVisibility(View.VISIBLE);
            findViewById(ViewIds.linearLayoutForCuts).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds.buttonSetupSource).setVisibility(View.GONE);
            findViewById(ViewIds.linearLayoutForCuts).setVisibility(View.VISIBLE);
            final RelativeWrappedTextView sourceTextView = (RelativeWrappedTextView) findViewById(ViewIds.textViewSource);
            String absolutePath = cutsSource.getAbsolutePath();

            // Example: a 40-character path keeps its last 27 characters behind "...", for 30
            // characters in all; paths of 30 or fewer characters are shown whole.
            if (absolutePath.length() > 30) {
                absolutePath = "..." + absolutePath.substring(absolutePath.length() - 27);
            }

            sourceTextView.setTextWithAdjustedSize("Source: " + absolutePath);
        }

        // The helper decides on its own whether a new load is due.
        interstitial.preloadIfNeeded();
    }
}
