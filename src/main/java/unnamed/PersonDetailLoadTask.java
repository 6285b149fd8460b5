/*
 * Fetches the person-detail response for the view's page info on the calling thread and stores it
 * on the view. On success it updates the title from the response, clears the loading flag and
 * closes the wait dialog. A refused response is posted as an action sheet. An exception clears the
 * flag, closes the dialog and posts PersonDetailErrorDialog. A run that finds the loading flag set
 * does nothing.
 */
package unnamed;

import cn.zhui.client2639403.view.PersonDetailPageView;

/***********************************************************************************************
 * 
 * 获取和加载当前页面的HTML数据
 *
 ***********************************************************************************************/
public final class PersonDetailLoadTask implements Runnable {
			
		final PersonDetailPageView personDetailView;
		
		public PersonDetailLoadTask(PersonDetailPageView personDetailView) {
			this.personDetailView = personDetailView;
		}

		@Override
		public final void run() {

				if (!this.personDetailView.isLoading(this.personDetailView)) {
					this.personDetailView.setLoading(this.personDetailView, true);	
					ApiClient.log("AppDebug", "StartLoadingHtml");
					try {
						// The module id, item id and params come from the view's page info, which
						// is also passed whole. The other literal arguments are the same on every
						// call.
						this.personDetailView.setResponse(this.personDetailView, ApiClient.getPersonDetail(personDetailView.getActivity(personDetailView), 
					        										personDetailView.getPageInfo(personDetailView).moduleId, 
					        										personDetailView.getPageInfo(personDetailView).itemId, 
					        										"", 
					        										personDetailView.getPageInfo(personDetailView).params,
					        										1,
					        										0,
					        										"",
					        										"",
					        										200,
					        										personDetailView.getPageInfo(personDetailView),
					        										true));
					    ApiClient.log("AppDebug", "EndLoadingHtml");
					
						if (!this.personDetailView.getResponse(this.personDetailView).result.success)
						{
							// On refusal the loading flag stays set, so later runs are skipped
							// until something else clears it.
							final ActionResult errorInfo = this.personDetailView.getResponse(this.personDetailView).result;
							this.personDetailView.getHandler(this.personDetailView).post(new PersonDetailRefusedRunnable(this, errorInfo));
						}
						else
						{
						    this.personDetailView.updateTitle(this.personDetailView, this.personDetailView.getActivity(this.personDetailView), this.personDetailView.getResponse(this.personDetailView).detail.title);
							this.personDetailView.setLoading(this.personDetailView, false);
							
							this.personDetailView.getWaitDialog(this.personDetailView).dismiss();
						}
					} catch (Exception e) {
    					e.printStackTrace();
    					this.personDetailView.setLoading(this.personDetailView, false);
    					this.personDetailView.getWaitDialog(this.personDetailView).dismiss();
    					
						this.personDetailView.getHandler(this.personDetailView).post(new PersonDetailErrorDialog(this, e));												
					}
			}
		}
}
