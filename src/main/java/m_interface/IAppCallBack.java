/*
 * Callback for the start of a request, its success with a URL, or its failure.
 */
package m_interface;

public interface IAppCallBack {
	public void onSuccess(Object result, String url);
	public void onFailure(String statusCode, String err, Object result);
	public void onRequestStart();
}
