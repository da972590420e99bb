/*
 * Holds int constants used as view identifiers. ConversionActivity passes six of them to
 * findViewById in onCreate and setupListeners to reach its labels, name field and three buttons,
 * then casts the result or attaches a listener. Each is a static final int, so its value is
 * inlined into every class that reads it, and a change only takes effect where readers are
 * rebuilt. A value must equal the id the inflated layout gives the widget; otherwise findViewById
 * returns null, the cast still succeeds, and the first setText or setOnClickListener call throws.
 */
package com.evsalia.galratec.shared;

public final class ViewIds {

    /**
     * Four constants named with numeric suffixes; ConversionActivity reads none of them, so
     * changing them does not affect the conversion screen.
     */
    public static final int TextView033 = 2131492964;
    public static final int TextView02 = 2131492969;
    public static final int TextView03 = 2131492966;
    public static final int TextView01 = 2131492993;
    
    /**
     * Constants whose names refer to recording controls; nothing in the conversion screen reads
     * them, so changing them leaves conversion untouched.
     */
    public static final int labelRecording = 2131492996;
    public static final int linearLayoutForRecording = 2131492995;
    public static final int spinnerFormat = 2131492994;
    public static final int labelRecordingTime = 2131492997;
    public static final int buttonStopRecording = 2131492998;
    public static final int relativeLayoutForNotRecording = 2131492999;
    public static final int checkBoxAddDate = 2131493001;
    public static final int buttonStartRecording = 2131493000;
    
    /**
     * Constants with the file-picker prefix; ConversionActivity calls FolderPicker, but the
     * activity itself never looks up these ids.
     */
    public static final int evsalia_filepicker_activityRoot = 2131493002;
    public static final int com_evsalia_filepicker_linearLayoutForButtons = 2131493005;
    public static final int com_evsalia_filepicker_topLabel = 2131493003;
    public static final int com_evsalia_filepicker_listViewFiles = 2131493004;
    public static final int evsalia_filepicker_imageView1 = 2131493006;
    public static final int evsalia_filepicker_textView1 = 2131493007;
    public static final int evsalia_filepicker_textView2 = 2131493008;
    
    /**
     * The conversion screen's group: buttonChangeFolder, buttonCancel and buttonOkConvert get
     * click listeners in setupListeners, and textViewInputFile, textViewFolderPath and
     * editTextFilename are cast to TextView or EditText in onCreate, so those widgets must have
     * those types; linearLayoutForButtons is not looked up.
     */
    public static final int buttonChangeFolder = 2131492968;
    public static final int textViewFolderPath = 2131492967;
    public static final int textViewInputFile = 2131492965;
    public static final int editTextFilename = 2131492970;
    public static final int buttonCancel = 2131492971;
    public static final int buttonOkConvert = 2131492972;
    public static final int linearLayoutForButtons = 2131492963;
    
    /**
     * The remaining constants are not referenced by the conversion code; findViewById compares
     * only the int value, so the names carry no behaviour.
     */
    public static final int action_mode_close_button = 2131492936;
    public static final int list_item = 2131492941;
    public static final int progress_horizontal = 2131492869;
    public static final int action_menu_presenter = 2131492867;
    public static final int action_bar_activity_content = 2131492865;
    public static final int image = 2131492939;
    public static final int progress_circular = 2131492868;
    public static final int action_bar_title = 2131492934;
    public static final int default_activity_button = 2131492940;
    public static final int expand_activities_button = 2131492938;
    public static final int icon = 2131492942;
    public static final int action_menu_divider = 2131492866;
    public static final int split_action_bar = 2131492930;
    public static final int action_bar_subtitle = 2131492935;
    public static final int action_bar = 2131492928;
    public static final int action_bar_container = 2131492927;
    public static final int action_bar_overlay_layout = 2131492931;
    public static final int action_context_bar = 2131492929;
    public static final int action_bar_root = 2131492926;
    public static final int top_action_bar = 2131492932;
    public static final int home = 2131492864;

    public static final int title = 2131492943;
    public static final int checkbox = 2131492945;
    public static final int shortcut = 2131492946;
    public static final int expanded_menu = 2131492944;

    public static final int radio = 2131492947;
    public static final int search_voice_btn = 2131492959;
    public static final int search_mag_icon = 2131492953;
    public static final int search_plate = 2131492954;
    public static final int submit_area = 2131492957;
    public static final int edit_query = 2131492948;
    public static final int search_close_btn = 2131492956;
    public static final int search_edit_frame = 2131492952;
    public static final int search_badge = 2131492950;
    public static final int search_button = 2131492951;
    public static final int search_bar = 2131492949;
    public static final int search_go_btn = 2131492958;
    public static final int search_src_text = 2131492955;

    public static final int activity_chooser_view_content = 2131492937;
    
    /**
     * A plain name such as middle or end is still only an int; nothing ties it to a widget or an
     * option except the value it holds.
     */
    public static final int middle = 2131492925;
    public static final int dropdown = 2131492922;
    public static final int end = 2131492924;
    public static final int beginning = 2131492923;
    public static final int dialog = 2131492921;
    
    public static final int showHome = 2131492913;
    public static final int useLogo = 2131492915;
    public static final int showTitle = 2131492914;
    public static final int tabMode = 2131492909;
    public static final int disableHome = 2131492910;
    public static final int showCustom = 2131492912;
    public static final int homeAsUp = 2131492911;
    public static final int listMode = 2131492908;
    
    public static final int ifRoom = 2131492918;
    public static final int never = 2131492919;
    public static final int withText = 2131492920;
    public static final int collapseActionView = 2131492917;
    
    public static final int topToBottom = 2131492907;
    public static final int rightToLeft = 2131492906;
    public static final int leftToRight = 2131492905;
    public static final int bottomToTop = 2131492904;
    
    public static final int none = 2131492872;
    
    public static final int fitRatio = 2131492899;
    
    public static final int bottom = 2131492900;
    public static final int right = 2131492902;
    public static final int left = 2131492901;
    public static final int top = 2131492903;
    
    public static final int up = 2131492933;
    
    public static final int vertical = 2131492895;
    public static final int horizontal = 2131492894;
    
    public static final int ratioByHeight = 2131492896;
    public static final int ratioByWidth = 2131492897;
    public static final int size = 2131492898;
    
    public static final int always = 2131492916;
    
    public static final int normal = 2131492874;
}
