package cn.zhui.client2639403;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Picks a file: the folders and files of the storage card, a folder opens, a file is returned as
 * the result's data.
 */
public class FileListActivity extends ListActivity {
	private File folder;
	private final ArrayList<File> files = new ArrayList<File>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		show(Environment.getExternalStorageDirectory());
	}

	private void show(File folder) {
		this.folder = folder;
		this.files.clear();
		File[] children = folder.listFiles();
		if (children != null) {
			Arrays.sort(children);
			this.files.addAll(Arrays.asList(children));
		}
		ArrayList<String> names = new ArrayList<String>();
		for (File file : this.files) {
			names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
		}
		setTitle(folder.getAbsolutePath());
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		File file = this.files.get(position);
		if (file.isDirectory()) {
			show(file);
		} else {
			setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		if (this.folder.equals(Environment.getExternalStorageDirectory())) {
			super.onBackPressed();
		} else {
			show(this.folder.getParentFile());
		}
	}
}
