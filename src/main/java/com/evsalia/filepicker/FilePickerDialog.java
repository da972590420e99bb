/*
 * Shows one folder at a time in a full-screen dialog and reports the outcome to a
 * FilePickerListener. The constructor builds the window, the list and the buttons, then opens the
 * start folder. After that, list taps go to onItemClick, which either opens a folder (refilling
 * the adapter through list) or calls select. Button taps go to onClick. Cancelling ends in
 * onCancel. The folder field is shared state: open sets it, while CHOOSE and each row read it.
 */
package com.evsalia.filepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evsalia.galratec.shared.ViewIds;
import com.evsalia.res.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The picker: shows one folder at a time. Tapping a folder enters it, ".." goes up; in file mode
 * tapping a file picks it, in folder mode CHOOSE picks the folder shown. Cancel, back and
 * dismissing call onCancelled.
 */
class FilePickerDialog extends Dialog implements AdapterView.OnItemClickListener,
        DialogInterface.OnCancelListener, View.OnClickListener {

    private final boolean folderMode;
    private final boolean showHidden;
    private final FileFilter filter;
    private final IconProvider icons;
    private final FilePickerListener listener;
    private final TextView topLabel;
    private final ArrayAdapter<File> adapter;
    private final Button chooseButton;
    /**
     * The folder on screen; rows compare against its parent to find the ".." entry.
     */
    private File folder;

    FilePickerDialog(Activity activity, boolean folderMode, boolean showHidden, FileFilter filter,
            IconProvider icons, FilePickerListener listener, File start) {
        super(activity);
        this.folderMode = folderMode;
        this.showHidden = showHidden;
        this.filter = filter;
        this.icons = icons;
        this.listener = listener;
        // Must come before setContentView, because Android rejects window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.evsalia_filepicker);
        // Set after the content view so the dialog fills the screen instead of wrapping its list.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setOnCancelListener(this);

        topLabel = (TextView) findViewById(ViewIds.com_evsalia_filepicker_topLabel);
        adapter = new EntryAdapter(activity);
        ListView list = (ListView) findViewById(ViewIds.com_evsalia_filepicker_listViewFiles);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);

        LinearLayout buttons = (LinearLayout) findViewById(ViewIds.com_evsalia_filepicker_linearLayoutForButtons);
        // Null in file mode, so onClick treats every button other than CHOOSE as CANCEL.
        chooseButton = folderMode ? addButton(buttons, "CHOOSE") : null;
        addButton(buttons, "CANCEL");
        // Runs last, because it uses topLabel and adapter, which must already be assigned.
        open(start);
    }

    private Button addButton(LinearLayout buttons, String text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(this);
        // Zero width with weight 1 shares the row equally, so one or two buttons each get an even
        // slice.
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private void open(File newFolder) {
        folder = newFolder;
        topLabel.setText(folder.getAbsolutePath());
        // Clearing before addAll replaces the old folder's entries instead of appending to them.
        adapter.clear();
        adapter.addAll(list(folder, folderMode, showHidden, filter));
    }

    /**
     * The entries of folder: its parent first (if any), then its folders, then (not in folder
     * mode) the files that filter passes (all when null), each group by name. Hidden entries only
     * when showHidden. An unreadable folder lists only the parent.
     */
    static List<File> list(File folder, boolean folderMode, boolean showHidden, FileFilter filter) {
        List<File> folders = new ArrayList<>();
        List<File> files = new ArrayList<>();
        // listFiles gives null for a folder it cannot read; the loop then walks an empty array.
        File[] all = folder.listFiles();
        for (File file : all != null ? all : new File[0]) {
            // Checked before the directory test, so hidden folders are dropped too.
            if (file.isHidden() && !showHidden) {
                continue;
            }
            if (file.isDirectory()) {
                folders.add(file);
            } else if (!folderMode && (filter == null || filter.accept(file))) {
                files.add(file);
            }
        }
        // Ignores case, so "b.txt" sorts before "C.txt".
        Comparator<File> byName = (a, b) -> a.getName().compareToIgnoreCase(b.getName());
        Collections.sort(folders, byName);
        Collections.sort(files, byName);
        List<File> entries = new ArrayList<>();
        // getAbsoluteFile gives a relative path its real parent; a root has none, so no ".." row
        // appears there.
        File parent = folder.getAbsoluteFile().getParentFile();
        if (parent != null) {
            entries.add(parent);
        }
        entries.addAll(folders);
        entries.addAll(files);
        return entries;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File file = adapter.getItem(position);
        // Decided at tap time, so the ".." entry opens the parent like any other folder.
        if (file.isDirectory()) {
            open(file);
        } else {
            select(file);
        }
    }

    @Override
    public void onClick(View button) {
        if (button == chooseButton) {
            select(folder);
        } else {
            cancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.onCancelled();
    }

    private void select(File file) {
        // Dismissing does not fire the cancel listener, so only onFileSelected reaches the
        // listener.
        dismiss();
        listener.onFileSelected(file);
    }

    /**
     * One row: the icon provider's icon, the name (folders end in "/", the parent is ".."), and
     * a file's size.
     */
    private class EntryAdapter extends ArrayAdapter<File> {

        EntryAdapter(Activity activity) {
            super(activity, R.layout.evsalia_filepicker_item, new ArrayList<File>());
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            if (row == null) {
                // Inflates only when there is no recycled row to reuse.
                row = getLayoutInflater().inflate(R.layout.evsalia_filepicker_item, parent, false);
            }
            File file = getItem(position);
            // A null provider or icon clears the image, so a reused row never keeps an earlier
            // icon.
            Integer icon = icons != null ? icons.getIcon(file) : null;
            ImageView image = (ImageView) row.findViewById(ViewIds.evsalia_filepicker_imageView1);
            if (icon != null) {
                image.setImageResource(icon);
            } else {
                image.setImageDrawable(null);
            }
            // File.equals compares paths, so this matches exactly the entry that list put first.
            boolean up = file.equals(folder.getAbsoluteFile().getParentFile());
            ((TextView) row.findViewById(ViewIds.evsalia_filepicker_textView1))
                    .setText(up ? ".." : file.isDirectory() ? file.getName() + "/" : file.getName());
            ((TextView) row.findViewById(ViewIds.evsalia_filepicker_textView2))
                    .setText(file.isDirectory() ? "" : file.length() + " bytes");
            return row;
        }
    }
}
