/* Stand-in for the app store's billing result: the store's response code and a message. */
package util;

public class IabResult {
	private final int response;
	private final String message;

	/**
	 * The message is kept as given; the real result adds the response's description.
	 */
	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (response: " + response + ")";
	}
}
