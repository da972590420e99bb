/*
 * Holds id resource values as named int constants, so code can refer to views by name instead of
 * by number. The 145 entries fill 0x7f0c0000 through 0x7f0c0090, each value used exactly once, so
 * any added id needs a value outside that set. The list runs roughly by name, with uppercase names
 * first, while the values are scattered, so look entries up by name and not by position. As public
 * static final ints they are compile-time constants copied into classes that read them, so
 * changing a value means recompiling those classes.
 */
package com.galratec.ghost.box.spirit.evp.recorder;

public final class ViewIds
{
	/**
	 * The TextView entries sort first because uppercase letters come before lowercase in character
	 * order. Their values, such as 0x7f0c0081 and 0x7f0c0064, follow no such order.
	 */
	public static final int TextView01 = 0x7f0c0081;
	public static final int TextView02 = 0x7f0c0069;
	public static final int TextView02p = 0x7f0c007e;
	public static final int TextView03 = 0x7f0c0066;
	public static final int TextView033 = 0x7f0c0064;
	/**
	 * Most action_ entries lie between 0x7f0c003e and 0x7f0c0048. The exceptions are
	 * action_bar_activity_content, action_menu_divider and action_menu_presenter, which take the
	 * low values 0x7f0c0001 to 0x7f0c0003.
	 */
	public static final int action_bar = 0x7f0c0040;
	public static final int action_bar_activity_content = 0x7f0c0001;
	public static final int action_bar_container = 0x7f0c003f;
	public static final int action_bar_overlay_layout = 0x7f0c0043;
	public static final int action_bar_root = 0x7f0c003e;
	public static final int action_bar_subtitle = 0x7f0c0047;
	public static final int action_bar_title = 0x7f0c0046;
	public static final int action_context_bar = 0x7f0c0041;
	public static final int action_menu_divider = 0x7f0c0002;
	public static final int action_menu_presenter = 0x7f0c0003;
	public static final int action_mode_close_button = 0x7f0c0048;
	public static final int activity_chooser_view_content = 0x7f0c0049;
	public static final int adjust_height = 0x7f0c0006;
	public static final int adjust_width = 0x7f0c0007;
	public static final int always = 0x7f0c0034;
	public static final int beginning = 0x7f0c003b;
	public static final int book_now = 0x7f0c0016;
	public static final int bottom = 0x7f0c0024;
	public static final int bottomToTop = 0x7f0c0028;
	/**
	 * Ids whose names start with button lie between 0x7f0c0060 (buttonWavFile) and 0x7f0c0088
	 * (buttonStartRecording). The textView, label, slider and layout ids with similar names sit
	 * among them.
	 */
	public static final int buttonCancel = 0x7f0c006b;
	public static final int buttonChangeFolder = 0x7f0c0068;
	public static final int buttonChangeSource = 0x7f0c007a;
	public static final int buttonInfo = 0x7f0c006e;
	public static final int buttonMp3Ogg = 0x7f0c0061;
	public static final int buttonOk = 0x7f0c007d;
	public static final int buttonOkConvert = 0x7f0c006c;
	public static final int buttonRecord = 0x7f0c0062;
	public static final int buttonSetupSource = 0x7f0c0071;
	public static final int buttonStart = 0x7f0c007b;
	public static final int buttonStartRecording = 0x7f0c0088;
	public static final int buttonStopRecording = 0x7f0c0086;
	public static final int buttonWavFile = 0x7f0c0060;
	public static final int buyButton = 0x7f0c0012;
	public static final int buy_now = 0x7f0c0017;
	public static final int buy_with_google = 0x7f0c0018;
	public static final int checkBoxAddDate = 0x7f0c0089;
	public static final int checkbox = 0x7f0c0051;
	public static final int classic = 0x7f0c001a;
	public static final int collapseActionView = 0x7f0c0035;
	/**
	 * The com_evsalia_filepicker and evsalia_filepicker entries sit together at the top of the
	 * range, 0x7f0c008a to 0x7f0c0090.
	 */
	public static final int com_evsalia_filepicker_linearLayoutForButtons = 0x7f0c008d;
	public static final int com_evsalia_filepicker_listViewFiles = 0x7f0c008c;
	public static final int com_evsalia_filepicker_topLabel = 0x7f0c008b;
	public static final int default_activity_button = 0x7f0c004c;
	public static final int dialog = 0x7f0c0039;
	public static final int disableHome = 0x7f0c002e;
	public static final int donate_with_google = 0x7f0c0019;
	public static final int dropdown = 0x7f0c003a;
	public static final int editTextFilename = 0x7f0c006a;
	public static final int edit_query = 0x7f0c0054;
	public static final int end = 0x7f0c003c;
	public static final int expand_activities_button = 0x7f0c004a;
	public static final int expanded_menu = 0x7f0c0050;
	public static final int fitRatio = 0x7f0c0023;
	public static final int grayscale = 0x7f0c001b;
	public static final int holo_dark = 0x7f0c000d;
	public static final int holo_light = 0x7f0c000e;
	/**
	 * home holds 0x7f0c0000, the lowest value in the class.
	 */
	public static final int home = 0x7f0c0000;
	public static final int homeAsUp = 0x7f0c002f;
	public static final int horizontal = 0x7f0c001e;
	public static final int hybrid = 0x7f0c0009;
	public static final int icon = 0x7f0c004e;
	public static final int ifRoom = 0x7f0c0036;
	public static final int image = 0x7f0c004b;
	public static final int imageButtonEdit = 0x7f0c007c;
	public static final int imageView1 = 0x7f0c006d;
	/**
	 * Each label id is one below its matching slider id. For example, labelNoiseVolume is
	 * 0x7f0c006f and sliderNoiseVolume is 0x7f0c0070, and the CutsVolume, CutsDelay and CutsLength
	 * pairs follow the same pattern.
	 */
	public static final int labelCutsDelay = 0x7f0c0075;
	public static final int labelCutsLength = 0x7f0c0077;
	public static final int labelCutsVolume = 0x7f0c0073;
	public static final int labelNoiseVolume = 0x7f0c006f;
	public static final int labelRecording = 0x7f0c0084;
	public static final int labelRecordingTime = 0x7f0c0085;
	public static final int left = 0x7f0c0025;
	public static final int leftToRight = 0x7f0c0029;
	public static final int linearLayoutForButtons = 0x7f0c0063;
	public static final int linearLayoutForCuts = 0x7f0c0072;
	public static final int linearLayoutForRecording = 0x7f0c0083;
	public static final int listMode = 0x7f0c002c;
	public static final int list_item = 0x7f0c004d;
	public static final int match_parent = 0x7f0c0014;
	/**
	 * The four evsalia_filepicker_ entries are placed here, apart from the com_evsalia_filepicker_
	 * entries. Their place in the list has no effect on their values, and
	 * evsalia_filepicker_textView2 holds 0x7f0c0090, the highest value in the class.
	 */
	public static final int evsalia_filepicker_activityRoot = 0x7f0c008a;
	public static final int evsalia_filepicker_imageView1 = 0x7f0c008e;
	public static final int evsalia_filepicker_textView1 = 0x7f0c008f;
	public static final int evsalia_filepicker_textView2 = 0x7f0c0090;
	public static final int middle = 0x7f0c003d;
	public static final int monochrome = 0x7f0c001c;
	public static final int never = 0x7f0c0037;
	public static final int none = 0x7f0c0008;
	public static final int normal = 0x7f0c000a;
	public static final int production = 0x7f0c000f;
	public static final int progress_circular = 0x7f0c0004;
	public static final int progress_horizontal = 0x7f0c0005;
	public static final int radio = 0x7f0c0053;
	public static final int ratioByHeight = 0x7f0c0020;
	public static final int ratioByWidth = 0x7f0c0021;
	public static final int relativeLayoutForNotRecording = 0x7f0c0087;
	public static final int right = 0x7f0c0026;
	public static final int rightToLeft = 0x7f0c002a;
	public static final int sandbox = 0x7f0c0010;
	public static final int satellite = 0x7f0c000b;
	/**
	 * The search_ entries, together with submit_area, fill 0x7f0c0055 through 0x7f0c005f with no
	 * gaps.
	 */
	public static final int search_badge = 0x7f0c0056;
	public static final int search_bar = 0x7f0c0055;
	public static final int search_button = 0x7f0c0057;
	public static final int search_close_btn = 0x7f0c005c;
	public static final int search_edit_frame = 0x7f0c0058;
	public static final int search_go_btn = 0x7f0c005e;
	public static final int search_mag_icon = 0x7f0c0059;
	public static final int search_plate = 0x7f0c005a;
	public static final int search_src_text = 0x7f0c005b;
	public static final int search_voice_btn = 0x7f0c005f;
	public static final int selectionDetails = 0x7f0c0013;
	public static final int shortcut = 0x7f0c0052;
	public static final int showCustom = 0x7f0c0030;
	public static final int showHome = 0x7f0c0031;
	public static final int showTitle = 0x7f0c0032;
	public static final int size = 0x7f0c0022;
	public static final int slide = 0x7f0c001d;
	public static final int sliderCutsDelay = 0x7f0c0076;
	public static final int sliderCutsLength = 0x7f0c0078;
	public static final int sliderCutsVolume = 0x7f0c0074;
	public static final int sliderNoiseVolume = 0x7f0c0070;
	public static final int spinnerFormat = 0x7f0c0082;
	public static final int split_action_bar = 0x7f0c0042;
	public static final int strict_sandbox = 0x7f0c0011;
	public static final int submit_area = 0x7f0c005d;
	public static final int tabMode = 0x7f0c002d;
	public static final int terrain = 0x7f0c000c;
	/**
	 * The textView ids hold values from 0x7f0c0065 to 0x7f0c0080, inside the same block as the
	 * button, label and slider ids.
	 */
	public static final int textViewDateInfo = 0x7f0c0080;
	public static final int textViewFolderPath = 0x7f0c0067;
	public static final int textViewInputFile = 0x7f0c0065;
	public static final int textViewSaveInfo = 0x7f0c007f;
	public static final int textViewSource = 0x7f0c0079;
	public static final int title = 0x7f0c004f;
	public static final int top = 0x7f0c0027;
	public static final int topToBottom = 0x7f0c002b;
	public static final int top_action_bar = 0x7f0c0044;
	public static final int up = 0x7f0c0045;
	public static final int useLogo = 0x7f0c0033;
	public static final int vertical = 0x7f0c001f;
	public static final int withText = 0x7f0c0038;
	public static final int wrap_content = 0x7f0c0015;
}
