/*
 * Builds and posts a server-described form inside a scrolling vertical container. load either
 * builds a given target at once or runs ActionViewLoadRunnable on a new thread behind a loading
 * dialog; showTarget registers an ActionBinder and posts ActionViewBuildRunnable to the UI thread.
 * Rows are added by addDataView or addTargetView: rows with a value go into fields, checked boxes
 * are kept in checkedValues, and the photo and the picked file are held as Uris. performItemAction
 * joins all of these into a URL-encoded string plus file parts for ActionDispatcher. Activity
 * results that arrive before setLoaded marks the form shown are held in the pending fields,
 * readable through their getters.
 */
package cn.zhui.client2639403.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import cn.zhui.client2639403.BaseActivity;
import cn.zhui.client2639403.R;
import unnamed.ActionBinder;
import unnamed.ActionButtonLayout;
import unnamed.ActionData;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionLinkPair;
import unnamed.ActionResult;
import unnamed.ActionStateWriter;
import unnamed.ActionTarget;
import unnamed.ActionViewBuildRunnable;
import unnamed.ActionViewChoiceListener;
import unnamed.ActionViewEntry;
import unnamed.ActionViewImageClickListener;
import unnamed.ActionViewItemClickListener;
import unnamed.ActionViewLoadRunnable;
import unnamed.ActivityResultListener;
import unnamed.CameraCaptureListener;
import unnamed.CheckBoxChangeListener;
import unnamed.CheckBoxItemLayout;
import unnamed.CheckTag;
import unnamed.ClearPreviewListener;
import unnamed.CommentInputLayout;
import unnamed.CommentTextWatcher;
import unnamed.FilePart;
import unnamed.FilePickClickListener;
import unnamed.HttpClient;
import unnamed.ImageViewOpenListener;
import unnamed.LoadingDialog;
import unnamed.ResetImageListener;

/**
 * A form: its rows (texts, inputs, choices, check boxes, pictures, a photo, a file, a comment of
 * at most 140 characters) and its buttons, which post the values (ResultFetchThread) and run what
 * the server answers. A form about a source is a comment box with its post button.
 */
public class ActionView extends LinearLayout {
	/** The photo row: its preview and the button that clears it. */
	public static final class ImageHolder {
		/**
		 * Set together by the photo row, so a non-null preview means clearButton is set too.
		 */
		public ImageView preview;
		public View clearButton;
	}

	/**
	 * Main-looper handler, so work begun on the load thread can post view changes to the UI
	 * thread.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem actionItem;
	private ActionTarget target;
	private final LinearLayout container;
	private LoadingDialog loadingDialog;
	private final Runnable loadRunnable = new ActionViewLoadRunnable(this);
	/**
	 * The checked boxes' pairs; performItemAction appends each one after the row values, and
	 * getCheckedValues gives other classes access to change the list.
	 */
	private final ArrayList<ActionLinkPair> checkedValues = new ArrayList<ActionLinkPair>();
	/**
	 * One entry per row with a value (input, choice, comment); performItemAction walks it in
	 * insertion order to build the posted string.
	 */
	private final ArrayList<ActionViewEntry> fields = new ArrayList<ActionViewEntry>();
	private final ImageHolder imageHolder = new ImageHolder();
	private View pickFileButton;
	private TextView selectedFileView;
	/**
	 * Set by a successful file pick; when non-null it becomes the File upload part.
	 */
	private Uri fileUri;
	/**
	 * Set by a successful photo; when non-null it becomes the Photo upload part.
	 */
	private Uri imageUri;
	/**
	 * False until setLoaded is called; until then handleActivityResult stores results instead of
	 * applying them.
	 */
	private boolean loaded;
	private boolean pendingResult;
	private int pendingRequestCode;
	private int pendingResultCode;
	private Intent pendingData;

