/*
 * Action callback that hands the view's stored response to its activity's applyResponse, so the
 * activity works from the last fetched response.
 */
package unnamed;

import cn.zhui.client2639403.view.PersonDetailPageView;

public final class PersonDetailDataListener implements ActionCallback {

	private PersonDetailPageView personDetailView;

	public PersonDetailDataListener(PersonDetailPageView personDetailView) {
		this.personDetailView = personDetailView;
		}
	
	@Override
	public final void onAction() {		
		personDetailView.getActivity(this.personDetailView).applyResponse(this.personDetailView.getResponse(this.personDetailView));
	}
}
