/*
 * Requests the Update endpoint in the background and reports through the option list activity's
 * handler. A successful status builds a message from the update strings, version and size, and
 * posts it with the response's url to UpdateDialogTask. An unsuccessful status posts the response
 * to UpdateFailTask, and any exception goes to UpdateErrorTask.
 */
package unnamed;

import cn.zhui.client2639403.R;

final class UpdateCheckTask implements Runnable {
	final UpdateCheckListener listener;

	UpdateCheckTask(UpdateCheckListener updateCheckListener) {
		this.listener = updateCheckListener;
	}

	public final void run() {
		// 发起升级检测请求
		try {
			String baseUrl = UrlConfig.getBaseUrl(
					listener.adapter.activity, "");
			String url = baseUrl + "/utility/Update."
					+ UrlConfig.extension;
			url += "?"
					+ UrlConfig.getCommonParams(listener.adapter.activity);

			UpdateResponse updateResp = new UpdateResponse(HttpClient.request(
					listener.adapter.activity, url, 0, true, true));
			// The message has three lines: the new-update text, then the version, then the size,
			// with a full-width colon before each value.
			if (updateResp.status.success) {
				// 有新版更新
				String message = listener.adapter.activity
						.getString(R.string.update_new)
						+ "："
						+ listener.adapter.activity
								.getString(R.string.update_ok)
						+ "\n"
						+ listener.adapter.activity
								.getString(R.string.x_version)
						+ "："
						+ updateResp.version
						+ "\n"
						+ listener.adapter.activity
								.getString(R.string.x_size)
						+ "：" + updateResp.size;
				String upUrl = updateResp.url;
				listener.adapter.activity.handler
						.post(new UpdateDialogTask(this, message, upUrl));
			} else {
				// 有错误信息更新
				listener.adapter.activity.handler
						.post(new UpdateFailTask(this, updateResp));
			}

		} catch (Exception e) {
			listener.adapter.activity.handler
					.post(new UpdateErrorTask(this, e));
		}
	}
}