	public ActionView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		ScrollView scroll = new ScrollView(context);
		this.container = new LinearLayout(context);
		this.container.setOrientation(VERTICAL);
		this.container.setPadding(16, 16, 16, 16);
		scroll.addView(this.container);
		// The scroll view fills this layout; rows go into container, never straight into this
		// view.
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows the form, or loads it first when it isn't given. */
	public void load(BaseActivity activity, ActionItem actionItem, ActionTarget target, int shareType) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.loadingDialog = LoadingDialog.create(activity);
		// Hooks this view into the activity: a state writer, plus a listener that sends every
		// activity result to handleActivityResult.
		activity.addStateWriter(new ActionStateWriter(this));
		activity.addResultListener(new ActivityResultListener() {
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				handleActivityResult(requestCode, resultCode, data);
			}
		});
		// With no target the form is fetched on a background thread while the dialog shows; with a
		// target it is built straight away.
		if (target == null) {
			this.loadingDialog.show();
			new Thread(this.loadRunnable).start();
		} else {
			this.target = target;
			showTarget(this);
		}
	}

	/** A failed load: the status's actions, "retry" unless final, and "close". */
	public void showResultDialog(ActionResult result) {
		// Labels come in a fixed order: the result's actions, then retry when the result isn't
		// complete, then close. ActionViewChoiceListener gets the same array to map a tapped index
		// back; two actions and an incomplete result give four entries, with retry at index 2 and
		// close at index 3.
		ArrayList<CharSequence> labels = new ArrayList<CharSequence>();
		for (ActionItem action : result.actions) {
			labels.add(action.title);
		}
		if (!result.complete) {
			labels.add(this.activity.getString(R.string.label_retry));
		}
		labels.add(this.activity.getString(R.string.label_close));
		CharSequence[] choices = labels.toArray(new CharSequence[0]);
		new AlertDialog.Builder(this.activity).setTitle(result.message)
				.setItems(choices, new ActionViewChoiceListener(this, result, choices)).show();
	}

	/** A photo (request 1) or a file (request 3); kept until the form is shown. */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Only one early result is kept; a second one before loading overwrites the first.
		if (!this.loaded) {
			this.pendingResult = true;
			this.pendingRequestCode = requestCode;
			this.pendingResultCode = resultCode;
			this.pendingData = data;
			return;
		}
		// Cancelled or failed results are dropped.
		if (resultCode != android.app.Activity.RESULT_OK) {
			return;
		}
		// Request 1 reads the photo back from cameraFile, not from data, and needs a photo row to
		// show it in.
		if (requestCode == 1 && this.imageHolder.preview != null) {
			this.imageUri = Uri.fromFile(cameraFile(this.activity));
			this.imageHolder.preview.setImageBitmap(BitmapFactory.decodeFile(this.imageUri.getPath()));
			this.imageHolder.clearButton.setVisibility(VISIBLE);
		} else if (requestCode == 3 && data != null && this.selectedFileView != null) {
			this.fileUri = data.getData();
			this.selectedFileView.setText(this.fileUri.getLastPathSegment());
			this.selectedFileView.setVisibility(VISIBLE);
			this.pickFileButton.setVisibility(GONE);
		}
	}

	/** Where CameraCaptureListener asks the camera to save the photo. */
	private static File cameraFile(Context context) {
		// Builds the path Android/data/<package>/files/camera.jpg under external storage; the name
		// is fixed, so each new photo overwrites the one before.
		return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/"
				+ context.getPackageName() + "/files/camera.jpg");
	}

	/** Adds the view of one form row. */
	public static void addDataView(ActionView view, ViewGroup container, ActionData data, int index) {
		Context context = view.activity;
		// Checkbox groups add their own title below, so the shared label is skipped for them; a
		// text row shows title and value together, so title "Size" and value "Large" give "Size
		// Large".
		if (data.title.length() > 0 && data.kind != ActionData.KIND_CHECKBOXES) {
			TextView label = new TextView(context);
			label.setText(data.kind == ActionData.KIND_TEXT ? data.title + " " + data.value : data.title);
			container.addView(label);
		}
		// Only inputs, choices and comments set field; the other kinds add their views directly
		// and never enter fields.
		View field = null;
		switch (data.kind) {
		case ActionData.KIND_INPUT:
			EditText input = new EditText(context);
			input.setText(data.value);
			field = input;
			break;
		case ActionData.KIND_CHOICE:
			Spinner spinner = new Spinner(context);
			ArrayList<String> titles = new ArrayList<String>();
			// Spinner positions match choices by index; performItemAction depends on this to find
			// the chosen value.
			for (CheckTag choice : data.choices) {
				titles.add(choice.title);
			}
			spinner.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, titles));
			field = spinner;
			break;
		case ActionData.KIND_CHECKBOXES:
			TextView title = new TextView(context);
			title.setText(data.title);
			container.addView(title);
			for (CheckTag choice : data.choices) {
				CheckBoxItemLayout item = new CheckBoxItemLayout(view, context);
				item.checkBox.setText(choice.title);
				item.checkBox.setTag(choice);
				item.checkBox.setOnCheckedChangeListener(new CheckBoxChangeListener(view, data));
				container.addView(item);
			}
			break;
		case ActionData.KIND_IMAGE:
			ImageView image = new ImageView(context);
			image.setAdjustViewBounds(true);
			image.setMaxHeight(400);
			view.activity.imageLoader.display(context, data.sourceId, image, null, 0, 0, null, 0);
			image.setOnClickListener(new ImageViewOpenListener(view, data));
			container.addView(image);
			break;
		case ActionData.KIND_PHOTO:
			Button camera = new Button(context);
			camera.setText(R.string.take_photo);
			camera.setOnClickListener(new CameraCaptureListener(view));
			container.addView(camera);
			// A form with more than one photo row keeps only the last in imageHolder; the file row
			// below does the same with pickFileButton and selectedFileView.
			view.imageHolder.preview = new ImageView(context);
			view.imageHolder.preview.setId(R.id.photoPreview);
			view.imageHolder.preview.setOnClickListener(new ActionViewImageClickListener(view, data));
			container.addView(view.imageHolder.preview);
			Button clear = new Button(context);
			clear.setText(R.string.clear_photo);
			clear.setVisibility(GONE);
			clear.setOnClickListener(new ClearPreviewListener(view));
			view.imageHolder.clearButton = clear;
			container.addView(clear);
			break;
		case ActionData.KIND_FILE:
			Button pick = new Button(context);
			pick.setText(R.string.pick_file);
			pick.setOnClickListener(new FilePickClickListener(view));
			view.pickFileButton = pick;
			container.addView(pick);
			view.selectedFileView = new TextView(context);
			view.selectedFileView.setId(R.id.selectedFile);
			view.selectedFileView.setVisibility(GONE);
			view.selectedFileView.setOnClickListener(new ResetImageListener(view));
			container.addView(view.selectedFileView);
			break;
		case ActionData.KIND_COMMENT:
			field = comment(view, container);
			break;
		default:
			break;
		}
		// The comment helper has already put its input inside its own layout, so only bare inputs
		// and spinners are added here.
		if (field != null) {
			if (field.getParent() == null) {
				container.addView(field);
			}
			view.fields.add(new ActionViewEntry(data, field, data.kind));
		}
	}

	/**
	 * Comment rows start with their post button hidden, and CommentTextWatcher is attached to the
	 * input.
	 */
	private static EditText comment(ActionView view, ViewGroup container) {
		CommentInputLayout comment = new CommentInputLayout(view, view.activity);
		comment.input.addTextChangedListener(new CommentTextWatcher(view, comment));
		comment.button.setVisibility(GONE);
		container.addView(comment);
		return comment.input;
	}

	/** A form about a source: a comment box whose button posts it with the form's first action. */
	public static void addTargetView(ActionView view, ViewGroup container, ActionTarget target) {
		CommentInputLayout comment = new CommentInputLayout(view, view.activity);
		comment.input.addTextChangedListener(new CommentTextWatcher(view, comment));
		container.addView(comment);
		// Only comment-kind sub-items are tied to the one input, so each of them posts the same
		// text under its own key.
		for (ActionData data : target.subItems) {
			if (data.kind == ActionData.KIND_COMMENT) {
				view.fields.add(new ActionViewEntry(data, comment.input, data.kind));
			}
		}
		// The first item labels both the comment's button and a header button whose avatar shows
		// its icon; the header goes in at index 0, above the comment box. With no items, neither
		// button gets a label or a listener.
		if (!target.items.isEmpty()) {
			comment.button.setText(target.items.get(0).title);
			comment.button.setOnClickListener(new ActionViewItemClickListener(view, target));
			ActionButtonLayout header = new ActionButtonLayout(view, view.activity);
			header.button.setText(target.items.get(0).title);
			header.button.setOnClickListener(new ActionViewItemClickListener(view, target));
			view.activity.imageLoader.display(view.activity, target.items.get(0).iconUrl, header.avatar, null, 0, 0, null, 0);
			container.addView(header, 0);
		}
	}

	public static void finishDataViews(ActionView view) {
		view.container.requestLayout();
	}

	/** Builds the form on the UI thread (ActionViewBuildRunnable); then the form's action runs. */
	public static void showTarget(ActionView view) {
		// The callback is registered before the build is posted.
		view.activity.addActionCallback(new ActionBinder(view, view.target));
		view.handler.post(new ActionViewBuildRunnable(view));
	}

	/**
	 * Posts the form with a button's action: each row's value under its key, the checked boxes,
	 * and the photo and the file as uploads; what the server answers runs next.
	 */
	public static void performItemAction(ActionView view, Context context, ActionItem item, ArrayList rows) {
		StringBuilder values = new StringBuilder();
		try {
			// A spinner sends its selected choice's value, or "" when it has no choices; every
			// other entry is read as an EditText. Keys go in raw and values URL-encoded as UTF-8,
			// so the string starts with '&': key q with value "a b" gives "&q=a+b".
			for (ActionViewEntry entry : view.fields) {
				String value = entry.view instanceof Spinner ? entry.item.choices.isEmpty() ? ""
						: entry.item.choices.get(((Spinner) entry.view).getSelectedItemPosition()).value
						: ((EditText) entry.view).getText().toString();
				values.append('&').append(entry.item.key).append('=').append(URLEncoder.encode(value, "UTF-8"));
			}
			for (ActionLinkPair pair : view.checkedValues) {
				values.append('&').append(pair.label).append('=').append(URLEncoder.encode(pair.value, "UTF-8"));
			}
			// The photo comes first, as Photo (image/jpeg), then the file, as File; with neither,
			// null is passed instead of an empty array.
			ArrayList<FilePart> files = new ArrayList<FilePart>();
			if (view.imageUri != null) {
				files.add(part(context, view.imageUri, "Photo", "image/jpeg"));
			}
			if (view.fileUri != null) {
				files.add(part(context, view.fileUri, "File", "application/octet-stream"));
			}
			ActionDispatcher.post(view.activity, item, values.toString(), files.isEmpty() ? null
					: files.toArray(new FilePart[0]));
		} catch (IOException e) {
			ActionDispatcher.showError(view.activity, e.getMessage(), null);
		}
	}

	private static FilePart part(Context context, Uri uri, String name, String type) throws IOException {
		// Reads the whole content into memory and names the part by the Uri's last path segment.
		InputStream in = context.getContentResolver().openInputStream(uri);
		return new FilePart(uri.getLastPathSegment(), HttpClient.readAll(in), name, type);
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(ActionView view) {
		return view.actionItem;
	}

	public static ActionTarget getTarget(ActionView view) {
		return view.target;
	}

	public static void setTarget(ActionView view, ActionTarget target) {
		view.target = target;
	}

	public static ViewGroup getContainer(ActionView view) {
		return view.container;
	}

	public static LoadingDialog getLoadingDialog(ActionView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadRunnable(ActionView view) {
		return view.loadRunnable;
	}

	public static ArrayList<ActionLinkPair> getCheckedValues(ActionView view) {
		return view.checkedValues;
	}

	public static ArrayList<ActionViewEntry> getFields(ActionView view) {
		return view.fields;
	}

	public static ImageHolder getImageHolder(ActionView view) {
		return view.imageHolder;
	}

	public static View getPickFileButton(ActionView view) {
		return view.pickFileButton;
	}

	public static View getSelectedFileView(ActionView view) {
		return view.selectedFileView;
	}

	public static void setFileUri(ActionView view, Uri uri) {
		view.fileUri = uri;
	}

	public static void setImageUri(ActionView view, Uri uri) {
		view.imageUri = uri;
	}

	/**
	 * Marks the form as shown; from then on handleActivityResult applies results directly.
	 */
	public static void setLoaded(ActionView view, Boolean loaded) {
		view.loaded = loaded;
	}

	public static boolean hasPendingResult(ActionView view) {
		return view.pendingResult;
	}

	public static void setPendingResult(ActionView view, Boolean pending) {
		view.pendingResult = pending;
	}

	public static int getPendingRequestCode(ActionView view) {
		return view.pendingRequestCode;
	}

	public static int getPendingResultCode(ActionView view) {
		return view.pendingResultCode;
	}

	public static Intent getPendingData(ActionView view) {
		return view.pendingData;
	}
}
