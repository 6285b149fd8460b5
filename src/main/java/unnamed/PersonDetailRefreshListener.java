/*
 * Refresh callback that reloads the person-detail page through the view's loadPage, passing the
 * view and its activity.
 */
package unnamed;

import cn.zhui.client2639403.view.PersonDetailPageView;

public final class PersonDetailRefreshListener implements RefreshCallback {

	private PersonDetailPageView personDetailView;

	public PersonDetailRefreshListener(PersonDetailPageView personDetailView) {
		this.personDetailView = personDetailView;
		}
	
	@Override
	public final void onRefresh() {
		this.personDetailView.loadPage(this.personDetailView,this.personDetailView.getActivity(this.personDetailView));
	}
}
