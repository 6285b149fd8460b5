/*
 * Fetches an action result in the background and hands it to ActionDispatcher.handler. Without
 * file parts it sends a request to the Result URL with all parameters in the query string. With
 * file parts it uploads them to that URL with the same parameters as POST data. The number of
 * returned items chooses what is posted, and the loading dialog is dismissed when the thread ends.
 */
package unnamed;

import android.app.Activity;

final class ResultFetchThread extends Thread {
	final Activity activity;
	final ActionItem config;
	final InnerItem resultHandler;
	private LoadingDialog progressDialog;
	private String suffix;
	private FilePart[] actions;

	ResultFetchThread(FilePart[] fileParts, Activity activity,
			ActionItem actionItem, String string, InnerItem innerItem,
			LoadingDialog loadingDialog) {
		this.actions = fileParts;
		this.activity = activity;
		this.config = actionItem;
		this.suffix = string;
		this.resultHandler = innerItem;
		this.progressDialog = loadingDialog;
	}

	public final void run() {

		try {
			ActionResponse actionResponse;
			// A null parts array selects the plain request, which is also the only path given the
			// action's timeout.
			if (actions == null) {
				actionResponse = new ActionResponse(HttpClient.request(
						activity, getUrl(), config.timeout, false, true));
			} else {
				actionResponse = new ActionResponse(HttpClient.upload(
						activity, getPostUrl(), getPostData(), actions));
			}

			// More than one item posts the whole response, exactly one posts just that item, and
			// zero posts the empty response.
			if (actionResponse.items.size() > 1) {
				ActionDispatcher.handler.post(new ResultListPost(this,
						actionResponse));
			} else if (actionResponse.items.size() == 1) {
				ActionItem actionItem = actionResponse.items
						.get(0);
				ActionDispatcher.handler.post(new ResultSinglePost(this,
						actionItem));
			} else {
				ActionDispatcher.handler.post(new ResultEmptyPost(this,
						actionResponse));
			}
		} catch (Exception e1) {
			progressDialog.dismiss();
			ActionDispatcher.showError(activity, e1.getMessage(), null);
		}

		progressDialog.dismiss();
	}

	/**
	 * 获取Url地址
	 */
	private String getUrl() {
		String url = UrlConfig.getBaseUrl(activity, config.pathPrefix)
				+ "/action/Result." + UrlConfig.extension;

		url += "?ActionID=" + config.actionId + "&ZID=" + config.zid;
		url += UrlConfig.getCommonParams(activity);

		if (config.sourceId != null) {
			url += "&SourceID=" + config.sourceId;
		}
		if (config.prefix + suffix != null) {
			url += config.prefix + suffix;
		}
		return url;
	}

	/**
	 * 获取Url地址
	 */
	private String getPostUrl() {
		return UrlConfig.getBaseUrl(activity, config.pathPrefix)
				+ "/action/Result." + UrlConfig.extension;
	}

	/**
	 * 获取要POST的数据
	 */
	private String getPostData() {
		String data = "ActionID=" + config.actionId + "&ZID=" + config.zid;
		data += UrlConfig.getCommonParams(activity);

		if (config.sourceId != null) {
			data += "&SourceID=" + config.sourceId;
		}
		if (config.prefix + suffix != null) {
			data += config.prefix + suffix;
		}
		return data;
	}
}
